package androidx.activity;

import android.animation.Animator;
import android.app.Dialog;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.gridlayout.widget.GridLayout;
import androidx.lifecycle.DispatchQueue;

import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.state.TxnState;
import com.cashfree.pg.core.api.upi.CFUPIPayment;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.api.utils.CFUPIUtil;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
// import com.cashfree.pg.core.hidden.payment.handler.CFCardPaymentHandler;
// import com.cashfree.pg.core.hidden.payment.handler.CFPayLaterPaymentHandler;
// import com.cashfree.pg.core.hidden.payment.handler.CFUpiIntentPaymentHandler;
// import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
// import com.cashfree.pg.ui.hidden.checkout.subview.savedcards.f;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class r implements Runnable {
    public final int a_4;
    public final Object b_3;
    public final Object c;

    public r(int i, Object target, Object arg) {
        this.a_4 = i;
        this.b_3 = target;
        this.c = arg;
    }

    // Library constructors (biometric, Cashfree analytics) that nothing in the app calls; they name classes the served libraries lack.
    // public r(androidx.biometric.n target, int action, CharSequence arg) {
        // this.a_4 = 1;
        // this.b_3 = target;
        // this.c = arg;
    // }

    // public r(com.cashfree.pg.cf_analytics.c target, String eventId, Map extras) {
        // this.a_4 = 9;
        // this.b_3 = target;
        // this.c = eventId;
    // }

    @Override
    public final void run() {
        switch (this.a_4) {
            case 0:
                // Library code (AndroidX, biometric, browser, Cashfree analytics and checkout, Firebase internals) that nothing in the app constructs;
                // it names classes the served libraries and the stand-in SDK lack.
                throw new UnsupportedOperationException("library code: not in the served libraries");
                // s._access$addObserverForBackInvoker((s) this.b_3, (H) this.c);
                // return;
            case 1:
                // Library code (AndroidX, biometric, browser, Cashfree analytics and checkout, Firebase internals) that nothing in the app constructs;
                // it names classes the served libraries and the stand-in SDK lack.
                throw new UnsupportedOperationException("library code: not in the served libraries");
                // androidx.biometric.w wVar = ((androidx.biometric.n) this.b_3).g1;
                // if (wVar.B1 == null) {
                    // wVar.B1 = new androidx.biometric.t();
                // }
                // wVar.B1.B((CharSequence) this.c);
                // return;
            case 2:
                // Library code (AndroidX, biometric, browser, Cashfree analytics and checkout, Firebase internals) that nothing in the app constructs;
                // it names classes the served libraries and the stand-in SDK lack.
                throw new UnsupportedOperationException("library code: not in the served libraries");
                // TrustedWebActivityServiceConnectionPool.a((TrustedWebActivityServiceConnectionPool) this.b_3, (Uri) this.c);
                // return;
            case 3:
                ((androidx.core.content.res.ResourcesCompat.FontCallback) this.b_3).onFontRetrieved((Typeface) this.c);
                return;
            case 4:
                // Library code (AndroidX, biometric, browser, Cashfree analytics and checkout, Firebase internals) that nothing in the app constructs;
                // it names classes the served libraries and the stand-in SDK lack.
                throw new UnsupportedOperationException("library code: not in the served libraries");
                // DispatchQueue.a((DispatchQueue) this.b_3, (Runnable) this.c);
                // return;
            case 5:
                // Library code (AndroidX, biometric, browser, Cashfree analytics and checkout, Firebase internals) that nothing in the app constructs;
                // it names classes the served libraries and the stand-in SDK lack.
                throw new UnsupportedOperationException("library code: not in the served libraries");
                // com.cashfree.pg.api.a eventStore = (com.cashfree.pg.api.a) this.b_3;
                // boolean hasPaymentEvents = DatabaseUtils.queryNumEntries(((com.cashfree.pg.cf_analytics.database.a) eventStore.b_3).getReadableDatabase(), "PAYMENT_EVENT") > 0L;
                // ((com.cashfree.pg.base.d) this.c).d(Boolean.valueOf(hasPaymentEvents));
                // return;
            case 6:
                // Library code (AndroidX, biometric, browser, Cashfree analytics and checkout, Firebase internals) that nothing in the app constructs;
                // it names classes the served libraries and the stand-in SDK lack.
                throw new UnsupportedOperationException("library code: not in the served libraries");
                // com.cashfree.pg.api.a eventStore2 = (com.cashfree.pg.api.a) this.b_3;
                // com.cashfree.pg.cf_analytics.database.c cVar = (com.cashfree.pg.cf_analytics.database.c) this.c;
                // if (!kotlin.jvm.a.G(cVar.b)) {
                    // boolean z = false;
                    // SQLiteDatabase writableDatabase = ((com.cashfree.pg.cf_analytics.database.a) eventStore2.b_3).getWritableDatabase();
                    // Cursor query = writableDatabase.query("PAYMENT_EVENT", new String[]{"_id"}, "_id = ?", new String[]{cVar.b}, null, null, null);
                    // if (query.getCount() > 0) {
                        // z = true;
                    // }
                    // query.close();
                    // if (!z) {
                        // ContentValues contentValues = new ContentValues();
                        // contentValues.put("_id", cVar.b);
                        // contentValues.put("environment", cVar.a);
                        // contentValues.put("sdk_version", cVar.c);
                        // contentValues.put("release_version", cVar.d);
                        // contentValues.put("source", cVar.e);
                        // contentValues.put("request_id", cVar.f);
                        // contentValues.put("contexts", cVar.g);
                        // contentValues.put("timestamp", Long.valueOf(cVar.h));
                        // writableDatabase.insert("PAYMENT_EVENT", null, contentValues);
                        // return;
                    // }
                    // return;
                // }
                // return;
            case 7:
                // Library code (AndroidX, biometric, browser, Cashfree analytics and checkout, Firebase internals) that nothing in the app constructs;
                // it names classes the served libraries and the stand-in SDK lack.
                throw new UnsupportedOperationException("library code: not in the served libraries");
                // com.cashfree.pg.api.a eventStore3 = (com.cashfree.pg.api.a) this.b_3;
                // com.cashfree.pg.cf_analytics.database.b bVar = (com.cashfree.pg.cf_analytics.database.b) this.c;
                // if (!kotlin.jvm.a.G(bVar.a)) {
                    // SQLiteDatabase writableDatabase2 = ((com.cashfree.pg.cf_analytics.database.a) eventStore3.b_3).getWritableDatabase();
                    // ContentValues contentValues2 = new ContentValues();
                    // contentValues2.put("_id", bVar.a);
                    // contentValues2.put("name", bVar.b);
                    // contentValues2.put("network_type", bVar.c);
                    // contentValues2.put("free_ram", bVar.d);
                    // contentValues2.put("extra_params", bVar.e);
                    // contentValues2.put("timestamp", Long.valueOf(bVar.f));
                    // writableDatabase2.insert("USER_EVENT", null, contentValues2);
                    // return;
                // }
                // return;
            case 8:
                // Library code (AndroidX, biometric, browser, Cashfree analytics and checkout, Firebase internals) that nothing in the app constructs;
                // it names classes the served libraries and the stand-in SDK lack.
                throw new UnsupportedOperationException("library code: not in the served libraries");
                // com.cashfree.pg.api.a eventStore4 = (com.cashfree.pg.api.a) this.b_3;
                // Cursor query2 = ((com.cashfree.pg.cf_analytics.database.a) eventStore4.b_3).getReadableDatabase().query("PAYMENT_EVENT", null, null, null, null, null, "timestamp ASC", " 20");
                // ArrayList arrayList = new ArrayList();
                // try {
                    // while (query2.moveToNext()) {
                        // String string = query2.getString(query2.getColumnIndexOrThrow("_id"));
                        // String string2 = query2.getString(query2.getColumnIndexOrThrow("environment"));
                        // String string3 = query2.getString(query2.getColumnIndexOrThrow("sdk_version"));
                        // String string4 = query2.getString(query2.getColumnIndexOrThrow("source"));
                        // String string5 = query2.getString(query2.getColumnIndexOrThrow("request_id"));
                        // String string6 = query2.getString(query2.getColumnIndexOrThrow("release_version"));
                        // String string7 = query2.getString(query2.getColumnIndexOrThrow("contexts"));
                        // long j = query2.getLong(query2.getColumnIndexOrThrow("timestamp"));
                        // com.cashfree.pg.cf_analytics.database.c cVar2 = new com.cashfree.pg.cf_analytics.database.c(string, string2, string3, string4, string5, string6, string7, j, null);
                        // cVar2.i = eventStore4.i(string);
                        // cVar2.j = eventStore4.j(string);
                        // arrayList.add(cVar2);
                    // }
                // } catch (IllegalArgumentException e) {
                    // com.cashfree.pg.base.logger.a.c().b("CFAnalyticsDatabase", "Handled Gracefully, message: " + e.getMessage());
                // } finally {
                    // query2.close();
                // }
                // ((androidx.core.view.inputmethod.a) this.c).d(arrayList);
                // return;
            case 9:
                // Library code (AndroidX, biometric, browser, Cashfree analytics and checkout, Firebase internals) that nothing in the app constructs;
                // it names classes the served libraries and the stand-in SDK lack.
                throw new UnsupportedOperationException("library code: not in the served libraries");
                // com.cashfree.pg.api.a eventQueue = (com.cashfree.pg.api.a) ((com.cashfree.pg.cf_analytics.c) this.b_3).f_2;
                // ArrayList list = (ArrayList) eventQueue.b_3;
                // if (list.size() > 24) {
                    // list.remove(0);
                // }
                // com.cashfree.pg.cf_analytics.a aVar = new com.cashfree.pg.cf_analytics.a();
                // aVar.a = (String) this.c;
                // list.add(aVar);
                // Reference reference = (WeakReference) eventQueue.c_3;
                // if (reference.get() != null && list.size() > 0) {
                    // int size = list.size();
                    // for (int index = 0; index < size; index++) {
                        // com.cashfree.pg.cf_analytics.a event = (com.cashfree.pg.cf_analytics.a) list.get(index);
                        // if (reference.get() == null) {
                            // continue;
                        // }
                        // if (reference.get() == null) {
                            // String eventName = event.a;
                            // throw null;
                        // }
                        // throw new ClassCastException();
                    // }
                    // list.clear();
                    // return;
                // }
                // return;
            case 10:
                CFUPIUtil.a((Context) this.b_3, (CFUPIUtil.UPIAppsCallback) this.c);
                return;
            case 11:
                CFNetworkImageView.b((CFNetworkImageView) this.b_3, (byte[]) this.c);
                return;
            case 12:
                // Library code (AndroidX, biometric, browser, Cashfree analytics and checkout, Firebase internals) that nothing in the app constructs;
                // it names classes the served libraries and the stand-in SDK lack.
                throw new UnsupportedOperationException("library code: not in the served libraries");
                // CFCardPaymentHandler.a((CFCardPaymentHandler) this.b_3, (PaymentResponse) this.c);
                // return;
            case 13:
                // Library code (AndroidX, biometric, browser, Cashfree analytics and checkout, Firebase internals) that nothing in the app constructs;
                // it names classes the served libraries and the stand-in SDK lack.
                throw new UnsupportedOperationException("library code: not in the served libraries");
                // CFPayLaterPaymentHandler.a((CFPayLaterPaymentHandler) this.b_3, (PaymentResponse) this.c);
                // return;
            case 14:
                // Library code (AndroidX, biometric, browser, Cashfree analytics and checkout, Firebase internals) that nothing in the app constructs;
                // it names classes the served libraries and the stand-in SDK lack.
                throw new UnsupportedOperationException("library code: not in the served libraries");
                // CFUpiIntentPaymentHandler.a((CFUpiIntentPaymentHandler) this.b_3, (PaymentResponse) this.c);
                // return;
            case 15:
                // Library code (AndroidX, biometric, browser, Cashfree analytics and checkout, Firebase internals) that nothing in the app constructs;
                // it names classes the served libraries and the stand-in SDK lack.
                throw new UnsupportedOperationException("library code: not in the served libraries");
                // CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity = (CashfreeNativeCheckoutActivity) this.b_3;
                // if (cashfreeNativeCheckoutActivity.savedCardsView == null) {
                    // cashfreeNativeCheckoutActivity.savedCardsView = new f(cashfreeNativeCheckoutActivity.savedCardsContainer, ((SavedCardsResponse) this.c).getSavedCards(), cashfreeNativeCheckoutActivity, cashfreeNativeCheckoutActivity.cfTheme);
                    // return;
                // }
                // return;
            case 16:
                // Library code (AndroidX, biometric, browser, Cashfree analytics and checkout, Firebase internals) that nothing in the app constructs;
                // it names classes the served libraries and the stand-in SDK lack.
                throw new UnsupportedOperationException("library code: not in the served libraries");
                // CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity2 = ((com.cashfree.pg.ui.hidden.checkout.h) this.b_3).b;
                // cashfreeNativeCheckoutActivity2.runOnUiThread(new com.cashfree.pg.ui.hidden.checkout.c(cashfreeNativeCheckoutActivity2, 0));
                // Dialog dialog = cashfreeNativeCheckoutActivity2.activeDialog;
                // if (dialog != null && dialog.isShowing()) {
                    // cashfreeNativeCheckoutActivity2.activeDialog.dismiss();
                // }
                // cashfreeNativeCheckoutActivity2.activeDialog = new com.cashfree.pg.ui.hidden.checkout.dialog.QrPaymentDialog(cashfreeNativeCheckoutActivity2, (String) this.c, cashfreeNativeCheckoutActivity2.cfTheme, cashfreeNativeCheckoutActivity2);
                // if (!cashfreeNativeCheckoutActivity2.isFinishing() && !cashfreeNativeCheckoutActivity2.isDestroyed()) {
                    // cashfreeNativeCheckoutActivity2.activeDialog.show();
                    // return;
                // }
                // return;
            case 17:
                // Library code (AndroidX, biometric, browser, Cashfree analytics and checkout, Firebase internals) that nothing in the app constructs;
                // it names classes the served libraries and the stand-in SDK lack.
                throw new UnsupportedOperationException("library code: not in the served libraries");
                // CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity3 = ((com.cashfree.pg.ui.hidden.checkout.h) this.b_3).b;
                // cashfreeNativeCheckoutActivity3.runOnUiThread(new com.cashfree.pg.ui.hidden.checkout.c(cashfreeNativeCheckoutActivity3, 0));
                // CFErrorResponse cFErrorResponse = (CFErrorResponse) this.c;
                // com.cashfree.pg.ui.hidden.utils.e errorCode = com.cashfree.pg.ui.hidden.utils.e.getCode(cFErrorResponse.getCode());
                // switch (errorCode) {
                    // case upi_id_invalid:
                        // com.cashfree.pg.ui.hidden.checkout.subview.payment.t upiPaymentModeView = cashfreeNativeCheckoutActivity3.upiPaymentModeView;
                        // if (upiPaymentModeView != null) {
                            // TextInputLayout textInputLayout = upiPaymentModeView.f;
                            // textInputLayout.setError("Please enter a valid upi id.");
                            // textInputLayout.setErrorEnabled(true);
                        // }
                        // UserEvents userEvents = UserEvents.cfevent_payment_processing_error;
                        // com.cashfree.pg.ui.hidden.checkout.EventParams eventParams = new com.cashfree.pg.ui.hidden.checkout.EventParams();
                        // eventParams.put("payment_mode", "UPI");
                        // eventParams.put("channel", cashfreeNativeCheckoutActivity3.paymentInitiationData.getId());
                        // eventParams.put("payment_method", "COLLECT");
                        // eventParams.put("error_code", cFErrorResponse.getCode());
                        // eventParams.put("error_message", cFErrorResponse.getMessage());
                        // AnalyticsUtil.addEvent(userEvents, eventParams);
                        // UserEvents userEvents2 = UserEvents.cfevent_payment_ended;
                        // com.cashfree.pg.ui.hidden.checkout.EventParams eventParams2 = new com.cashfree.pg.ui.hidden.checkout.EventParams();
                        // eventParams2.put("payment_mode", "UPI");
                        // eventParams2.put("channel", "UPI");
                        // eventParams2.put("payment_attempt_status", "cancelled");
                        // AnalyticsUtil.addEvent(userEvents2, eventParams2);
                        // return;
                    // case payment_failed_headless:
                    // case action_cancelled:
                        // UserEvents userEvents3 = UserEvents.cfevent_payment_ended;
                        // com.cashfree.pg.ui.hidden.checkout.EventParams eventParams3 = new com.cashfree.pg.ui.hidden.checkout.EventParams();
                        // PaymentMode paymentMode = cashfreeNativeCheckoutActivity3.paymentInitiationData.getPaymentMode();
                        // if (paymentMode.equals(PaymentMode.QR_CODE)) {
                            // eventParams3.put("payment_mode", "UPI");
                            // eventParams3.put("channel", "QR");
                        // } else if (paymentMode.equals(PaymentMode.UPI_COLLECT)) {
                            // eventParams3.put("payment_mode", "UPI");
                            // eventParams3.put("channel", "COLLECT");
                        // } else if (paymentMode.equals(PaymentMode.UPI_INTENT)) {
                            // eventParams3.put("payment_mode", "UPI");
                            // eventParams3.put("channel", "INTENT");
                        // } else {
                            // eventParams3.put("payment_mode", cashfreeNativeCheckoutActivity3.paymentInitiationData.getPaymentMode().name());
                        // }
                        // if (cashfreeNativeCheckoutActivity3.paymentInitiationData.getName() != null && !cashfreeNativeCheckoutActivity3.paymentInitiationData.getName().isEmpty()) {
                            // eventParams3.put("payment_method", cashfreeNativeCheckoutActivity3.paymentInitiationData.getName());
                        // }
                        // eventParams3.put("payment_attempt_status", "cancelled");
                        // AnalyticsUtil.addEvent(userEvents3, eventParams3);
                        // CFPersistence.getInstance().clearTxnID();
                        // return;
                    // case card_holder_name_invalid:
                        // com.cashfree.pg.ui.hidden.checkout.subview.payment.h cardPaymentView = cashfreeNativeCheckoutActivity3.cardPaymentHolder;
                        // if (cardPaymentView != null) {
                            // TextInputLayout textInputLayout2 = cardPaymentView.g;
                            // textInputLayout2.setError("Enter a valid card number.");
                            // textInputLayout2.setErrorEnabled(true);
                        // }
                        // UserEvents userEvents4 = UserEvents.cfevent_payment_processing_error;
                        // com.cashfree.pg.ui.hidden.checkout.EventParams eventParams4 = new com.cashfree.pg.ui.hidden.checkout.EventParams();
                        // eventParams4.put("payment_mode", PaymentMode.CARD.name());
                        // eventParams4.put("error_code", cFErrorResponse.getCode());
                        // eventParams4.put("error_message", cFErrorResponse.getMessage());
                        // AnalyticsUtil.addEvent(userEvents4, eventParams4);
                        // UserEvents userEvents5 = UserEvents.cfevent_payment_ended;
                        // com.cashfree.pg.ui.hidden.checkout.EventParams eventParams5 = new com.cashfree.pg.ui.hidden.checkout.EventParams();
                        // eventParams5.put("payment_mode", cashfreeNativeCheckoutActivity3.paymentInitiationData.getPaymentMode().name());
                        // if (cashfreeNativeCheckoutActivity3.paymentInitiationData.getName() != null && !cashfreeNativeCheckoutActivity3.paymentInitiationData.getName().isEmpty()) {
                            // eventParams5.put("payment_method", cashfreeNativeCheckoutActivity3.paymentInitiationData.getName());
                        // }
                        // eventParams5.put("payment_attempt_status", "cancelled");
                        // AnalyticsUtil.addEvent(userEvents5, eventParams5);
                        // CFPersistence.getInstance().clearTxnID();
                        // return;
                    // case card_number_invalid:
                        // com.cashfree.pg.ui.hidden.checkout.subview.payment.h cardPaymentView2 = cashfreeNativeCheckoutActivity3.cardPaymentHolder;
                        // if (cardPaymentView2 != null) {
                            // TextInputLayout textInputLayout3 = cardPaymentView2.e_2;
                            // textInputLayout3.setError("Enter valid card holder's name.");
                            // textInputLayout3.setErrorEnabled(true);
                        // }
                        // UserEvents userEvents6 = UserEvents.cfevent_payment_processing_error;
                        // com.cashfree.pg.ui.hidden.checkout.EventParams eventParams6 = new com.cashfree.pg.ui.hidden.checkout.EventParams();
                        // eventParams6.put("payment_mode", PaymentMode.CARD.name());
                        // eventParams6.put("error_code", cFErrorResponse.getCode());
                        // eventParams6.put("error_message", cFErrorResponse.getMessage());
                        // AnalyticsUtil.addEvent(userEvents6, eventParams6);
                        // UserEvents userEvents7 = UserEvents.cfevent_payment_ended;
                        // com.cashfree.pg.ui.hidden.checkout.EventParams eventParams7 = new com.cashfree.pg.ui.hidden.checkout.EventParams();
                        // eventParams7.put("payment_mode", cashfreeNativeCheckoutActivity3.paymentInitiationData.getPaymentMode().name());
                        // if (cashfreeNativeCheckoutActivity3.paymentInitiationData.getName() != null && !cashfreeNativeCheckoutActivity3.paymentInitiationData.getName().isEmpty()) {
                            // eventParams7.put("payment_method", cashfreeNativeCheckoutActivity3.paymentInitiationData.getName());
                        // }
                        // eventParams7.put("payment_attempt_status", "cancelled");
                        // AnalyticsUtil.addEvent(userEvents7, eventParams7);
                        // CFPersistence.getInstance().clearTxnID();
                        // return;
                    // case phone_ineligible:
                        // com.cashfree.pg.ui.hidden.checkout.subview.payment.n phonePaymentView = cashfreeNativeCheckoutActivity3.phonePaymentHolder;
                        // if (phonePaymentView != null) {
                            // TextInputLayout textInputLayout4 = (TextInputLayout) phonePaymentView.o;
                            // textInputLayout4.setError("Phone number given not eligible for payment method");
                            // textInputLayout4.setErrorEnabled(true);
                        // }
                        // UserEvents userEvents8 = UserEvents.cfevent_payment_processing_error;
                        // com.cashfree.pg.ui.hidden.checkout.EventParams eventParams8 = new com.cashfree.pg.ui.hidden.checkout.EventParams();
                        // eventParams8.put("payment_mode", cashfreeNativeCheckoutActivity3.paymentInitiationData.getPaymentMode().name());
                        // eventParams8.put("error_code", cFErrorResponse.getCode());
                        // eventParams8.put("error_message", cFErrorResponse.getMessage());
                        // AnalyticsUtil.addEvent(userEvents8, eventParams8);
                        // UserEvents userEvents9 = UserEvents.cfevent_payment_ended;
                        // com.cashfree.pg.ui.hidden.checkout.EventParams eventParams9 = new com.cashfree.pg.ui.hidden.checkout.EventParams();
                        // eventParams9.put("payment_mode", cashfreeNativeCheckoutActivity3.paymentInitiationData.getPaymentMode().name());
                        // if (cashfreeNativeCheckoutActivity3.paymentInitiationData.getName() != null && !cashfreeNativeCheckoutActivity3.paymentInitiationData.getName().isEmpty()) {
                            // eventParams9.put("payment_method", cashfreeNativeCheckoutActivity3.paymentInitiationData.getName());
                        // }
                        // eventParams9.put("payment_attempt_status", "cancelled");
                        // AnalyticsUtil.addEvent(userEvents9, eventParams9);
                        // CFPersistence.getInstance().clearTxnID();
                        // return;
                    // default:
                        // UserEvents userEvents10 = UserEvents.cfevent_payment_ended;
                        // com.cashfree.pg.ui.hidden.checkout.EventParams eventParams10 = new com.cashfree.pg.ui.hidden.checkout.EventParams();
                        // PaymentMode paymentMode2 = cashfreeNativeCheckoutActivity3.paymentInitiationData.getPaymentMode();
                        // if (paymentMode2.equals(PaymentMode.QR_CODE)) {
                            // eventParams10.put("payment_mode", "UPI");
                            // eventParams10.put("channel", "QR");
                        // } else if (paymentMode2.equals(PaymentMode.UPI_COLLECT)) {
                            // eventParams10.put("payment_mode", "UPI");
                            // eventParams10.put("channel", "COLLECT");
                        // } else if (paymentMode2.equals(PaymentMode.UPI_INTENT)) {
                            // eventParams10.put("payment_mode", "UPI");
                            // eventParams10.put("channel", "INTENT");
                        // } else {
                            // eventParams10.put("payment_mode", cashfreeNativeCheckoutActivity3.paymentInitiationData.getPaymentMode().name());
                        // }
                        // if (cashfreeNativeCheckoutActivity3.paymentInitiationData.getName() != null && !cashfreeNativeCheckoutActivity3.paymentInitiationData.getName().isEmpty()) {
                            // eventParams10.put("payment_method", cashfreeNativeCheckoutActivity3.paymentInitiationData.getName());
                        // }
                        // eventParams10.put("payment_attempt_status", "failed");
                        // AnalyticsUtil.addEvent(userEvents10, eventParams10);
                        // CFPersistence.getInstance().clearTxnID();
                        // cashfreeNativeCheckoutActivity3.onPaymentFailure(cFErrorResponse);
                        // return;
                // }
            case 18:
                // Library code (AndroidX, biometric, browser, Cashfree analytics and checkout, Firebase internals) that nothing in the app constructs;
                // it names classes the served libraries and the stand-in SDK lack.
                throw new UnsupportedOperationException("library code: not in the served libraries");
                // CashfreeNativeCheckoutActivity cashfreeNativeCheckoutActivity4 = ((com.cashfree.pg.ui.hidden.checkout.g) this.b_3).b;
                // cashfreeNativeCheckoutActivity4.deleteCardDialog.dismiss();
                // f savedCardsView = cashfreeNativeCheckoutActivity4.savedCardsView;
                // int i2 = -1;
                // for (int i3 = 0; i3 < savedCardsView.c.size(); i3++) {
                    // if (Objects.equals(((SavedCardsResponse.SavedCards) savedCardsView.c.get(i3)).getInstrumentID(), (String) this.c)) {
                        // i2 = i3;
                    // }
                // }
                // if (i2 > -1) {
                    // savedCardsView.c.remove(i2);
                    // savedCardsView.e_2.notifyItemRemoved(i2);
                // }
                // if (savedCardsView.c.isEmpty()) {
                    // savedCardsView.b.setVisibility(8);
                // }
                // return;
            case 19:
                com.cashfree.pg.ui.hidden.checkout.dialog.AnimationEndListener animationEndListener = (com.cashfree.pg.ui.hidden.checkout.dialog.AnimationEndListener) this.b_3;
                CFPersistence.getInstance().setStatus(TxnState.SUCCESS);
                com.cashfree.pg.ui.hidden.checkout.dialog.QrPaymentDialog qrPaymentDialog = animationEndListener.dialog;
                qrPaymentDialog.listener.onPVVerified(((CFDropCheckoutPayment) this.c).getCfSession().getOrderId());
                qrPaymentDialog.dismiss();
                return;
            case 20:
                com.cashfree.pg.ui.hidden.checkout.dialog.PollingCompletionListener completionListener = (com.cashfree.pg.ui.hidden.checkout.dialog.PollingCompletionListener) this.b_3;
                com.cashfree.pg.ui.hidden.checkout.dialog.QrPaymentDialog qrPaymentDialog2 = completionListener.dialog;
                if (qrPaymentDialog2.isShowing()) {
                    int left = qrPaymentDialog2.successView.getLeft();
                    int right = qrPaymentDialog2.successView.getRight();
                    int top2 = qrPaymentDialog2.successView.getTop();
                    int bottom = qrPaymentDialog2.successView.getBottom();
                    Animator createCircularReveal = ViewAnimationUtils.createCircularReveal(qrPaymentDialog2.successView, (left + right) / 2, (top2 + bottom) / 2, 0, Math.max(qrPaymentDialog2.successView.getWidth(), qrPaymentDialog2.successView.getHeight()));
                    createCircularReveal.setDuration(500L);
                    createCircularReveal.addListener(new com.cashfree.pg.ui.hidden.checkout.dialog.AnimationEndListener(qrPaymentDialog2, (CFDropCheckoutPayment) this.c));
                    qrPaymentDialog2.successView.setVisibility(0);
                    createCircularReveal.start();
                    return;
                }
                return;
            case 21:
                com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiPaymentModeView upiPaymentModeView2 = (com.cashfree.pg.ui.hidden.checkout.subview.payment.UpiPaymentModeView) this.b_3;
                ArrayList list2 = upiPaymentModeView2.cardViews;
                list2.clear();
                ArrayList upiApps = (ArrayList) this.c;
                for (CFUPIApp cFUPIApp : (List<CFUPIApp>) upiApps.subList(0, Math.min(upiApps.size(), 6))) {
                    View inflate = upiPaymentModeView2.layoutInflater.inflate(com.cashfree.pg.ui.R.layout.cf_item_upi_option, (ViewGroup) upiPaymentModeView2.upiAppsGrid, false);
                    MaterialCardView materialCardView = (MaterialCardView) inflate.findViewById(com.cashfree.pg.ui.R.id.cv_app);
                    materialCardView.setTag(cFUPIApp.getAppId());
                    materialCardView.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.adapter.CheckoutClickListener(upiPaymentModeView2, cFUPIApp, upiApps, 1));
                    ImageView imageView = (ImageView) inflate.findViewById(com.cashfree.pg.ui.R.id.iv_cf_upi_app);
                    byte[] decode = Base64.decode(cFUPIApp.getBase64Icon(), 2);
                    Bitmap decodeByteArray = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                    if (decodeByteArray != null) {
                        com.cashfree.pg.image_caching.b imageCache = com.cashfree.pg.image_caching.b.e;
                        StringBuilder sb = new StringBuilder("upi:/");
                        sb.append(cFUPIApp.getAppId());
                        String sb2 = sb.toString();
                        long currentTimeMillis = System.currentTimeMillis() / 1000;
                        com.cashfree.pg.api.a cacheStore = (com.cashfree.pg.api.a) imageCache.b_3;
                        // Store the decoded icon in the image cache on its executor
                        ((ExecutorService) cacheStore.c_3).execute(new com.cashfree.pg.image_caching.database.a(cacheStore, sb2, decode, currentTimeMillis));
                        imageView.setImageBitmap(decodeByteArray);
                    }
                    ((TextView) inflate.findViewById(com.cashfree.pg.ui.R.id.tv_name)).setText(cFUPIApp.getDisplayName());
                    list2.add(materialCardView);
                    GridLayout.LayoutParams kVar = new GridLayout.LayoutParams();
                    kVar.height = -2;
                    kVar.width = -2;
                    kVar.topMargin = 8;
                    kVar.setGravity(Gravity.CENTER);
                    kVar.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1, 1.0f);
                    inflate.setLayoutParams(kVar);
                    upiPaymentModeView2.upiAppsGrid.addView(inflate);
                }
                return;
            case 22:
                CFUPIPayment cFUPIPayment2 = (CFUPIPayment) this.c;
                int i4 = CFDropSeamlessActivity.w0;
                CFDropSeamlessActivity cFDropSeamlessActivity = (CFDropSeamlessActivity) this.b_3;
                try {
                    cFDropSeamlessActivity.runOnUiThread(new com.cashfree.pg.ui.hidden.seamless.b(cFDropSeamlessActivity, 0));
                    CFCorePaymentGatewayService.getInstance().doPayment(cFDropSeamlessActivity, cFUPIPayment2);
                    return;
                } catch (CFException e2) {
                    e2.printStackTrace();
                    // As kind 23 does for a failed payment: the loader goes and the checkout ends
                    // with the failure.
                    cFDropSeamlessActivity.runOnUiThread(new com.cashfree.pg.ui.hidden.seamless.b(cFDropSeamlessActivity, 1));
                    cFDropSeamlessActivity.m(new CFErrorResponse("FAILED", e2.getMessage(), "payment_failed", "request_failed"));
                    return;
                }
            case 23:
                // Library code (AndroidX, biometric, browser, Cashfree analytics and checkout, Firebase internals) that nothing in the app constructs;
                // it names classes the served libraries and the stand-in SDK lack.
                throw new UnsupportedOperationException("library code: not in the served libraries");
                // CFDropSeamlessActivity cFDropSeamlessActivity2 = ((com.cashfree.pg.ui.hidden.seamless.d) this.b_3).a;
                // cFDropSeamlessActivity2.runOnUiThread(new com.cashfree.pg.ui.hidden.seamless.b(cFDropSeamlessActivity2, 1));
                // cFDropSeamlessActivity2.m((CFErrorResponse) this.c);
                // return;
            case 24:
                ((JobInfoSchedulerService) this.b_3).jobFinished((JobParameters) this.c, false);
                return;
            case 25:
                // Library code (AndroidX, biometric, browser, Cashfree analytics and checkout, Firebase internals) that nothing in the app constructs;
                // it names classes the served libraries and the stand-in SDK lack.
                throw new UnsupportedOperationException("library code: not in the served libraries");
                // com.google.firebase.components.p pVar = (com.google.firebase.components.p) this.b_3;
                // com.google.firebase.inject.c cVar4 = (com.google.firebase.inject.c) this.c;
                // if (pVar.b != com.google.firebase.components.p.d) {
                    // throw new IllegalStateException("provide() can be called only once.");
                // }
                // com.google.firebase.inject.a aVar3;
                // synchronized (pVar) {
                    // aVar3 = pVar.a;
                    // pVar.a = null;
                    // pVar.b = cVar4;
                // }
                // aVar3.f(cVar4);
                // return;
            case 26:
                // Library code (AndroidX, biometric, browser, Cashfree analytics and checkout, Firebase internals) that nothing in the app constructs;
                // it names classes the served libraries and the stand-in SDK lack.
                throw new UnsupportedOperationException("library code: not in the served libraries");
                // com.google.firebase.components.o oVar = (com.google.firebase.components.o) this.b_3;
                // com.google.firebase.inject.c cVar5 = (com.google.firebase.inject.c) this.c;
                // synchronized (oVar) {
                    // if (oVar.b == null) {
                        // oVar.a.add(cVar5);
                    // } else {
                        // oVar.b.add(cVar5.get());
                    // }
                // }
                // return;
            case 27:
                // Library code (AndroidX, biometric, browser, Cashfree analytics and checkout, Firebase internals) that nothing in the app constructs;
                // it names classes the served libraries and the stand-in SDK lack.
                throw new UnsupportedOperationException("library code: not in the served libraries");
                // com.google.firebase.concurrent.a aVar4 = (com.google.firebase.concurrent.a) this.b_3;
                // android.os.Process.setThreadPriority(aVar4.c);
                // StrictMode.ThreadPolicy threadPolicy = aVar4.d;
                // if (threadPolicy != null) {
                    // StrictMode.setThreadPolicy(threadPolicy);
                // }
                // ((Runnable) this.c).run();
                // return;
            case 28:
                // Library code (AndroidX, biometric, browser, Cashfree analytics and checkout, Firebase internals) that nothing in the app constructs;
                // it names classes the served libraries and the stand-in SDK lack.
                throw new UnsupportedOperationException("library code: not in the served libraries");
                // Callable callable = (Callable) this.b_3;
                // com.google.firebase.concurrent.g gVar = (com.google.firebase.concurrent.g) ((com.airbnb.lottie.network.e) this.c).b_3;
                // try {
                    // gVar.j(callable.call());
                    // return;
                // } catch (Exception e3) {
                    // gVar.k(e3);
                    // return;
                // }
            default:
                // Library code (AndroidX, biometric, browser, Cashfree analytics and checkout, Firebase internals) that nothing in the app constructs;
                // it names classes the served libraries and the stand-in SDK lack.
                throw new UnsupportedOperationException("library code: not in the served libraries");
                // UserMetadata.b((UserMetadata) this.b_3, (List) this.c);
                // return;
        }
    }
}
