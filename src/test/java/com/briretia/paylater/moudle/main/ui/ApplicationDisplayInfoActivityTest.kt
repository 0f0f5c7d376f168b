package com.briretia.paylater.moudle.main.ui

import android.content.Intent
import android.os.Looper
import app.databinding.MainBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.briretia.paylater.RouterHere.nextStarted

@RunWith(AppHostRunner::class)
class ApplicationDisplayInfoActivityTest {

    /** Credit-application progress: "get me ready" starts adding a payment method (the payment router's bank-account page when no switch is configured), with the progress bar shown. */
    @Test
    fun getMeReadyAddsPaymentMethod() {
        ARouter.getInstance().build("/path/application/process").greenChannel().navigation()
        val page = Robolectric.buildActivity(ApplicationDisplayInfoActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        (page.dataBinding as MainBinding).getMeReady.performClick()
        val next = nextStarted()
        assertEquals("com.briretia.payment.bind.ui.BindBankAccountActivity" to true, next.component!!.className to next.getBooleanExtra("showProgressBar", false))
    }
}
