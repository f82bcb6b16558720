package in.torvenor.sdk.gateway.ui;

/**
 * Empty final class with no members.
 */
public final class UiPlaceholder {
}
