/*
 * Centered popup using the dialog_delete_account layout. Its companion Config class is empty and
 * getConfig returns null. onCreate looks up the title, description, cancel and OK TextViews.
 */
package com.briretia.paylater.moudle.me.account

import android.annotation.SuppressLint
import android.widget.TextView
import com.briretia.commonbiz.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * Lint's ViewConstructor check is suppressed because the only constructor takes no arguments.
 */
@SuppressLint("ViewConstructor")
class DeleteAccountDialog protected constructor() : CenterPopupView(null) {

    companion object {
        class Config

    }

    fun getConfig(): Config? = null


    override fun getImplLayoutId(): Int = R.layout.dialog_delete_account

    override fun getMaxWidth(): Int = -1

    override fun getPopupWidth(): Int = -1

    override fun onCreate() {
        super.onCreate()

        val tvTitle = findViewById<TextView>(R.id.tvTitle)
        val tvDesc = findViewById<TextView>(R.id.tvDesc)
        val tvCancel = findViewById<TextView>(R.id.tvCancel)
        val tvOk = findViewById<TextView>(R.id.tvOk)

        // No config is available, so binding any of these views fails
        if (tvTitle != null || tvDesc != null || tvCancel != null || tvOk != null) {
            throw NullPointerException()
        }

    }

}
