/*
 * Routes Android text-change callbacks to one of many screens and views, chosen by an integer type
 * fixed at construction together with a target object. Each of the three TextWatcher methods
 * switches on that type, casts the target to the class that type serves, and reads or writes that
 * object's public fields: filtering suggestion, bank, menu, member and operator lists, trimming
 * phone numbers, toggling pay and send buttons, and summing fee and total amounts. For each edit
 * Android calls beforeTextChanged, then onTextChanged, then afterTextChanged, so a type that acts
 * in several of them sees its steps in that order. Most types act in only one callback and return
 * at once from the others.
 */
package com.norvalia;

import android.database.Cursor;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvalia.BeansLib.ChildUserBean;
import com.norvalia.BeansLib.CountedItem;
import com.norvalia.BeansLib.OperatorBean;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.customView.CustomEditText;
import com.norvalia.customView.SmartInputField;
import com.norvalia.kmpautotextview.KMPAutoComplTextView;
import com.norvalia.kmpautotextview.SuggestionItem;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.core.hidden.utils.ValidationUtil;
import com.cashfree.pg.ui.hidden.checkout.dialog.BankSelectionDialog;
import com.cashfree.pg.ui.hidden.checkout.dialog.NetBankingAppAdapter;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiPaymentModeView;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nornenix.NPUtilityDetails;
import com.nornenix.customEditTextView.NPCustomEditText;
import com.pelrelor.merchant.AllMenuActivity;
import com.pelrelor.merchant.Chat_main_Activity;
import com.pelrelor.merchant.DTH;
import com.pelrelor.merchant.LayoutRes;
import com.pelrelor.merchant.LoginActivity;
import com.pelrelor.merchant.MemberList;
import com.pelrelor.merchant.OperatorGrid;
import com.pelrelor.merchant.ROfferRecharge;
import com.pelrelor.merchant.adapter.AdapterMemberList;
import com.pelrelor.merchant.adapter.OprGridViewAdapter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class ViewTextWatcher implements TextWatcher {
    // Selects which screen or view this watcher serves; target is cast accordingly.
    public final int type;
    /**
     * Stored without any check; each branch casts it to the class its type expects, so a target
     * that does not match its type fails with ClassCastException on the first callback that acts.
     */
    public final Object target;

    public ViewTextWatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // Types 0, 6, 8, 9, 11, 13, 14 and 15, and any type above 16, do nothing here and act only
        // in the other callbacks.
        switch (this.type) {
            case 0:
                return;
            case 1:
                // Only surrounding whitespace is removed and case is kept, so " Abc " is stored as
                // "Abc".
                String lowerCase = editable.toString().trim();
                ((CustomEditText) this.target).storedValue = lowerCase;
                return;
            case 2:
                // 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE. Empty text hides the label only
                // while the error is showing, and INVISIBLE keeps its space so the layout does not
                // jump. Any text shows the label and removes the error.
                if (TextUtils.isEmpty(editable)) {
                    if (((SmartInputField) this.target).errorView.getVisibility() == 0) {
                        ((SmartInputField) this.target).labelView.setVisibility(4);
                    }
                } else {
                    ((SmartInputField) this.target).labelView.setVisibility(0);
                    ((SmartInputField) this.target).errorView.setVisibility(8);
                }
                // The field's own listeners are forwarded to after the label update, so they see
                // the label and error already switched.
                Iterator<TextWatcher> it = ((SmartInputField) this.target).textChangeListeners.iterator();
                while (it.hasNext()) {
                    it.next().afterTextChanged(editable);
                }
                return;
            case 3:
                String lowerCase2 = editable.toString();
                KMPAutoComplTextView autoCompleteView = (KMPAutoComplTextView) this.target;
                ArrayList arrayList = autoCompleteView.dataItems;
                // Matching runs only for non-empty text and a non-empty data list. Otherwise
                // suggestions and adapter items keep their previous contents and only the popup
                // step below runs. The non-empty check also gives the failure table at least one
                // slot for failure[0].
                if (!TextUtils.isEmpty(lowerCase2) && arrayList != null && arrayList.size() != 0) {
                    ArrayList<SuggestionItem> arrayList2 = new ArrayList<>();
                    ArrayList<String> arrayList3 = new ArrayList<>();
                    int size = arrayList.size();
                    int index = 0;
                    while (index < size) {
                        // Each data item is matched separately. A matching item gives one new
                        // SuggestionItem with the same text plus the span of its first match.
                        SuggestionItem item = (SuggestionItem) arrayList.get(index);
                        index++;
                        String str = item.text;
                        boolean ignoreCase = autoCompleteView.ignoreCase;
                        char[] charArray = lowerCase2.toCharArray();
                        char[] charArray2 = str.toCharArray();
                        // KMP failure table of the typed text
                        int[] failure = new int[charArray.length];
                        // failure[j] is where the typed-text index falls back to after a mismatch
                        // at j, and -1 means advance in the suggestion instead. When the next
                        // characters are equal, the table copies the earlier entry, which skips a
                        // fallback that would compare the same character again. For "aab" the
                        // table is [-1, -1, 1].
                        failure[0] = -1;
                        int i = 0;
                        int i2 = -1;
                        while (i < charArray.length - 1) {
                            if (i2 != -1 && charArray[i] != charArray[i2]) {
                                i2 = failure[i2];
                            } else {
                                i++;
                                i2++;
                                if (charArray[i] != charArray[i2]) {
                                    failure[i] = i2;
                                } else {
                                    failure[i] = failure[i2];
                                }
                            }
                        }
                        // search the typed text inside the suggestion
                        int i3 = 0;
                        int i4 = 0;
                        // The scan stops when the suggestion is used up or the whole typed text
                        // has matched. Falling back to -1 lets both indices advance, which
                        // restarts matching at the next suggestion character.
                        while (i3 <= charArray2.length - 1 && i4 <= charArray.length - 1) {
                            if (ignoreCase) {
                                if (i4 != -1) {
                                    char c = charArray2[i3];
                                    // With ignoreCase set, each pair of characters is compared as
                                    // one-character strings with equalsIgnoreCase.
                                    if (c != charArray[i4] && !String.valueOf(c).equalsIgnoreCase(String.valueOf(charArray[i4]))) {
                                        i4 = failure[i4];
                                        continue;
                                    }
                                }
                            } else if (i4 != -1 && charArray2[i3] != charArray[i4]) {
                                i4 = failure[i4];
                                continue;
                            }
                            i3++;
                            i4++;
                        }
                        // i5 is the start of the first match, or -1 if there is none. For typed
                        // "ab" against "cab", the table is [-1, 0], and the scan ends with i3 = 3
                        // and i4 = 2, so i5 = 1.
                        int i5 = i4 < charArray.length ? -1 : i3 - charArray.length;
                        if (-1 != i5) {
                            // The end is the start plus the typed length, so "ab" in "cab" spans 1
                            // to 3.
                            int length3 = lowerCase2.length() + i5;
                            SuggestionItem suggestionItem = new SuggestionItem();
                            String str2 = suggestionItem.text = item.text;
                            suggestionItem.start = i5;
                            suggestionItem.end = length3;
                            arrayList2.add(suggestionItem);
                            arrayList3.add(str2);
                        }
                    }
                    (autoCompleteView.suggestions = new ArrayList<>()).clear();
                    autoCompleteView.suggestions.addAll(arrayList2);
                    autoCompleteView.adapter.items.clear();
                    autoCompleteView.adapter.items.addAll(arrayList3);
                }
                // An empty adapter closes the popup. Otherwise the adapter is refreshed and
                // showDropDown is called, which happens every time here because the adapter holds
                // items.
                if (((KMPAutoComplTextView) this.target).adapter.items.size() == 0) {
                    ((KMPAutoComplTextView) this.target).dismissDropDown();
                } else {
                    ((KMPAutoComplTextView) this.target).adapter.notifyDataSetChanged();
                    if (!((KMPAutoComplTextView) this.target).isPopupShowing() || ((KMPAutoComplTextView) this.target).adapter.items.size() > 0) {
                        ((KMPAutoComplTextView) this.target).showDropDown();
                    }
                }
                return;
            case 4:
                BankSelectionDialog dialog = (BankSelectionDialog) this.target;
                // A previous bank choice is cleared and pay is disabled on every keystroke, so a
                // bank must be picked again from the filtered list.
                dialog.adapter.selectedKey = null;
                dialog.payButton.setEnabled(false);
                String obj2 = editable.toString();
                ArrayList<PaymentOption> arrayList4 = new ArrayList<>();
                for (Object bank : dialog.banks) {
                    PaymentOption paymentOption = (PaymentOption) bank;
                    // A bank stays if its display name or nick contains the text, ignoring case
                    // under the default locale. Empty text keeps all banks.
                    if (paymentOption.getDisplay().toLowerCase(Locale.getDefault()).contains(obj2.toLowerCase(Locale.getDefault())) || paymentOption.getNick().toLowerCase(Locale.getDefault()).contains(obj2.toLowerCase(Locale.getDefault()))) {
                        arrayList4.add(paymentOption);
                    }
                }
                NetBankingAppAdapter bankAdapter = dialog.adapter;
                // The adapter's own list is refilled in place and then notified, rather than being
                // replaced.
                bankAdapter.options.clear();
                bankAdapter.options.addAll(arrayList4);
                bankAdapter.notifyDataSetChanged();
                return;
            case 5:
                String phone = editable.toString();
                String trimmedPhone;
                // Only inputs longer than 10 characters are changed. A 13-character "+91…" input
                // drops the prefix and keeps 10 digits, and an 11-character input starting with
                // "0" drops that zero. Any other long input keeps its first 10 characters. Only
                // one prefix is stripped, so a longer "+91" or "0" input can still be more than 10
                // characters.
                if (phone.length() > 10) {
                    if (phone.startsWith("+91")) {
                        trimmedPhone = phone.substring(3);
                    } else if (phone.startsWith("0")) {
                        trimmedPhone = phone.substring(1);
                    } else {
                        trimmedPhone = phone.substring(0, 10);
                    }
                } else {
                    trimmedPhone = null;
                }
                // Inputs of 10 characters or fewer give null and leave the field untouched.
                if (trimmedPhone != null) {
                    ((TextInputEditText) ((com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentModeHolder) this.target).primaryView).setText(trimmedPhone);
                }
                return;
            case 6:
                return;
            case 7:
                // Same trimming as case 5, written into the wallet phone field instead of the pay later one.
                String phone2 = editable.toString();
                String trimmedPhone2;
                if (phone2.length() > 10) {
                    if (phone2.startsWith("+91")) {
                        trimmedPhone2 = phone2.substring(3);
                    } else if (phone2.startsWith("0")) {
                        trimmedPhone2 = phone2.substring(1);
                    } else {
                        trimmedPhone2 = phone2.substring(0, 10);
                    }
                } else {
                    trimmedPhone2 = null;
                }
                // As in case 5, a null result leaves the field unchanged.
                if (trimmedPhone2 != null) {
                    ((TextInputEditText) ((com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentModeHolder) this.target).moreOrPhoneView).setText(trimmedPhone2);
                }
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                String lowerCase3 = editable.toString().trim();
                ((NPCustomEditText) this.target).storedValue = lowerCase3;
                return;
            case 11:
                return;
            case 12:
                // The send icon shows its active form whenever the box holds any text, even a
                // single space.
                if (editable.length() == 0) {
                    ((Chat_main_Activity) this.target).sendButton.setImageResource(DrawableIds.ic_chat_send);
                    return;
                } else {
                    ((Chat_main_Activity) this.target).sendButton.setImageResource(DrawableIds.ic_chat_send_active);
                    return;
                }
            case 13:
                return;
            case 14:
                return;
            case 15:
                return;
            case 16:
                // Only an empty search box restores the full operators list, and non-empty text is
                // handled in onTextChanged. A new adapter and layout manager are built each time
                // rather than reusing the old ones.
                if (((OperatorGrid) this.target).searchField.getText().toString().equals("")) {
                    try {
                        OperatorGrid operatorGrid = (OperatorGrid) this.target;
                        operatorGrid.adapter = new OprGridViewAdapter(operatorGrid, LayoutRes.gridview_operator_row, operatorGrid.operators, operatorGrid.serviceCode, operatorGrid.serviceTag, false);
                        ((OperatorGrid) this.target).recyclerView.setHasFixedSize(false);
                        ((OperatorGrid) this.target).recyclerView.setLayoutManager(new LinearLayoutManager((OperatorGrid) this.target));
                        ((OperatorGrid) this.target).recyclerView.setAdapter(((OperatorGrid) this.target).adapter);
                        return;
                    } catch (Exception e) {
                        // On failure the grid keeps whatever adapter it already had.
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence before, int i, int i2, int i3) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                // Forwards before-change events unchanged to the field's registered listeners, as
                // the other two callbacks do.
                Iterator<TextWatcher> it = ((SmartInputField) this.target).textChangeListeners.iterator();
                while (it.hasNext()) {
                    it.next().beforeTextChanged(before, i, i2, i3);
                }
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
                return;
            case 12:
                return;
            case 13:
                return;
            case 14:
                return;
            case 15:
                ((MemberList) this.target).searchField.setFocusable(true);
                return;
            case 16:
                ((OperatorGrid) this.target).searchField.setFocusable(true);
                return;
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.type) {
            case 0:
                // Decimals such as "499.50" are kept: empty or non-numeric payment text throws
                // NumberFormatException here, and a non-empty fee that is not a number throws as
                // well. For example, a fee of 10 on 250 shows 260.
                if (!((OSerDynamicDetail) this.target).ccfAmountInput.getText().toString().isEmpty()) {
                    BigDecimal charges = new BigDecimal(((OSerDynamicDetail) this.target).ccfAmountInput.getText().toString());
                    // BigDecimal also parses exponent text, so a total typed as 1E3 with a fee of
                    // 5 shows 1005 through toPlainString, not in exponent form.
                    BigDecimal updatedTotal = new BigDecimal(((OSerDynamicDetail) this.target).totalAmountInput.getText().toString()).add(charges);
                    ((OSerDynamicDetail) this.target).amountAfterCcfView.setText(updatedTotal.toPlainString());
                    return;
                }
                // With an empty fee the total alone is shown: a total of 250 shows 250.
                BigDecimal total = new BigDecimal(((OSerDynamicDetail) this.target).totalAmountInput.getText().toString());
                ((OSerDynamicDetail) this.target).amountAfterCcfView.setText(total.toPlainString());
                return;
            case 1:
                return;
            case 2:
                Iterator<TextWatcher> it = ((SmartInputField) this.target).textChangeListeners.iterator();
                while (it.hasNext()) {
                    it.next().onTextChanged(charSequence, i, i2, i3);
                }
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentModeHolder phoneHolder = (com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentModeHolder) this.target;
                // At exactly 10 characters a 10-character limit is set on the phone field, and any
                // other length removes all filters. Any earlier error on the companion layout is
                // cleared on every change.
                if (charSequence.length() == 10) {
                    ((TextInputEditText) phoneHolder.primaryView).setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                } else {
                    ((TextInputEditText) phoneHolder.primaryView).setFilters(new InputFilter[0]);
                }
                ((TextInputLayout) phoneHolder.moreOrPhoneView).setError("");
                ((TextInputLayout) phoneHolder.moreOrPhoneView).setErrorEnabled(false);
                // Proceed is enabled only for exactly 10 characters and only once the pay button carries a tag.
                phoneHolder.payButton.setEnabled(charSequence.length() == 10 && phoneHolder.payButton.getTag() != null);
                return;
            case 6:
                String upiId = charSequence.toString();
                UpiPaymentModeView upiView = (UpiPaymentModeView) this.target;
                upiView.vpaInputLayout.setError("");
                upiView.vpaInputLayout.setErrorEnabled(false);
                // The tag is replaced on every keystroke with the current text, even when that
                // text is invalid, so the pay handler reads the latest id.
                upiView.payButton.setTag(new com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiAppPaymentData(PaymentMode.UPI_COLLECT, upiId, null, "UPI"));
                // Pay is enabled only when both checks on the id pass.
                upiView.payButton.setEnabled(!kotlin.jvm.a.G(upiId) && ValidationUtil.isUpiVpaValid(upiId));
                return;
            case 7:
                com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentModeHolder phoneHolder2 = (com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentModeHolder) this.target;
                // Mirrors case 5, but limits moreOrPhoneView and clears the error on cardList.
                if (charSequence.length() == 10) {
                    ((TextInputEditText) phoneHolder2.moreOrPhoneView).setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                } else {
                    ((TextInputEditText) phoneHolder2.moreOrPhoneView).setFilters(new InputFilter[0]);
                }
                ((TextInputLayout) phoneHolder2.cardList).setError("");
                ((TextInputLayout) phoneHolder2.cardList).setErrorEnabled(false);
                phoneHolder2.payButton.setEnabled(charSequence.length() == 10 && phoneHolder2.payButton.getTag() != null);
                return;
            // Pay is enabled only when the text is exactly three characters long. The characters
            // themselves are not checked here.
            case 8:
                ((com.cashfree.pg.ui.hidden.checkout.subview.savedcards.CardViewHolder) this.target).payButton.setEnabled(charSequence.toString().length() == 3);
                return;
            case 9:
                String obj = ((NPUtilityDetails) this.target).ccfAmountEdit.getText().toString();
                double d = 0.0d;
                // Uses double arithmetic, so String.valueOf keeps a decimal part: a fee of 10 on
                // 250 shows "260.0", unlike the BigDecimal result of case 0. Non-numeric text in
                // either field throws NumberFormatException.
                if (obj.length() == 0) {
                    d = 0.0d + Double.parseDouble(((NPUtilityDetails) this.target).totalAmountEdit.getText().toString());
                    ((NPUtilityDetails) this.target).amountAfterCcfView.setText(String.valueOf(d));
                    return;
                } else {
                    d = Double.parseDouble(((NPUtilityDetails) this.target).ccfAmountEdit.getText().toString()) + Double.parseDouble(((NPUtilityDetails) this.target).totalAmountEdit.getText().toString());
                    ((NPUtilityDetails) this.target).amountAfterCcfView.setText(String.valueOf(d));
                    return;
                }
            case 10:
                return;
            case 11:
                String obj2 = charSequence.toString().trim();
                AllMenuActivity allMenuActivity = (AllMenuActivity) this.target;
                // The query is trimmed and compared in lower case against each item name. When the
                // query is empty the full list is restored, and when there are no items nothing
                // changes.
                if (!obj2.isEmpty() && !allMenuActivity.allItems.isEmpty()) {
                    ArrayList<CountedItem> arrayList = new ArrayList<>();
                    for (Object next : allMenuActivity.allItems) {
                        CountedItem countedItem = (CountedItem) next;
                        if (countedItem.name.toLowerCase().contains(obj2.toLowerCase())) {
                            arrayList.add(countedItem);
                        }
                    }
                    // Matches show the search list in place of the menu. If nothing matches, the
                    // full list is restored and the menu is shown again.
                    if (!arrayList.isEmpty()) {
                        allMenuActivity.searchRecycler.setVisibility(0);
                        allMenuActivity.menuScroll.setVisibility(8);
                        allMenuActivity.topIconAdapter.searchFilterData(arrayList);
                        return;
                    }
                    allMenuActivity.topIconAdapter.searchFilterData(allMenuActivity.allItems);
                    allMenuActivity.searchRecycler.setVisibility(8);
                    allMenuActivity.menuScroll.setVisibility(0);
                    return;
                }
                if (!allMenuActivity.allItems.isEmpty()) {
                    allMenuActivity.topIconAdapter.searchFilterData(allMenuActivity.allItems);
                    allMenuActivity.searchRecycler.setVisibility(8);
                    allMenuActivity.menuScroll.setVisibility(0);
                }
                return;
            case 12:
                // This sets the plain icon while the box has text. afterTextChanged runs later for
                // the same edit and sets the active icon, so its choice is the one left showing.
                if (!((Chat_main_Activity) this.target).messageInput.getText().toString().equals("")) {
                    ((Chat_main_Activity) this.target).sendButton.setImageResource(DrawableIds.ic_chat_send);
                    return;
                }
                return;
            case 13:
                // Any edit hides the fetched-details text if it is visible.
                if (((DTH) this.target).fetchDetailsText.getVisibility() == 0) {
                    ((DTH) this.target).fetchDetailsText.setVisibility(8);
                    return;
                }
                return;
            case 14:
                // Stops at the first unsafe character found, so each change shows at most one
                // dialog. The dialog appears again on every later change while such a character
                // remains.
                for (char c : ((LoginActivity) this.target).unsafeChars) {
                    if (charSequence.toString().contains(Character.toString(c))) {
                        String string = ((LoginActivity) this.target).getResources().getString(StringResourceIds.pwd_errormsg);
                        BasePage.showToastDialog(DrawableIds.error, (LoginActivity) this.target, string);
                        return;
                    }
                }
                return;
            case 15:
                String obj4 = charSequence.toString();
                MemberList memberList = (MemberList) this.target;
                // Unlike case 11, the query is not trimmed, so a trailing space must also match.
                // Name, mobile number and email are each checked with a case-insensitive contains.
                if (!obj4.isEmpty() && !memberList.members.isEmpty()) {
                    ArrayList<ChildUserBean> arrayList2 = new ArrayList<>();
                    for (Object member : memberList.members) {
                        ChildUserBean childUserBean = (ChildUserBean) member;
                        // Any null username or MobileNo throws NullPointerException here.
                        if (childUserBean.memberName.toLowerCase().contains(obj4.toLowerCase()) || childUserBean.mobileNumber.toLowerCase().contains(obj4.toLowerCase()) || childUserBean.email.toLowerCase().contains(obj4.toLowerCase())) {
                            arrayList2.add(childUserBean);
                        }
                    }
                    // When nothing matches, the adapter is not updated and keeps whatever it last
                    // showed.
                    if (!arrayList2.isEmpty()) {
                        AdapterMemberList adapterMemberList = memberList.adapter;
                        if (adapterMemberList != null) {
                            adapterMemberList.onFilterData(arrayList2);
                        }
                    }
                } else if (!memberList.members.isEmpty()) {
                    AdapterMemberList adapterMemberList2 = memberList.adapter;
                    if (adapterMemberList2 != null) {
                        adapterMemberList2.onFilterData(memberList.members);
                    }
                }
                return;
            case 16:
                String lowerCase = charSequence.toString();
                OperatorGrid operatorGrid = (OperatorGrid) this.target;
                // Only queries of three or more characters reach the database. One or two
                // characters change nothing, and clearing the box is handled in afterTextChanged.
                if (operatorGrid.operators != null && lowerCase.length() >= 3) {
                    Cursor cursor = null;
                    try {
                        DatabaseHelper helper = operatorGrid.helper = new DatabaseHelper(operatorGrid);
                        // The typed text is bound as a parameter inside % wildcards, and serviceId
                        // is joined into the SQL text.
                        String str3 = "Select * From OperatorList Where ServiceName like ? AND ServiceType=" + operatorGrid.serviceId;
                        try {
                            cursor = helper.getReadableDatabase().rawQuery(str3, new String[]{"%" + lowerCase + "%"});
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        ArrayList<OperatorBean> arrayList6 = new ArrayList<>();
                        String plansLink = "";
                        // A failed or empty query gives an empty list, so the grid is rebuilt with
                        // no operators.
                        if (cursor != null && cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            do {
                                String string2 = cursor.getString(cursor.getColumnIndex("OperatorID"));
                                String string3 = cursor.getString(cursor.getColumnIndex("ServiceName"));
                                String string4 = cursor.getString(cursor.getColumnIndex("SMSCode"));
                                String string5 = cursor.getString(cursor.getColumnIndex("ServiceID"));
                                // Plans links are read only for the "pr" service code. Other
                                // services keep the empty string.
                                if (operatorGrid.serviceCode.equalsIgnoreCase("pr")) {
                                    plansLink = cursor.getString(cursor.getColumnIndex("PLANS_LINK"));
                                }
                                OperatorBean operator = new OperatorBean();
                                operator.serviceName = string3;
                                operator.smsCode = string4;
                                operator.operatorId = string2;
                                operator.serviceId = string5;
                                operator.plansLink = plansLink;
                                arrayList6.add(operator);
                            } while (cursor.moveToNext());
                        }
                        // A fresh adapter over the query results replaces the previous one on each
                        // qualifying keystroke.
                        operatorGrid.adapter = new OprGridViewAdapter(operatorGrid, LayoutRes.gridview_operator_row, arrayList6, operatorGrid.serviceCode, operatorGrid.serviceTag, false);
                        operatorGrid.recyclerView.setHasFixedSize(false);
                        operatorGrid.recyclerView.setLayoutManager(new LinearLayoutManager(operatorGrid));
                        operatorGrid.recyclerView.setAdapter(operatorGrid.adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The cursor and helper are closed even after an exception, so each query
                        // opens and releases its own database connection.
                        if (cursor != null) {
                            cursor.close();
                        }
                        operatorGrid.helper.close();
                    }
                }
                return;
            default:
                ((ROfferRecharge) this.target).rechargeButton.setText(((ROfferRecharge) this.target).getResources().getString(StringResourceIds.recharge) + " ₹ " + ((ROfferRecharge) this.target).amountText.getText().toString());
                return;
        }
    }
}
