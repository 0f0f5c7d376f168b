/*
 * Shows a bottom-sheet dialog that lists contracts with checkbox consent and passes the user's
 * checked statuses back through a callback. The companion show puts the display data and an
 * optional earlier checked map into the arguments, stores the callback and shows the dialog under
 * its class name. onCreateView inflates the layout and switches the widget to checkbox consent.
 * onViewCreated then caps the sheet height and binds the arguments, so the widget exists before
 * any data reaches it. Showing, cancelling and tapping confirm each send an analytics event
 * carrying the terms policy text.
 */
package app.contract

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseBottomSheetDialog
import com.briretia.commonbiz.network.ContractDisplayData
import com.briretia.core.analytics.AnalyticsTracker
import com.briretia.core.utils.ViewUtils
import com.briretia.paylater.moudle.contract.component.ContractConfigurationWidget
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.Serializable
import proto.ActionOuterClass

class ContractEnsureDialog : BaseBottomSheetDialog(), View.OnClickListener {

  private var contractWidget: ContractConfigurationWidget? = null
  private var confirmButton: TextView? = null
  private val termsPolicy = ViewUtils.getString2(R.string.atome_terms_policy)
  /**
   * Set only by show through setOnConfirm. It receives the widget's checkedStatues when the user
   * confirms.
   */
  private var onConfirm: ((Any?) -> Unit)? = null

  private fun setOnConfirm(onConfirm: ((Any?) -> Unit)?) {
    this.onConfirm = onConfirm
  }

  private fun bindArguments() {
    val displayData = arguments?.getSerializable("data_contract_displays") as?
      ContractDisplayData

    // An empty contract list dismisses the dialog instead of showing it. The dismiss is posted to
    // the main looper, so it runs after onViewCreated returns. Null data or a null list skips this
    // branch and reaches setContractData as null.
    if (displayData?.displayContracts?.isEmpty() == true) {
      Handler(Looper.getMainLooper()).post {
        dismissDelayed()
      }
      return
    }

    contractWidget?.setContractData(displayData)

    // Any exception from reading the earlier checked map or merging it is dropped, and the widget
    // keeps its own defaults.
    runCatching {
      val checkedStatues = arguments?.getSerializable("data_checked_input") as? Map<String, Boolean>
      checkedStatues?.let {
        contractWidget?.mergeCheckedStatus(it)
      }
    }
  }

  private fun dismissDelayed() {
    dismissAllowingStateLoss()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupBottomSheet()
    bindArguments()
  }

  private fun setupBottomSheet() {
    val dialog = dialog
    if (dialog is BottomSheetDialog) {
      val bottomSheet =
        dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
      if (bottomSheet != null) {
        val behavior = BottomSheetBehavior.from(bottomSheet)
        // The sheet's height is capped at the screen height less 88dp. It is left uncapped when the
        // dialog is not a BottomSheetDialog or has no sheet view.
        behavior.maxHeight = ScreenUtils.getScreenHeight() - SizeUtils.dp2px(88f)
      }
    }
  }

  override fun onClick(v: View) {
    // When the widget does not report its checkboxes as checked, the tap only logs analytics and
    // the dialog stays open.
    if (contractWidget?.areCheckboxesChecked() == true) {
      onConfirm?.invoke(contractWidget?.checkedStatues)
      dismissAllowingStateLoss()
    }
    // Logged on every tap, whether or not the confirm went through.
    AnalyticsTracker.trackEvent(
      ActionOuterClass.Action.HalfScreenDialogConfirm,
      params = mapOf(
        "message" to termsPolicy,
        "buttonName" to confirmButton?.text.toString()
      )
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.dialog_contract_ensure, container, false)

    contractWidget = view.findViewById(R.id.contract_content)
    confirmButton = view.findViewById(R.id.confirmButton)
    contractWidget?.setConsentTypes("CHECKBOX")
    contractWidget?.enableConsent()
    confirmButton?.setOnClickListener(this)

    return view
  }

  override fun onCancel(dialog: DialogInterface) {
    super.onCancel(dialog)
    AnalyticsTracker.trackEvent(
      ActionOuterClass.Action.HalfScreenDialogCancel,
      params = mapOf("message" to termsPolicy)
    )
  }

  override fun onStart() {
    super.onStart()

    AnalyticsTracker.trackEvent(
      ActionOuterClass.Action.HalfScreenDialogDisplay,
      params = mapOf("message" to termsPolicy)
    )
  }

  companion object {
    fun show(
      activity: FragmentActivity,
      data: ContractDisplayData,
      checkedInput: Map<*, *>?,
      onConfirm: ((Any?) -> Unit)?
    ) {
      val dialog = ContractEnsureDialog()
      dialog.arguments = bundleOf(
        "data_contract_displays" to data
      )
      // The map is cast to Serializable to fit in the Bundle, so a map that is not Serializable
      // throws here.
      checkedInput?.let {
        dialog.arguments?.putSerializable("data_checked_input", it as Serializable)
      }
      dialog.setOnConfirm(onConfirm)
      dialog.show(
        activity.supportFragmentManager, ContractEnsureDialog::class.java.name
      )
    }
  }
}
