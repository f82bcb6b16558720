/*
 * Single hook that a dialog button runs when clicked, before the dialog is dismissed.
 */
package com.nornenix.awesomedialoglibrary.interfaces;

public interface ActionCallback {
   void onConfirm();
}
