/*
 * Checked exception that pairs an optional TorvenorErrorCode with a message and an optional cause.
 * Constructors that take an error code but no text use the code's own getMessage. The String-only
 * constructor leaves errorCode null.
 */
package in.torvenor.sdk.gateway.model;

import androidx.annotation.Keep;

import in.torvenor.sdk.gateway.enums.TorvenorErrorCode;

/**
 * Error carrying a TorvenorErrorCode. The message is kept in its own field, so getMessage reflects
 * setMessage rather than the Throwable's stored message.
 */
@Keep
public final class TorvenorException extends Exception {
   private TorvenorErrorCode errorCode;
   private String message;

   public final TorvenorErrorCode getErrorCode() {
      return this.errorCode;
   }

   public final void setErrorCode(final TorvenorErrorCode errorCode) {
      this.errorCode = errorCode;
   }

   @Override
   public String getMessage() {
      return this.message;
   }

   public void setMessage(final String message) {
      this.message = message;
   }

   /**
    * A null errorCode here throws NullPointerException, because errorCode.getMessage() is called
    * on it. The same holds for the constructor that takes only a code.
    */
   public TorvenorException(final TorvenorErrorCode errorCode, final Throwable th) {
      super(th);
      this.errorCode = errorCode;
      this.setMessage(errorCode.getMessage());
   }

   /**
    * Text passed explicitly replaces the code's default message.
    */
   public TorvenorException(final TorvenorErrorCode errorCode, final Throwable th, final String message) {
      super(th);
      this.errorCode = errorCode;
      this.setMessage(message);
   }

   /**
    * Only this constructor also hands the text to Throwable. The others pass a cause or nothing to
    * the superclass.
    */
   public TorvenorException(final String message) {
      super(message);
      this.setMessage(message);
   }

   public TorvenorException(final TorvenorErrorCode errorCode) {
      this.errorCode = errorCode;
      this.setMessage(errorCode.getMessage());
   }

   public TorvenorException(final TorvenorErrorCode errorCode, final String message) {
      this.errorCode = errorCode;
      this.setMessage(message);
   }
}
