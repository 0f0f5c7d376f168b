/*
 * Loads an offline web resource for the host of a URL and reports progress through load states. It
 * finds the host's offline type and snapshots the cached offline version. It then observes the
 * worker status stream under the given lifecycle owner, and each emission for that type maps to
 * Update, Done with a resource path, or Done alone. Exceptions thrown while setting this up are
 * swallowed by runCatching and produce no callback.
 */
package com.briretia.paylater.weboffline

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.briretia.commonbiz.cache.CacheManager
import com.briretia.core.bridge.AppBridge
import com.briretia.paylater.work.WorkerManager
import entrypoint.EntryPointLookup
import timber.log.Timber

internal class FromNative(private val context: Context, owner: LifecycleOwner?) : BaseOfflineLoader(owner) {
    private val _viewModel by lazy {
        context.run {
            val appContext = context.applicationContext
            EntryPointLookup.get(appContext, WebOfflineComponent::class.java).webOfflineViewModel()
        }
    }

    override fun load(baseURL: String, callback: LoadStateCallback?) {
        kotlin.runCatching {
            _viewModel.prepareLoad()
            // With no lifecycle owner, prepareLoad has still run but the callback never receives
            // any state, not even Initialized.
            val lifecycleOwner = owner ?: return@runCatching
            callback?.onStateChanged(LoadState.Initialized)
            val uri =  toUri(baseURL)
            val host = uri?.host ?: ""
            val offlineType = AppBridge.getInstance().webOfflineProvider().getOfflineType(host)
            // A host with no offline type ends at Done with no path and no report. This includes
            // an empty host from an unparsable URL.
            if (offlineType == null) {
                callback?.onStateChanged(LoadState.Done)
                return@runCatching
            }
            // This is a var because a finished success moves the snapshot forward. A later
            // "success" with that same version then falls to the else branch and does not deliver
            // a path again.
            var currentOfflineVersion = CacheManager.getInstance().getOfflineVersion(offlineType)
            recordLoadStart(baseURL, offlineType)
            startLoading()
            WorkerManager.getInstance().statusLiveData.observe(lifecycleOwner) {
                // Emissions that carry no entry for this offline type are ignored entirely.
                val offlineResource = it[offlineType] ?: return@observe
                val isOfflineVersionChanged =
                    (currentOfflineVersion != CacheManager.getInstance().getOfflineVersion(offlineType))
                _viewModel.updateWorkStates(it)
                val status = offlineResource.status
                Timber.d("Acme WorkerManager: webView: ${it[offlineType]?.status}, msg = ${it[offlineType]?.message}")
                when {
                    // A "success" whose version equals the snapshot is not handled here. It
                    // reaches else, so the callback gets Done without a path and "success" is
                    // still reported.
                    status == "success" && isOfflineVersionChanged -> {
                        currentOfflineVersion = CacheManager.getInstance().getOfflineVersion(offlineType)
                        Timber.d("Acme WorkerManager: webViewSuccess")
                        // The resource path is looked up only when the 200 ms delay ends, not at
                        // the moment the status arrives.
                        postDelayed(200) {
                            val path = AppBridge.getInstance().webOfflineProvider().getOfflineResource(host)
                            callback?.onStateChanged(LoadState.Done, path)
                            reportLoadResult(baseURL, offlineType, "success")
                        }
                    }
                    status == "working" -> {
                        callback?.onStateChanged(LoadState.Update)
                    }
                    else -> {
                        callback?.onStateChanged(LoadState.Done)
                        reportLoadResult(baseURL, offlineType, status)
                    }
                }
            }
        }

    }
}
