/*
 * Serializable style settings: two colours, each held both as a hex string and as an int, plus a
 * font family, URL and format. Each setter assigns only its own field, so the hex and int forms of
 * a colour are never synced. A caller that reads both forms must set both.
 */
package in.torvenor.sdk.gateway.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class TorvenorTheme implements Serializable {
   /**
    * The string fields start as empty strings, so their getters return non-null until a setter
    * stores null.
    */
   private String primaryColorHex = "";
   private String secondaryColorHex = "";
   /**
    * Int colours default to 0 when unset, and nothing here tells an unset colour apart from an
    * explicit 0.
    */
   private int primaryColor;
   private int secondaryColor;
   private String fontFamily = "";
   private String fontUrl = "";
   private String fontFormat = "";

   public final String getFontFamily() {
      return this.fontFamily;
   }

   public final String getFontFormat() {
      return this.fontFormat;
   }

   public final String getFontUrl() {
      return this.fontUrl;
   }

   public final int getPrimaryColor() {
      return this.primaryColor;
   }

   public final String getPrimaryColorHex() {
      return this.primaryColorHex;
   }

   public final int getSecondaryColor() {
      return this.secondaryColor;
   }

   public final String getSecondaryColorHex() {
      return this.secondaryColorHex;
   }

   public final void setFontFamily(final String fontFamily) {
      this.fontFamily = fontFamily;
   }

   public final void setFontFormat(final String fontFormat) {
      this.fontFormat = fontFormat;
   }

   public final void setFontUrl(final String fontUrl) {
      this.fontUrl = fontUrl;
   }

   public final void setPrimaryColor(final int primaryColor) {
      this.primaryColor = primaryColor;
   }

   public final void setPrimaryColorHex(final String primaryColorHex) {
      this.primaryColorHex = primaryColorHex;
   }

   public final void setSecondaryColor(final int secondaryColor) {
      this.secondaryColor = secondaryColor;
   }

   public final void setSecondaryColorHex(final String secondaryColorHex) {
      this.secondaryColorHex = secondaryColorHex;
   }
}
