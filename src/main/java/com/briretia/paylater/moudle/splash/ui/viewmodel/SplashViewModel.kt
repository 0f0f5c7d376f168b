/*
 * Runs the startup work for the splash screen and signals through ready when the splash may close.
 * initialize launches a coroutine that prepares the splash offline package through
 * OfflineWorkManager or WebOfflineViewModel, depending on remote config. The coroutine then logs
 * timing and free-space diagnostics, pads the wait to at least one second, clears the file chooser
 * cache and sets ready to true. Push registration, instance id reporting, and remote config fetch
 * and activation start right after the launch and are not awaited.
 */
package com.briretia.paylater.moudle.splash.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.briretia.commonbiz.mvvm.base.BaseViewModel
import com.briretia.core.analytics.EventHelper
import com.briretia.offlinepackage.work.OfflineWorkManager
import com.briretia.paylater.service.message.AppInstanceIdReporter
import com.briretia.paylater.service.message.PushMessageForwarder
import com.briretia.paylater.weboffline.OfflineAnalyticsListener
import com.briretia.paylater.weboffline.OfflineStateListener
import com.briretia.paylater.weboffline.WebOfflineViewModel
import com.briretia.paylater.widget.webview.ui.FileChooserFragment

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import proto.ActionOuterClass
import services.ContractPageData

class SplashViewModel(
    private val firebaseToken: PushMessageForwarder,
    private val appInstanceIdReporter: AppInstanceIdReporter,
    private val iRemoteConfigService: ContractPageData
) : BaseViewModel() {

    @Inject
    lateinit var webOfflineViewModel: WebOfflineViewModel

    /**
     * Starts false and is only ever set to true; exposing it as the read-only ready keeps
     * observers from writing it.
     */
    private val mutableReady = MutableLiveData(false)
    val ready: LiveData<Boolean> = mutableReady

    fun initialize() {
        viewModelScope.launch {
            val start = System.currentTimeMillis()
            try {
                // The remote flag picks the path, so each initialize call runs only one of the two
                // offline mechanisms.
                if (iRemoteConfigService.useOfflineWorkManager()) {
                    OfflineWorkManager.fetchFromCache("splash", OfflineStateListener())
                    OfflineWorkManager.fetchFromCache("splash", OfflineAnalyticsListener)
                    OfflineWorkManager.check("splash", true)
                } else {
                    webOfflineViewModel.checkWhenSplash()
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                EventHelper.logEvent(
                    ActionOuterClass.Action.ATOME_APP_DEBUG,
                    extensionInfo = mapOf(
                        "type" to "web_offline_unzip_error",
                        "errorMsg" to e.message,
                        "freeSpace" to com.blankj.utilcode.util.Utils.getApp().applicationContext.filesDir.freeSpace.toString()
                    )
                )
            }
            val end = System.currentTimeMillis()
            val time = end - start
            EventHelper.logEvent(
                ActionOuterClass.Action.ATOME_APP_DEBUG,
                extensionInfo = mapOf(
                    "type" to "web_offline_unzip_success",
                    "duration" to time.toString(),
                    "freeSpace" to com.blankj.utilcode.util.Utils.getApp().applicationContext.filesDir.freeSpace.toString()
                )
            )
            // Keep the splash on screen for at least one second
            if (time < 1000) {
                // For example, 300 ms of offline work gives a 700 ms delay; work taking 1000 ms or
                // more adds no delay.
                delay(1000 - time)
            }
            FileChooserFragment.clearCache()
            // viewModelScope runs on the main dispatcher, so value can be assigned directly
            // instead of posted.
            mutableReady.value = true
        }
        // These calls run as soon as launch returns, alongside the coroutine, and their outcome
        // does not affect ready.
        firebaseToken.register()
        appInstanceIdReporter.reportInstanceId()
        iRemoteConfigService.fetchConfig()
        iRemoteConfigService.activateConfig()
    }
}
