/*
 * Tracks the upload state of one photo as a StateFlow of Default, Uploading or Completed.
 * updateState picks the next state from the current state and the photo's validity, and looks at
 * the file path only when in Default. It stores the new state and returns it. setState overrides
 * the state without any check.
 */
package com.briretia.paylater.moudle.kyc.newocr.statemachine

import com.briretia.commonbiz.user.IcPhoto
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SubStateMachine {

    private val mutableSubState = MutableStateFlow<SubState>(SubState.Default())
    private val subState = mutableSubState.asStateFlow()
    val state: StateFlow<SubState>
        get() = subState

    private fun stateOnDefault(photo: IcPhoto?, filePath: String?): SubState {
        return when {
            photo?.isValid() == true -> SubState.Completed()
            filePath != null -> SubState.Uploading()
            else -> SubState.Default()
        }
    }

    private fun stateOnUploading(photo: IcPhoto?): SubState {
        // The file path is not checked here, so an Uploading machine with no valid photo drops
        // back to Default, and a later call with the path moves it to Uploading again.
        return when {
            photo?.isValid() == true -> SubState.Completed()
            else -> SubState.Default()
        }
    }

    private fun stateAfterPhotoCheck(photo: IcPhoto?): SubState {
        return when {
            photo?.isValid() == true -> SubState.Completed()
            else -> SubState.Default()
        }
    }

    fun updateState(photo: IcPhoto?, filePath: String?): SubState {
        val newState = when (mutableSubState.value) {
            is SubState.Default -> stateOnDefault(photo, filePath)
            is SubState.Uploading -> stateOnUploading(photo)
            is SubState.Completed -> stateAfterPhotoCheck(photo)
        }
        if (newState != mutableSubState.value) {
            mutableSubState.value = newState
        }
        return newState
    }

    fun setState(state: SubState) {
        mutableSubState.value = state
    }
}
