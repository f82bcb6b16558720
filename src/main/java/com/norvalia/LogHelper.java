package com.norvalia;

import android.content.res.Resources;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.google.android.gms.internal.clearcut.zzbn;
// import com.google.android.gms.internal.vision.zzii;
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream;
import com.payu.custombrowser.Bank;
// import com.payu.india.Model.MerchantWebService;
// import com.payu.india.PostParams.MerchantWebServicePostParams;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
// import org.xml.sax.Attributes;

/**
 * Static helpers for building log text, request bodies and serialized sizes.
 */
public abstract class LogHelper {

    public static void logErrorCode(String s, ANError e, String TAG) {
        Log.d(TAG, s + e.getErrorCode());
    }

    /**
     * Size of the varint that encodes tagSizes, plus the three other byte counts.
     */
    public static int sumVarintSizes(int tagSizes, int dataSize, int sizeSize, int unknownFieldsSize) {
        return zzbn.zzt(tagSizes) + dataSize + sizeSize + unknownFieldsSize;
    }

    public static int editTextLength(EditText etChecksum) {
        return etChecksum.getText().toString().length();
    }

    public static int textViewLength(TextView textViewSub) {
        return textViewSub.getText().toString().length();
    }

    // PayU asset provider library code (its SVG parser's attribute lookup); nothing in the app calls it,
    // and it names a class the served PayU SDK lacks.
    // public static int attributeOrdinal(Attributes attributes, int i) {
        // return com.payu.assetprovider.svgHandler.k.f.a(attributes.getLocalName(i)).ordinal();
    // }

    /**
     * Uses the platform's default charset to turn the message into the request body.
     */
    public static ANRequest.PostRequestBuilder addBodyAndTag(String encryptMSG, ANRequest.PostRequestBuilder b, String TAG) {
        return b.addByteBody(encryptMSG.getBytes()).setTag(TAG);
    }

    // the first argument is only the builder's initial capacity
    public static String joinWithSeparators(int capacity, int x, int y, String s, String s2) {
        // The result is s, then x, then s2, then y, with no other separators. For example, ("a=",
        // 1, "&b=", 2) gives "a=1&b=2".
        return new StringBuilder(capacity).append(s).append(x).append(s2).append(y).toString();
    }

    // PayU custom browser library code (its wrapper's post data); nothing in the app calls it, and it
    // uses wrapper members the served PayU custom browser lacks.
    // public static String buildPayuPostData(com.payu.custombrowser.wrapper.b bb, com.payu.custombrowser.util.b bb2, String merchantKey) {
        // return bb2.a(com.payu.custombrowser.wrapper.b.a(bb).getPayuPostData(), merchantKey);
    // }

    public static String concatStrings(String URL, String MerchantKEY, String amount, String TXNDATE, String PID) {
        return URL + MerchantKEY + amount + TXNDATE + PID;
    }

    public static String concatBuilder(StringBuilder query, String MerchantKEY) {
        return MerchantKEY + query;
    }

    /**
     * Logs the accumulated text with the error body appended, then returns a fresh builder that
     * starts with MerchantKEY for the next message.
     */
    public static StringBuilder logErrorBody(ANError e, StringBuilder requestData, String TAG, String MerchantKEY) {
        requestData.append(e.getErrorBody());
        Log.d(TAG, requestData.toString());
        return new StringBuilder(MerchantKEY);
    }

    // Firebase encoders library code (its proto encoder's index map); nothing in the app calls it, and it
    // names a class the served firebase-encoders lacks.
    // public static HashMap mapOf(Class indexKey2, com.google.firebase.encoders.proto.a indexValue2) {
        // HashMap hashMap = new HashMap();
        // hashMap.put(indexKey2, indexValue2);
        // return hashMap;
    // }

    /**
     * A copy is taken first, so later changes to indexer2 do not show through the returned view,
     * which rejects writes.
     */
    public static Map unmodifiableCopy(HashMap indexer2) {
        return Collections.unmodifiableMap(new HashMap(indexer2));
    }

    /**
     * Two separate map entries are added, MerchantKEY to indexKey and PID to indexValue. If both
     * keys are equal, the second value overwrites the first.
     */
    public static void putPair(int indexKey, HashMap indexer, String MerchantKEY, int indexValue, String PID) {
        indexer.put(MerchantKEY, indexKey);
        indexer.put(PID, indexValue);
    }

    public static void setTextFromResource(Resources resources, int R$string, StringBuilder stringBuilder, String MerchantKEY, TextView textviewsub) {
        stringBuilder.append(resources.getString(R$string));
        stringBuilder.append(MerchantKEY);
        textviewsub.setText(stringBuilder.toString());
    }

    public static void applyDefaultAnimator(RecyclerView recList) {
        recList.setItemAnimator(new DefaultItemAnimator());
    }

    public static void logErrorDetail(ANError e, StringBuilder requestData, String TAG) {
        requestData.append(e.getErrorDetail());
        Log.d(TAG, requestData.toString());
    }

    public static void logErrorFields(ANError e, StringBuilder requestData, String MerchantKEY, String SALT, String TAG) {
        requestData.append(e.getErrorCode());
        requestData.append(MerchantKEY);
        requestData.append(e.getErrorBody());
        requestData.append(SALT);
        requestData.append(e.getErrorDetail());
        Log.d(TAG, requestData.toString());
    }

    // PayU India SDK library code (its post params builder); nothing in the app calls it, and it calls
    // concatParams, which the served PayU SDK keeps protected.
    // public static void appendConcatParams(MerchantWebService merchantWebService, MerchantWebServicePostParams merchantWebServicePostParams, String MerchantKEY, StringBuilder requestData) {
        // requestData.append(merchantWebServicePostParams.concatParams(MerchantKEY, merchantWebService.getVar1()));
    // }

    public static void addExceptionAnalytics(Exception mE, StringBuilder requestData, Bank b, String TAG) {
        requestData.append(mE.getMessage());
        b.addEventAnalytics(TAG, requestData.toString());
    }

    public static void logErrorTo(String s, ANError e, String TAG) {
        kotlin.jvm.a.a(e, new StringBuilder(s), TAG);
    }

    public static void setTextBuilder(StringBuilder requestData, int mode, String MerchantKEY, TextView textViewSub, StringBuilder stringBuilder) {
        requestData.append(mode);
        requestData.append(MerchantKEY);
        textViewSub.setText(stringBuilder);
    }

    public static void logJsonException(JSONException e, StringBuilder requestData, String TAG) {
        requestData.append(e.getMessage());
        Log.d(TAG, requestData.toString());
    }

    // Play services vision library code (its protobuf size helper, zzii); nothing in the app calls it, and
    // zzii is not public in the served play-services-vision.
    // /**
     // * The same pattern as sumVarintSizes, but the size of length comes from a different helper.
     // */
    // public static int sumFixedSizes(int length, int sum, int tagSize, int typeSize) {
        // return zzii.zzg(length) + sum + tagSize + typeSize;
    // }

    public static StringBuilder logErrorCodeAndReset(ANError e, StringBuilder requestData, String TAG, String MerchantKEY) {
        requestData.append(e.getErrorCode());
        Log.d(TAG, requestData.toString());
        return new StringBuilder(MerchantKEY);
    }

    public static void logErrorBodyTo(String s, ANError e, String TAG) {
        Log.d(TAG, s + e.getErrorBody());
    }

    /**
     * Size of tagSizes written as an unsigned 32-bit varint with no tag, plus the other byte
     * counts.
     */
    public static int sumUInt32Sizes(int tagSizes, int length, int fixed32Size, int fixed64Size) {
        return CodedOutputStream.computeUInt32SizeNoTag(tagSizes) + length + fixed32Size + fixed64Size;
    }
}
