/*
 * Empty Serializable type with no fields, which @Keep preserves through code shrinking.
 */
package in.torvenor.sdk.gateway.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class SuccessResult implements Serializable {
}
