// Stand-in for PhonePe's intent SDK transaction session (obfuscated package jmbjl, not served here): b is the
// transaction's id, d_3 the last PhonePe page it showed.
package jmbjl;

public class b {
    public String b;
    public String d_3;
}
