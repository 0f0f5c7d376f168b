/*
 * A debug screen that loads a Lottie animation from a URL typed into a text field. It plays the
 * animation forward then backward without end. Pressing the button again with another URL replaces
 * the animation on the same view.
 */
package com.briretia.paylater.moudle.debug

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.briretia.commonbiz.R
import com.briretia.commonbiz.mvvm.base.BaseDataBindingActivity
import app.databinding.LottieLoadBaseBinding

@Route(path = "/path/debug/lottiePreview")
class LottiePreviewActivity : BaseDataBindingActivity() {

    override fun getLayoutId(): Int = R.layout.activity_lottie_preview

    /**
     * These flags draw the layout under a transparent status bar and request dark status-bar icons
     * for a light background.
     */
    override fun beforeInflate(savedInstanceState: Bundle?): Boolean {
        window.decorView?.let {
            it.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
        return false
    }

    override fun initData() {

    }

    override fun initViewBinding(binding: ViewDataBinding) {
        setupViews(binding as LottieLoadBaseBinding)
    }

    fun setupViews(binding: LottieLoadBaseBinding) {
        binding.btnLoadLottie.setOnClickListener {
            val url = binding.etLottieResUrl.getText()?.toString()
            // Null or blank input is ignored, so the current animation keeps playing.
            if (url.isNullOrBlank()) return@setOnClickListener

            binding.lottieAnimationView.setAnimationFromUrl(url)
            // INFINITE with REVERSE makes each cycle run forward and then backward, looping until
            // the view stops it.
            binding.lottieAnimationView.repeatCount = LottieDrawable.INFINITE
            binding.lottieAnimationView.repeatMode = LottieDrawable.REVERSE
            binding.lottieAnimationView.playAnimation()
        }
    }

}
