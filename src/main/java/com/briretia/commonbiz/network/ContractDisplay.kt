/*
 * Describes one contract to show the user and decides, through canShowContractAndSet, whether a
 * force-read contract may appear again. The shown state lives in a private body field, so equals,
 * hashCode, toString and copy ignore it, and each copy starts unshown.
 */
package com.briretia.commonbiz.network

import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean

data class ContractDisplay(
    val id: Int,
    val location: String,
    val description: ContractDescription?,
    val consentMethod: ContractConsentMethod,
    val contractsToSign: List<ContractDescriptionDesc>?,
    val downloadSupported: Boolean
) : Serializable {

    // A force-read contract without a popup on disagree may be shown only once; the first call marks it shown.
    val canShowContractAndSet: Boolean
        get() {
            if (consentMethod.consentType != TYPE_FORCE_READ) {
                return true
            }

            if (consentMethod.popupOnDisagree == true) {
                return true
            }

            // Created lazily by the first force-read check without popupOnDisagree; this getter is
            // its only writer.
            if (isShownContract == null) {
                isShownContract = AtomicBoolean(false)
            }

            // getAndSet returns the old value, so the first call sees false and returns true, and
            // every later call returns false. The elvis branch is needed because a var property
            // cannot be smart-cast.
            return !(isShownContract?.getAndSet(true) ?: return false)
        }

    /**
     * For example, id 42 gives the key "42".
     */
    val key get() = id.toString()

    companion object {
        const val TYPE_TEXT = "TEXT"
        const val TYPE_CHECKBOX = "CHECKBOX"
        const val TYPE_FORCE_CHECK_YES_UNCLICKABLE = "YES_UNCLICKABLE"
        const val TYPE_FORCE_CHECK_YES_CLICKABLE = "YES_CLICKABLE"
        const val TYPE_FORCE_CHECK_NO = "NO"
        const val TYPE_FORCE_READ = "FORCE_READ"
        const val TYPE_NO_DOUBLE_CHECK = "NO_DOUBLECHECK"
    }

    /**
     * AtomicBoolean is Serializable, so a shown mark set before serializing carries over to the
     * object read back.
     */
    private var isShownContract: AtomicBoolean? = null
}
