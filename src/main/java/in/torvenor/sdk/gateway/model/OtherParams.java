/*
 * Serializable, shrink-protected holder for a single whitelabelType string, which stays null until
 * setWhitelabelType is called.
 */
package in.torvenor.sdk.gateway.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class OtherParams implements Serializable {
   private String whitelabelType;

   public final String getWhitelabelType() {
      return this.whitelabelType;
   }

   public final void setWhitelabelType(final String whitelabelType) {
      this.whitelabelType = whitelabelType;
   }
}
