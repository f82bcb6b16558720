// Stand-in for the Cashfree PG SDK (com.cashfree.pg, not served here): the cards saved for a customer.
package com.cashfree.pg.core.api.card.vault;

public class SavedCardsResponse {
    private final SavedCards[] savedCards;

    public SavedCardsResponse(SavedCards[] savedCards) {
        this.savedCards = savedCards;
    }

    public SavedCards[] getSavedCards() {
        return savedCards;
    }

    public static class SavedCards {
        private final String instrumentID;
        private final String instrumentDisplay;
        private final InstrumentMeta instrumentMeta;

        public SavedCards(String instrumentID, String instrumentDisplay, InstrumentMeta instrumentMeta) {
            this.instrumentID = instrumentID;
            this.instrumentDisplay = instrumentDisplay;
            this.instrumentMeta = instrumentMeta;
        }

        public String getInstrumentID() {
            return instrumentID;
        }

        public String getInstrumentDisplay() {
            return instrumentDisplay;
        }

        public InstrumentMeta getInstrumentMeta() {
            return instrumentMeta;
        }
    }

    public static class InstrumentMeta {
        private final String cardNetwork;
        private final String cardBankName;

        public InstrumentMeta(String cardNetwork, String cardBankName) {
            this.cardNetwork = cardNetwork;
            this.cardBankName = cardBankName;
        }

        public String getCardNetwork() {
            return cardNetwork;
        }

        public String getCardBankName() {
            return cardBankName;
        }
    }
}
