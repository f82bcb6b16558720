/*
 * Drives the app's main screen: a bottom bar with four tabs (home, report, support, profile) whose
 * fragments replace one another in one container, with the starting tab taken from the "backpage"
 * extra. On create it installs a crash handler, asks for permissions chosen by Android version and
 * reads a location. It also registers the balance receiver and, guarded by static flags,
 * dispatches refresh requests. Several actions post an XML request wrapped by
 * BasePage.buildSoapEnvelope to OtherService.asmx, showing progress first and handing the string
 * reply to a callback built with this activity. Outcomes from the gateway SDK are reported back
 * through sendKycUpdate.
 */
package com.pelrelor.merchant;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norvalia.BasePage;
import com.norvalia.ClickDispatcher3;
import com.norvalia.ResourceIds;
import com.norvalia.ResponseHandler;
import com.norvalia.AsyncLib.BalanceRequestTask;
import com.norvalia.AsyncLib.RequestTask;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.SessionManage;
import com.norvalia.permissionmadeeasy.enums.PermissionType;
import com.norvalia.permissionmadeeasy.helper.PermissionRequestBuilder;
import com.norvalia.permissionmadeeasy.intefaces.PermissionCallback;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.crashlytics.android.Crashlytics;
import com.example.commonutils.ColorResources;
import com.example.commonutils.DrawableIds;
import com.example.commonutils.StringResourceIds;
import com.pelrelor.merchant.CrashingReport.ExceptionHandler;
import com.pelrelor.merchant.Fragment.HomeFragment;
import com.pelrelor.merchant.Fragment.ProfileFragment;
import com.pelrelor.merchant.Fragment.ReportFragment;
import com.pelrelor.merchant.Fragment.SupportListFragment;
import com.pelrelor.merchant.Interfaces.clearControl;
import com.pelrelor.merchant.Interfaces.novitypaysdkControl;

import in.torvenor.sdk.gateway.Torvenor;
import in.torvenor.sdk.gateway.event.model.GatewayEvent;
import in.torvenor.sdk.gateway.interfaces.TorvenorSuccessFailureInterface;
import in.torvenor.sdk.gateway.model.TorvenorConfig;
import in.torvenor.sdk.gateway.model.TorvenorSdkResponse;
import in.torvenor.sdk.gateway.model.TorvenorTheme;

import java.util.ArrayList;
import java.util.Objects;

import me.ibrahimsn.lib.NiceBottomBar;

public class HomePage extends BaseActivity implements clearControl,
		PermissionCallback,
		novitypaysdkControl,
		TorvenorSuccessFailureInterface {
	/**
	 * Static, so shared by every instance; onCreate sets it to 3.0 and passes it to
	 * checkAppVersion.
	 */
	public static double refreshDelay;
	public final int requestId = 10923;
	public ImageView backButton;
	public NiceBottomBar bottomBar;
	/**
	 * Starts empty, but onCreate overwrites it with the "backpage" extra, which is null when the
	 * intent has none.
	 */
	public String backPage;
	public com.dmgdesignuk.locationutils.easylocationutility.b locationUtility;
	/**
	 * Set in onCreate according to the Android version, and replaced by a fine-location-only array
	 * in requestLocation's fallback. onRequestPermissionsResult checks whichever array is current
	 * at that moment.
	 */
	public String[] requiredPermissions;
	public DatabaseHelper dbHelper2;
	public String pendingAmount;
	public String pendingReference;
	public String pendingStatus;
	// the gateway SDK's entry point: its session is registered in onCreate
	public final Torvenor torvenor;
	public String sessionToken;
	public String accessKey;
	/**
	 * Read from the status bar color resource just before each fetchAccessKey call made from
	 * onPageControl and selectCall.
	 */
	public Integer statusBarColor;
	// the last location the location utility reported, as decimal strings
	public String latitude, longitude, accuracy;


	/**
	 * The gateway object must be created here because the field is final; onCreate only registers
	 * its session.
	 */
	public HomePage() {
		this.backPage = "";
		this.pendingAmount = "";
		this.pendingReference = "";
		this.pendingStatus = "";
		this.torvenor = new Torvenor();
		new TorvenorTheme();
		new TorvenorConfig();
	}

	/** A tile of "View all" (AllMenuActivity) brings the home screen back with its page, as its hand-off answers here. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// An intent without pageType leaves the current screen as it is, and this check keeps
		// onPageControl from calling equals on null.
		if (intent.getStringExtra("pageType") != null) {
			onPageControl(intent.getStringExtra("pageType"));
		}
	}

	@Override
	public final void onPageControl(String step) {
		if (step.equals(getString(StringResourceIds.etrav))) {
			// The body is built by concatenation, using the mobile number and SMS password from
			// static fields, then wrapped for the GetETRAVPara method. No connectivity check is
			// made first.
			String transferParaXML = "<MRREQ><REQTYPE>GETRP</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2 + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h + "</SMSPWD></MRREQ>";

			String SOAP_ACTION = "GetETRAVPara";
			String METHOD_NAME = "GetETRAVPara";
			String envelope = BasePage.buildSoapEnvelope(transferParaXML, METHOD_NAME);
			BasePage.showProgress(this);
			// This call posts to a literal host, while the other requests here use
			// kotlin.jvm.a.c_3 as the base address.
			AndroidNetworking.post("https://www.rechargeportal.example/mRechargeWSA/" + "OtherService.asmx")
					.setContentType("application/soap+xml")
					.addByteBody(envelope.getBytes())
					.setTag(SOAP_ACTION)
					.setPriority(Priority.HIGH)
					.build()
					.getAsString(new com.nornenix.G(this, 23));
		} else {
			statusBarColor = getResources().getColor(ColorResources.statusBarColor);
			fetchAccessKey();
		}
	}

	/**
	 * Sends the NWGAK request only when a connection exists; offline it does nothing and shows no
	 * message, unlike onClearControl. Progress is shown before the request is sent, and any
	 * exception is only printed.
	 */
	public final void fetchAccessKey() {
		try {
			if (BasePage.isNetworkConnected(this)) {
				String SOAP_ACTION = "NWLA_GetAccessKey";
				BasePage.showProgress(this);
				String myMobile = okhttp3.internal.platform.d.N;
				// The device id is the static d.N with each "--" collapsed to one dash; for
				// example, "ab--cd" becomes "ab-cd".
				String android_id = myMobile.replace("--", "-");
				String req = "<MRREQ><REQTYPE>NWGAK</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2 +
						"</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h + "</SMSPWD><DID>" + android_id + "</DID></MRREQ>";
				String envelope = BasePage.buildSoapEnvelope(req, SOAP_ACTION);
				AndroidNetworking.post(kotlin.jvm.a.c_3 + "OtherService.asmx")
						.setContentType("application/soap+xml")
						.addByteBody(envelope.getBytes())
						.setTag(SOAP_ACTION)
						.setPriority(Priority.HIGH)// Set the priority
						.build() // build
						.getAsString(new com.nornenix.AgentBankListCallback(this, 24));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Sends a gateway outcome to the server as a DKRU request: onSuccess passes status 1 and
	 * onFailure passes 2, and the same status is given to the reply callback. Mobile number and
	 * password are trimmed here, unlike in the other requests, and msg goes into the XML as it is.
	 */
	public final void sendKycUpdate(int status, String reqid, String msg) {
		try {
			if (BasePage.isNetworkConnected(this)) {
				String SOAP_ACTION = "GetDKYC_ResponseUpdate";
				String req = "<MRREQ><REQTYPE>DKRU</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2.trim() +
						"</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h.trim() + "</SMSPWD><REQID>" + reqid + "</REQID><STATUS>" + status + "</STATUS>" +
						"<MSG>" + msg + "</MSG></MRREQ>";
				BasePage.showProgress(this);
				String envelope = BasePage.buildSoapEnvelope(req, SOAP_ACTION);
				AndroidNetworking.post(kotlin.jvm.a.c_3 + "OtherService.asmx")
						.setContentType("application/soap+xml")
						.addByteBody(envelope.getBytes())
						.setTag(SOAP_ACTION)
						.setPriority(Priority.HIGH)// Set the priority
						.build() // build
						.getAsString(new androidx.core.provider.j(this, status));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * Runs only when both fine and coarse location are granted; otherwise it returns without
	 * asking. The last known fix from the best provider for coarse, no-cost criteria is stored as
	 * strings in the static d.V, d.W and d.X_2. When there is no fix, the location utility is used
	 * instead.
	 */
	public final void requestLocation() {
		if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
				PackageManager.PERMISSION_GRANTED &&
				androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
						PackageManager.PERMISSION_GRANTED) {
			LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

			Criteria criteria = new Criteria();
			criteria.setAccuracy(Criteria.ACCURACY_COARSE);
			criteria.setCostAllowed(false);
			// Because enabledOnly is false, the chosen provider may be one that is currently
			// switched off.
			String provider = locationManager.getBestProvider(criteria, false);
			Location lastKnownLocation = locationManager.getLastKnownLocation(provider);
			if (lastKnownLocation != null) {
				// Concatenation renders each double in Java's default form; for example, a
				// latitude of 12.5 becomes "12.5".
				okhttp3.internal.platform.d.V = "" + lastKnownLocation.getLatitude();
				okhttp3.internal.platform.d.W = "" + lastKnownLocation.getLongitude();
				okhttp3.internal.platform.d.X_2 = "" + lastKnownLocation.getAccuracy();
			} else {
				// Each time this fallback runs, the utility built in onCreate is replaced with a
				// new one.
				locationUtility = new com.dmgdesignuk.locationutils.easylocationutility.b(this);
				requiredPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
				if (!BasePage.hasPermissions(this, requiredPermissions)) {
					PermissionRequestBuilder requestBuilder = new PermissionRequestBuilder();
					requestBuilder.context = this;
					requestBuilder.callback = this;
					requestBuilder.requestCode = 5000;
					requestBuilder.activity = this;
					requestBuilder.setPermission(PermissionType.LOCATION);
					requestBuilder.rationale = "Permissions are required for app to work properly";
					requestBuilder.build().request();

				} else if (locationUtility.c()) {
					locationUtility.a();
					locationUtility.b(new com.nornenix.ResponseDispatcher2(this, 23));
				}
			}
		}

	}

	/**
	 * The home fragment replaces whatever sits in container_frag, and no back stack entry is
	 * added.
	 */
	public final void showHomeFragment() {
		Fragment homeFragment = new HomeFragment();
		FragmentManager hfm = getSupportFragmentManager();
		FragmentTransaction hftr = hfm.beginTransaction();
		hftr.replace(ViewIds.container_frag, homeFragment);
		hftr.commit();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		torvenor.initSession(this, this);
		setContentView(LayoutRes.homepage);

		// Only a handler that is not already an ExceptionHandler is replaced, so recreating the
		// activity does not wrap one handler in another.
		if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandler)) {
			Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(this));
		}


		backButton = findViewById(ResourceIds.back);


		new SessionManage(this);

		getStorageDirectory();


		locationUtility = new com.dmgdesignuk.locationutils.easylocationutility.b(this);


		// READ_MEDIA_IMAGES and POST_NOTIFICATIONS exist from API 33; older versions ask for
		// external storage access instead.
		if (Build.VERSION.SDK_INT >= 33) {
			requiredPermissions = new String[]{
					Manifest.permission.READ_MEDIA_IMAGES,
					Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.ACCESS_COARSE_LOCATION,
					Manifest.permission.POST_NOTIFICATIONS
			};
		} else {
			requiredPermissions = new String[]{
					Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.ACCESS_COARSE_LOCATION,
			};
		}

		// Location is read at once only when every permission in the set is held. Otherwise the
		// answer arrives in onRequestPermissionsResult, which reads the location once all of them
		// are granted.
		if (!BasePage.hasPermissions(this, requiredPermissions)) {
			ActivityCompat.requestPermissions(this, requiredPermissions, 1);
		} else {
			requestLocation();
		}


		ComponentName receiver = new ComponentName(HomePage.this, NetworkStateReceiver.class);
		PackageManager pm = getPackageManager();

		// DONT_KILL_APP enables the network receiver without stopping the running process.
		pm.setComponentEnabledSetting(receiver,
				PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
				PackageManager.DONT_KILL_APP);

		dbHelper2 = new DatabaseHelper(this);


		// onResume unregisters before registering again, so this registration is not doubled when
		// onResume follows onCreate.
		BasePage.registerReceiver(this, balanceReceiver, "home_bal_update");

		refreshDelay = 3.0;

		RelativeLayout rootLayout = findViewById(ViewIds.rootLayout);
		bottomBar = findViewById(ViewIds.bottomBar);

		try {

			// Both strings must be non-empty before either is parsed. If d.p parses but d.v does
			// not, M is already updated while N keeps its old value; for example, "5" and "x" give
			// M = 5 with N unchanged.
			if (!(okhttp3.internal.platform.d.p.equalsIgnoreCase("") || okhttp3.internal.platform.d.v.equalsIgnoreCase(""))) {
				okhttp3.internal.platform.l.M = Integer.parseInt(okhttp3.internal.platform.d.p);
				okhttp3.internal.platform.l.N = Integer.parseInt(okhttp3.internal.platform.d.v);
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
			Crashlytics.logException(e);
			Toast.makeText(HomePage.this, getResources().getString(StringResourceIds.numberformaterror), Toast.LENGTH_LONG).show();
		}

		try {

			// Each branch runs only while its static flag on BaseActivity is raised and lowers the
			// flag afterwards, so it runs once until something raises the flag again, even across
			// new instances.
			if (okhttp3.internal.platform.l.M >= okhttp3.internal.platform.l.N) {
				if (BaseActivity.isReady) {

					// The table is cleared first, so the check below normally finds it empty and
					// the reload request is dispatched.
					dbHelper2.clearTable("OperatorList");

					Cursor checkOldOperatorData = dbHelper2.getTable("OperatorList");
					if (checkOldOperatorData == null || checkOldOperatorData.getCount() == 0)
						new RequestTask(this, new com.cashfree.pg.image_caching.d(19)).dispatchRequest();

					checkAppVersion(this, refreshDelay);
					BaseActivity.isReady = false;
				}

			} else {
				if (BaseActivity.isActive) {
					try {
						new RequestTask(this, new com.cashfree.pg.image_caching.d(20)).dispatchRequest();
						// the members, kept in ChildUserInfo for the transfer, voucher and member screens (GML)
						refresh(this);
					} catch (Exception e) {
						e.printStackTrace();
						Crashlytics.logException(e);
					}
					checkAppVersion(this, refreshDelay);
					BaseActivity.isActive = false;
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
			Crashlytics.logException(e);
		}


		try {
			// A failure while loading states is only printed and does not stop the screen from
			// opening.
			loadStateList(this);
		} catch (Exception e) {
			e.printStackTrace();
		}


		backPage = getIntent().getStringExtra("backpage");

		// The indexes passed to setActiveItem below are 0 for home, 1 for report, 2 for support
		// and 3 for profile.
		bottomBar.setOnItemSelected(new HomeTabSelector(this, 0));
		// Only a null or empty value goes to the home branch. A value outside the four cases
		// matches nothing, so the container stays empty.
		if (backPage != null && !backPage.isEmpty()) {
			switch (backPage) {
				case "home": {
					bottomBar.setActiveItem(0);
					hideToolbar();
					backButton.setVisibility(View.GONE);
					showHomeFragment();
					break;
				}
				case "report": {
					bottomBar.setActiveItem(1);
					hideToolbar();
					backButton.setVisibility(View.GONE);
					Fragment reportFragment = new ReportFragment();
					FragmentManager rfm = getSupportFragmentManager();
					FragmentTransaction rftr = rfm.beginTransaction();
					rftr.replace(ViewIds.container_frag, reportFragment);
					rftr.commit(); // your fragment will replace with this current fragment
					break;
				}
				case "support": {
					bottomBar.setActiveItem(2);
					hideToolbar();
					backButton.setVisibility(View.GONE);
					Fragment supportFragment = new SupportListFragment();
					FragmentManager rfm = getSupportFragmentManager();
					FragmentTransaction rftr = rfm.beginTransaction();
					rftr.replace(ViewIds.container_frag, supportFragment);
					rftr.commit(); // your fragment will replace with this current fragment
					break;
				}
				case "profile": {
					bottomBar.setActiveItem(3);
					hideToolbar();
					backButton.setVisibility(View.GONE);
					Fragment profileFragment = new ProfileFragment();
					FragmentManager rfm = getSupportFragmentManager();
					FragmentTransaction rftr = rfm.beginTransaction();
					rftr.replace(ViewIds.container_frag, profileFragment);
					rftr.commit(); // your fragment will replace with this current fragment
					break;
				}
			}
		} else {
			bottomBar.setActiveItem(0);
			hideToolbar();
			backButton.setVisibility(View.GONE);
			showHomeFragment();

		}
	}


	@Override
	public final void onClearControl() {
		if (BasePage.isNetworkConnected(this)) {
			String transferParaXML = "<MRREQ><REQTYPE>AEP</REQTYPE><MOBILENO>" + okhttp3.internal.platform.d.e_2 + "</MOBILENO><SMSPWD>" + okhttp3.internal.platform.d.h + "</SMSPWD></MRREQ>";

			String SOAP_ACTION = "AEPSParameter";
			String METHOD_NAME = "AEPSParameter";
			String envelope = BasePage.buildSoapEnvelope(transferParaXML, METHOD_NAME);
			BasePage.showProgress(this);
			AndroidNetworking.post(kotlin.jvm.a.c_3 + "OtherService.asmx")
					.setContentType("application/soap+xml")
					.addByteBody(envelope.getBytes())
					.setTag(SOAP_ACTION)
					.setPriority(Priority.HIGH)// Set the priority
					.build() // build
					.getAsString(new com.nornenix.ApiResponseHandler(this, 25));


		} else {
			String err = getResources().getString(StringResourceIds.checkinternet);
			BasePage.showToastDialog(DrawableIds.error, this, err);
		}

	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// For result 1236 with result data present, the message is shown with the error icon
		// even on success.
		if (requestCode == 1236 && data != null) {

			String msg = data.getStringExtra("StatusCode") + " - " + data.getStringExtra("Message");
			BasePage.showToastDialog(DrawableIds.error, this, msg);

			// When StatusCode is not "102", a Message extra must be present, because
			// requireNonNull throws on a missing one. When StatusCode is "102", Message is never
			// read.
			if (Objects.equals(data.getStringExtra("StatusCode"), "102") || Objects.requireNonNull(data.getStringExtra("Message")).contains("Success")) {
				try {
					if (BasePage.isNetworkConnected(this)) {
						// The balance is refreshed only when online; offline, the refresh is
						// skipped without any message.
						new BalanceRequestTask(this, new ResponseHandler(this, 7),
								"", 0.0, 0, "",
								"", "FALSE")
								.executeOperation("GetBalance");
					}
				} catch (Exception e) {
					e.printStackTrace();
					Crashlytics.logException(e);
				}
			}
		}

	}

	/**
	 * Created with the instance, so it exists before onCreate first registers it.
	 */
	public final NewsBalanceReceiver balanceReceiver = new NewsBalanceReceiver();

	@Override
	public final void onResume() {
		LocalBroadcastManager.getInstance(this).unregisterReceiver(balanceReceiver);
		BasePage.registerReceiver(this, balanceReceiver, "home_bal_update");
		super.onResume();
	}

	@Override
	public final void onPause() {
		// Dismissing here means a request still pending at pause leaves no progress indicator
		// behind. The receiver gets no broadcasts until onResume registers it again.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(balanceReceiver);
		BasePage.dismissProgress();
		super.onPause();
	}

	public static final MutableLiveData<String> balanceLiveData = new MutableLiveData<>();
	/**
	 * Balance line of the header, set when a balance reply arrives.
	 */
	public String balanceLabel;


	@Override
	public final void selectCall(int position) {
		if (okhttp3.internal.platform.d.W.isEmpty() && okhttp3.internal.platform.d.V.isEmpty() && okhttp3.internal.platform.d.X_2.isEmpty()) {
			String[] PERMISSIONS = {
					Manifest.permission.ACCESS_COARSE_LOCATION,
					Manifest.permission.ACCESS_FINE_LOCATION,
			};
			if (!BasePage.hasPermissions(this, PERMISSIONS)) {
				ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
			} else {
				requestLocation();
			}
		}

		statusBarColor = getResources().getColor(ColorResources.statusBarColor);
		getString(StringResourceIds.live_services);
		fetchAccessKey();
	}

	@Override
	public final void onBackPressed() {
		// super is not called, so Back alone never closes the activity; the question text and a
		// ClickDispatcher3 are handed to d.T.
		okhttp3.internal.platform.d.T(HomePage.this, "Are you sure, you want to exit?", new ClickDispatcher3(this, 24));
	}

	@Override
	public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (BasePage.hasPermissions(this, requiredPermissions)) {
			requestLocation();
		}
	}


	@Override
	public final void onPermissionsGranted(ArrayList list) {
	}


	@Override
	public final void onUpdateEvent(GatewayEvent gatewayEvent) {

	}

	@Override
	public final void onSuccess(TorvenorSdkResponse torvenorSdkResponse) {
		if (dialog != null)
			dialog.dismiss();
		String msg = torvenorSdkResponse.getMessage() + "";
		sendKycUpdate(1, digiatTransactionId, msg);
	}

	@Override
	public final void onFailure(TorvenorSdkResponse torvenorSdkResponse) {
		String msg = torvenorSdkResponse.getMessage() + "";
		sendKycUpdate(2, digiatTransactionId, msg);
	}


	public final String digiatTransactionId = "";

}
