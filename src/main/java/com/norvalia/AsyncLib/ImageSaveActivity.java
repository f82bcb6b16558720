/*
 * Fetches a file from the server as Base64 text, then either shows it as an image or writes it to
 * device storage. getImage posts a SOAP request naming fileName. showImageDialog decodes Base64
 * into a bitmap shown in a dialog, and savePdfFile writes the decoded bytes under the storage
 * directory. onRequestPermissionsResult runs the image save for request code 1 or the PDF save for
 * request code 2, then passes the resulting File to the callback. Both saves read base64Data,
 * saveFileName and basePage, which nothing in this class assigns, so they must be set before a
 * permission result arrives.
 */
package com.norvalia.AsyncLib;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.Window;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvalia.BasePage;
import com.norvalia.InterfaceLib.FileCallback;
import com.norvalia.LayoutIds;
import com.norvalia.ResourceIds;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

public final class ImageSaveActivity extends AppCompatActivity {

    public final Context context;
    public BasePage basePage;
    public JSONObject requestJson, responseJson;
    public final FileCallback callback;

    public static String mimeType, fileName, imageFolder, pdfFolder, pdfTitle, saveFileName;
    public String base64Data;
    public File savedFile;

    public static String emptyText = "";

    /**
     * savedFile stays null until a save succeeds. fileName is static, so a newer instance replaces
     * it for every other instance.
     */
    public ImageSaveActivity(Context context, FileCallback callback, String fileName) {

        savedFile = null;
        this.context = context;
        this.callback = callback;
        ImageSaveActivity.fileName = fileName;
    }

    public final void showImageDialog(String base64String) {

        byte imageBytes[];
        android.graphics.Bitmap bitmap;

        final Dialog openDialog = new Dialog(context);
        openDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        openDialog.setContentView(LayoutIds.image_view_layout);
        // Cancelable, so the back key dismisses the dialog.
        openDialog.setCancelable(true);
        ImageView view = openDialog.findViewById(ResourceIds.imageview);

        // Base64.decode throws IllegalArgumentException on malformed input.
        // BitmapFactory.decodeByteArray returns null for bytes that are not a decodable image, so
        // the dialog then shows an empty view.
        imageBytes = Base64.decode(base64String, Base64.DEFAULT);
        bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

        view.setImageBitmap(bitmap);

        openDialog.show();
    }

    // PDF Save
    public final File savePdfFile(String base64String) throws IOException {

        byte imageBytesOrg[] = null;
        System.currentTimeMillis();

        FileOutputStream fos;
        File pdfFile;

        // A null input leaves imageBytesOrg null, so the write below throws NullPointerException
        // after the output file has been opened.
        if (base64String != null) {
            imageBytesOrg = Base64.decode(base64String, Base64.DEFAULT);
        }
        File storageDir = basePage.getStorageDirectory();
        StringBuilder folderBuilder = new StringBuilder();
        androidx.browser.trusted.a.x(storageDir, folderBuilder, "/");
        // The folder is the storage directory plus "/" plus kotlin.jvm.a.a_4, and it is created
        // with its parents if missing.
        File file = new File(folderBuilder.append(kotlin.jvm.a.a_4).toString());
        if (!file.exists()) {
            // mkdirs is tried a second time and its result is not checked. If the folder still
            // doesn't exist, opening the stream below fails with FileNotFoundException, an
            // IOException.
            if (!file.mkdirs()) {
                file.mkdirs();
            }
        }

        StringBuilder fileBuilder = new StringBuilder();
        androidx.browser.trusted.a.x(storageDir, fileBuilder, "/");
        pdfFile = new File(fileBuilder.append(kotlin.jvm.a.a_4).append("/").append(saveFileName).toString());
        // An existing file of the same name is deleted first, so the new bytes replace it.
        if (pdfFile.exists()) {
            pdfFile.delete();
        }

        // The stream path is built from the folder's absolute path and equals pdfFile's path, so
        // the returned File points at the bytes just written.
        fos = new FileOutputStream(file.getAbsolutePath() + "/" + saveFileName);

        fos.write(imageBytesOrg);
        fos.flush();
        fos.close();
        return pdfFile;
    }

    // Request code 1 saves an image, request code 2 saves a PDF
    @Override
    public final void onRequestPermissionsResult(int requestCode, final String[] permissions,
                                                 final int[] grantResults) {

        // grantResults is empty when the permission request was interrupted, so that counts as a
        // refusal and shows the error toast.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    // saveBase64Image receives the Base64 text, the target name and pdfTitle.
                    // Progress is dismissed and the callback runs only when the save returns
                    // without throwing.
                    savedFile = basePage.saveBase64Image(base64Data, saveFileName, pdfTitle);
                    BasePage.dismissProgress();
                    callback.run(savedFile);

                } catch (Exception e) {
                    // The error message is built from the error_occured resource with "252  " as
                    // its builder seed.
                    StringBuilder builder = new StringBuilder("252  ");
                    String message = _COROUTINE.CommonUtils.buildResourceString(context.getResources(), StringResourceIds.error_occured, builder);
                    BasePage.showToastDialog(DrawableIds.error, context, message);
                    e.printStackTrace();
                }
            } else {
                BasePage.showToastDialog(DrawableIds.error, context, "Permission Compulsary for Image Save");
            }
        } else if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                try {
                    // Unlike code 1, the PDF path writes through this class's own savePdfFile.
                    savedFile = savePdfFile(base64Data);
                    BasePage.dismissProgress();
                    callback.run(savedFile);

                } catch (Exception e) {
                    StringBuilder builder = new StringBuilder("252  ");
                    String message = _COROUTINE.CommonUtils.buildResourceString(context.getResources(), StringResourceIds.error_occured, builder);
                    BasePage.showToastDialog(DrawableIds.error, context, message);
                    e.printStackTrace();
                }
            } else {
                BasePage.showToastDialog(DrawableIds.error, context, "Permission Compulsary for PDF Save");
            }
        }

    }

    /**
     * Asks service.asmx for the file of fileName by the SOAP method of that name (as the account requests do, REQTYPE
     * is the method's name and the order id goes as P1); com.google.firebase.platforminfo.c's default kind reads the
     * reply, shows or saves the file and calls the callback.
     */
    public final void getImage(String method) {
        BasePage.showProgress(context);
        // TextUtils.htmlEncode turns &, <, >, " and ' in fileName into entities, so a name such as
        // a&b cannot break the XML. The credentials come from okhttp3.internal.platform.d.e_2 and
        // okhttp3.internal.platform.d.h, and neither is trimmed here.
        String request = "<MRREQ><REQTYPE>" + method + "</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2 + "</MOBILENO><SMSPWD>"
                + okhttp3.internal.platform.d.h + "</SMSPWD><P1>" + android.text.TextUtils.htmlEncode(fileName) + "</P1></MRREQ>";
        // The envelope is stored in com.google.firebase.messaging.v.h_3, not in this class.
        com.google.firebase.messaging.v.h_3 = BasePage.buildSoapEnvelope(request, method);
        // On failure the lambda dismisses progress and shows a toast with the message for code
        // "252" and the Volley error.
        SoapBodyRequest sr = new SoapBodyRequest(1, kotlin.jvm.a.c_3.concat("service.asmx"), new com.google.firebase.platforminfo.c(this, 0), error -> {
            BasePage.dismissProgress();
            BasePage.showToastDialog(DrawableIds.error, context, BasePage.getErrorMessage(context, "252", error));
        }, 0);
        // 60 s timeout with Volley's default retry count and backoff multiplier.
        sr.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(60000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        com.norvalia.AppController.getInstance().addToRequestQueue(sr, "TrnStatus_Req");
    }
}
