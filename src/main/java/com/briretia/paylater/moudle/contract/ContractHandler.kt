/*
 * Coordinates how contracts are loaded, opened and consented to, from one singleton. Display data
 * comes from the JSON persisted in CommonCache, or from a bundled asset when that is empty.
 * getContractProvider decides whether pages open through ContractFragment or
 * ContractDialogLauncher. showContract runs the consent flow: it either skips the dialog when the
 * widget's boxes are already checked or shows ContractEnsureDialog. Both branches end in
 * checkForceReadContract, which may preview the first FORCE_READ contract before onSuccess runs on
 * the UI thread.
 */
package com.briretia.paylater.moudle.contract

import services.ContractPageData
import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.contract.ContractEnsureDialog
import app.webview.callback.ContractDialogLauncher
import app.webview.callback.ContractFragment
import app.webview.callback.PageCallback
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.commonbiz.network.ContractDisplayData
import com.briretia.core.bridge.BridgeConfig
import com.briretia.core.utils.KeyboardUtils2
import com.briretia.paylater.moudle.contract.component.ContractConfigurationWidget
import com.briretia.paylater.moudle.contract.display.ContractLookUpResult
import com.briretia.paylater.moudle.contract.module.ContractProvider
import com.briretia.paylater.utils.CommonUiUtils
import com.briretia.paylater.widget.webview.ui.WebViewActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber
import java.io.InputStreamReader
import java.io.Serializable
import java.net.URLEncoder

object ContractHandler {
    /**
     * Held in memory only, under the key "LOGIN", so it is lost with the process, unlike the
     * contract JSON saved through CommonCache.
     */
    private val contractCache = mutableMapOf<String, List<Any>>()

    private fun isDynamicContractEnabled(): Boolean {
        // The flag is read again on every call, so a changed capability takes effect on the next
        // provider lookup.
        val contractHandler = getContractModule()
        return contractHandler.isCapabilitiesDynamicCheckEnabled()
    }

    private fun parseContractDisplayData(json: String?): ContractDisplayData? {
        return if (json.isNullOrBlank()) {
            null
        } else {
            GsonUtils.fromJson<ContractDisplayData?>(
                json,
                object : TypeToken<ContractDisplayData?>() {}.type
            )
        }
    }

    private fun toJson(data: ContractDisplayData?): String? {
        return if (data == null)
            null
        else
            GsonUtils.toJson(data)
    }

    private fun getBaseUrl(): String {
        val countryEnv = BridgeConfig.instance.country.webHost
        // The scheme is always https; only the host comes from the country config.
        return "https://$countryEnv"
    }

    fun getLoginRecord(): List<Any> {
        // Returns a copy so callers cannot change the stored list; before any setLoginRecord call
        // this gives an empty list.
        return contractCache["LOGIN"]?.toMutableList() ?: emptyList()
    }

    private fun parseQueryParams(urlString: String): Map<String, String> {
        val uri = Uri.parse(urlString)
        val paramMap = mutableMapOf<String, String>()
        uri.query?.split("&")?.forEach { param ->
            val idx = param.indexOf("=")
            // Splits at the first '=', so "a=b=c" gives key "a" and value "b=c". A bare "flag", or
            // "=x" where the index is 0, is kept whole as the key with an empty value.
            val key = if (idx > 0) param.substring(0, idx) else param
            val value = if (idx > 0 && param.length > idx + 1) param.substring(idx + 1) else ""
            // When a key repeats, the later value overwrites the earlier one.
            paramMap[key] = value
        }
        return paramMap
    }

    private fun getContractModule(): ContractPageData {
        val applicationContext = Utils.getApp().applicationContext
        // An entry point lets this singleton reach Hilt bindings without injection; the
        // application component must already exist.
        return EntryPointAccessors.fromApplication(applicationContext, ContractProvider::class.java).getContractPageData()
    }

    fun setLoginRecord(record: List<Any>) {
        contractCache["LOGIN"] = record
    }


    fun setContractCache(data: ContractDisplayData?) {
        // Fire-and-forget write on the IO dispatcher. Null data returns before writing, and
        // runCatching swallows any failure from serialization or saving.
        GlobalScope.launch(Dispatchers.IO) {
            runCatching {
                data ?: return@launch
                CommonCache.instance.saveLoginContract(toJson(data))
            }
        }
    }

    fun getContractProvider(): PageCallback {

       // This device check wins over the dynamic flag and always selects the fragment.
       if(CommonUiUtils.isAndroidOreoXiaomi()){
           return ContractFragment()
       }

        return if (!isDynamicContractEnabled()) {
            ContractFragment()
        } else {
            ContractDialogLauncher()
        }
    }

    suspend fun loadContractDisplay(): ContractDisplayData? {
        return runCatching {
            // Try cache first
            val cached = CommonCache.instance.getLoginContract()
            // A blank cache, or one that parses to null, falls through to the bundled asset. If
            // parsing throws, the whole call returns null without trying the asset.
            val data = if (!cached.isNullOrBlank()) {
                parseContractDisplayData(cached)
            } else {
                null
            }
            // Fall back to assets
            data ?: run {
                val json = Utils.getApp().assets.open("api_contract_display.json")
                    .use { stream -> InputStreamReader(stream).readText() }
                if (json.isBlank()) return@runCatching null
                parseContractDisplayData(json)
            }
        }.onFailure { it.printStackTrace() }.getOrNull()
    }

    fun buildPdfUrl(any: Any, entryPath: String?): String {
        val paramString = any.let {
            // Strings are used unchanged and any other object is serialized to JSON. The result is
            // then URL-encoded as the single params value.
            if (it is String) it else GsonUtils.toJson(it)
        }
        val jsonParam = URLEncoder.encode(paramString, Charsets.UTF_8.name())
        val basePath = getBaseUrl()
        val entry = entryPath ?: "pdf-entry"
        val result = "$basePath/$entry?params=$jsonParam"
        Timber.d(result)
        return result
    }

    fun openContractUrl(context: Activity, urlStr: String, isDownload: Boolean) {
        try {
            val paramMap = parseQueryParams(urlStr)
            // The provider route needs both dynamicContract=true in the query and a
            // FragmentActivity. The full URL is itself encoded before it is handed over; anything
            // thrown lands in the WebView fallback below.
            if (paramMap["dynamicContract"] == "true" && context is FragmentActivity) {
                getContractProvider().notifyPageResult(
                    context,
                    mapOf(
                        "url" to URLEncoder.encode(urlStr, Charsets.UTF_8.name()),
                        "isDownload" to isDownload
                    ), "url-entry"
                ) {}
            } else {
                WebViewActivity.start(
                    context,
                    arguments = WebViewActivity.Navigator.Arguments(url = urlStr)
                )
            }
        } catch (e: Throwable) {
            WebViewActivity.start(
                context,
                arguments = WebViewActivity.Navigator.Arguments(url = urlStr)
            ) // Fallback to WebView
        }
    }

    fun showContract(
        activity: FragmentActivity,
        data: ContractDisplayData,
        initialChecked: Map<String, Boolean>? = null,
        contractView: ContractConfigurationWidget? = null,
        onProceed: ((Map<String, Boolean>) -> Unit)? = null,
        onSuccess: (() -> Unit)? = null
    ) {
        // When every box is already checked, the dialog is skipped and onProceed receives an empty
        // map instead of statuses.
        if (contractView != null && contractView.areCheckboxesChecked()) {
            onProceed?.invoke(emptyMap())
            checkForceReadContract(onSuccess, data, activity)
            return
        }

        KeyboardUtils2.hideKeyboard(activity, listOf(activity.window.decorView))

        // An explicit initialChecked takes priority over the widget's current statuses; both may
        // be null.
        val statuses = initialChecked ?: contractView?.checkedStatues
        ContractEnsureDialog.show(activity, data, statuses) { checked ->
            onContractAccepted(contractView,onProceed,onSuccess,data,activity,checked as Map<String, Boolean>)
        }
    }


    private fun checkForceReadContract(
        onSuccess: (() -> Unit)?,
        data: ContractDisplayData,
        activity: FragmentActivity
    ) {
        // Without onSuccess there is nothing to continue, so even a required force-read preview is
        // not shown.
        if (onSuccess == null) return


        val forceReadContracts = data.displayContracts.filter {
            it.consentMethod.consentType== "FORCE_READ"
        }

        if(forceReadContracts.isNotEmpty()){
            // Only the first FORCE_READ contract counts. If it cannot be shown, the flow goes
            // straight to onSuccess.
            val forceRead = forceReadContracts[0]
            if(forceRead.canShowContractAndSet){
                showContractPreview(activity,forceRead) { result ->
                    handleLookUpResult(activity, onSuccess, result)
                }
                return
            }
        }

        runOnUiThreadIfAlive(activity, onSuccess)
    }

    private fun handleLookUpResult(
        activity: FragmentActivity,
        onSuccess: () -> Unit,
        result: Serializable?
    ) {
        // onSuccess runs only for a ContractLookUpResult of type CONTRACT whose code is not
        // CANCEL. A null or any other result ends the flow silently.
        if (result != null && result is ContractLookUpResult) {
            if (result.type == "CONTRACT") {
                if (result.code == "CANCEL") return
                runOnUiThreadIfAlive(activity, onSuccess)
            }
        }
    }

    private fun onContractAccepted(
        contractView: ContractConfigurationWidget?,
        onProceed: ((Map<String, Boolean>) -> Unit)?,
        onSuccess: (() -> Unit)?,
        data: ContractDisplayData,
        activity: FragmentActivity,
        checked: Map<String, Boolean>
    ) {
        // The dialog's choices are merged back into the widget before onProceed sees them, so
        // later showContract calls can find the boxes checked.
        contractView?.mergeCheckedStatus(checked)
        onProceed?.invoke(checked)

        checkForceReadContract(onSuccess,data,activity)
    }


    private fun runOnUiThreadIfAlive(activity: FragmentActivity, action: (() -> Unit)?) {
        // A finishing activity drops the callback instead of running it on a dying UI.
        if (activity.isFinishing) return
        activity.runOnUiThread { invokeCallback(action) }
    }

    private fun invokeCallback(callback: (() -> Unit)?) {
        callback?.invoke()
    }


    fun showContractPreview(
        context: FragmentActivity,
        sPreview: Any,
        function: ((Serializable?) -> Unit)? = null
    ) {
        // Activity.runOnUiThread runs the block at once on the main thread and posts it otherwise,
        // so this method can be called from any thread.
        context.runOnUiThread {
            getContractProvider().notifyPageResult(context,sPreview,null,function)
        }
    }
}
