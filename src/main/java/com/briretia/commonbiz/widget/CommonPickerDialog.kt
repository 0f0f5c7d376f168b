/*
 * Shows a bottom sheet holding a single wheel picker whose rows come from a WheelAdapter. Callers
 * set the adapter, the text size and a SelectListener, then call show, which hands this view to
 * XPopup with dragging turned off. onCreate then builds the wheel from the values stored so far.
 * Each wheel selection and the popup's dismissal are passed on to the listener, and a tap on the
 * root view closes the sheet.
 */
package com.briretia.commonbiz.widget

import android.content.Context
import android.graphics.Typeface
import android.view.View
import com.briretia.commonbiz.R
import com.briretia.core.utils.getTypeface
import com.briretia.core.view.timepickerview.WheelView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import adapter.WheelAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.XPopupCallback

class CommonPickerDialog<T>(context: Context) :
    BottomPopupView(context),
    View.OnClickListener {
    /**
     * Held here so it can be set before the layout exists; initPicker copies it into the wheel and
     * onItemSelected reads items from it.
     */
    private var adapter: WheelAdapter<T>? = null
    private val typeface: Typeface = getTypeface(context, "regular")

    private var wheelView: WheelView? = null
    /**
     * Default size given to the wheel when it is built; a later change reaches the wheel only
     * through setPickerTextSize.
     */
    private var textSize = 22f

    override fun getImplLayoutId(): Int {
        return R.layout.common_picker
    }

    override fun onCreate() {
        super.onCreate()
        initPicker(this)
    }

    /**
     * Runs from onCreate, so every setting stored before show is applied here; the wheel starts at
     * row 0 and does not wrap around.
     */
    private fun initPicker(view: View) {
        wheelView = view.findViewById(R.id.picker)
        wheelView?.adapter = adapter
        wheelView?.setOnItemSelectedListener { onItemSelected(it) }
        wheelView?.currentItem = 0
        wheelView?.isCyclic = false
        wheelView?.setTextSize(textSize)
        wheelView?.setTextTypeface(typeface)

        // A tap on the layout's root view that no child handles dismisses the popup.
        view.findViewById<View>(R.id.dialog_root_view).setOnClickListener(::onRootViewClick)
    }

    /**
     * Builds and shows the popup through XPopup; of the callback methods, only onDismiss does any
     * work, and it forwards the close to the listener.
     */
    fun show(context: Context) {
        XPopup.Builder(context)
            .setPopupCallback(object : XPopupCallback {
                override fun onCreated(view: BasePopupView?) {
                }

                override fun beforeShow(view: BasePopupView?) {
                }

                override fun onDrag(view: BasePopupView?, offsetX: Int, offsetY: Float, isMenu: Boolean) {
                }

                override fun onBackPressed(view: BasePopupView?): Boolean {
                    return false
                }

                override fun onShow(view: BasePopupView?) {
                }

                override fun onKeyBoardStateChanged(view: BasePopupView?, orientation: Int) {
                }

                override fun beforeDismiss(view: BasePopupView?) {
                }

                override fun onClickOutside(view: BasePopupView?) {
                }

                override fun onDismiss(view: BasePopupView?) {
                    selectListener?.onDismiss()
                }
            })
            .enableDrag(false)
            .asCustom(this)
            .show()
    }

    override fun onClick(v: View?) {
    }

    private var selectListener: SelectListener<T>? = null

    fun setSelectListener(listener: CommonPickerDialog.SelectListener<T>) {
        selectListener = listener
    }

    /**
     * The wheel's index also picks the item from the adapter, so both reach the listener together;
     * for example, index 2 yields adapter.getItem(2).
     */
    private fun onItemSelected(it: Int) {
        selectListener?.onSelected(it, adapter!!.getItem(it))
    }

    fun getAdapter(): WheelAdapter<T>? {
        return adapter
    }

    /**
     * Works both before and after onCreate: wheelView is null until then, so the adapter is only
     * stored here and initPicker picks it up later.
     */
    fun setAdapter(adapter: WheelAdapter<T>) {
        this.adapter = adapter
        wheelView?.adapter = adapter
    }

    fun getTextSize(): Float {
        return textSize
    }

    /**
     * Only stores the value; if the wheel already exists, its text keeps the old size.
     */
    fun setTextSize(textSize: Float) {
        this.textSize = textSize
    }

    fun setPickerTextSize(textSize: Float) {
        this.textSize = textSize
        wheelView?.setTextSize(textSize)
    }

    private fun onRootViewClick(view: View) {
        dismiss()
    }

    interface SelectListener<T> {
        fun onSelected(index: Int, item: T)
        fun onDismiss()
    }
}
