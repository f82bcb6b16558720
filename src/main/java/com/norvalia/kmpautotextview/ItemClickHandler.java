/*
 * Routes a list-item click to the screen whose suggestion list was tapped, chosen by mode. Each
 * case casts target to one specific activity or view, reads the clicked adapter item and copies
 * its fields into that screen's state and inputs. Most cases act only when the adapter has entries
 * and hide the keyboard first. Three of them then either open a wallet choice dialog or pick
 * wallet 1 directly. The default case instead compares the clicked card's title with string
 * resources and starts the matching settings screen.
 */
package com.norvalia.kmpautotextview;

import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.norvalia.BeansLib.SelfBankItem;
import com.norvalia.BeansLib.SpinnerItem;
import com.example.commonutils.AnimResources;
import com.example.commonutils.StringResourceIds;
import com.nornenix.ResponseDispatcher;
import com.nornenix.NPSelfBank;
import com.nornenix.BeansLib.SearchItem;
import com.solritra.dmrcmnmoneytransfer.DMRCMNAddRecipient;
import com.pelrelor.merchant.BaseActivity;
import com.pelrelor.merchant.ChangeMobNo;
import com.pelrelor.merchant.ChangePwd;
import com.pelrelor.merchant.ChangeSmspin;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.CreditCardActivity;
import com.pelrelor.merchant.MemberLedger;
import com.pelrelor.merchant.New_KYCUpload;
import com.pelrelor.merchant.SelfBankMaster;
import com.pelrelor.merchant.TopupList;
import com.pelrelor.merchant.TopupTransfer;
import com.pelrelor.merchant.VoucherEntry;
import com.pelrelor.merchant.VoucherReportsInput;
import com.pelrelor.merchant.ViewIds;
import com.pelrelor.merchant.memberdebit;
import com.pelrelor.merchant.settingList;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    /**
     * Typed as KeyEvent.Callback so one field can hold both activities and the autocomplete view.
     * Each case casts it to its own type, so a mismatched mode and target throws
     * ClassCastException.
     */
    public final KeyEvent.Callback target;
    // Selects which screen's item-click behaviour is applied to the target.
    public final int mode;

    public ItemClickHandler(KeyEvent.Callback target, int mode)  {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (mode) {
            case 0: {
                var item = (KMPAutoComplTextView) target;
                var listener = item.listener;
                if (listener != null) {
                    // The clicked position is unused. The match is made by comparing the text now
                    // in the field with each bank bean's name.
                    String bankname = item.getText().toString();
                    var bankmaster = (DMRCMNAddRecipient) ((ResponseDispatcher) listener).owner;
                    if (!bankmaster.bankBeans.isEmpty()) {
                        // The loop does not stop at the first hit, so if two beans share a name,
                        // the last one's limit, code and typeId are what remain.
                        for (int i = 0; i < bankmaster.bankBeans.size(); i++) {
                            if (bankmaster.bankBeans.get(i).name.contentEquals(bankname)) {
                                bankmaster.bankId = bankmaster.bankBeans.get(i).limit;
                                bankmaster.ifscField.setText(bankmaster.bankBeans.get(i).code);
                                // Verify is disabled when the matched bean's typeId is 0 and
                                // enabled for any other value.
                                bankmaster.verifyButton.setEnabled(bankmaster.bankBeans.get(i).typeId != 0);
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                var selfBank = (NPSelfBank) target;
                // Guarded by the size of originalObjects rather than by the adapter's current
                // filtered count.
                if (selfBank.bankAdapter.originalObjects.size() > 0) {
                    SearchItem items = (SearchItem) selfBank.bankAdapter.getItem(position);
                    selfBank.lastInput = items.text;
                    // longValue drops any fraction, so an amount of 250.75 is stored as "250".
                    selfBank.lastValue = String.valueOf(items.amount.longValue());
                    selfBank.bankInput.setText(selfBank.lastInput);
                }
                break;
            }
            case 2: {
                var activity = (CreditCardActivity) target;
                if (activity.bankAdapter.getCount() > 0) {
                    SpinnerItem bankItems = activity.bankAdapter.getItem(position);
                    activity.referenceText = bankItems.label;
                    // parseInt throws NumberFormatException for a non-numeric id, and nothing here
                    // catches it.
                    activity.selectedBankIndex = Integer.parseInt(bankItems.id);
                    activity.bankSelector.setText(activity.referenceText);
                }
                break;
            }
            case 3: {
                var ledger = (MemberLedger) target;
                if (ledger.suggestionAdapter.getCount() > 0) {
                    // The keyboard is hidden before the selection is read.
                    ledger.hideKeyboard(ledger);
                    var selectedItem = ledger.suggestionAdapter.getItem(position);
                    // Only the item's id is stored, and no field text is set in this case.
                    ledger.memberCode = selectedItem.id;
                }
                break;
            }
            case 4: {
                var memberActivity = (New_KYCUpload) target;
                if (memberActivity.memberAdapter.getCount() > 0) {
                    try {
                        memberActivity.hideKeyboard(memberActivity);
                        memberActivity.memberId = memberActivity.memberAdapter.getItem(position).id;
                    } catch (Exception e) {
                        // A failure here is not rethrown. It only installs an ExceptionHandler for
                        // this activity as the default uncaught-exception handler.
                        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(memberActivity));
                    }
                }
                break;
            }
            case 5: {
                // Reads the adapter through the static SelfBankMaster.bankAdapter field, not
                // through the target instance.
                if (SelfBankMaster.bankAdapter.getCount() > 0) {
                    SelfBankItem sbItem = SelfBankMaster.bankAdapter.getItem(position);
                    var master = (SelfBankMaster) target;
                    master.bankCode = sbItem.bankCode;
                    master.bankId = sbItem.bankId;
                    // The input field shows bankCode, while bankId is kept separately.
                    master.bankNameInput.setText(master.bankCode);
                }
                break;
            }
            case 6: {
                var topupList = (TopupList) target;
                if (topupList.adapter.getCount() > 0) {
                    topupList.hideKeyboard(topupList);
                    var selectedItem = topupList.adapter.getItem(position);
                    topupList.selectedItem = selectedItem.id;
                }
                break;
            }
            case 7: {
                var transfer = (TopupTransfer) target;
                if (transfer.suggestionAdapter.getCount() > 0) {
                    transfer.hideKeyboard(transfer);
                    var aid = transfer.suggestionAdapter.getItem(position);
                    // The item's name, code and id are copied into selectedName, selectedMobile
                    // and searchText before the wallet step, which may read them.
                    transfer.selectedName = aid.name;
                    transfer.selectedMobile = aid.code;
                    transfer.searchText = aid.id;
                    try {
                        // When okhttp3.internal.platform.d.O equals 0, the user chooses between
                        // two wallets. Any other value skips the dialog, sets
                        // BaseActivity.selectedWallet to 1 and calls selectCall(1).
                        if (okhttp3.internal.platform.d.O == 0) {
                            var optionArray = new CharSequence[]{"Regular Wallet", "AEPS Wallet"};
                            transfer.showWalletDialog(transfer, optionArray);
                        } else {
                            BaseActivity.selectedWallet = 1;
                            transfer.selectCall(1);
                        }
                    } catch (Exception e) {
                        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(transfer));
                    }
                }
                break;
            }
            case 8: {
                var voucherActivity = (VoucherEntry) target;
                if (voucherActivity.searchAdapter.getCount() > 0) {
                    voucherActivity.hideKeyboard(voucherActivity);
                    var voucherItem = voucherActivity.searchAdapter.getItem(position);
                    voucherActivity.pendingValue = voucherItem.name;
                    voucherActivity.pendingLabel = voucherItem.code;
                    voucherActivity.pendingMessage = voucherItem.id;
                    try {
                        // Unlike cases 7 and 10, the dialog appears here when
                        // okhttp3.internal.platform.d.O equals 2, and its second option is a DMR
                        // wallet.
                        if (okhttp3.internal.platform.d.O == 2) {
                            var optionsArray = new CharSequence[]{"Regular Wallet", "DMR Wallet"};
                            voucherActivity.showWalletDialog(voucherActivity, optionsArray);
                        } else {
                            BaseActivity.selectedWallet = 1;
                            voucherActivity.selectCall(1);
                        }
                    } catch (Exception e) {
                        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(voucherActivity));
                    }
                }
                break;
            }
            case 9: {
                var reportsInput = (VoucherReportsInput) target;
                if (reportsInput.suggestionAdapter.getCount() > 0) {
                    reportsInput.hideKeyboard(reportsInput);
                    var selectedSuggest = reportsInput.suggestionAdapter.getItem(position);
                    // Only the suggestion's id is kept as filterText.
                    reportsInput.filterText = selectedSuggest.id;
                }
                break;
            }
            case 10: {
                var debitActivity = (memberdebit) target;
                if (debitActivity.suggestionAdapter.getCount() > 0) {
                    debitActivity.hideKeyboard(debitActivity);
                    var suggestionData = debitActivity.suggestionAdapter.getItem(position);
                    debitActivity.pendingText = suggestionData.name;
                    debitActivity.pendingAmountText = suggestionData.code;
                    debitActivity.pendingValue = suggestionData.id;
                    try {
                        // Same wallet step as case 7, with pendingText, pendingAmountText and
                        // pendingValue set beforehand.
                        if (okhttp3.internal.platform.d.O == 0) {
                            var options = new CharSequence[]{"Regular Wallet", "AEPS Wallet"};
                            debitActivity.showWalletDialog(debitActivity, options);
                        } else {
                            BaseActivity.selectedWallet = 1;
                            debitActivity.selectCall(1);
                        }
                    } catch (Exception e) {
                        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(debitActivity));
                    }
                }
                break;
            }
            default: {
                // The clicked row must be a CardView holding a TextView with id txtTitle. Its
                // displayed text, not the position, decides which screen opens.
                String s = ((TextView) ((CardView) view).findViewById(ViewIds.txtTitle)).getText().toString();
                settingList list = (settingList) target;

                // Matching is exact string equality against the localized resources, and a title
                // matching none of the three starts nothing.
                if (s.equals(list.getResources().getString(StringResourceIds.txt_changepwd))) {
                    Log.d("Item3 ", s);
                    Intent changepwd = new Intent(list, ChangePwd.class);
                    list.overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    list.startActivity(changepwd);
                } else if (s.equals(list.getResources().getString(StringResourceIds.txt_changesmspin))) {
                    Log.d("Item2 ", s);
                    Intent changecmspin = new Intent(list, ChangeSmspin.class);
                    list.overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    list.startActivity(changecmspin);
                } else if (s.equals(list.getResources().getString(StringResourceIds.changemobileno))) {
                    Intent changemobile = new Intent(list, ChangeMobNo.class);
                    list.overridePendingTransition(AnimResources.pull_in_right, AnimResources.push_out_left);
                    list.startActivity(changemobile);
                }
            }
        }
    }
}
