/*
 * One-off navigation side effects the verification page emits: go back or close.
 */
package kyc.ocr.flow

import com.briretia.commonbiz.mvi.base.MviSideEffect

sealed class VerifyPageSignal : MviSideEffect {
    object Back : VerifyPageSignal()
    object Close : VerifyPageSignal()
}
