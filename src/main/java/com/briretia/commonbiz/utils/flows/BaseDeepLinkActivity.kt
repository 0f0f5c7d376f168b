/*
 * Base for a screen that is only a launch point: on a fresh start or a new intent it reads a
 * StartIntent from the "START_INTENT" extra and passes it to launchIntent with a deep-link handler
 * and a Flutter router, finishing at once if the extra is missing. The resumedOnce flag lets the
 * first resume after a launch pass and finishes the screen on the next one. When it really
 * finishes, the back-point stack is popped to the subclass's token.
 */
package com.briretia.commonbiz.utils.flows

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import com.briretia.commonbiz.flutter.FlutterRouter
import com.briretia.paylater.deeplink.DeepLinkHandler

abstract class BaseDeepLinkActivity : FlowComponentActivity() {
    lateinit var deepLinkHandler: DeepLinkHandler

    private val flutterBridge = FlutterRouter()
    private var resumedOnce = false

    abstract fun getBackPointToken(): BackPointMKManager.BackPointRoute

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 27 and below get full-sensor rotation; newer versions lock the current orientation.
        requestedOrientation = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
        // Launch only on a fresh create, so a recreated activity does not launch its target a
        // second time.
        if (savedInstanceState == null) {
            val intent = intent?.getParcelableExtra<StartIntent>("START_INTENT")
            if (intent == null) {
                finish()
                return
            }
            // Passing false makes the callback a no-op here; only the onNewIntent path finishes
            // from it.
            launchIntent(this, intent, deepLinkHandler, flutterBridge) {
                finishIfRequested(false)
            }
        } else {
            // After recreation there is nothing to launch, so the first resume already counts as a
            // return and finishes.
            resumedOnce = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing) {
            // Skipped on configuration-change destroys, so the back-point stack is popped only
            // once.
            BackPointMKManager.popTo(getBackPointToken())
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val startIntent = intent.getParcelableExtra<StartIntent>("START_INTENT")
        // Reset so that the next onResume counts as the first one after this new launch.
        resumedOnce = false
        if (startIntent != null) {
            launchIntent(this, startIntent, deepLinkHandler, flutterBridge) {
                finishIfRequested(true)
            }
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        if (resumedOnce) {
            finish()
        } else {
            resumedOnce = true
        }
    }

    private fun finishIfRequested(shouldFinish: Boolean) {
        if (shouldFinish) finish()
    }
}
