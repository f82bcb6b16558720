package com.norvalia.BeansLib;

public final class SpinnerItem {
    public String label;
    public String value;
    public String id;
    public String name;
    // a bank's logo as Base64 image data, shown by CCBankAdapter
    public String logo;
    /**
     * Defaults to "0" as a string; callers that need a number must parse it.
     */
    public String position = "0";

    @Override
    public String toString() {
        // Adapters such as ArrayAdapter show the result of this call, so the label field is the
        // displayed text.
        return label;
    }
}
