/*
 * The create method puts the broadcast into the fragment's arguments, and onCreateDialog reads it
 * back from there. Because of this, a dialog rebuilt by the fragment manager still shows the same
 * broadcast.
 */
package com.briretia.paylater.moudle.scan.newScan

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.BroadcastContent

/**
 * Builds the dialog that shows the card QR location's broadcast (its title, content and first
 * button). Every dismiss posts the empty fragment result "CardQrBroadcastFragment".
 */
object CardQrBroadcastFactory {
    fun create(broadcast: BroadcastContent): DialogFragment = CardQrBroadcastFragment().apply {
        arguments = bundleOf("broadcast" to broadcast)
    }
}

class CardQrBroadcastFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The as? cast gives null when the argument is missing or of another type. Each field
        // below then falls back: title and message stay unset, and the button uses the ok string.
        val broadcast = arguments?.getSerializable("broadcast") as? BroadcastContent
        // Only an explicit false from allowDismiss stops the user from cancelling; a null
        // broadcast or a null flag leaves the dialog cancelable.
        isCancelable = broadcast?.allowDismiss != false
        return AlertDialog.Builder(requireContext())
            .setTitle(broadcast?.title)
            .setMessage(broadcast?.content)
            .setPositiveButton(broadcast?.buttons?.firstOrNull()?.title ?: getString(R.string.ok), null)
            .create()
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // The positive button has no listener of its own and just closes the dialog, so tapping it
        // also ends up here and posts the result.
        setFragmentResult("CardQrBroadcastFragment", Bundle())
    }
}
