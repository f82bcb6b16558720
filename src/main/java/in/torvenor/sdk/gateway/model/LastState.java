/*
 * Serializable holder for where a web flow last stood and how it ended. Only screen and state are
 * set by the constructor. Success, message, errorCode and result stay null until their setters
 * run, so readers must treat null as not yet known.
 */
package in.torvenor.sdk.gateway.model;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Tracks the last web flow state: the current screen and state, plus its outcome.
 */
@Keep
public final class LastState implements Serializable {
   private String screen;
   private String state;
   /**
    * Boxed so that null can mean no outcome yet, separate from true or false.
    */
   private Boolean success;
   private String message;
   private String errorCode;
   /**
    * SuccessResult implements Serializable, so this field serializes along with the rest of the
    * object.
    */
   private SuccessResult result;

   public final String getErrorCode() {
      return this.errorCode;
   }

   public final String getMessage() {
      return this.message;
   }

   public final SuccessResult getResult() {
      return this.result;
   }

   public final String getScreen() {
      return this.screen;
   }

   public final String getState() {
      return this.state;
   }

   public final Boolean getSuccess() {
      return this.success;
   }

   public final void setErrorCode(final String errorCode) {
      this.errorCode = errorCode;
   }

   public final void setMessage(final String message) {
      this.message = message;
   }

   public final void setResult(final SuccessResult result) {
      this.result = result;
   }

   public final void setScreen(final String screen) {
      this.screen = screen;
   }

   public final void setState(final String state) {
      this.state = state;
   }

   public final void setSuccess(final Boolean success) {
      this.success = success;
   }

   public LastState(final String screen, final String state) {
      this.screen = screen;
      this.state = state;
   }
}
