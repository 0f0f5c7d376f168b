/*
 * Feeds Lottie animation resources to a RecyclerView carousel that loops by reporting a huge item
 * count and mapping positions back into the list with modulo. It keeps a reference to the
 * RecyclerView it is attached to. The pause, resume, restart and smooth-scroll helpers find view
 * holders through that reference and do nothing while detached. Each holder owns one animation
 * view and at most one pending composition listener, which is cleared on rebind so a recycled
 * holder does not start playback requested for its earlier item.
 */
package com.briretia.paylater.moudle.guide

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.briretia.commonbiz.R

class GuideCarouselAdapter constructor(
    private val context: Context,
    private val data: List<Int>,
    private val handler: Handler
) : RecyclerView.Adapter<GuideCarouselAdapter.GuideCarouselViewHolder>() {

    fun getDataSize(): Int = data.size

    /**
     * Two or more items report Int.MAX_VALUE so scrolling effectively never ends; zero or one item
     * uses the real size and does not loop.
     */
    override fun getItemCount(): Int =
        if (data.size <= 1) data.size else Int.MAX_VALUE

    fun hasMultipleItems(): Boolean = data.size > 1

    override fun onBindViewHolder(holder: GuideCarouselViewHolder, position: Int) =
        bindItem(holder, position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideCarouselViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_new_home_guide_carousel, parent, false)
        return GuideCarouselViewHolder(view)
    }

    private fun createSmoothScroller(
        duration: Long,
        onStopCallback: (() -> Unit)?
    ): LinearSmoothScroller {
        return object : LinearSmoothScroller(context) {
            /**
             * Both overrides ignore the distance dx, so scroll timing uses the fixed duration
             * however far away the target is.
             */
            override fun calculateTimeForDeceleration(dx: Int): Int =
                duration.toInt()

            override fun calculateTimeForScrolling(dx: Int): Int =
                duration.toInt()

            override fun onStop() {
                super.onStop()
                onStopCallback?.invoke()
            }
        }
    }

    fun smoothScrollToPosition(
        toPosition: Int,
        duration: Long,
        onStopCallback: (() -> Unit)?
    ): Boolean {
        // Returns true once the scroller is handed over, even when detached and nothing scrolls;
        // returns false only when creating or starting the scroller throws.
        return try {
            val scroller = createSmoothScroller(duration, onStopCallback)
            scroller.setTargetPosition(toPosition)
            recyclerView?.layoutManager?.startSmoothScroll(scroller)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun bindItem(holder: GuideCarouselViewHolder, position: Int) {
        // Position 7 with 3 items binds data[1], which matches the looping count.
        holder.bindAnimation(data[position % data.size])
    }

    fun pauseAll() {
        getVisibleViewHolders().forEach { it.pause() }
    }

    fun resumeAt(position: Int) {
        findViewHolderAt(position)?.playOrResume()
    }

    fun resumeAtDelayed(position: Int, delayMillis: Long = 50) {
        // The holder is looked up when the delayed task runs, not when it is posted; if no holder
        // is bound at that moment, nothing plays.
        handler.postDelayed({ findViewHolderAt(position)?.playOrResume() }, delayMillis)
    }

    fun restartAt(position: Int) {
        findViewHolderAt(position)?.restart()
    }

    private fun findViewHolderAt(position: Int): GuideCarouselViewHolder? {
        return try {
            recyclerView?.findViewHolderForAdapterPosition(position) as? GuideCarouselViewHolder
        } catch (_: Exception) {
            null
        }
    }

    private fun getVisibleViewHolders(): List<GuideCarouselViewHolder> {
        return try {
            val rv = recyclerView ?: return emptyList()
            (0 until rv.childCount).mapNotNull { index ->
                rv.getChildViewHolder(rv.getChildAt(index)) as? GuideCarouselViewHolder
            }
        } catch (_: Exception) {
            emptyList()
        }
    }

    /**
     * Non-null only between attach and detach; every lookup treats null as nothing to do.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    inner class GuideCarouselViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val animationView: LottieAnimationView =
            itemView.findViewById(R.id.lottieAnimation)

        /**
         * Listener added by restart while the composition is still loading, kept so that a rebind
         * or a later restart can remove it.
         */
        private var pendingStart: LottieOnCompositionLoadedListener? = null

        private fun clearPendingStart() {
            pendingStart?.let { animationView.removeLottieOnCompositionLoadedListener(it) }
            pendingStart = null
        }

        fun bindAnimation(animRes: Int) {
            clearPendingStart()
            if (animRes == 0) return
            animationView.setAnimation(animRes)
            // Rewinding to 0 lets playOrResume tell a fresh animation from a paused one.
            animationView.progress = 0f
        }

        fun pause() {
            if (animationView.isAnimating) {
                animationView.pauseAnimation()
            }
        }

        fun playOrResume() {
            // A running animation is left alone; progress above 0 resumes from the pause point,
            // and progress of exactly 0 plays from the start.
            when {
                !animationView.isAnimating && animationView.progress > 0f -> {
                    animationView.resumeAnimation()
                }

                !animationView.isAnimating && animationView.progress == 0f -> {
                    animationView.playAnimation()
                }
            }
        }

        fun restart() {
            if (animationView.composition != null) {
                animationView.progress = 0f
                animationView.playAnimation()
            } else {
                // play once the composition has been loaded
                clearPendingStart()
                val listener = LottieOnCompositionLoadedListener {
                    // Rechecking for progress 0 skips the deferred start if the animation was
                    // moved before loading finished.
                    if (animationView.composition != null &&
                        animationView.progress == 0f
                    ) {
                        animationView.playAnimation()
                    }
                }
                pendingStart = listener
                animationView.addLottieOnCompositionLoadedListener(listener)
            }
        }
    }
}
