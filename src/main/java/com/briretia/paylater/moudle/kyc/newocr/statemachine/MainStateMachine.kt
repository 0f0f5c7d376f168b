/*
 * Combines the front and back photo sub-machines into one main state, which is exposed as a
 * StateFlow. update advances each sub-machine with its photo and file path, then picks a state by
 * priority: an upload in progress gives Pending, complete photos give Completed, a denied
 * CampaignShowPolicy gives NoPermission, and anything else gives Active. setMainStateChecked sets
 * a state directly but substitutes NoPermission when the policy denies it.
 */
package com.briretia.paylater.moudle.kyc.newocr.statemachine

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import policy.CampaignShowPolicy
import timber.log.Timber

class MainStateMachine(
    private val frontMachine: SubStateMachine,
    val backMachine: SubStateMachine
) {
    /**
     * Gives read-only access to the private front sub-machine.
     */
    val frontMachine_: SubStateMachine
        get() = frontMachine

    private val mutableMainState = MutableStateFlow<MainState>(MainState.NoPermission())
    val mainState = mutableMainState.asStateFlow()

    fun setMainStateChecked(mainState: MainState) {
        mutableMainState.value = if (CampaignShowPolicy.isAllowCampaignShow()) {
            mainState
        } else {
            MainState.NoPermission()
        }
    }

    fun update(data: StateMachineData) {
        // Both sub-machines advance on every call before the main state is chosen.
        val frontPhotoState = frontMachine.updateState(data.icFrontPhoto, data.frontFilePath)
        val backPhotoState = backMachine.updateState(data.icBackPhoto, data.backFilePath)

        val mainState = when {
            frontPhotoState is SubState.Uploading || backPhotoState is SubState.Uploading -> {
                MainState.Pending()
            }

            // This check comes before the policy check, so valid photos give Completed even when
            // the policy denies showing.
            isPhotosComplete(data) -> {
                MainState.Completed()
            }

            !CampaignShowPolicy.isAllowCampaignShow() -> {
                MainState.NoPermission()
            }

            else -> {
                MainState.Active()
            }
        }

        Timber.d("doAction---: mainState: ${mainState.javaClass.simpleName} frontState: ${frontPhotoState.javaClass.simpleName} backState: ${backPhotoState.javaClass.simpleName}")

        mutableMainState.value = mainState
    }

    // The front photo is always needed; the back photo only when the data requires it.
    private fun isPhotosComplete(data: StateMachineData): Boolean {
        return if (!data.requiresBackPhoto) {
            data.icFrontPhoto?.isValid() == true
        } else if (data.requiresBackPhoto) {
            data.icFrontPhoto?.isValid() == true && data.icBackPhoto?.isValid() == true
        } else {
            false
        }
    }
}
