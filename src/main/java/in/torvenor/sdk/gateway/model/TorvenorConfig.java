/*
 * Mutable, Serializable settings object for a gateway session. It holds the environment, service
 * modes, UI choices such as buttons, logo and theme, client credentials and identifiers, and
 * free-form extra data. Each field has a plain getter and setter with no checks, so null and any
 * other value are stored as given. Every nested type must stay Serializable for the whole config
 * to serialize. That holds for OtherParams, TorvenorTheme, HashMap and the enums.
 */
package in.torvenor.sdk.gateway.model;

import androidx.annotation.Keep;

import in.torvenor.sdk.gateway.enums.TorvenorEnvironment;
import in.torvenor.sdk.gateway.enums.TorvenorService;
import in.torvenor.sdk.gateway.enums.TorvenorServiceMode;

import java.io.Serializable;
import java.util.HashMap;

@Keep
public final class TorvenorConfig implements Serializable {
   /**
    * Defaults to PRODUCTION, with OTP as the service mode below, until a setter replaces them. The
    * setters also accept null.
    */
   private TorvenorEnvironment environment = TorvenorEnvironment.PRODUCTION;
   private TorvenorServiceMode serviceMode = TorvenorServiceMode.OTP;
   /**
    * Starts as an empty map, so the getter is non-null unless setAdditionalData(null) is called.
    */
   private HashMap<String, String> additionalData = new HashMap<>();
   /**
    * Boxed Integers, so null means no value was given, which is distinct from 0.
    */
   private Integer closeButton;
   private Integer faqButton;
   private TorvenorService upiServiceMode;
   private OtherParams otherParams;
   private String logo;
   private TorvenorTheme theme;
   private String gToken;
   /**
    * A primitive that defaults to true, so unlike the boxed fields it can never be null.
    */
   private boolean linkApproach = true;
   /**
    * This string and those below start as null, and nothing in this class checks that they are
    * filled in.
    */
   private String clientId;
   private String requestId;
   private String clientSecret;
   private String userIdentifier;
   private String aarVersion;

   public final String getAarVersion() {
      return this.aarVersion;
   }

   public final void setAarVersion(String aarVersion) {
      this.aarVersion = aarVersion;
   }

   /**
    * Returns the stored map itself, not a copy, so a caller's puts change this config directly.
    */
   public final HashMap<String, String> getAdditionalData() {
      return this.additionalData;
   }

   public final String getClientId() {
      return this.clientId;
   }

   public final String getClientSecret() {
      return this.clientSecret;
   }

   public final Integer getCloseButton() {
      return this.closeButton;
   }

   public final TorvenorEnvironment getEnvironment() {
      return this.environment;
   }

   public final Integer getFaqButton() {
      return this.faqButton;
   }

   public final String getGToken() {
      return this.gToken;
   }

   public final boolean getLinkApproach() {
      return this.linkApproach;
   }

   public final String getLogo() {
      return this.logo;
   }

   public final OtherParams getOtherParams() {
      return this.otherParams;
   }

   public final String getRequestId() {
      return this.requestId;
   }

   public final TorvenorServiceMode getServiceMode() {
      return this.serviceMode;
   }

   public final TorvenorTheme getTheme() {
      return this.theme;
   }

   public final TorvenorService getUpiServiceMode() {
      return this.upiServiceMode;
   }

   public final String getUserIdentifier() {
      return this.userIdentifier;
   }

   /**
    * Stores the caller's map by reference, so later changes the caller makes to it show through
    * here.
    */
   public final void setAdditionalData(final HashMap<String, String> additionalData) {
      this.additionalData = additionalData;
   }

   public final void setClientId(String clientId) {
      this.clientId = clientId;
   }

   public final void setClientSecret(String clientSecret) {
      this.clientSecret = clientSecret;
   }

   public final void setCloseButton(final Integer closeButton) {
      this.closeButton = closeButton;
   }

   public final void setEnvironment(final TorvenorEnvironment environment) {
      this.environment = environment;
   }

   public final void setFaqButton(final Integer faqButton) {
      this.faqButton = faqButton;
   }

   public final void setGToken(String gToken) {
      this.gToken = gToken;
   }

   public final void setLinkApproach(boolean linkApproach) {
      this.linkApproach = linkApproach;
   }

   public final void setLogo(final String logo) {
      this.logo = logo;
   }

   public final void setOtherParams(final OtherParams otherParams) {
      this.otherParams = otherParams;
   }

   public final void setRequestId(String requestId) {
      this.requestId = requestId;
   }

   public final void setServiceMode(final TorvenorServiceMode serviceMode) {
      this.serviceMode = serviceMode;
   }

   public final void setTheme(final TorvenorTheme theme) {
      this.theme = theme;
   }

   public final void setUpiServiceMode(final TorvenorService upiServiceMode) {
      this.upiServiceMode = upiServiceMode;
   }

   public final void setUserIdentifier(String userIdentifier) {
      this.userIdentifier = userIdentifier;
   }
}
