/*
 * Reacts to spinner selections on the DTH activation screen, with one listener class serving
 * several spinners through the mode passed in. Mode 0 records the chosen operator and, when
 * online, starts a background ServiceTask for it. Modes 1 to 3 each copy one field of an
 * AccountBean into the shared static slots D, E and F, and may then call submitActivation. Any
 * other mode shows or hides the offer panel for a UserBean. All state lives in the
 * DTHActivation_connection activity and in the static fields of l, so the listeners communicate
 * through those fields rather than with each other.
 */
package com.pelrelor.merchant;

import android.view.View;
import android.widget.AdapterView;

import com.norvalia.BasePage;

public final class DthSelectionListener implements AdapterView.OnItemSelectedListener {

    /**
     * Chooses the branch in both callbacks. It is fixed at construction, so each spinner needs its
     * own instance.
     */
    public final int mode;
    public final DTHActivation_connection connection;

    public DthSelectionListener(DTHActivation_connection activity, int selectionMode) {
        this.mode = selectionMode;
        this.connection = activity;
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // No mode reacts to an empty selection, so the shared fields and the screen keep whatever
        // the last selection left.
        switch (mode) {
            case 0:

                break;
            case 1:

                break;
            case 2:

                break;
            case 3:

                break;
            default:

                break;
        }
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position,
            long id) {
        switch (mode) {
            case 0: {
                DTHActivation_connection activity = this.connection;

                // The position indexes the activity's operator adapter directly, so the adapter
                // and the spinner must hold the same list in the same order.
                com.norvalia.BeansLib.OperatorBean item = activity.operatorAdapter.getItem(position);

                // The operator id is stored twice, in BaseActivity.oprCode and in l.C, and the
                // task below reads it back from l.C.
                BaseActivity.oprCode = item.operatorId;
                okhttp3.internal.platform.l.C = item.operatorId;

                if (okhttp3.internal.platform.l.C != null && okhttp3.internal.platform.l.C != "") {

                    try {
                        // Offline, the lookup is silently skipped: no message is shown and nothing
                        // is retried.
                        if (BasePage.isNetworkConnected(activity)) {
                            com.nornenix.ResponseDispatcher2 DTHAdapter =
                                    new com.nornenix.ResponseDispatcher2(activity, 19);
                            String DTHOPID = okhttp3.internal.platform.l.C;
                            String DTHBALANCE = "";
                            // The task carries an empty tag, reports to the activity as listener,
                            // uses a ResponseDispatcher2 of mode 19 as context, and sends the
                            // operator id as sessionId. It runs only after start().
                            com.norvalia.AsyncLib.ServiceTask task = new com.norvalia.AsyncLib.ServiceTask(0);
                            task.tag = DTHBALANCE;
                            task.listener = activity;
                            task.context = DTHAdapter;
                            task.sessionId = DTHOPID;
                            task.start();
                        }
                    } catch (Exception e) {
                        // Any failure while building or starting the task is only printed, so the
                        // selection stands without a lookup.
                        e.printStackTrace();
                    }
                }
            }
            break;

            case 1: {
                DTHActivation_connection activity = this.connection;

                // Mode 1 reads from list l.I at the selected position, and modes 2 and 3 read l.J
                // and l.K the same way, so each list must match its spinner's entries.
                com.norvalia.BeansLib.AccountBean item = (com.norvalia.BeansLib.AccountBean) okhttp3.internal.platform.l.I.get(position);
                activity.firstResponse = item;

                if (activity.firstResponse != null) {
                    okhttp3.internal.platform.l.D = activity.firstResponse.accountId;
                }

                // The same three-field check follows each of modes 1 to 3, so whichever account
                // spinner changes can trigger submitActivation with the values the other two left
                // in D, E and F.
                if (okhttp3.internal.platform.l.D !=  "" && okhttp3.internal.platform.l.E !=  "" && okhttp3.internal.platform.l.F !=  "") {
                    DTHActivation_connection.submitActivation(activity);
                }
            }
            break;

            case 2: {
                DTHActivation_connection activity = this.connection;

                com.norvalia.BeansLib.AccountBean item = (com.norvalia.BeansLib.AccountBean) okhttp3.internal.platform.l.J.get(position);
                activity.secondResponse = item;

                if (activity.secondResponse != null) {
                    okhttp3.internal.platform.l.E = activity.secondResponse.bankName;
                }

                if (okhttp3.internal.platform.l.D !=  ""  && okhttp3.internal.platform.l.E !=  ""  && okhttp3.internal.platform.l.F !=  "") {
                    DTHActivation_connection.submitActivation(activity);
                }
            }
            break;

            case 3: {
                DTHActivation_connection activity = this.connection;

                com.norvalia.BeansLib.AccountBean item = (com.norvalia.BeansLib.AccountBean) okhttp3.internal.platform.l.K.get(position);
                activity.thirdResponse = item;

                if (activity.thirdResponse != null) {
                    okhttp3.internal.platform.l.F = activity.thirdResponse.status;
                }

                if (okhttp3.internal.platform.l.D !=  ""  && okhttp3.internal.platform.l.E !=  ""  && okhttp3.internal.platform.l.F !=  "") {
                    DTHActivation_connection.submitActivation(activity);
                }
            }
            break;

            default: {
                DTHActivation_connection activity = this.connection;

                // Any mode other than 0 to 3 lands here and reads user entries from list l.L.
                com.norvalia.BeansLib.UserBean item = (com.norvalia.BeansLib.UserBean) okhttp3.internal.platform.l.L.get(position);
                activity.customerInfo = item;

                // A null entry, or an entry named Select in any letter case, hides the panel
                // without touching l.G, so l.G keeps the previous user id.
                if (activity.customerInfo != null && !activity.customerInfo.userName.equalsIgnoreCase("Select")) {
                    okhttp3.internal.platform.l.G = activity.customerInfo.userId;
                    // The three offer views show the user's name, type and token, in that order.
                    activity.offerText.setText(activity.customerInfo.userName);
                    activity.offerAmountText.setText(activity.customerInfo.userType);
                    activity.offerDiscountText.setText(activity.customerInfo.token);
                    activity.offerLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.offerLayout.setVisibility(View.GONE);
                }
            }
            break;
        }
    }

}
