/*
 * Shares one TorvenorConfig, built at class load, through a reassignable static field.
 */
package in.torvenor.sdk.gateway;

import in.torvenor.sdk.gateway.model.TorvenorConfig;

public abstract class DefaultConfigHolder {
    public static TorvenorConfig defaultConfig = new TorvenorConfig();
}
