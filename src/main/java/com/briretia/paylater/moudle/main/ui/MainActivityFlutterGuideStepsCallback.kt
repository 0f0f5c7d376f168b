/*
 * Turns a guide-area result from the Flutter side into guide steps and passes them to a suspend
 * callback. onResult casts the raw result to a list of guide areas and hands it to
 * handleGuideAreas. That method uses only the first area, builds one step per configured step,
 * drops any step the factory returns null for, and launches the callback with the steps and the
 * guide type.
 */
package com.briretia.paylater.moudle.main.ui

import androidx.lifecycle.lifecycleScope
import com.briretia.paylater.widget.guide.GuideStep
import com.briretia.commonbiz.flutter.FlutterCallbacks
import com.briretia.commonbiz.network.GuideArea
import com.briretia.core.bridge.bean.GuideStepConfig
import kotlinx.coroutines.launch
import timber.log.Timber

class MainActivityFlutterGuideStepsCallback(
    private val tag: String,
    private val activity: MainActivity,
    private val guideSteps: List<GuideStepConfig>,
    private val callback: suspend (List<GuideStep>, String) -> Unit,
    private val guideType: String,
) : FlutterCallbacks.ResultCallback {
    fun handleGuideAreas(guideAreas: List<GuideArea>?) {
        Timber.d("$tag = $guideAreas")
        val guideAreaBean = guideAreas?.firstOrNull()
        val factory = GuideStepFactory(activity)
        val steps = guideSteps.mapNotNull { stepConfig ->
            factory.createStep(stepConfig, guideAreaBean)
        }
        // The callback is a suspend function, so it runs in a coroutine on the activity's
        // lifecycle scope and is cancelled when that scope ends.
        activity.lifecycleScope.launch {
            callback.invoke(steps, guideType)
        }
    }

    override fun onResult(result: Any?) {
        handleGuideAreas(result as List<GuideArea>?)
    }
}
