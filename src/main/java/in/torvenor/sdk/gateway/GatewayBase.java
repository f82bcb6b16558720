/*
 * Abstract class with no members and no behaviour of its own.
 */
package in.torvenor.sdk.gateway;

public abstract class GatewayBase {
}
