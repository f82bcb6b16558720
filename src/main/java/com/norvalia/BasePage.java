/*
 * Holds the shared frame and helper toolkit for the app's screens. Activities that extend it get
 * their layout placed inside a common base layout with a toolbar, a navigation header and a pop-up
 * PowerMenu. Static helpers cover dialogs, the progress spinner, network and permission checks,
 * input validation, SOAP envelopes and Volley error text, and instance helpers turn local database
 * tables into bean lists. Static state is shared across screens: the header views, title text,
 * progress dialog and errorMessage are written by setContentView, showProgress and validateSmsPin
 * and read by later calls. Because of this, updateHeaderTexts and sendBalanceUpdate need
 * setContentView to have run first.
 */
package com.norvalia;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.OpenableColumns;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.norvalia.AsyncLib.BackgroundFetch;
import com.norvalia.AsyncLib.MerchantRequestHelper;
import com.norvalia.AsyncLib.RequestTask;
import com.norvalia.BeansLib.ChildUserBean;
import com.norvalia.BeansLib.GroupPatternItem;
import com.norvalia.BeansLib.NamedItem;
import com.norvalia.BeansLib.OperatorBean;
import com.norvalia.BeansLib.StateItem;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.ColorResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.FontIds;
import com.example.commonutils.StringResourceIds;
import com.example.commonutils.StyleIds;
import com.pelrelor.merchant.ActionClickListener2;
import com.pelrelor.merchant.BaseActivity;
import com.pelrelor.merchant.HomePage;
import com.pelrelor.merchant.LoginActivity;
import com.pelrelor.merchant.New_KYCUpload;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.RoundingMode;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.internal.platform.d;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import okhttp3.internal.platform.l;

/**
 * Base class for the app's activities. Both setContentView overrides are final, so a subclass
 * cannot change how its content is wrapped in the shared frame; it can only supply a layout id or
 * its own inflated view.
 */
@SuppressWarnings("all")
public class BasePage extends AppCompatActivity {

    /**
     * Root view inflated from basexml on each setContentView call. The screen's own content is
     * placed in its activity_content FrameLayout before the root is handed to the activity.
     */
    public RelativeLayout baseLayout;

    /**
     * Written by validateSmsPin just before it returns false, so callers read it right after a
     * failed check. It is static and shared by all screens, and a successful check does not clear
     * it, so it keeps the text of the last failure.
     */
    public static String errorMessage = "";

    public static HashMap cacheMap;

    /**
     * Built in setContentView with Refresh, Add Money and Notification items, in that order. Taps
     * on the items are routed to menuListener.
     */
    public PowerMenu powerMenu;
    /**
     * Created once per activity instance with a reference to this activity, and passed to the
     * PowerMenu builder so menu taps reach this screen.
     */
    public final PowerMenuClickHandler menuListener = new PowerMenuClickHandler(this);
    /**
     * Inflated from nav_header in setContentView. The static header TextViews are looked up inside
     * this view, not in the activity's content view.
     */
    public View navHeader;
    /**
     * These are static so helpers like updateHeaderTexts can reach them without an activity. Each
     * setContentView call points them at the newest screen's views, and they stay null until the
     * first call, so updating them earlier throws a NullPointerException.
     */
    public static TextView headerUserName, headerBalance, headerDiscount, headerOutstanding, homeBalanceText;
    /**
     * Set from the hometitle view in setContentView and shared statically, so setTitleHideIcon and
     * showTitleWithIcon change the title of the screen that last called setContentView.
     */
    public static TextView titleText;
    /**
     * Hidden by hideToolbar; the lookup happens in setContentView.
     */
    public LinearLayout toolbarLayout;
    public String label;
    public ImageView menuIcon;
    /**
     * bbpsIcon is shown or hidden by showTitleWithIcon and setTitleHideIcon. backIcon is made
     * visible in setContentView, but it only gets a click listener when d.v is non-empty.
     */
    public ImageView backIcon, bbpsIcon;
    /**
     * Only one progress dialog is tracked at a time. showProgress overwrites this reference, and
     * dismissProgress closes whichever dialog it currently points to.
     */
    public static Dialog progressDialog;
    /**
     * Replaced with a new DatabaseHelper by setContentView and by each list-loading method before
     * it queries.
     */
    public DatabaseHelper dbHelper;

    /**
     * Reads the prepaid, postpaid and DTH labels from resources and returns them in that order.
     * The first two are also stored in static fields of l.
     */
    public static String[] getPaymentTypeLabels(LoginActivity activity) {
        l.a0 = activity.getResources().getString(StringResourceIds.lbl_prepaid);
        l.Z = activity.getResources().getString(StringResourceIds.lbl_postpaid);
        return new String[]{l.a0, l.Z, activity.getResources().getString(StringResourceIds.lbl_dth)};
    }

    /**
     * Returns the bus, flight, train and hotel labels in that order. The first three are also
     * stored in static fields of l; the hotel label is only returned.
     */
    public static String[] getTravelLabels(LoginActivity activity) {
        activity.getResources().getString(StringResourceIds.etrav);
        l.Y = activity.getResources().getString(StringResourceIds.bus_st);
        l.W = activity.getResources().getString(StringResourceIds.flightbooking);
        l.X = activity.getResources().getString(StringResourceIds.train);
        return new String[]{l.Y, l.W, l.X, activity.getResources().getString(StringResourceIds.hotelbooking)};
    }

    /**
     * Returns 20 utility labels. The array order differs from the lookup order: gas comes before
     * FASTag, and education fees comes fifth. Callers that match by position must follow the
     * returned order. Each label except the last, credit card, is also stored in a field of l.
     */
    public static String[] getUtilityLabels(LoginActivity activity) {
        l.g_2 = activity.getResources().getString(StringResourceIds.electricity);
        l.h = activity.getResources().getString(StringResourceIds.fasttag);
        l.i_3 = activity.getResources().getString(StringResourceIds.gas);
        l.j_2 = activity.getResources().getString(StringResourceIds.lbl_landline);
        l.d0 = activity.getResources().getString(StringResourceIds.ecommerce);
        l.k = activity.getResources().getString(StringResourceIds.lbl_waterbill);
        activity.getResources().getString(StringResourceIds.dth_activation);
        l.l_2 = activity.getResources().getString(StringResourceIds.emi);
        l.m = activity.getResources().getString(StringResourceIds.internet);
        activity.getResources().getString(StringResourceIds.billpayment);
        l.n_2 = activity.getResources().getString(StringResourceIds.eductionfess);
        l.o = activity.getResources().getString(StringResourceIds.cabletv);
        l.p = activity.getResources().getString(StringResourceIds.housingsociety);
        l.q = activity.getResources().getString(StringResourceIds.municipaltaxes);
        l.r = activity.getResources().getString(StringResourceIds.hospital);
        l.s = activity.getResources().getString(StringResourceIds.municipalservices);
        l.t_2 = activity.getResources().getString(StringResourceIds.subscriptionservices);
        l.u = activity.getResources().getString(StringResourceIds.broadbandbill);
        l.v = activity.getResources().getString(StringResourceIds.entertainment);
        activity.getResources().getString(StringResourceIds.otherutility);
        l.w = activity.getResources().getString(StringResourceIds.insurancepayment);
        l.x = activity.getResources().getString(StringResourceIds.loanrepayment);
        l.n_2 = activity.getResources().getString(StringResourceIds.eductionfess);
        // Kept local, so unlike the other utility labels the credit-card label is only reachable
        // through the returned array.
        String creditCardLabel = activity.getResources().getString(StringResourceIds.creditcard);
        return new String[]{
            l.g_2,
            l.i_3,
            l.h,
            l.j_2,
            l.n_2,
            l.d0,
            l.k,
            l.l_2,
            l.m,
            l.o,
            l.p,
            l.q,
            l.r,
            l.s,
            l.t_2,
            l.u,
            l.v,
            l.w,
            l.x,
            creditCardLabel
        };
    }

    /**
     * Returns nine menu labels: registration, top-up, top-up request list, voucher, voucher
     * summary, m-debit, transaction status, redeem and add money. Each one is also stored in a
     * field of l. The result matches the array from getMainMenuLabels.
     */
    public static String[] getTopupMenuLabels(LoginActivity activity) {
        l.O = activity.getResources().getString(StringResourceIds.txt_Registration);
        l.P = activity.getResources().getString(StringResourceIds.txt_topup);
        l.Q = activity.getResources().getString(StringResourceIds.txt_mdebit);
        l.V = activity.getResources().getString(StringResourceIds.txt_voucher);
        activity.getResources().getString(StringResourceIds.txt_complaint);
        activity.getResources().getString(StringResourceIds.txt_complaint_status);
        activity.getResources().getString(StringResourceIds.txt_reports);
        l.U = activity.getResources().getString(StringResourceIds.txt_vouchersummary);
        activity.getResources().getString(StringResourceIds.setting);
        activity.getResources().getString(StringResourceIds.topuprequest);
        l.T = activity.getResources().getString(StringResourceIds.topuprequestlist);
        l.c0 = activity.getResources().getString(StringResourceIds.redeem);
        activity.getResources().getString(StringResourceIds.dth_activation);
        l.b0 = activity.getResources().getString(StringResourceIds.trnstatus);
        activity.getResources().getString(StringResourceIds.kyc_upload);
        l.d0 = activity.getResources().getString(StringResourceIds.ecommerce);
        l.B = activity.getResources().getString(StringResourceIds.txt_addmoney_app);
        return new String[]{
            l.O,
            l.P,
            l.T,
            l.V,
            l.U,
            l.Q,
            l.b0,
            l.c0,
            l.B
        };
    }

    /**
     * Compresses the bitmap in memory at quality 40 and returns the bytes as Base64 text. PNG
     * ignores the quality value. The DEFAULT flag inserts line breaks into the output, so the
     * receiver must accept wrapped Base64.
     */
    public static String encodeBitmap(final Bitmap image, Bitmap.CompressFormat compressFormat) {
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        image.compress(compressFormat, 40, byteArrayOS);
        return Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Checks three rules in order and stops at the first failure: the input is non-empty, it is
     * exactly 4 characters, and it equals the PIN held in d.h. For example, input "12" fails the
     * length rule and errorMessage gets the plsdigitsmspin text. A null input throws a
     * NullPointerException, because isEmpty is called directly.
     */
    public static boolean validateSmsPin(Context context, String input) {
        String pin = d.h;
        if (input.isEmpty()) {
            errorMessage = context.getResources().getString(StringResourceIds.plsentersmspin);
            return false;
        }
        if (input.length() != 4) {
            errorMessage = context.getResources().getString(StringResourceIds.plsdigitsmspin);
            return false;
        }
        if (!input.equals(pin)) {
            errorMessage = context.getResources().getString(StringResourceIds.pinentercorrect);
            return false;
        }
        return true;
    }

    /**
     * Does nothing when no dialog has been created yet or the current one is already hidden.
     */
    public static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * Expects text in the form day-month-year hour:minute:second, with two-digit fields and a
     * four-digit year, in the device's default locale. When parsing fails it prints the stack
     * trace and returns null, so callers must check for null.
     */
    public static Date parseDateTime(String dateTimeString) {

        try {

            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
            return format.parse(dateTimeString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * For content URIs, reads the DISPLAY_NAME column of the first row from the content resolver.
     * When that gives no name, it takes the part of the URI path after the last slash.
     */
    public static void resolveFileName(Uri uri, New_KYCUpload mActivity) {
        String result = null;

        if (uri.getScheme().equals("content")) {

            // try-with-resources closes the cursor even if getColumnIndex or getString throws.
            try (Cursor cursor = mActivity.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            }
        }

        if (result == null) {
            String path = uri.getPath();
            int cut = path.lastIndexOf('/');
            if (cut != -1) {
                path.substring(cut + 1);
            }
        }
    }

    /**
     * Returns false at the first requested permission that is not granted. It returns true for a
     * null context, a null array or an empty list. From API level S_V2 (32) on, the read and write
     * external storage permissions are skipped. For example, asking for WRITE_EXTERNAL_STORAGE and
     * CAMERA on API 33 checks only CAMERA.
     */
    public static boolean hasPermissions(Context context, String... permissions) {

        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                    if (Objects.equals(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE) || Objects.equals(permission, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        continue;
                    }
                }
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Scans every network the ConnectivityManager reports and returns true at the first one in the
     * CONNECTED state. It logs each network's state on the way. It returns false when the service
     * or the network array is unavailable.
     */
    public static boolean isNetworkConnected(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] allNetworkInfo = cm.getAllNetworkInfo();
            if (allNetworkInfo != null) {
                for (NetworkInfo ni : allNetworkInfo) {
                    Log.i("Class", ni.getState().toString());
                    if (ni.getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A null input returns false. Otherwise the whole text must match the platform's EMAIL_ADDRESS
     * pattern; a partial match is not enough.
     */
    public static boolean isValidEmail(CharSequence target) {
        return target != null && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    // Registers the receiver for the given action with the local broadcast manager
    public static void registerReceiver(BaseActivity activity, BroadcastReceiver broadcastReceiver, String activeFlag) {

        // The receiver only gets intents sent through LocalBroadcastManager in this process, such
        // as the "home_bal_update" intent from sendBalanceUpdate when activeFlag equals that
        // action.
        IntentFilter filter = new IntentFilter(activeFlag);
        LocalBroadcastManager.getInstance(activity).registerReceiver(broadcastReceiver, filter);
    }

    /**
     * Copies the current discount, outstanding and balance values from d into the shared header
     * views. The home balance is prefixed with a rupee sign and a tab. This needs setContentView
     * to have set the static views first.
     */
    public static void updateHeaderTexts() {
        headerDiscount.setText(d.A);
        headerOutstanding.setText(d.M);
        headerBalance.setText(d.i_3);
        homeBalanceText.setText("\u20B9" + "\t" + d.i_3);
    }

    /**
     * Builds a new non-cancellable dialog with a transparent window around progress_layout and
     * stores it in the shared field. The old reference is overwritten without being dismissed
     * here, so callers should call dismissProgress before showing another. Exceptions are printed
     * and swallowed.
     */
    public static void showProgress(Context context) {

        try {

            progressDialog = new Dialog(context);
            if (progressDialog.getWindow() != null) {
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            progressDialog.setContentView(LayoutIds.progress_layout);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);

            if (!(context instanceof AppCompatActivity) || !((AppCompatActivity) context).isFinishing() || !((AppCompatActivity) context).isDestroyed()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a request in a SOAP 1.2 envelope. The header carries the user id, password and version
     * from fields of d. The body element is named after command in the tempuri namespace and holds
     * the input, passed through androidx.activity.t.p, inside sRequest. For example, command
     * "GetServiceLogo" gives a GetServiceLogo element around sRequest. It returns null if building
     * the string throws.
     */
    public static String buildSoapEnvelope(String input, String command) {

        String result = null;
        try {
            Charset charset = StandardCharsets.UTF_8;
            result = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" + "<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">" + "<soap:Header>" + "<NRSoapHeader xmlns=\"http://tempuri.org/\">" + "<UserID>" + d.u + "</UserID>" + "<Password>" + d.w_2 + "</Password>" + "<Version>" + d.Z + "</Version>" + "</NRSoapHeader>" + "</soap:Header>" + "<soap:Body>" + "<" + command + " xmlns=\"http://tempuri.org/\">" + "<sRequest>" + androidx.activity.t.p(input) + "</sRequest>" + "</" + command + ">" + "</soap:Body>" + "</soap:Envelope>";
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        return result;
    }

    /**
     * Dismisses any progress dialog first so the two do not overlap. It then shows a
     * non-cancellable dialog that closes only through its OK button. An icon id of 0 keeps the
     * layout's default image, and the contactus icon is tinted with the primary app color.
     */
    public static void showToastDialog(int dialogIcon, Context context, String msg) {

        try {
            dismissProgress();
            View view = LayoutInflater.from(context).inflate(LayoutIds.dialog_toast, null);
            ImageView logo = (ImageView) view.findViewById(ResourceIds.dialogIcon);
            TextView text = (TextView) view.findViewById(ResourceIds.dialogMessage);
            Button button = (Button) view.findViewById(ResourceIds.dialogOkButton);
            text.setText(msg);
            if (dialogIcon != 0) {
                logo.setImageDrawable(ContextCompat.getDrawable(context, dialogIcon));
            }
            if (dialogIcon == DrawableIds.contactus) {
                logo.setColorFilter(ColorResources.colorPrimaryApp);
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context, StyleIds.CustomDialogTheme);
            builder.setView(view);
            builder.setCancelable(false);

            AlertDialog alertDialog = builder.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setCancelable(false);
            button.setOnClickListener(view1 -> {

                alertDialog.dismiss();
            });
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same layout as showToastDialog, but onDismissCallbackId is used as the drawable for
     * the icon, and 0 keeps the default image. The OK button first dismisses the dialog and then
     * calls callback.onClick with the button view, so the callback runs after the dialog is
     * closed.
     */
    public static void showDialogWithCallback(Context context, String msg, int onDismissCallbackId, ActionClickListener2 callback) {

        try {

            dismissProgress();
            View view = LayoutInflater.from(context).inflate(LayoutIds.dialog_toast, null);
            ImageView logo = (ImageView) view.findViewById(ResourceIds.dialogIcon);
            TextView text = (TextView) view.findViewById(ResourceIds.dialogMessage);
            Button button = (Button) view.findViewById(ResourceIds.dialogOkButton);
            text.setText(msg);
            if (onDismissCallbackId != 0) {
                logo.setImageDrawable(context.getDrawable(onDismissCallbackId));
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(context, StyleIds.CustomDialogTheme);
            builder.setView(view);
            builder.setCancelable(false);

            Dialog dialog = builder.create();

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();
                    callback.onClick(view);
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the header texts in place, then broadcasts "home_bal_update" locally with isBal
     * true and isNews false. Receivers registered through registerReceiver for that action can
     * then refresh their own balance display.
     */
    public static void sendBalanceUpdate(Context context) {

        updateHeaderTexts();
        Intent intent = new Intent("home_bal_update");
        intent.putExtra("isBal", true);
        intent.putExtra("isNews", false);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    // Checks that the start date is not after the end date and that neither lies in the future
    public static boolean isValidDateRange(Context context, int fromMonth, int fromYear, int fromDate, int toMonth, int toYear, int toDate) {
        String dateStart = "";
        String dateStop = "";
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        DecimalFormat formatter = new DecimalFormat("00");
        formatter.setRoundingMode(RoundingMode.DOWN);
        boolean result = true;
        try {
            Calendar calendar = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // Each part is padded to two digits, so fromDate 5 and fromMonth 3 give "05/03/"
            // followed by the year. The month is formatted, parsed back and formatted again, which
            // gives the same two-digit text. The month value is written straight into the MM
            // field, so 3 means March.
            dateStart = formatter.format((double) fromDate) + "/" + formatter.format((double) Integer.parseInt(formatter.format((double) fromMonth))) + "/" + fromYear;
            dateStop = formatter.format((double) toDate) + "/" + formatter.format((double) Integer.parseInt(formatter.format((double) toMonth))) + "/" + toYear;

            startDate.setTime(format.parse(dateStart));
            endDate.setTime(format.parse(dateStop));

            if (startDate.after(endDate) || endDate.before(startDate)) {
                result = false;
            } else if (startDate.after(calendar) || endDate.after(calendar)) {
                result = false;
            }

            // On a rejected range the error dialog is shown here, so callers only need to act on
            // the false result.
            if (!result) {
                BasePage.showToastDialog(DrawableIds.error, context, "Please enter proper date");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        return true;
    }

    /**
     * Returns a fresh array of nine codes on each call. Each code lines up by position with
     * getStatusCodes, where the matching value is 100 lower, for example 309 with 209.
     */
    public static String[] getErrorCodes() {
        return new String[]{"301", "302", "309", "304", "305", "303", "308", "312", "317"};
    }

    /**
     * Chooses the reason text from the Volley error subclass. In Volley, NoConnectionError extends
     * NetworkError, so it must be tested before NetworkError or it would fall into the generic
     * network branch. Each message is statusMessage, two spaces, the reason and a space, passed
     * with the tryAgain string resource to CommonUtils.buildResourceString.
     */
    public static String getErrorMessage(Context context, String statusMessage, VolleyError error) {

        if (error instanceof TimeoutError) {

            StringBuilder builder = androidx.browser.trusted.a.t(statusMessage, "  ").append(context.getResources().getString(StringResourceIds.timeout)).append(" ");
            return _COROUTINE.CommonUtils.buildResourceString(context.getResources(), StringResourceIds.tryAgain, builder);
        } else if (error instanceof NoConnectionError) {

            // When the device has no connected network at all, the message is the check-internet
            // text without the try-again part. A NoConnectionError while a network is up gets the
            // connection-error text instead.
            if (!isNetworkConnected(context)) {

                return androidx.browser.trusted.a.t(statusMessage, "  ").append(context.getString(StringResourceIds.checkinternet)).toString();
            }
            StringBuilder builder = androidx.browser.trusted.a.t(statusMessage, "  ").append(context.getResources().getString(StringResourceIds.connection_error)).append(" ");
            return _COROUTINE.CommonUtils.buildResourceString(context.getResources(), StringResourceIds.tryAgain, builder);
        } else if (error instanceof AuthFailureError) {

            StringBuilder builder = androidx.browser.trusted.a.t(statusMessage, "  ").append(context.getResources().getString(StringResourceIds.networkAuth)).append(" ");
            return _COROUTINE.CommonUtils.buildResourceString(context.getResources(), StringResourceIds.tryAgain, builder);
        } else if (error instanceof ServerError) {

            StringBuilder builder = androidx.browser.trusted.a.t(statusMessage, "  ").append(context.getResources().getString(StringResourceIds.serverError)).append(" ");
            return _COROUTINE.CommonUtils.buildResourceString(context.getResources(), StringResourceIds.tryAgain, builder);
        } else if (error instanceof NetworkError) {

            StringBuilder builder = androidx.browser.trusted.a.t(statusMessage, "  ").append(context.getResources().getString(StringResourceIds.networkError)).append(" ");
            return _COROUTINE.CommonUtils.buildResourceString(context.getResources(), StringResourceIds.tryAgain, builder);
        } else {

            StringBuilder builder = androidx.browser.trusted.a.t(statusMessage, "  ").append(context.getResources().getString(StringResourceIds.error_occured)).append(" ");
            return _COROUTINE.CommonUtils.buildResourceString(context.getResources(), StringResourceIds.tryAgain, builder);
        }
    }

    /**
     * Turns every row of the ChildUserInfo table into a ChildUserBean, copying the Commision
     * column into commission and DMRBal into dmrBalance. It returns an empty list when the cursor
     * is null or has no rows.
     */
    public static ArrayList getChildUsers(Context context) {

        ArrayList list = new ArrayList<>();
        DatabaseHelper database = new DatabaseHelper(context);
        Cursor cursor = database.getTable("ChildUserInfo");
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    String memberName = cursor.getString(cursor.getColumnIndex("MemberName"));
                    String memberCode = cursor.getString(cursor.getColumnIndex("MemberCode"));
                    String memberId = cursor.getString(cursor.getColumnIndex("MemberId"));
                    String firmName = cursor.getString(cursor.getColumnIndex("FirmName"));
                    String mobileNumber = cursor.getString(cursor.getColumnIndex("MobileNumber"));
                    String commision = cursor.getString(cursor.getColumnIndex("Commision"));
                    String balance = cursor.getString(cursor.getColumnIndex("Balance"));
                    String dmrBal = cursor.getString(cursor.getColumnIndex("DMRBal"));
                    ChildUserBean childUserBean = new ChildUserBean();
                    childUserBean.memberName = memberName;
                    childUserBean.memberCode = memberCode;
                    childUserBean.memberId = memberId;
                    childUserBean.firmName = firmName;
                    childUserBean.mobileNumber = mobileNumber;
                    childUserBean.commission = commision;
                    childUserBean.balance = balance;
                    childUserBean.dmrBalance = dmrBal;
                    list.add(childUserBean);
                } while (cursor.moveToNext());
            }
            return list;
        } else {
            Log.d("Cursor null", "Cursor null");
            return list;
        }
    }

    /**
     * Returns a new array of 20 service codes on each call, so callers can change their copy
     * without affecting other callers.
     */
    public static String[] getServiceCodes() {
        return new String[]{"440", "442", "453", "441", "449", "421", "444", "447", "445", "450", "451", "452", "454", "460", "456", "458", "461", "443", "457", "459"};
    }

    /**
     * Nine codes that pair by position with getErrorCodes, each 100 lower than its partner.
     */
    public static String[] getStatusCodes() {
        return new String[]{"201", "202", "209", "204", "205", "203", "208", "212", "217"};
    }

    /**
     * Builds the same nine labels in the same order as getTopupMenuLabels and writes the same
     * fields of l.
     */
    public static String[] getMainMenuLabels(LoginActivity activity) {
        l.O = activity.getResources().getString(StringResourceIds.txt_Registration);
        l.P = activity.getResources().getString(StringResourceIds.txt_topup);
        l.Q = activity.getResources().getString(StringResourceIds.txt_mdebit);
        l.V = activity.getResources().getString(StringResourceIds.txt_voucher);
        activity.getResources().getString(StringResourceIds.txt_complaint);
        activity.getResources().getString(StringResourceIds.txt_complaint_status);
        activity.getResources().getString(StringResourceIds.txt_reports);
        l.U = activity.getResources().getString(StringResourceIds.txt_vouchersummary);
        activity.getResources().getString(StringResourceIds.setting);
        activity.getResources().getString(StringResourceIds.topuprequest);
        l.T = activity.getResources().getString(StringResourceIds.topuprequestlist);
        l.c0 = activity.getResources().getString(StringResourceIds.redeem);
        l.b0 = activity.getResources().getString(StringResourceIds.trnstatus);
        activity.getResources().getString(StringResourceIds.kyc_upload);
        l.d0 = activity.getResources().getString(StringResourceIds.ecommerce);
        l.B = activity.getResources().getString(StringResourceIds.txt_addmoney_app);
        return new String[]{
            l.O,
            l.P,
            l.T,
            l.V,
            l.U,
            l.Q,
            l.b0,
            l.c0,
            l.B
        };
    }

    /**
     * Returns the transfer, add money, cpay and live-services labels in that order. It writes l.B,
     * which the menu label methods also set to the same add-money text.
     */
    public static String[] getTransferLabels(LoginActivity activity) {
        l.R = activity.getResources().getString(StringResourceIds.mtransfer);
        l.S = activity.getResources().getString(StringResourceIds.comman_cpay);
        l.B = activity.getResources().getString(StringResourceIds.txt_addmoney_app);
        return new String[]{l.R, l.B, l.S, activity.getResources().getString(StringResourceIds.live_services)};
    }

    /**
     * Parses two version thresholds from d.q and d.r_2 as doubles; an empty or non-numeric value
     * throws outside the try. Below the minimum, a non-cancellable dialog appears whose OK button
     * finishes the activity. Otherwise, below the live version, a plain update notice is shown.
     * For example, with a minimum of 1.2 and a live version of 1.5, app version 1.4 gets the
     * notice. Decimal comparison treats "1.10" as 1.1, which is lower than 1.9.
     */
    public final void checkAppVersion(HomePage activity, double appVersion) {

        double minVersion = Double.parseDouble(d.q);
        boolean mandatoryUpdate = !(appVersion >= minVersion);

        double liveVersion = Double.parseDouble(d.r_2);
        boolean updateAvailable = !(appVersion >= liveVersion);

        String packageName = getPackageName();
        if (mandatoryUpdate) {
            try {
                AlertDialog alertDialog = new AlertDialog.Builder(activity).setMessage("Please Update Application. It's Mandatory").setTitle(kotlin.jvm.a.a_4).setIcon(DrawableIds.error).setCancelable(false).setPositiveButton("Ok", (dialogInterface, i) -> {

                    activity.finish();
                }).create();
                alertDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (updateAvailable) {
            BasePage.showToastDialog(DrawableIds.error, activity, "Please Update Application");
        }
    }

    /**
     * Loads operators of service types 1, 2 and 3. An "All" entry with empty ids comes first, but
     * only when at least one row exists, so an empty table gives an empty list without "All".
     */
    public final ArrayList loadServiceList(BaseActivity activity) {

        dbHelper = new DatabaseHelper(activity);
        Cursor cursor = dbHelper.getOperatorsByType("1,2,3");
        ArrayList list = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            int counter = 0;
            do {

                // The counter is zero only on the first row, which puts the "All" entry before the
                // first real operator and adds it just once.
                if (counter == 0) {
                    //adding all
                    OperatorBean bean = new OperatorBean();
                    bean.serviceName = "All";
                    bean.smsCode = "";
                    bean.operatorId = "";
                    bean.serviceId = "";
                    list.add(bean);
                }
                //getting  values
                String operatorID = cursor.getString(cursor.getColumnIndex("OperatorID"));
                String serviceName = cursor.getString(cursor.getColumnIndex("ServiceName"));
                String sMSCode = cursor.getString(cursor.getColumnIndex("SMSCode"));
                String serviceId = cursor.getString(cursor.getColumnIndex("ServiceID"));

                OperatorBean bean = new OperatorBean();
                bean.serviceName = serviceName;
                bean.smsCode = sMSCode;
                bean.operatorId = operatorID;
                bean.serviceId = serviceId;
                list.add(bean);
                counter++;
            } while (cursor.moveToNext());
        }
        return list;
    }

    /**
     * Reads the picked contact's number and joins every run of digits, then keeps the last 10
     * digits when there are more. For example, "+1 (555) 012-3456" becomes "15550123456" and then
     * "5550123456". A null number returns an empty string, and a null cursor throws.
     */
    public final String getContactNumber(Intent data) {
        Cursor cursor;
        String phno;
        Uri uri = data.getData();
        Pattern p = Pattern.compile("\\d+");
        String[] projection = new String[]{ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.PHOTO_THUMBNAIL_URI};
        cursor = getContentResolver().query(uri, projection, null, null, null);
        cursor.moveToFirst();

        int numberIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
        int nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);

        String name = cursor.getString(nameIndex);
        String number = cursor.getString(numberIndex);

        String numero = "";
        if (number != null) {
            Matcher m = p.matcher(number);
            while (m.find()) {
                numero = androidx.browser.trusted.a.s(numero).append(m.group(0)).toString();
            }
        }

        phno = numero.length() > 10 ? numero.substring(numero.length() - 10) : numero;

        cursor.close();
        return phno;
    }

    /**
     * Returns the public DCIM folder when external storage is mounted. Otherwise it returns the
     * device data directory, which saveBase64Image then uses as its base path.
     */
    public final File getStorageDirectory() {

        if (Environment.getExternalStorageState().equals(
            Environment.MEDIA_MOUNTED)) {
            return Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        } else {
            return Environment.getDataDirectory();
        }

    }

    /**
     * Queries OperatorList through queryTable with the UBServices column and value 1. It returns
     * an empty list, without "All", when nothing matches. The "All" entry uses smsCode "0" and is
     * sorted together with the rows by the comparator, so its final position depends on that
     * comparator.
     */
    public final ArrayList loadUbServices(BaseActivity activity) {

        dbHelper = new DatabaseHelper(activity);
        Cursor cursor = dbHelper.queryTable("OperatorList", "UBServices", "1", "ServiceName");
        ArrayList list = new ArrayList<>();
        if (cursor == null || cursor.getCount() <= 0) {
            return list;
        } else {
            //adding all option first
            OperatorBean bean = new OperatorBean();
            bean.serviceName = "All";
            bean.smsCode = "0";
            list.add(bean);

            cursor.moveToFirst();

            do {
                String getserviceid, getservicename, getSmsCode;
                //getting  values
                getserviceid = cursor.getString(cursor.getColumnIndex("ServiceID"));
                getservicename = cursor.getString(cursor.getColumnIndex("ServiceName"));
                getSmsCode = cursor.getString(cursor.getColumnIndex("SMSCode"));

                bean = new OperatorBean();
                bean.serviceId = getserviceid;
                bean.serviceName = getservicename;
                bean.smsCode = getSmsCode;
                String getservicemode = cursor.getString(cursor.getColumnIndex("ServiceMode"));
                int getubService = cursor.getInt(cursor.getColumnIndex("UBServices"));
                bean.serviceMode = getservicemode;
                bean.ubServices = getubService;

                list.add(bean);

            } while (cursor.moveToNext());
        }

        Collections.sort(list, new androidx.constraintlayout.core.f(6));
        return list;
    }

    /**
     * When online, sends a RequestTask whose result is handled by ContextResponseCallback;
     * otherwise it shows the no-internet dialog. Any exception is reported to Crashlytics and then
     * rethrown as an unchecked RuntimeException, so the failure reaches the caller.
     */
    public final void refresh(Context context) {
        try {
            if (isNetworkConnected(context)) {
                new RequestTask(context, new ContextResponseCallback(context, 0)).dispatchRequest();
                return;
            }
            String message = getResources().getString(StringResourceIds.checkinternet);
            showToastDialog(DrawableIds.error, context, message);
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            throw new RuntimeException();
        }
    }

    /**
     * Fetches the latest recharges when a network is connected; AppDependencyProvider then shows
     * them in RechargeReportDialog, or the stored error message. Without a network the
     * no-internet dialog is shown.
     */
    public final void showRechargeStatus(Context context) {
        try {
            if (isNetworkConnected(context)) {
                new BackgroundFetch(context, new AppDependencyProvider(context, 0)).runRequest();
                return;
            }
            showToastDialog(DrawableIds.error, context, context.getResources().getString(StringResourceIds.checkinternet));
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds an MRREQ request of type GSLOGO with the trimmed values of d.e_2 and d.h and the
     * service id, then wraps it in a GetServiceLogo SOAP envelope. The request is posted to
     * service.asmx appended to a base string. The success handler receives this page, svcName and
     * serviceId, and the error handler receives imgUrl. Failures while building the request are
     * only logged.
     */
    public final void downloadServiceLogo(String serviceId, String svcName, String imgUrl) {

        try {

            String logoRequest = "<MRREQ><REQTYPE>GSLOGO</REQTYPE><MOBILENO>" + d.e_2.trim() + "</MOBILENO><SMSPWD>" + d.h.trim() + "</SMSPWD><SID>" + serviceId + "</SID></MRREQ>";
            String soapEnvelope = BasePage.buildSoapEnvelope(logoRequest, "GetServiceLogo");
            String logoUrl = kotlin.jvm.a.c_3.concat("service.asmx");

            RechargeRequest logoReq = new RechargeRequest(logoUrl, new com.cashfree.pg.image_caching.b(this, svcName, serviceId, 12), new com.airbnb.lottie.network.c(imgUrl, 20), soapEnvelope, 0);
            // Gives the request a 60-second timeout with Volley's default retry count and backoff,
            // and queues it under the tag "ImgDwnld_Req".
            logoReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            AppController.getInstance().addToRequestQueue(logoReq, "ImgDwnld_Req");
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Decodes the Base64 text (flag 0 is DEFAULT) into a bitmap and creates the target folder
     * under the storage directory if needed. It deletes an existing file of the same name, then
     * writes the image as JPEG or PNG at quality 90 depending on the extension. Any other
     * extension opens and closes the stream without writing, which leaves an empty file. The
     * returned File is built from the same base path and folder as the stream.
     */
    public File saveBase64Image(String base64Str, String fileName, String fileExtension) throws IOException {

        byte[] decodedBytes = Base64.decode(base64Str, 0);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        File file = getStorageDirectory();
        StringBuilder directoryPath = new StringBuilder();
        androidx.browser.trusted.a.x(file, directoryPath, "/");
        File directory = new File(directoryPath.append(kotlin.jvm.a.a_4).toString());
        if (!directory.exists()) {
            if (!directory.mkdirs()) {
                directory.mkdirs();
            }
        }
        StringBuilder filePath = new StringBuilder();
        androidx.browser.trusted.a.x(file, filePath, "/");
        File file1 = new File(filePath.append(kotlin.jvm.a.a_4).append("/").append(fileName).toString());
        if (file1.exists()) {
            file1.delete();
        }
        FileOutputStream fileOutputStream = new FileOutputStream(directory.getAbsolutePath() + "/" + fileName);
        if (fileExtension.equalsIgnoreCase(".jpeg") || fileExtension.equalsIgnoreCase(".jpg")) {

            // Use the compress method on the BitMap object to write image to the OutputStream
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
        } else if (fileExtension.equalsIgnoreCase(".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
        }
        fileOutputStream.flush();
        fileOutputStream.close();
        return file1;
    }

    /**
     * Does nothing while offline. When online, it reads the token stored under TOKEN_KEY,
     * defaulting to an empty string, and hands it to MerchantRequestHelper. The reply goes to a
     * SessionRefreshCallback built from this page, the session, isActive and the context. The
     * token is put in the helper's listener field, and flag is passed on to requestDeviceMapping.
     */
    public final void fetchSessionData(Context context, SessionManage session, boolean isActive, boolean flag) {

        dbHelper = new DatabaseHelper(context);
        try {
            if (BasePage.isNetworkConnected(context)) {
                SessionRefreshCallback activeFlag = new SessionRefreshCallback(this, session, isActive, context);
                String tokenKey = SessionManage.TOKEN_KEY;
                String token = session.preferences.getString(tokenKey, "");

                MerchantRequestHelper requestHelper = new MerchantRequestHelper();
                requestHelper.message = "";
                requestHelper.context = context;
                requestHelper.activeFlag = activeFlag;
                requestHelper.listener = token;
                requestHelper.requestDeviceMapping(flag);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
    }

    /**
     * Sets the shared title and hides the BBPS icon. showTitleWithIcon below is the same except
     * that it shows the icon.
     */
    public final void setTitleHideIcon(String title) {

        titleText.setText(title);
        bbpsIcon.setVisibility(View.GONE);
    }

    public final void showTitleWithIcon(String title) {

        titleText.setText(title);
        bbpsIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the whole toolbar row of the base layout for screens that draw their own header.
     */
    public final void hideToolbar() {

        toolbarLayout.setVisibility(View.GONE);
    }

    /**
     * The value of from picks the query. "pr" selects operators whose name lacks OFFER and also
     * reads PLANS_LINK, "roffer" selects names containing OFFER, and anything else uses
     * getOperatorsByType. types is placed directly inside the SQL IN clause, so it must be a
     * comma-separated list; for example, "1,2" gives IN (1,2). plansLink stays empty except for
     * "pr".
     */
    public final ArrayList getOperatorList(Context context, String types, String from) {

        Cursor cur;
        dbHelper = new DatabaseHelper(context);
        if (from.equals("pr")) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            dbHelper.database = db;
            cur = db.rawQuery("select * from OperatorList where ServiceType IN (" + types + ") and ServiceName NOT like '%OFFER%'", null);
        } else if (from.equals("roffer")) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            dbHelper.database = db;
            cur = db.rawQuery("select * from OperatorList where ServiceType IN (" + types + ") and ServiceName like '%OFFER%'", null);
        } else {
            cur = dbHelper.getOperatorsByType(types);
        }
        ArrayList list = new ArrayList<>();
        if (cur != null && cur.getCount() > 0) {
            cur.moveToFirst();

            do {
                //getting  values
                String operatorID, serviceName, sMSCode, planLink, serviceID;

                operatorID = cur.getString(cur.getColumnIndex("OperatorID"));
                serviceName = cur.getString(cur.getColumnIndex("ServiceName"));
                sMSCode = cur.getString(cur.getColumnIndex("SMSCode"));
                serviceID = cur.getString(cur.getColumnIndex("ServiceID"));

                planLink = "";
                if (from.equalsIgnoreCase("pr")) {
                    planLink = cur.getString(cur.getColumnIndex("PLANS_LINK"));
                }
                OperatorBean bean = new OperatorBean();
                bean.serviceName = serviceName;
                bean.smsCode = sMSCode;
                bean.operatorId = operatorID;
                bean.serviceId = serviceID;
                bean.plansLink = planLink;
                list.add(bean);

            } while (cur.moveToNext());
        }
        return list;
    }

    /**
     * Loads the GroupID and GroupName of GroupListInfo rows whose MobileNumber equals d.e_2, which
     * is the value sent as MOBILENO in downloadServiceLogo. No rows gives an empty list.
     */
    public final ArrayList getGroupList(Context mContext) {

        ArrayList list = new ArrayList<>();
        dbHelper = new DatabaseHelper(mContext);
        Cursor cursor = dbHelper.queryTable("GroupListInfo", "MobileNumber", d.e_2, "");
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String groupId = cursor.getString(cursor.getColumnIndex("GroupID"));
                String groupName = cursor.getString(cursor.getColumnIndex("GroupName"));
                GroupPatternItem item = new GroupPatternItem();
                item.groupId = groupId;
                item.groupName = groupName;
                list.add(item);
            } while (cursor.moveToNext());
        }
        return list;
    }

    /**
     * An empty query loads the whole ChildUserInfo table. Otherwise the first three characters
     * pick the column for a prefix match: three digits search MobileNumber, one or two letters
     * followed by digits search MemberCode, and anything else searches FirmName. For example,
     * "987" searches numbers, "AB123" searches member codes through "AB1", and "12A" searches firm
     * names. A missing table gives an empty list.
     */
    public final ArrayList searchChildUsers(Context context, String query) {

        this.dbHelper = new DatabaseHelper(context);
        Cursor cur = null;
        ArrayList list = new ArrayList<>();

        if (query.isEmpty()) {
            cur = dbHelper.getTable("ChildUserInfo");
        } else {
            DatabaseHelper dcScbalHelper = this.dbHelper;
            boolean condition = dcScbalHelper.tableExists("ChildUserInfo");
            if (condition) {
                SQLiteDatabase db = dcScbalHelper.getReadableDatabase();
                dcScbalHelper.database = db;
                String subStr = query.substring(0, Math.min(3, query.length()));
                boolean mobilno = subStr.matches("[0-9]{3}");
                boolean membercor = subStr.matches("^[a-zA-Z]{1,2}[0-9]{1,5}");
                // The query is passed as a bound argument with a trailing %, so it matches rows
                // that start with the typed text and quotes in it need no escaping.
                String[] likeArgs = new String[]{query + "%"};
                if (mobilno) {
                    cur = db.rawQuery("select FirmName,MemberCode,MobileNumber,Balance from ChildUserInfo where MobileNumber like ?", likeArgs);
                } else if (membercor) {
                    cur = db.rawQuery("select FirmName,MemberCode,MobileNumber,Balance from ChildUserInfo where MemberCode like ?", likeArgs);
                } else {
                    cur = db.rawQuery("select FirmName,MemberCode,MobileNumber,Balance from ChildUserInfo where FirmName like ?", likeArgs);
                }
            }
        }
        if (cur != null && cur.moveToFirst()) {
            do {
                // NamedItem maps FirmName to name, MobileNumber to code and MemberCode to id,
                // which is the same for both the full-table path and the search path.
                NamedItem item = new NamedItem();
                item.name = cur.getString(cur.getColumnIndex("FirmName"));
                item.code = cur.getString(cur.getColumnIndex("MobileNumber"));
                item.id = cur.getString(cur.getColumnIndex("MemberCode"));
                cur.getString(cur.getColumnIndex("Balance"));
                list.add(item);
            } while (cur.moveToNext());
        }
        return list;
    }

    /**
     * Works like getGroupList but reads PatternID and PatternName from PatternListInfo for the
     * same mobile number value.
     */
    public final ArrayList getPatternList(Context mContext) {

        ArrayList list = new ArrayList<>();
        dbHelper = new DatabaseHelper(mContext);
        Cursor cursor = dbHelper.queryTable("PatternListInfo", "MobileNumber", d.e_2, "");
        if (cursor != null && cursor.moveToFirst()) {

            do {
                String patternId, patternName;
                patternId = cursor.getString(cursor.getColumnIndex("PatternID"));
                patternName = cursor.getString(cursor.getColumnIndex("PatternName"));
                GroupPatternItem item = new GroupPatternItem();
                item.patternId = patternId;
                item.patternName = patternName;
                list.add(item);
            } while (cursor.moveToNext());
        }
        return list;
    }

    /**
     * Builds StateItem entries from StateInfo, taking the id from the MemberId column as an int
     * and the name from STATE_NAME.
     */
    public final ArrayList getStateList(AppCompatActivity context) {

        Cursor cur;
        ArrayList list = new ArrayList<>();
        dbHelper = new DatabaseHelper(context);
        cur = dbHelper.getTable("StateInfo");

        if (cur != null && cur.moveToFirst()) {
            do {
                int stateId;
                String stateName;
                stateId = cur.getInt(cur.getColumnIndex("MemberId"));
                stateName = cur.getString(cur.getColumnIndex("STATE_NAME"));
                StateItem item = new StateItem();
                item.stateId = stateId;
                item.stateName = stateName;
                list.add(item);
            } while (cur.moveToNext());
        }
        return list;
    }

    /**
     * Requests the state list from the server only when StateInfo exists but has no rows; a null
     * cursor skips the request. Both the success and error listeners are StateResponseHandler
     * instances bound to this page and the home activity. The request has a 60-second timeout and
     * is queued under the tag "StateList_Req".
     */
    public final void loadStateList(HomePage homeActivity) {
        try {
            Cursor cursor;
            dbHelper = new DatabaseHelper(homeActivity);
            cursor = dbHelper.getTable("StateInfo");
            if (cursor != null && cursor.getCount() <= 0) {
                String getStateJson = kotlin.jvm.a.z("GSTL");
                String soapActionUrl = "GetStateList";


                String sRequest = BasePage.buildSoapEnvelope(getStateJson, soapActionUrl);
                String getStateUrl = kotlin.jvm.a.c_3.concat("service.asmx");
                RechargeRequest stateReq = new RechargeRequest(getStateUrl, new StateResponseHandler(this, homeActivity), new StateResponseHandler(this, homeActivity), sRequest, 1);
                stateReq.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AppController.getInstance().addToRequestQueue(stateReq, "StateList_Req");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The layout that a screen inflated itself (its view binding's root), for setContentView(View). */
    private View ownContent;

    /** A screen that inflates its own layout gets the same base layout around it. */
    @Override
    public final void setContentView(View view) {
        // The view has to be stored before the call, because passing 0 is what tells
        // setContentView(int) to add this view instead of inflating a resource.
        ownContent = view;
        setContentView(0);
    }

    /**
     * Rebuilds the whole frame on every call. It inflates the base and header layouts, places the
     * screen content, sets the base as the activity view, builds the PowerMenu, binds the toolbar
     * and header views, and fills them from d. A call with 0 when no own view was stored tries to
     * inflate resource 0, which throws.
     */
    @Override
    public final void setContentView(int layoutResId) {

        baseLayout = (RelativeLayout) getLayoutInflater().inflate(LayoutIds.basexml, null);
        navHeader = getLayoutInflater().inflate(LayoutIds.nav_header, null, false);
        FrameLayout activityContainer = baseLayout.findViewById(ResourceIds.activity_content);
        if (layoutResId == 0 && ownContent != null) {
            activityContainer.addView(ownContent);
        } else
        getLayoutInflater().inflate(layoutResId, activityContainer, true);
        super.setContentView(baseLayout);

        powerMenu = new PowerMenu.Builder(this)
            .addItem(new PowerMenuItem("Refresh", false, DrawableIds.ic_refresh))
            .addItem(new PowerMenuItem("Add Money", false, DrawableIds.plus))
            .addItem(new PowerMenuItem("Notification", false, DrawableIds.ic_notifications))
            .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
            .setMenuRadius(10f)
            .setMenuShadow(10f)
            .setIconColor(getColor(ColorResources.colorPrimaryApp))
            .setTextColor(getColor(ColorResources.black))
            .setTextGravity(Gravity.CENTER)
            .setTextTypeface(Typeface.create(getResources().getFont(FontIds.poppins_semi_bold), Typeface.NORMAL))
            .setSelectedTextColor(Color.WHITE)
            .setLifecycleOwner(this)
            .setMenuColor(getColor(ColorResources.white))
            .setSelectedMenuColor(getColor(ColorResources.colorPrimaryApp))
            .setOnMenuItemClickListener(menuListener)
            .build();
        String homeTitle = getResources().getString(StringResourceIds.home_page);
        String trnStatusTitle = getResources().getString(StringResourceIds.trnstatus);
        String closeBalanceTitle = getResources().getString(StringResourceIds.balance);
        String contactTitle = getResources().getString(StringResourceIds.contactus);
        String logoutTitle = getResources().getString(StringResourceIds.btn_logout);
        String syncTitle = getResources().getString(StringResourceIds.syncuser);
        String ministmtTitle = getResources().getString(StringResourceIds.ministatement);
        String msg = getResources().getString(StringResourceIds.comingsoon);
        String notificationTitle = getResources().getString(StringResourceIds.notification_txt);
        String dmt_Request = getResources().getString(StringResourceIds.ctc_tequest);

        // The database helper is created before the view lookups, so screens have it ready once
        // setContentView returns.
        dbHelper = new DatabaseHelper(this);
        titleText = findViewById(ResourceIds.hometitle);

        titleText.setText(d.g_2);
        menuIcon = findViewById(ResourceIds.iv_menu);
        backIcon = findViewById(ResourceIds.back);

        // Listener mode 0 is attached to the menu icon. Mode 1 is attached to the back icon
        // further down, and only when d.v is non-empty.
        menuIcon.setOnClickListener(new NavClickListener(this, 0));
        toolbarLayout = findViewById(ResourceIds.hometool);


        headerUserName = navHeader.findViewById(ResourceIds.header_userName);
        headerBalance = navHeader.findViewById(ResourceIds.userBal);
        headerDiscount = navHeader.findViewById(ResourceIds.userDisc);
        headerOutstanding = navHeader.findViewById(ResourceIds.userOutstanding);
        bbpsIcon = findViewById(ResourceIds.iv_bbps);
        homeBalanceText = findViewById(ResourceIds.homebal);
        TextView titleView = findViewById(ResourceIds.title);

        backIcon.setVisibility(View.VISIBLE);
        // d.p and d.v are parsed as integers into l.M and l.N when they are non-empty. Non-numeric
        // text throws NumberFormatException and stops the frame setup at this point.
        if (!d.p.isEmpty()) {
            l.M = Integer.parseInt(d.p);
        }

        if (!d.v.isEmpty()) {
            backIcon.setOnClickListener(new NavClickListener(this, 1));
            l.N = Integer.parseInt(d.v);
        }

        // Fills the header with the same values that updateHeaderTexts later refreshes. The home
        // balance uses the same rupee-sign-and-tab format.
        headerUserName.setText(d.g_2);
        headerBalance.setText(d.i_3);
        headerDiscount.setText(d.A);
        headerOutstanding.setText(d.M);
        homeBalanceText.setText("\u20B9" + "\t" + d.i_3);

        android.support.v4.media.session.a.e(this);
    }
}
