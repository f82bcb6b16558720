// Stand-in for PhonePe's intent SDK reply callback (obfuscated package qwsnv, not served here): h is told the
// reply body, i the failure.
package qwsnv;

public interface g {
    void h(String response);

    void i(int errorCode, String errorMessage);
}
