// Stand-in for PhonePe's intent SDK error kinds (obfuscated package krrvc, not served here).
package krrvc;

public enum l {
    TRANSACTION_VIEW_NOT_FOUND
}
