// Stand-in for PhonePe's intent SDK log settings (obfuscated package rmqfk, not served here): b is the
// locator whose preferences hold them (areWebLogsEnabled, webLogsLevel, ...).
package rmqfk;

public class e {
    public final jmjou.g b;

    public e(jmjou.g locator) {
        this.b = locator;
    }
}
