/*
 * Suggestion entry: text is prefix-matched by NameFilter; amount is boxed and may be null.
 */
package com.nornenix.BeansLib;

public final class SearchItem {
    public Long   amount;
    public String text;
}
