/*
 * Maps a web page's host to an offline resource key, then watches the worker status map for that
 * key through the lifecycle owner and turns each status into a load state for the listener. It
 * reports when the page is opened and when the resource is updated. A "success" status only counts
 * as an update when the cached resource version differs from the version last seen. An accepted
 * update reaches the listener after a 200 ms delay, together with the host's web resource.
 */
package com.briretia.paylater.weboffline

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.briretia.commonbiz.cache.CommonCache
import com.briretia.core.bridge.BridgeConfig
import com.briretia.paylater.work.WorkerManager
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber

class ActivityOfflineWebHelper(private val context: Context, lifecycleOwner: LifecycleOwner) :
    OfflineWebHelper(lifecycleOwner) {

    /**
     * Created lazily, so the entry point is only resolved on the first dispatch.
     */
    private val viewModel by lazy { createViewModel() }

    private fun createViewModel(): WebOfflineViewModel {
        val application = context.applicationContext
        // The view model comes from a Hilt entry point on the application context.
        val entry = EntryPointAccessors.fromApplication(application, ChallengeStateValue::class.java)
        return entry.viewModel
    }

    override fun dispatchEvent(baseURL: String, listener: WebOfflineStateListener?) {
        // runCatching swallows any exception, and the listener then gets no further state.
        runCatching {
            viewModel.check()

            // With no lifecycle owner, returns before any state is sent.
            val owner = lifecycleOwner ?: return
            listener?.onStateChanged(LoadState.Initialized)

            val host = baseURL.parseUri()?.host.orEmpty()
            val key = BridgeConfig.getInstance().country.getResourceKey(host)
            // A host with no resource key ends loading at once, and no worker status is observed.
            if (key == null) {
                listener?.onStateChanged(LoadState.Done)
                return
            }
            // This is the baseline version, which changes only after an accepted success, so a
            // repeated success with the same version falls to the Done branch.
            var webViewVersion = CommonCache.getInstance().getResourceVersionByType(key)
            reportWebOpened(baseURL, key)
            markStartTime()
            WorkerManager.getInstance().statusLiveData.observe(owner) {
                // Statuses for other keys are ignored.
                val webView = it[key] ?: return@observe
                val isVersionSame = webViewVersion == CommonCache.getInstance().getResourceVersionByType(key)
                viewModel.onMergeErrors(it)
                val status = webView.status
                Timber.d("Acme WorkerManager: webView: ${it[key]?.status}, msg = ${it[key]?.message}")
                // Example: the baseline is "3" and the cache now holds "4". After 200 ms the
                // listener gets Done with the resource, and the baseline becomes "4". If the cache
                // still holds "3", the else branch sends plain Done.
                if (status == "success" && !isVersionSame) {
                    webViewVersion = CommonCache.getInstance().getResourceVersionByType(key)
                    Timber.d("Acme WorkerManager: webViewSuccess")
                    runDelayedOnUi(200) {
                        val bean = BridgeConfig.getInstance().country.getWebResource(host)
                        listener?.onStateChanged(LoadState.Done, bean)
                        reportWebOpenedUpdated(baseURL, key, "success")
                    }
                } else if (status == "working") {
                    listener?.onStateChanged(LoadState.Update)
                } else {
                    listener?.onStateChanged(LoadState.Done)
                    reportWebOpenedUpdated(baseURL, key, status)
                }
            }
        }
    }
}
