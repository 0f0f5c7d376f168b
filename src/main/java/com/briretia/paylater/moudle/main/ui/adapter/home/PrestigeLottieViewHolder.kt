/*
 * Ties a list row's scrolling image to a lifecycle the holder observes. When that lifecycle
 * starts, the image restarts, and when it stops, the image stops. Both callbacks go through the
 * widget's activation methods: deactivate restarts the image and activate stops it.
 */
package com.briretia.paylater.moudle.main.ui.adapter.home

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.briretia.commonbiz.R
import com.briretia.paylater.widget.ActivatableWidget
import com.briretia.paylater.widget.ScrollingImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PrestigeLottieViewHolder(view: View) : BaseViewHolder(view), ActivatableWidget,
    LifecycleObserver {

    override fun activate() {
        getView<ScrollingImageView>(R.id.scrolling_image).stop()
    }

    override fun deactivate() {
        getView<ScrollingImageView>(R.id.scrolling_image).restart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onActivityStart() {
        deactivate()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onActivityStop() {
        activate()
    }
}
