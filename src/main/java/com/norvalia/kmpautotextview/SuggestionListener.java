/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.norvalia.kmpautotextview;

public interface SuggestionListener {
}
