/*
 * Hosts a gateway flow that reads a TorvenorConfig from the launching intent, copies its
 * identifiers into TorvenorViewModel and then branches on the config's service mode. Web-based
 * modes show a toolbar and a WebviewFragment, while KYC and UPI mandate hand off to module
 * activities obtained from the feature registry. Every result path goes through forwardResult and
 * then finish: the fragment result listener, both launchers and the invalid-mode case. CrashLogger
 * replaces the default uncaught-exception handler in onCreate, and onStop puts the earlier handler
 * back. System bars are hidden on resume and again on every touch.
 */
package `in`.torvenor.sdk.gateway

import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.payu.crashlogger.CrashLogger
import `in`.torvenor.sdk.gateway.enums.TorvenorServiceMode
import `in`.torvenor.sdk.gateway.enums.ModuleType
import `in`.torvenor.sdk.gateway.model.TorvenorConfig
import `in`.torvenor.sdk.gateway.providersList.AvailableFeatureRegistrationInterfaces
import `in`.torvenor.sdk.gateway.ui.WebviewFragment
import `in`.torvenor.sdk.gateway.viewmodel.TorvenorViewModel

class TorvenorActivity : AppCompatActivity(LayoutRes.torvenor_activity) {
    val viewModel: TorvenorViewModel by viewModels()
    var closeButton: ImageView? = null
    var faqButton: ImageView? = null

    /**
     * Captured when the activity is constructed, before onCreate installs CrashLogger, so it holds
     * the handler that was active beforehand.
     */
    val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Each touch hides the bars again in case a swipe has revealed them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        hideSystemBars()
        return super.dispatchTouchEvent(ev)
    }

    fun hideSystemBars() {
        // API 30 and above use WindowInsetsController; older versions fall back to the system UI
        // visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.systemBars())
        } else {
            window.decorView.systemUiVisibility = ((View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }


    // Copies the session identifiers and the given result into the result intent
    fun forwardResult(result: Bundle) {
        // An extra already present on the launching intent wins over the view model's value;
        // `txn_id` is the only one always taken from the view model.
        intent.putExtra("document_id", intent.getStringExtra("document_id") ?: viewModel.documentId)
        intent.putExtra("txn_id", viewModel.txnId)
        intent.putExtra(
            "customer_identifier",
            intent.getStringExtra("customer_identifier") ?: viewModel.identifier
        )
        intent.putExtra("token_id", intent.getStringExtra("token_id") ?: viewModel.tokenId)
        intent.putExtra("mode", intent.getStringExtra("mode") ?: viewModel.mode)
        // Added last, so any key in `result` overrides the identifiers written above.
        intent.putExtras(result)
        // A bundle without "response_code" yields 0, which equals Activity.RESULT_CANCELED.
        this.setResult(result.getInt("response_code"), intent)
    }

    /**
     * Registered as property initializers, so registration happens during construction, before the
     * activity is started; an activity result with no data forwards an empty bundle.
     */
    val kycLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            forwardResult(result.data?.extras ?: Bundle())
            this.finish()
        }

    val upiLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            forwardResult(result.data?.extras ?: Bundle())
            this.finish()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API 33 and above, a missing extra keeps the view model's existing config; on older
        // versions a missing extra gives null, and an extra of another type throws
        // ClassCastException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) viewModel.config =
            intent.getSerializableExtra("config", TorvenorConfig::class.java) ?: viewModel.config
        else viewModel.config =
            intent.getSerializableExtra("config") as TorvenorConfig?

        viewModel.setAdditionalData(viewModel.config?.additionalData ?: hashMapOf())
        viewModel.setCompany(applicationInfo.packageName)
        viewModel.aarVersion = viewModel.config?.aarVersion ?: ""
        viewModel.documentId = viewModel.config?.requestId ?: ""
        viewModel.identifier = viewModel.config?.userIdentifier ?: ""
        viewModel.tokenId = viewModel.config?.gToken ?: ""
        // A null service mode turns into the string "null" here.
        viewModel.mode = viewModel.config?.serviceMode.toString()

        val previousConfig = DefaultConfigHolder.defaultConfig
        // The config is published in a process-wide holder that code outside this activity can
        // read.
        DefaultConfigHolder.defaultConfig = viewModel.config

        // Installed before super.onCreate, so exceptions thrown during that call also reach
        // CrashLogger.
        Thread.setDefaultUncaughtExceptionHandler(CrashLogger(this, 1))
        super.onCreate(savedInstanceState)

        supportFragmentManager.setFragmentResultListener(TorvenorConstants.TORVENOR_RESULT, this) { _, result ->
            forwardResult(result)
            this.finish()
        }

        when (viewModel.config?.serviceMode) {
            // Reached when the config or its service mode is missing; the bundle has no
            // "response_code", so the result code is 0 and the activity closes straight away.
            null -> {
                val data = Bundle()
                data.putString("message", "Service mode invalid")
                forwardResult(data)
                this.finish()
            }

            TorvenorServiceMode.OFFLINE,
            TorvenorServiceMode.ONLINE,
            TorvenorServiceMode.DIGILOCKER,
            TorvenorServiceMode.ESIGN,
            TorvenorServiceMode.ONLINE_SELFIE,
            TorvenorServiceMode.PENNYDROP -> {

                // Throws if the layout has no view with this id.
                findViewById<View>(IdRes.top_tool_bar)!!.visibility = View.VISIBLE

                closeButton = findViewById(IdRes.toolbar_close)
                faqButton = findViewById(IdRes.toolbar_faq)

                if (viewModel.config?.faqButton != null) {
                    // The config value is used as a drawable resource id for the button
                    // background.
                    faqButton?.setBackgroundResource(viewModel.config!!.faqButton!!)
                    faqButton?.visibility = View.VISIBLE

                    faqButton?.setOnClickListener {
                    }
                } else faqButton?.visibility = View.GONE
                if (viewModel.config?.closeButton != null) {
                    closeButton?.setBackgroundResource(viewModel.config!!.closeButton!!)
                    closeButton?.visibility = View.VISIBLE

                    closeButton?.setOnClickListener {
                    }
                } else closeButton?.visibility = View.GONE
                // The fragment is added only on a fresh start; after recreation the fragment
                // manager restores the one it already has, so no second copy is added.
                if (savedInstanceState == null) supportFragmentManager.commit {
                    add(IdRes.nav_host_fragment_container_gateway, WebviewFragment(), null)
                }
            }

            TorvenorServiceMode.KYC -> {
                // The when has only an else branch, so it just evaluates the module intent; with
                // no registered feature or no intent, nothing is launched and the activity stays
                // open without setting a result.
                val intent =
                    when (val feature =
                        AvailableFeatureRegistrationInterfaces.INSTANCE.getFeatureInterfaceForModuleType(
                            ModuleType.KYC_OFFLINE
                        )) {
                        else -> feature?.getModuleIntent(this)
                    }.apply {
                        this?.putExtra("config", viewModel.config)
                    }

                intent?.let { kycLauncher.launch(it) }

            }

            TorvenorServiceMode.UPI_MANDATE -> {
                val intent =
                    when (val feature =
                        AvailableFeatureRegistrationInterfaces.INSTANCE.getFeatureInterfaceForModuleType(
                            ModuleType.UPI
                        )) {
                        else -> feature?.getModuleIntent(this)
                    }?.apply {
                        this.putExtra("config", viewModel.config)
                        // The UPI module also receives the request id under "nach_id" and the
                        // configured logo.
                        this.putExtra("nach_id", viewModel.config?.requestId)
                        this.putExtra("logo", viewModel.config?.logo)
                    }
                intent?.let { upiLauncher.launch(it) }

            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        hideSystemBars()
    }

    override fun onStop() {

        // Restores the earlier handler on every stop; CrashLogger is installed only in onCreate,
        // so it is not put back if the activity starts again after being stopped.
        Thread.setDefaultUncaughtExceptionHandler(defaultExceptionHandler)

        super.onStop()
    }
}
