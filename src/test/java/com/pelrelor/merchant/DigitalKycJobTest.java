package com.pelrelor.merchant;

import android.Manifest;
import android.content.pm.PackageManager;
import android.webkit.WebView;

import com.torvenor.torvenor_permissions.PermissionsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import in.torvenor.sdk.gateway.TorvenorActivity;
import in.torvenor.sdk.gateway.enums.TorvenorServiceMode;
import in.torvenor.sdk.gateway.interfaces.JavascriptBridge;
import in.torvenor.sdk.gateway.model.TorvenorConfig;
import in.torvenor.sdk.gateway.ui.WebviewFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gateway SDK's digital KYC session, started as the README's example does, through TorvenorActivity and its web
 * page to HomePage's result and the DKRU update in the backend stand-in.
 */
public class DigitalKycJobTest extends JobTest {
    @Test
    public void aSessionsSuccessReachesHomeAndTheBackend() throws Exception {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        TorvenorConfig config = new TorvenorConfig();
        config.setServiceMode(TorvenorServiceMode.ONLINE);
        config.setRequestId("KYC-1001");
        config.setUserIdentifier("9000000001");
        home.torvenor.startSession(config, home);

        ShadowActivity.IntentForResult session = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(TorvenorActivity.class.getName(), session.intent.getComponent().getClassName());
        TorvenorActivity gateway = Robolectric.buildActivity(TorvenorActivity.class, session.intent).setup().get();
        idle(1);
        WebviewFragment page = (WebviewFragment) gateway.getSupportFragmentManager().getFragments().get(0);
        WebView web = page.getBinding().webView;
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.url() + "#/gateway/login/KYC-1001/"));

        // the gateway page reports the verified KYC through the SDK's script bridge
        ((JavascriptBridge) shadowOf(web).getJavascriptInterface("androidSdkListener")).onGatewayEventSuccess("Aadhaar verified");
        idle(2);
        assertTrue(gateway.isFinishing());
        shadowOf(home).receiveResult(session.intent, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !server.store.data.has("kycResults"); sleep()) {
        }
        JSONObject result = server.store.data.getJSONArray("kycResults").getJSONObject(0);
        assertEquals("1", result.getString("status"));
        assertEquals("Aadhaar verified", result.getString("message"));
        assertEquals("Verified", server.store.member("RT1001").getString("digitalKyc"));
    }

    @Test
    public void aRefusedLocationGoesBackToThePageAndItsFailureToTheBackend() throws Exception {
        HomePage home = logIn(startToLogin(), "RT1001", "pass@123");
        TorvenorConfig config = new TorvenorConfig();
        config.setServiceMode(TorvenorServiceMode.ONLINE);
        config.setRequestId("KYC-1002");
        home.torvenor.startSession(config, home);
        ShadowActivity.IntentForResult session = shadowOf(home).getNextStartedActivityForResult();
        TorvenorActivity gateway = Robolectric.buildActivity(TorvenorActivity.class, session.intent).setup().get();
        idle(1);
        WebviewFragment page = (WebviewFragment) gateway.getSupportFragmentManager().getFragments().get(0);

        // the page asks for the location, as the WebView passes it on; the permissions screen asks the user
        List<Boolean> answers = new ArrayList<>();
        page.onGeolocationPermissionsShowPrompt("https://dev-app.gateway.example", (origin, allow, retain) -> answers.add(allow));
        ShadowActivity.IntentForResult ask = shadowOf(gateway).getNextStartedActivityForResult();
        assertEquals(PermissionsActivity.class.getName(), ask.intent.getComponent().getClassName());
        PermissionsActivity permissions = Robolectric.buildActivity(PermissionsActivity.class, ask.intent).setup().get();
        for (String permission : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}) {
            assertEquals(permission, shadowOf(permissions).getLastRequestedPermission().requestedPermissions[0]);
            permissions.onRequestPermissionsResult(permissions.requestCode, new String[]{permission}, new int[]{PackageManager.PERMISSION_DENIED});
        }
        assertEquals("Please allow coarse and fine location permission", ShadowToast.getTextOfLatestToast());
        shadowOf(gateway).receiveResult(ask.intent, shadowOf(permissions).getResultCode(), shadowOf(permissions).getResultIntent());
        assertEquals(Arrays.asList(false), answers);

        // the page then fails the session
        ((JavascriptBridge) shadowOf(page.getBinding().webView).getJavascriptInterface("androidSdkListener"))
                .sendFailureEvent("", "KYC-1002", "Location permission refused", "4001");
        idle(2);
        shadowOf(home).receiveResult(session.intent, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && !server.store.data.has("kycResults"); sleep()) {
        }
        JSONObject result = server.store.data.getJSONArray("kycResults").getJSONObject(0);
        assertEquals("2", result.getString("status"));
        assertEquals("Location permission refused", result.getString("message"));
        assertEquals("Failed", server.store.member("RT1001").getString("digitalKyc"));
    }
}
