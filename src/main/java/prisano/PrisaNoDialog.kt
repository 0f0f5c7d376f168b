package prisano

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.briretia.commonbiz.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

/**
 * The ID photo Q&A sheet of the document capture pages (layout dialog_id_photo_qa): what makes a
 * good ID photo. The OCR page's toolbar opens it with [show], the camera page's help link with
 * [showIfNotShowing].
 */
class PrisaNoDialog : BottomSheetDialogFragment() {

    companion object {
        private const val TAG = "PrisaNoDialog"

        fun show(fragmentManager: FragmentManager) {
            // Showing after the host saved its state throws; the sheet is then skipped.
            try {
                PrisaNoDialog().show(fragmentManager, TAG)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        fun showIfNotShowing(fragmentManager: FragmentManager) {
            // A second tap while the sheet is up opens no second one.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            show(fragmentManager)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_id_photo_qa, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_got_it).setOnClickListener { dismiss() }
    }
}
