package in.torvenor.sdk.gateway.viewmodel;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.ViewModel;

import in.torvenor.sdk.gateway.DrawableRes;
import in.torvenor.sdk.gateway.StringRes;
import in.torvenor.sdk.gateway.enums.TorvenorEnvironment;
import in.torvenor.sdk.gateway.enums.TorvenorServiceMode;
import in.torvenor.sdk.gateway.enums.ModuleType;
import in.torvenor.sdk.gateway.interfaces.FeatureRegistrationInterface;
import in.torvenor.sdk.gateway.model.JSInterface;
import in.torvenor.sdk.gateway.model.TorvenorConfig;
import in.torvenor.sdk.gateway.model.OtherParams;
import in.torvenor.sdk.gateway.providersList.AvailableFeatureRegistrationInterfaces;
import in.torvenor.sdk.gateway.ui.WebViewEventListener;

import java.io.File;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * ViewModel class for managing data and interactions related to a WebView.
 * This class encapsulates the logic and state required for working with a WebView.
 */
@Keep
public final class WebViewModel extends ViewModel {
    @NonNull
    private final ObservableField<String> url = new ObservableField<>();

    @NonNull
    private final ObservableField<Object> webViewClient = new ObservableField<>();

    @NonNull
    private final ObservableField<Object> webChromeClient =  new ObservableField<>();

    @NonNull
    private final ObservableArrayList<JSInterface> jsInterfaces = new ObservableArrayList<>();

    @NonNull
    private final HashMap<Integer, String> errorHeadingTextMap = new HashMap<>();

    @NonNull
    private final HashMap<Integer, Integer> errorIconMap = new HashMap<>();

    @Nullable
    private ModuleType featureType;

    @Nullable
    private String geoLocationOrigin;

    @Nullable
    private GeolocationPermissions.Callback geoLocationPermissionCallback;

    @Nullable
    private ValueCallback<Uri[]> filePathCallback;

    @Nullable
    private WebChromeClient.FileChooserParams fileChooserParams;

    @Nullable
    private PermissionRequest callbackPermissionRequest;

    @Nullable
    private WebViewEventListener webViewCallback;

    private boolean timedOut;

    private int cancelMessage;

    private boolean okycFlow;

    @Nullable
    private File downloadedFile;

    @Nullable
    private String cameraObject;

    @NonNull
    private final ObservableBoolean loading = new ObservableBoolean(true);

    @NonNull
    private final ObservableField<String> loadingMessage;

    @NonNull
    private ObservableBoolean internet;

    private int retry;

    @NonNull
    private ObservableInt progress;

    /**
     * Returns the URL associated with the WebView.
     *
     * @return The URL.
     */
    @NonNull
    public final ObservableField<String> getUrl() {
        return this.url;
    }

    /**
     * Builds the gateway login URL, including its query parameters, and stores a new transaction ID.
     *
     * @return The URL.
     */
    @NonNull
    public final String getUrl(@NonNull TorvenorViewModel viewModel, @NonNull Context context) {
        // Any failure, including a missing package name, is rethrown unchanged through
        // sneakyThrow, so checked exceptions reach the caller undeclared.
        try {
            TorvenorConfig config = viewModel.getConfig();
            TorvenorEnvironment environment = config != null ? config.getEnvironment() : null;
            // Used when the config or its environment is null; an environment with no matching
            // case throws.
            String baseURL = "https://dev-app.gateway.example";
            if (environment != null) {
                switch (EnvironmentSwitchMap.$SwitchMap$in$torvenor$sdk$gateway$enums$TorvenorEnvironment[environment.ordinal()]) {
                    case 1 -> baseURL = "https://ext.gateway.example";
                    case 2 -> baseURL = "https://app.gateway.example";
                    case 3 -> baseURL = "https://dev-app.gateway.example";
                    default -> throw new kotlin.NoWhenBranchMatchedException();
                }
            }
            // A new transaction id is made on every call and stored in the view model, so each
            // built URL carries a different id.
            String txnId = String.valueOf(new SecureRandom().nextDouble());
            viewModel.setTxnId(txnId);
            // String.valueOf turns a null document id into the literal text "null" inside the
            // path, and the identifier is appended the same way.
            String documentId = String.valueOf(viewModel.getDocumentId());
            StringBuilder urlString = new StringBuilder(baseURL).append("/#/gateway/login/").append(documentId).append("/").append(txnId).append("/").append(viewModel.getIdentifier());
            HashMap<String, String> queryParams  = new HashMap<>();
            if(config != null && !TextUtils.isEmpty(config.getLogo())) queryParams.put("logo",  config.getLogo());
            if(!TextUtils.isEmpty(viewModel.getTokenId())) queryParams.put("token_id", viewModel.getTokenId());
            // Only FP, FACE and IRIS add a method parameter; IRIS also adds bioMode, and any other
            // service mode adds neither.
            if(config != null && config.getServiceMode() == TorvenorServiceMode.FP) queryParams.put("method",  "biometric");
            if(config != null && config.getServiceMode() == TorvenorServiceMode.FACE) queryParams.put("method",  "face");
            if(config != null && config.getServiceMode() == TorvenorServiceMode.IRIS) queryParams.put("method",  "biometric");
            if(config != null && config.getServiceMode() == TorvenorServiceMode.IRIS) queryParams.put("bioMode",  "iris");
            JSONObject companyObj = new JSONObject();

                PackageManager pm = context.getPackageManager();
                PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);

                companyObj.put("name", packageInfo.packageName);
                companyObj.put("package_name", packageInfo.packageName);
                companyObj.put("version_name", packageInfo.versionName);
                companyObj.put("version_code", packageInfo.versionCode);

            // The JSON is URL encoded because it contains braces, quotes and colons that would
            // otherwise break the query string.
            queryParams.put("package",  URLEncoder.encode(companyObj.toString(), StandardCharsets.UTF_8.toString()));
            queryParams.put("android_sdk_version", viewModel.getAarVersion());

            // The afl parameter is sent only when at least one feature interface is registered;
            // each module type maps to its versions.
            ArrayList<FeatureRegistrationInterface> afl = AvailableFeatureRegistrationInterfaces.INSTANCE.getAllFeaturesInterfacesList();
            if(!afl.isEmpty()) {
                JSONObject aflObj = new JSONObject();

                    for (FeatureRegistrationInterface featureRegistrationInterface : AvailableFeatureRegistrationInterfaces.INSTANCE.getAllFeaturesInterfacesList()) {
                        aflObj.put(featureRegistrationInterface.getModuleType().toString(), featureRegistrationInterface.getModuleVersions());
                    }
                    queryParams.put("afl",  URLEncoder.encode(aflObj.toString(), StandardCharsets.UTF_8.toString()));
            }

            OtherParams otherParams = config != null ? config.getOtherParams() : null;
            if(otherParams != null && otherParams.getWhitelabelType() != null) queryParams.put("whitelabel_type", otherParams.getWhitelabelType() );
            if(config != null && config.getLinkApproach()) queryParams.put("link_approach",  "true");

            if(config != null && config.getTheme() != null) {
                JSONObject jsonObject = new JSONObject();

                    // A positive color resource id takes precedence over the hex string; the
                    // resource is resolved to a #rrggbb value.
                    if(config.getTheme().getPrimaryColor() > 0) {
                        jsonObject.put("PRIMARY_COLOR", getColorFromHex(context, config.getTheme().getPrimaryColor()));
                    } else if(!TextUtils.isEmpty(config.getTheme().getPrimaryColorHex())) {
                        jsonObject.put("PRIMARY_COLOR", config.getTheme().getPrimaryColorHex());
                    }

                    if(config.getTheme().getSecondaryColor() > 0) {
                        jsonObject.put("SECONDARY_COLOR", getColorFromHex(context, config.getTheme().getSecondaryColor()));
                    } else if(!TextUtils.isEmpty(config.getTheme().getSecondaryColorHex())) {
                        jsonObject.put("SECONDARY_COLOR", config.getTheme().getSecondaryColorHex());
                    }

                    if(!TextUtils.isEmpty(config.getTheme().getFontFamily())) jsonObject.put("FONT_FAMILY",  config.getTheme().getFontFamily());
                    if(!TextUtils.isEmpty(config.getTheme().getFontUrl())) jsonObject.put("FONT_URL", config.getTheme().getFontUrl());
                    if(!TextUtils.isEmpty(config.getTheme().getFontFormat())) jsonObject.put("FONT_FORMAT", config.getTheme().getFontFormat());

                    // An encoding failure here is swallowed, so the URL is still built, just
                    // without a theme parameter.
                    try {
                        queryParams.put("theme", URLEncoder.encode(jsonObject.toString(), StandardCharsets.UTF_8.toString()));
                    } catch (Exception ex) {
                        // ignored
                    }
            }

                // These entries are put last, so a key equal to one set above, such as logo or
                // dg_logo, overwrites it.
                if(viewModel.getAdditionalData() != null && viewModel.getAdditionalData().size() > 0) {
                    for (Map.Entry<String, String> entry : viewModel.getAdditionalData().entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue() != null ? URLEncoder.encode(entry.getValue(), StandardCharsets.UTF_8.toString()) : null;

                        // Keys prefixed with "dg_" are passed on without the prefix
                        if(!StringsKt.startsWith( key, "dg_", false)) {
                            // Keys from additional data are appended without URL encoding;
                            // values are URL encoded.
                            queryParams.put(key, value);
                        } else {
                            String v = key.substring(3);
                            queryParams.put(v, value);
                        }
                    }
                }

            // Despite its name this flag is true after the first parameter, so the first one gets
            // ? and the rest get &; the order follows HashMap iteration and is not fixed.
            boolean isFirstParam = false;
            for (Map.Entry<String, String> entry : queryParams.entrySet() ) {
                var tempValue = isFirstParam ? "&" : "?";
                urlString.append(tempValue + entry.getKey() + "=" + entry.getValue());
                isFirstParam = true;
            }

            return urlString.toString();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns the web view client associated with the WebView.
     *
     * @return The web view client.
     */
    @NonNull
    public final ObservableField<Object> getWebViewClient() {
        return this.webViewClient;
    }

    /**
     * Returns the web chrome client associated with the WebView.
     *
     * @return The web chrome client.
     */
    @NonNull
    public final ObservableField<Object> getWebChromeClient() {
        return this.webChromeClient;
    }


    @NonNull
    public final ObservableArrayList<JSInterface> getJsInterfaces() {
        return this.jsInterfaces;
    }

    /**
     * Returns the map of error codes to error heading texts.
     *
     * @return The error heading text map.
     */
    @NonNull
    public final HashMap<Integer, String> getErrorHeadingTextMap() {
        return this.errorHeadingTextMap;
    }

    /**
     * Returns the map of error codes to error icon resources.
     *
     * @return The error icon map.
     */
    @NonNull
    public final HashMap<Integer, Integer> getErrorIconMap() {
        return this.errorIconMap;
    }

    @Nullable
    public final ModuleType getFeatureType() {
        return this.featureType;
    }

    /**
     * Returns the geolocation origin associated with the WebView.
     *
     * @return The geolocation origin.
     */
    @Nullable
    public final String getGeoLocationOrigin() {
        return this.geoLocationOrigin;
    }

    /**
     * Returns the geolocation permission callback associated with the WebView.
     *
     * @return The geolocation permission callback.
     */
    @Nullable
    public final GeolocationPermissions.Callback getGeoLocationPermissionCallback() {
        return this.geoLocationPermissionCallback;
    }

    @Nullable
    public final ValueCallback<Uri[]> getFilePathCallback() {
        return this.filePathCallback;
    }

    /**
     * Returns the file chooser params associated with the WebView.
     *
     * @return The file chooser params.
     */
    @Nullable
    public final WebChromeClient.FileChooserParams getFileChooserParams() {
        return this.fileChooserParams;
    }

    /**
     * Returns the callback permission request associated with the WebView.
     *
     * @return The callback permission request.
     */
    @Nullable
    public final PermissionRequest getCallbackPermissionRequest() {
        return this.callbackPermissionRequest;
    }

    /**
     * Returns the WebView callback associated with the WebView.
     *
     * @return The WebView callback.
     */
    @Nullable
    public final WebViewEventListener getWebViewCallback() {
        return this.webViewCallback;
    }

    /**
     * Returns the flag indicating whether the WebView has timed out.
     *
     * @return The flag indicating whether the WebView has timed out.
     */
    public final boolean getTimedOut() {
        return this.timedOut;
    }

    /**
     * Returns the cancel message associated with the WebView.
     *
     * @return The cancel message.
     */
    public final int getCancelMessage() {
        return this.cancelMessage;
    }

    /**
     * Returns the flag indicating whether the WebView is in OKYC flow.
     *
     * @return The flag indicating whether the WebView is in OKYC flow.
     */
    public final boolean getOkycFlow() {
        return this.okycFlow;
    }

    /**
     * Returns the downloaded file associated with the WebView.
     *
     * @return The downloaded file.
     */
    @Nullable
    public final File getDownloadedFile() {
        return this.downloadedFile;
    }

    /**
     * Returns the camera object associated with the WebView.
     *
     * @return The camera object.
     */
    @Nullable
    public final String getCameraObject() {
        return this.cameraObject;
    }

    /**
     * Returns the flag indicating whether the WebView is loading.
     *
     * @return The flag indicating whether the WebView is loading.
     */
    @NonNull
    public final ObservableBoolean getLoading() {
        return this.loading;
    }

    /**
     * Returns the loading message associated with the WebView.
     *
     * @return The loading message.
     */
    @NonNull
    public final ObservableField<String> getLoadingMessage() {
        return this.loadingMessage;
    }

    /**
     * Returns the internet connection status of the WebView.
     *
     * @return The internet connection status.
     */
    @NonNull
    public final ObservableBoolean getInternet() {
        return this.internet;
    }

    /**
     * Returns the number of retry attempts for the WebView.
     *
     * @return The number of retry attempts.
     */
    public final int getRetry() {
        return this.retry;
    }

    /**
     * Returns the progress of the WebView.
     *
     * @return The progress of the WebView.
     */
    public final ObservableInt getProgress() {
        return this.progress;
    }

    /**
     * Sets the flag indicating whether the WebView has timed out.
     *
     * @param timedOut The flag indicating whether the WebView has timed out.
     */
    public final void setTimedOut(boolean timedOut) {
        this.timedOut = timedOut;
    }

    /**
     * Takes no argument and leaves the cancel message unchanged.
     */
    public final void setCancelMessage() {
    }

    /**
     * Sets the cancel message associated with the WebView.
     *
     * @param cancelMessage The cancel message.
     */
    public final void setCancelMessage(int cancelMessage) {
        this.cancelMessage = cancelMessage;
    }

    /**
     * Sets the number of retry attempts for the WebView.
     *
     * @param retry The number of retry attempts.
     */
    public final void setRetry(int retry) {
        this.retry = retry;
    }

    /**
     * Sets the progress of the WebView.
     *
     * @param progress The progress of the WebView.
     */
    public final void setProgress(@NonNull ObservableInt progress) {
        this.progress = progress;
    }

    /**
     * Sets the file choose params associated with the WebView.
     *
     * @param fileChooserParams The file choose params.
     */
    public final void setFileChooserParams(@Nullable WebChromeClient.FileChooserParams fileChooserParams) {
        this.fileChooserParams = fileChooserParams;
    }


    public final void setFilePathCallback(@Nullable ValueCallback<Uri[]> filePathCallback) {
        this.filePathCallback = filePathCallback;
    }

    /**
     * Sets the feature type associated with the WebView.
     *
     * @param featureType The feature type.
     */
    public final void setFeatureType(@Nullable ModuleType featureType) {
        this.featureType = featureType;
    }

    /**
     * Sets the geolocation origin associated with the WebView.
     *
     * @param geoLocationOrigin The geolocation origin.
     */
    public final void setGeoLocationOrigin(@Nullable String geoLocationOrigin) {
        this.geoLocationOrigin = geoLocationOrigin;
    }

    /**
     * Sets the geolocation permission callback associated with the WebView.
     *
     * @param geoLocationPermissionCallback The geolocation permission callback.
     */
    public final void setGeoLocationPermissionCallback(@Nullable GeolocationPermissions.Callback geoLocationPermissionCallback) {
        this.geoLocationPermissionCallback = geoLocationPermissionCallback;
    }

    /**
     * Sets the WebView callback associated with the WebView.
     *
     * @param webViewCallback The WebView callback.
     */
    public final void setWebViewCallback(@Nullable WebViewEventListener webViewCallback) {
        this.webViewCallback = webViewCallback;
    }

    /**
     * Sets the flag indicating whether the WebView is in OKYC flow.
     *
     * @param okycFlow The flag indicating whether the WebView is in OKYC flow.
     */
    public final void setOkycFlow(boolean okycFlow) {
        this.okycFlow = okycFlow;
    }

    /**
     * Sets the callback permission request associated with the WebView.
     *
     * @param callbackPermissionRequest The callback permission request.
     */
    public final void setCallbackPermissionRequest(@Nullable PermissionRequest callbackPermissionRequest) {
        this.callbackPermissionRequest = callbackPermissionRequest;
    }

    /**
     * Sets the downloaded file associated with the WebView.
     *
     * @param downloadedFile The downloaded file.
     */
    public final void setDownloadedFile(@Nullable File downloadedFile) {
        this.downloadedFile = downloadedFile;
    }

    /**
     * Sets the camera object associated with the WebView.
     *
     * @param cameraObject The camera object.
     */
    public final void setCameraObject(@Nullable String cameraObject) {
        this.cameraObject = cameraObject;
    }

    /**
     * Sets the internet connection status of the WebView.
     *
     * @param internet The internet connection status.
     */
    public final void setInternet(@NonNull ObservableBoolean internet) {
        this.internet = internet;
    }

    /**
     * Creates a map of error heading text and icon for each error code.
     */
    private void createErrorMap() {
        // Keys are the negative error codes reported by WebViewClient for load failures; each code
        // has a matching entry in errorIconMap.
        this.errorHeadingTextMap.put(-1, "Generic error");
        this.errorHeadingTextMap.put(-2, "Server or proxy hostname lookup failed");
        this.errorHeadingTextMap.put(-3, "Unsupported authentication scheme (not basic or digest)");
        this.errorHeadingTextMap.put(-4, "User authentication failed on server");
        this.errorHeadingTextMap.put(-5, "User authentication failed on proxy");
        this.errorHeadingTextMap.put(-6, "Failed to connect to the server");
        this.errorHeadingTextMap.put(-7, "Failed to read or write to the server");
        this.errorHeadingTextMap.put(-8, "Connection timed out");
        this.errorHeadingTextMap.put(-9, "Too many redirects");
        this.errorHeadingTextMap.put(-10, "Unsupported URI scheme");
        this.errorHeadingTextMap.put(-11, "Failed to perform SSL handshake");
        this.errorHeadingTextMap.put(-12, "Malformed URL");
        this.errorHeadingTextMap.put(-13, "Generic file error");
        this.errorHeadingTextMap.put(-14, "File not found");
        this.errorHeadingTextMap.put(-15, "Too many requests during this load");
        this.errorHeadingTextMap.put(-16, "Resource load was canceled by Safe Browsing");

        this.errorIconMap.put(-1, DrawableRes.ic_page_load_error);
        this.errorIconMap.put(-2, DrawableRes.ic_no_wifi);
        this.errorIconMap.put(-3, DrawableRes.ic_auth_error);
        this.errorIconMap.put(-4, DrawableRes.ic_auth_error);
        this.errorIconMap.put(-5, DrawableRes.ic_auth_error);
        this.errorIconMap.put(-6, DrawableRes.ic_no_wifi);
        this.errorIconMap.put(-7, DrawableRes.ic_server_error);
        this.errorIconMap.put(-8, DrawableRes.time_out_icon);
        this.errorIconMap.put(-9, DrawableRes.ic_server_error);
        this.errorIconMap.put(-10, DrawableRes.ic_no_wifi);
        this.errorIconMap.put(-11, DrawableRes.ic_link_error);
        this.errorIconMap.put(-12, DrawableRes.ic_link_error);
        this.errorIconMap.put(-13, DrawableRes.ic_page_load_error);
        this.errorIconMap.put(-14, DrawableRes.ic_page_load_error);
        this.errorIconMap.put(-15, DrawableRes.ic_server_error);
        this.errorIconMap.put(-16, DrawableRes.ic_warning);
    }

    /**
     * Helper function to get the color value from a hex code.
     * @param ctx Context object.
     * @param color Color resource ID.
     * @return Hex color value.
     */
    private Object getColorFromHex(Context ctx, int color) {
        try {
            // Masking with 0x00ffffff drops the alpha byte, so 0xFF3F51B5 becomes "#3f51b5";
            // leading zeros are padded, so a color such as 0x0000FF gives "#0000ff".
            return String.format("#%06x", androidx.core.content.ContextCompat.getColor(ctx, color) & 0x00ffffff);
        } catch (Exception e) {
            // Returned whenever the resource cannot be resolved.
            return "#3F51B5";
        }

    }

    /**
     * Rethrows the given throwable without declaring checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that declares none; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    {
        // Instance initializer runs before any constructor body, so the clients and error maps
        // exist as soon as the view model is created.
        this.loadingMessage = new ObservableField<>("");
        this.retry = 1;
        this.progress = new ObservableInt(0);
        this.internet = new ObservableBoolean(true);
        this.cancelMessage = StringRes.cancel_message;

        // The error maps are filled before the web view client is created from this instance.
        this.createErrorMap();
        this.getWebViewClient().set(new WebViewClientAdapter(this));
        this.getWebChromeClient().set(new com.phonepe.intent.sdk.ui.b(this, 3));

    }
}
