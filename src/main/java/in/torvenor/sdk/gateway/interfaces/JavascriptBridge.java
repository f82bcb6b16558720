/*
 * Exposes methods a WebView page can call from JavaScript, each reading the shared PackageHelper
 * to reach the hosting TorvenorActivity, its view models and an activity-result launcher. Calls
 * fall into three groups: listing installed apps that can open a URI, launching registered feature
 * modules with an extraInputs map, and ending the flow by setting the activity result and starting
 * a coroutine job in the activity's lifecycle scope. Nearly every method catches all exceptions
 * and reports false or null, so the page must check return values. Calls arrive on a WebView
 * background thread, not the main thread.
 */
package in.torvenor.sdk.gateway.interfaces;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import in.torvenor.sdk.gateway.DefaultConfigHolder;
import in.torvenor.sdk.gateway.TorvenorActivity;
import in.torvenor.sdk.gateway.enums.TorvenorEnvironment;
import in.torvenor.sdk.gateway.enums.TorvenorServiceMode;
import in.torvenor.sdk.gateway.enums.ModuleType;
import in.torvenor.sdk.gateway.event.model.GatewayEvent;
import in.torvenor.sdk.gateway.event.model.GatewayEvent2;
import in.torvenor.sdk.gateway.model.TorvenorConfig;
import in.torvenor.sdk.gateway.providersList.AvailableFeatureRegistrationInterfaces;
import in.torvenor.sdk.gateway.viewmodel.TorvenorViewModel;
import in.torvenor.sdk.gateway.viewmodel.WebViewModel;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JavascriptBridge {
    public final PackageHelper host;

    public JavascriptBridge(PackageHelper packageActivity) {
        this.host = packageActivity;
    }

    /**
     * Resolves the activities that can VIEW the given URI and returns them as JSON array text from
     * CommonUtils.packagesToJson, or null if anything throws. The LinkedHashSet keeps discovery
     * order and drops entries that GatewayEvent2's equals treats as repeats.
     */
    @JavascriptInterface
    public final String getInstalledApps(String appsString) {
        PackageHelper packageActivity = this.host;
        try {
            LinkedHashSet<GatewayEvent2> installedAppsSet = new LinkedHashSet<>();
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(appsString));
            if (Build.VERSION.SDK_INT >= 30) {
                // only match non-browser handlers
                intent.setFlags(1024);
            }
            // A null result from resolveActivities counts as no matches rather than an error.
            Iterable<ResolveInfo> resolveInfos = packageActivity.resolveActivities(intent);
            if (resolveInfos != null) {
                for (ResolveInfo resolveInfo : resolveInfos) {
                    GatewayEvent2 appInfo = packageActivity.getAppDetails(resolveInfo.activityInfo.packageName);
                    installedAppsSet.add(appInfo);
                }
            }
            if (StringsKt.contains(appsString, "upi://mandate", false)) {
                for (String item : _COROUTINE.CommonUtils.getUpiPackageNames()) {
                    // The same intent is reused, so each iteration replaces the previous package
                    // and keeps any flag set above; each lookup then sees only that one package's
                    // handlers.
                    intent.setPackage(item);
                    Iterable<ResolveInfo> resolveInfos2 = packageActivity.resolveActivities(intent);
                    if (resolveInfos2 != null) {
                        for (ResolveInfo next2 : resolveInfos2) {
                            GatewayEvent2 appInfo3 = packageActivity.getAppDetails(next2.activityInfo.packageName);
                            installedAppsSet.add(appInfo3);
                        }
                    }
                }
            }
            JSONArray appsArray = _COROUTINE.CommonUtils.packagesToJson(installedAppsSet);
            return appsArray.toString();
        } catch (Exception ignored) { }
        // Reached only when an exception was caught; the page must read null as failure, distinct
        // from a list that simply has no apps.
        return null;
    }

    /**
     * Starts the module registered for ESIGN_MANDATE, handing it the target package and intent URL
     * in extraInputs; returns true only when a module exists, yields an Intent and the launch
     * returns without throwing.
     */
    @JavascriptInterface
    public final boolean openUpiIntent(String packageName, String intentUrl) {
        PackageHelper packageActivity = this.host;
        try {
            Map<String, String> extraInputs = new HashMap<>();
            extraInputs.put("packageName", packageName);
            extraInputs.put("intentUrl", intentUrl);
            FeatureRegistrationInterface registrationInterface = AvailableFeatureRegistrationInterfaces.INSTANCE.getFeatureInterfaceForModuleType(ModuleType.ESIGN_MANDATE);
            if (registrationInterface != null) {
                Intent intent = registrationInterface.getModuleIntent(packageActivity.activity);
                if (intent != null) {
                    // The cast picks the Serializable overload of putExtra, since Map is not
                    // Serializable while HashMap is.
                    intent.putExtra("extraInputs", (HashMap<String, String>) extraInputs);
                    packageActivity.activityResultRegistry.launch(intent);
                    return true;
                }
            }
        } catch (Exception ignored) { }
        return false;
    }

    /**
     * Marks the flow successful: the result Intent carries the page's JSON under message, the
     * config's request id and user identifier, and responseCode 1001, and is set with RESULT_OK
     * (-1). True means the result was set and the job launched, not that the activity has
     * finished.
     */
    @JavascriptInterface
    public final boolean onGatewayEventSuccess(String eventJson) {
        PackageHelper packageActivity = this.host;
        boolean z;
        TorvenorActivity torvenorActivity = packageActivity.activity;
        TorvenorViewModel viewModel = packageActivity.torvenorViewModel;
        try {
            Intent intent = new Intent();
            intent.putExtra("message", eventJson);
            TorvenorConfig torvenorConfig = viewModel.getConfig();
            // Both config values fall back to an empty string when the view model has no config or
            // the value is null, so these extras are never null.
            String requestId = torvenorConfig != null ? torvenorConfig.getRequestId() : null;
            if (requestId == null) {
                requestId = "";
            }
            intent.putExtra("document_id", requestId);
            TorvenorConfig torvenorConfig2 = viewModel.getConfig();
            String userIdentifier = torvenorConfig2 != null ? torvenorConfig2.getUserIdentifier() : null;
            if (userIdentifier == null) {
                userIdentifier = "";
            }
            intent.putExtra("customer_identifier", userIdentifier);
            intent.putExtra("responseCode", 1001);
            torvenorActivity.setResult(-1, intent);
            // The job runs later in the activity's lifecycle scope, on the main dispatcher, and is
            // cancelled with that scope if the activity is destroyed first.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(torvenorActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OneSecondFinishJob(packageActivity));
            z = true;
        } catch (Exception ignored) {
            z = false;
        }
        return z;
    }

    /**
     * Sets RESULT_OK with arguments mapped by position, not by name: the first goes to txn_id, the
     * second to document_id, the third to message; then launches ThreeSecondFinishJob. No
     * responseCode extra is added here.
     */
    @JavascriptInterface
    public final boolean sendESignEvent(String callingActivity, String responseMessage, String requestId) {
        PackageHelper packageActivity = this.host;
        boolean z;
        TorvenorActivity torvenorActivity = packageActivity.activity;
        try {
            Intent intent = new Intent();
            intent.putExtra("document_id", responseMessage);
            intent.putExtra("message", requestId);
            intent.putExtra("txn_id", callingActivity);
            torvenorActivity.setResult(-1, intent);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(torvenorActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThreeSecondFinishJob(packageActivity));
            z = true;
        } catch (Exception ignored) {
            z = false;
        }
        return z;
    }

    /**
     * Sets result code 1002 with a positional mapping: first argument to txn_id, second to
     * document_id, third to message, fourth to errorCode; then launches OneSecondFinishRunner in
     * the lifecycle scope.
     */
    @JavascriptInterface
    public final boolean sendFailureEvent(String requestId, String callingActivity, String responseMessage,
                                          String errorCode) {
        PackageHelper packageActivity = this.host;
        boolean z;
        TorvenorActivity torvenorActivity = packageActivity.activity;
        try {
            Intent intent = new Intent();
            intent.putExtra("document_id", callingActivity);
            intent.putExtra("message", responseMessage);
            intent.putExtra("txn_id", requestId);
            intent.putExtra("errorCode", errorCode);
            torvenorActivity.setResult(1002, intent);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(torvenorActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OneSecondFinishRunner(packageActivity));
            z = true;
        } catch (Exception ignored) {
            z = false;
        }
        return z;
    }

    /**
     * Sets result code 1002 carrying the second argument as message and the first as errorCode,
     * then launches OneSecondFinishTask; unlike the other finishing calls, a caught exception is
     * printed before false is returned.
     */
    @JavascriptInterface
    public final boolean kycEventFailure(String errorCode, String responseMessage, String requestId) {
        PackageHelper packageActivity = this.host;
        boolean z;
        TorvenorActivity torvenorActivity = packageActivity.activity;
        try {
            Intent intent = new Intent();
            intent.putExtra("message", responseMessage);
            intent.putExtra("errorCode", errorCode);
            torvenorActivity.setResult(1002, intent);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(torvenorActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OneSecondFinishTask(packageActivity));
            z = true;
        } catch (Exception e) {
            e.printStackTrace();
            z = false;
        }
        return z;
    }

    /**
     * Asks the ESIGN_OTP module to sign: the seven arguments go into extraInputs by position under
     * txnId, docId, xml, aadhaarId, sign, seedDocId and provider, followed by environment,
     * identifier and serviceMode taken from DefaultConfigHolder.defaultConfig rather than the view
     * model's config. Returns false when no module is registered or it gives no Intent.
     */
    @JavascriptInterface
    public final boolean sendOtpSigningTriggerEvent(String callingActivity, String responseMessage, String requestId, String response,
                                                    String documentId, String userIdentifier, String clientId) {
        PackageHelper packageActivity = this.host;
        boolean z = false;
        try {
            Map<String, Object> extraInputsMap = new HashMap<>();
            extraInputsMap.put("txnId", callingActivity);
            extraInputsMap.put("docId", responseMessage);
            extraInputsMap.put("xml", requestId);
            extraInputsMap.put("aadhaarId", response);
            extraInputsMap.put("sign", documentId);
            extraInputsMap.put("seedDocId", userIdentifier);
            extraInputsMap.put("provider", clientId);
            TorvenorEnvironment environment;
            // With no default config, or a config whose value is null, environment becomes
            // PRODUCTION, identifier an empty string and serviceMode OTP.
            TorvenorConfig torvenorConfig = DefaultConfigHolder.defaultConfig;
            if (torvenorConfig == null || (environment = torvenorConfig.getEnvironment()) == null) {
                environment = TorvenorEnvironment.PRODUCTION;
            }
            extraInputsMap.put("environment", environment);
            TorvenorConfig torvenorConfig2;
            String userIdentifier3 = (torvenorConfig2 = DefaultConfigHolder.defaultConfig) != null ? torvenorConfig2.getUserIdentifier() : null;
            if (userIdentifier3 == null) {
                userIdentifier3 = "";
            }
            extraInputsMap.put("identifier", userIdentifier3);
            TorvenorServiceMode serviceMode;
            TorvenorConfig torvenorConfig3 = DefaultConfigHolder.defaultConfig;
            if (torvenorConfig3 == null || (serviceMode = torvenorConfig3.getServiceMode()) == null) {
                serviceMode = TorvenorServiceMode.OTP;
            }
            extraInputsMap.put("serviceMode", serviceMode);
            FeatureRegistrationInterface registrationInterface = AvailableFeatureRegistrationInterfaces.INSTANCE.getFeatureInterfaceForModuleType(ModuleType.ESIGN_OTP);
            if (registrationInterface != null) {
                Intent intent = registrationInterface.getModuleIntent(packageActivity.activity);
                if (intent != null) {
                    intent.putExtra("extraInputs", (HashMap<String, Object>) extraInputsMap);
                    packageActivity.activityResultRegistry.launch(intent);
                    z = true;
                }
            }
        }
        catch (Exception ignored) {
            z = false;
        }
        return z;
    }

    /**
     * Same inputs and defaults as the OTP trigger, including the OTP fallback for serviceMode, but
     * the Intent comes from the ESIGN_BIOMETRICS module.
     */
    @JavascriptInterface
    public final boolean sendBiometricSigningTriggerEvent(String callingActivity, String responseMessage, String requestId, String response,
                                                          String documentId, String userIdentifier, String clientId) {
        PackageHelper packageActivity = this.host;
        boolean z = false;
        try {
            Map<String, Object> extraInputsMap = new HashMap<>();
            extraInputsMap.put("txnId", callingActivity);
            extraInputsMap.put("docId", responseMessage);
            extraInputsMap.put("xml", requestId);
            extraInputsMap.put("aadhaarId", response);
            extraInputsMap.put("sign", documentId);
            extraInputsMap.put("seedDocId", userIdentifier);
            extraInputsMap.put("provider", clientId);
            TorvenorEnvironment environment;
            TorvenorConfig config = DefaultConfigHolder.defaultConfig;
            if (config == null || (environment = config.getEnvironment()) == null) {
                environment = TorvenorEnvironment.PRODUCTION;
            }
            extraInputsMap.put("environment", environment);
            TorvenorConfig torvenorConfig2;
            String userIdentifier3 = (torvenorConfig2 = DefaultConfigHolder.defaultConfig) != null ? torvenorConfig2.getUserIdentifier() : null;
            if (userIdentifier3 == null) {
                userIdentifier3 = "";
            }
            extraInputsMap.put("identifier", userIdentifier3);
            TorvenorServiceMode serviceMode;
            TorvenorConfig torvenorConfig3 = DefaultConfigHolder.defaultConfig;
            if (torvenorConfig3 == null || (serviceMode = torvenorConfig3.getServiceMode()) == null) {
                serviceMode = TorvenorServiceMode.OTP;
            }
            extraInputsMap.put("serviceMode", serviceMode);
            FeatureRegistrationInterface featureInterface = AvailableFeatureRegistrationInterfaces.INSTANCE.getFeatureInterfaceForModuleType(ModuleType.ESIGN_BIOMETRICS);
            if (featureInterface != null) {
                Intent moduleIntent = featureInterface.getModuleIntent(packageActivity.activity);
                if (moduleIntent != null) {
                    moduleIntent.putExtra("extraInputs", (HashMap<String, Object>) extraInputsMap);
                    packageActivity.activityResultRegistry.launch(moduleIntent);
                    z = true;
                }
            }
        }
        catch (Exception ignored) {
            z = false;
        }
        return z;
    }

    /**
     * Turns page JSON into a GatewayEvent and broadcasts its toString text under
     * updateGatewayEvent with action in.torvenor.sdk.gateway.event. Parsing sits outside the try,
     * so malformed JSON raises JSONException to the caller instead of returning false.
     */
    @JavascriptInterface
    public final boolean setCurrentState(String eventJson) throws JSONException {
        PackageHelper packageActivity = this.host;
        boolean z;
        JSONObject eventObject = new JSONObject(eventJson);
        GatewayEvent event = new GatewayEvent(eventObject);
        Context torvenorActivity = packageActivity.activity;
        try {
            Intent intent = new Intent();
            intent.setAction("in.torvenor.sdk.gateway.event");
            // The broadcast carries toString's form, so state_code and error_code arrive renamed
            // as stateCode and errorCode, and unset fields are absent.
            intent.putExtra("updateGatewayEvent", event.toString());
            // Setting the package limits delivery to receivers inside the host app's own package.
            intent.setPackage(torvenorActivity.getPackageName());
            torvenorActivity.sendBroadcast(intent);
            z = true;
        } catch (Exception e) {
            z = false;
        }
        return z;
    }

    @JavascriptInterface
    public final boolean openExternalLink(String url) {
        PackageHelper packageActivity = this.host;
        boolean z;
        try {
            if (!StringsKt.contains(url, "offline-ekyc", true)) {
                Context context = packageActivity.activity;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                // The BROWSABLE category limits matches to activities that declare it, and
                // clearing component and selector leaves resolution to action, data and category
                // alone.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                context.startActivity(intent);
                z = true;
            } else {
                z = false;
            }
        } catch (Exception ignored) {
            z = false;
        }
        return z;
    }

    /**
     * When either KYC module is registered, stores the camera request on the web view model,
     * parses capture with ModuleType.valueOf into the feature type and clears the OKYC flag; with
     * neither registered, returns false and changes nothing.
     */
    @JavascriptInterface
    public final boolean startKycCamera(String request, String capture) {
        PackageHelper packageActivity = this.host;
        WebViewModel webViewModel = packageActivity.webViewModel;
        boolean z;
        try {
            AvailableFeatureRegistrationInterfaces features = AvailableFeatureRegistrationInterfaces.INSTANCE;
            if (features.getFeatureInterfaceForModuleType(ModuleType.KYC_ML) == null
                    && features.getFeatureInterfaceForModuleType(ModuleType.KYC_NATIVE) == null) {
                z = false;
            }
            else {
                // This runs before valueOf, so a capture that is not an exact constant name, such
                // as kyc_ml, leaves the request stored but the feature type unchanged and returns
                // false.
                webViewModel.setCameraObject(request);
                webViewModel.setFeatureType(ModuleType.valueOf(capture));
                webViewModel.setOkycFlow(false);
                z = true;
            }
        } catch (Exception e) {
            z = false;
        }
        return z;
    }

    /**
     * Sets the OKYC flag on the web view model and returns true whenever setOkycFlow returns;
     * nothing here catches, so an exception from it reaches the caller.
     */
    @JavascriptInterface
    public final boolean triggerOkycFlow() {
        PackageHelper packageActivity = this.host;
        packageActivity.webViewModel.setOkycFlow(true);
        return true;
    }
}
