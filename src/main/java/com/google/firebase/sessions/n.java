/*
 * Event types whose getNumber values, 0 and 1, are what a numbered-enum JSON encoding writes in
 * place of the constant names.
 */
package com.google.firebase.sessions;

public enum n implements com.google.firebase.encoders.json.NumberedEnum {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    private final int number;

    n(int number) {
        this.number = number;
    }

    @Override
    public int getNumber() {
        return this.number;
    }
}
