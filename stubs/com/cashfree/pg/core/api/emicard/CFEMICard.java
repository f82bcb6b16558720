// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): a card paid in EMI instalments.
package com.cashfree.pg.core.api.emicard;

import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;

public class CFEMICard {
    private final String cardHolderName;
    private final String cardNumber;
    private final String cardExpiryMonth;
    private final String cardExpiryYear;
    private final String cvv;
    private final String bankName;
    private final int emiTenure;

    private CFEMICard(CFEMICardBuilder b) {
        this.cardHolderName = b.cardHolderName;
        this.cardNumber = b.cardNumber;
        this.cardExpiryMonth = b.cardExpiryMonth;
        this.cardExpiryYear = b.cardExpiryYear;
        this.cvv = b.cvv;
        this.bankName = b.bankName;
        this.emiTenure = b.emiTenure;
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

    public String getBankName() {
        return bankName;
    }

    public int getEMITenure() {
        return emiTenure;
    }

    public static class CFEMICardBuilder {
        private String cardHolderName;
        private String cardNumber;
        private String cardExpiryMonth;
        private String cardExpiryYear;
        private String cvv;
        private String bankName;
        private int emiTenure;

        public CFEMICardBuilder setCardHolderName(String v) {
            this.cardHolderName = v;
            return this;
        }

        public CFEMICardBuilder setCardNumber(String v) {
            this.cardNumber = v;
            return this;
        }

        public CFEMICardBuilder setCardExpiryMonth(String v) {
            this.cardExpiryMonth = v;
            return this;
        }

        public CFEMICardBuilder setCardExpiryYear(String v) {
            this.cardExpiryYear = v;
            return this;
        }

        public CFEMICardBuilder setCVV(String v) {
            this.cvv = v;
            return this;
        }

        public CFEMICardBuilder setBankName(String v) {
            this.bankName = v;
            return this;
        }

        public CFEMICardBuilder setEMITenure(int v) {
            this.emiTenure = v;
            return this;
        }

        public CFEMICard build() throws CFInvalidArgumentException {
            if (cardNumber == null || cardNumber.isEmpty() || cvv == null || cvv.isEmpty()
                    || cardExpiryMonth == null || cardExpiryYear == null) {
                throw new CFInvalidArgumentException("card details are missing");
            }
            if (bankName == null || emiTenure <= 0) {
                throw new CFInvalidArgumentException("EMI bank or tenure is missing");
            }
            return new CFEMICard(this);
        }
    }
}
