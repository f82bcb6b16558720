// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): a card to pay with.
package com.cashfree.pg.core.api.card;

import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

public class CFCard {
    private final String cardHolderName;
    private final String cardNumber;
    private final String cardExpiryMonth;
    private final String cardExpiryYear;
    private final String cvv;
    private final String instrumentId;

    private CFCard(CFCardBuilder b) {
        this.cardHolderName = b.cardHolderName;
        this.cardNumber = b.cardNumber;
        this.cardExpiryMonth = b.cardExpiryMonth;
        this.cardExpiryYear = b.cardExpiryYear;
        this.cvv = b.cvv;
        this.instrumentId = b.instrumentId;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardExpiryMonth() {
        return cardExpiryMonth;
    }

    public String getCardExpiryYear() {
        return cardExpiryYear;
    }

    public String getCVV() {
        return cvv;
    }

    public String getInstrumentId() {
        return instrumentId;
    }

    public static class CFCardBuilder {
        private String cardHolderName;
        private String cardNumber;
        private String cardExpiryMonth;
        private String cardExpiryYear;
        private String cvv;
        private String instrumentId;

        public CFCardBuilder setCardHolderName(String v) {
            this.cardHolderName = v;
            return this;
        }

        public CFCardBuilder setCardNumber(String v) {
            this.cardNumber = v;
            return this;
        }

        public CFCardBuilder setCardExpiryMonth(String v) {
            this.cardExpiryMonth = v;
            return this;
        }

        public CFCardBuilder setCardExpiryYear(String v) {
            this.cardExpiryYear = v;
            return this;
        }

        public CFCardBuilder setCVV(String v) {
            this.cvv = v;
            return this;
        }

        public CFCardBuilder setInstrumentId(String v) {
            this.instrumentId = v;
            return this;
        }

        /** A saved card needs its instrument id and CVV; a new one its number, expiry and CVV. */
        public CFCard build() throws CFInvalidArgumentException {
            if (cvv == null || cvv.isEmpty()) {
                throw new CFInvalidArgumentException("cvv is missing");
            }
            if (instrumentId == null && (cardNumber == null || cardNumber.isEmpty() || cardExpiryMonth == null || cardExpiryYear == null)) {
                throw new CFInvalidArgumentException("card details are missing");
            }
            return new CFCard(this);
        }
    }
}
