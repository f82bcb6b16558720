/*
 * Formats an EditText's text as the user types: an expiry field (id etExpiry) is kept in MM/YY
 * shape, and any other field is split into digit groups by the separator. afterTextChanged picks
 * the path from the field id and detaches the watcher while it rewrites the text, so its own edits
 * do not re-enter it. beforeTextChanged records the old length for the expiry path, and
 * previousLength carries the formatted length between card passes. Each pass ends by reporting the
 * current text and field id to the listener.
 */
package com.payu.ui.view

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.payu.ui.R
import com.payu.ui.model.utils.Utils
import com.payu.ui.view.fragments.CardInputListener
import java.util.regex.Matcher
import java.util.regex.Pattern

class CardFormatWatcher(var editText : EditText? =null, var groupSize: Int, var separator : Char, var listener: CardInputListener? = null) : TextWatcher {
    /**
     * Formatted length after the last card pass. Comparing it with the new length tells an
     * insertion from a deletion.
     */
    var previousLength = 0
    var isAmex = false
    // American Express numbers start with 34 or 37
    var amexPattern = "^3[47][\\d]+"
    /**
     * Text length before the latest edit, set in beforeTextChanged and read only by the expiry
     * path.
     */
    var beforeLength = 0

    /**
     * Re-adds the slash after a deletion has removed it, for example "1225" becomes "12/25". If
     * the first two characters are not a month, the field is cleared.
     */
    fun formatExpiry(editable: Editable) {
        if (editable.indexOf("/", 0, true) == -1 && editable.length > 2) {
            if (isValidMonth(editable.subSequence(0, 2).toString())) {
                val inputArray: String = insertExpirySlash(editable.toString())
                editText?.setText(inputArray)
                editText?.setSelection(inputArray.length)
            } else {
                editText?.text?.clear()
            }
        }
    }

    /**
     * Puts a slash before the third character only, so "1225" gives "12/25" and "12" stays
     * unchanged.
     */
    fun insertExpirySlash(s: String) : String{
        val sb = StringBuilder()
        var pos = 0
        for (i in s) {
            if (pos == 2)
                sb.append("/")
            sb.append(i)
            pos++
        }
        return sb.toString()
    }


     /**
      * Returns an empty string when the input already holds the separator. Otherwise no separator
      * is added after the last character.
      */
     fun formatCardNumber(sequence: CharSequence): String {
        if (TextUtils.isEmpty(sequence) || sequence.toString().contains(separator.toString(), true)) {
            return ""
        } else {

            val textLength: Int = sequence.length
            val sb = StringBuilder()

            var index = 0
            while (index < textLength) {
                sb.append(sequence[index])
                index++

                // Amex numbers are grouped 4-6-5, others in fixed-size groups
                if (isAmex) {
                    if ((index == 4 || index == 10) && index != textLength) {
                        sb.append(separator)
                    }
                } else {
                    // groupSize counts the separator, so groupSize 5 puts a separator after every
                    // fourth digit: "12345678" becomes "1234 5678".
                    if (index % (groupSize - 1) == 0 && index != textLength) {
                        sb.append(separator)
                    }
                }
            }
            return sb.toString()
        }
    }


    override fun afterTextChanged(editable: Editable?) {
        if(editText?.id == R.id.etExpiry){

            editText?.removeTextChangedListener(this);
            // A shorter text means a deletion, which may have removed the slash.
            if (beforeLength > 0 && beforeLength > editable!!.length) {
                formatExpiry(editable)
            } else if (editable!!.length == 5 ){
                if(!isValidMonth(editable.subSequence(0, 2).toString()))
                    editable.replace(0,2,"")
            } else  if (editable.length == 3) {
                if (isValidMonth(editable.subSequence(0, 2).toString())) {
                    val inputArray: String = insertExpirySlash(editable.toString())
                    editText?.setText(inputArray)
                    editText?.setSelection(inputArray.length)
                } else {
                    editText?.text?.clear()
                }
            } else if(editable.length < 3 && !isValidMonth(editable.toString())){
                editText?.text?.clear()
            }
            listener?.onInputChanged(editText?.text.toString(),editText?.id)
            editText?.addTextChangedListener(this);
            return

        }


        if(editable?.length!! > 0){
            if(separator != '\u0000'){
                val inputString: String = editable.toString()

                // Earlier separators are stripped only when they are whitespace.
                val inputWithoutSpaces: String = Pattern.compile("\\s").matcher(inputString).replaceAll("")

                // isAmex is only updated for this field, so other fields keep whatever value it
                // already holds.
                if (editText?.id == R.id.et_add_card)  {
                    val matcher: Matcher = Pattern.compile(amexPattern).matcher(inputWithoutSpaces)
                    isAmex = matcher.matches()
                }
                val inputCardNumber: String = formatCardNumber(inputWithoutSpaces)
                // Read before setText, so this is the cursor position in the unformatted text.
                var selectionStart = editText?.selectionStart

                editText?.removeTextChangedListener(this);
                editText?.setText(inputCardNumber)
                val inputCardNumberLength = inputCardNumber.length

                // Keep the cursor in place when a separator was inserted or removed before it
                if (selectionStart != inputCardNumberLength && inputCardNumberLength > 0) {
                    if (isAmex) {
                        // Amex example: typing "34123" leaves the cursor at 5, the text becomes
                        // "3412 3" with length 6, and the cursor moves to 6, past the new
                        // separator.
                        if ((selectionStart == 5) || (selectionStart == 12)) {
                            if (inputCardNumberLength > previousLength) {
                                selectionStart = selectionStart!! + 1
                            } else if (inputCardNumberLength < previousLength) {
                                selectionStart = selectionStart!! - 1
                            }
                        } else if ((selectionStart == 15)) {
                            selectionStart = inputCardNumberLength
                        }
                    } else {
                        // Example with groupSize 5: typing "12345" leaves the cursor at 5, the
                        // text becomes "1234 5", and the cursor steps past the space to 6.
                        if (selectionStart!! > 0 && selectionStart % groupSize == 0) {
                            if (inputCardNumberLength > previousLength) {
                                selectionStart++
                            } else if (inputCardNumberLength < previousLength) {
                                selectionStart--
                            }
                        }
                    }

                    editText?.setSelection(selectionStart!!)
                } else {
                    editText?.setSelection(editText?.text!!.length)
                }
                editText?.addTextChangedListener(this);
                previousLength = inputCardNumber.length
                listener?.onInputChanged(inputCardNumber,editText?.id)
            }else{
                listener?.onInputChanged(editable.toString(),editText?.id)
            }

        }else{
            // Cleared text resets the baseline, so the next pass counts as growth.
            previousLength = 0
            listener?.onInputChanged(editable.toString(),editText?.id)
        }

    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        beforeLength = sequence?.length ?: 0
    }

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * One digit must be 0 or 1, the possible first digits of a month. Two digits must be below 13.
     * Any other length, or input that Utils.isValidNumberFormat rejects, is invalid.
     */
    fun isValidMonth(value: String): Boolean {
        if (Utils.isValidNumberFormat(value) && value.length == 1) {
            return value.toInt() < 2;
        } else if (Utils.isValidNumberFormat(value) && value.length == 2) {
            return value.toInt() < 13;
        }
        return false;
    }
}
