/*
 * Binds the TopPromos header row in one of two states. With a positive point total, it shows a
 * singular or plural suffix, aligns the click label to that suffix, uses the larger ticker size
 * and calls bindPromos. Otherwise it hides the suffix, aligns the label to the ticker and shows a
 * fixed string at the smaller size. The description group appears only for non-blank text. On
 * detach, a started animator on the holder is cancelled.
 */
package home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.TopPromos
import com.briretia.core.utils.dp
import com.briretia.core.utils.getString2
import com.briretia.core.utils.hide
import view.ext.inflateView
import com.briretia.core.utils.getTypeface
import com.briretia.core.utils.show
import com.briretia.paylater.moudle.main.ui.adapter.home.TopPromosViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.robinhood.ticker.TickerView

class TopPromosProvider(private val listener: OnTopPromosClickListener) :
    BaseItemProvider<Any>() {

    interface OnTopPromosClickListener {
        fun onTopPromosClick()
    }

    /**
     * Both sizes are converted from dp once per provider.
     */
    private val smallTextSize = 18.dp.toFloat()
    private val largeTextSize = 22.dp.toFloat()

    override val layoutId: Int get() {
        return R.layout.item_home_top_promos
    }

    override val itemViewType: Int get() {
        return 10
    }

    /**
     * The custom holder lets convert reach bindPromos and lets the detach handler reach animator.
     * Without it, the holder check below would skip every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return TopPromosViewHolder(parent.inflateView(layoutId))
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        if (item !is TopPromos) return
        if (helper !is TopPromosViewHolder) return
        with(helper) {
            val tvDesc = getView<TextView>(R.id.tv_desc)
            val groupDesc = getView<Group>(R.id.group_desc)
            val textlineInfo = item.textlineInfo
            // A null textlineInfo, or a null, empty or whitespace-only textline, hides the whole
            // group.
            if (textlineInfo == null || textlineInfo.textline.isNullOrBlank()) {
                groupDesc.hide()
            } else {
                groupDesc.show()
                tvDesc.text = textlineInfo.textline
            }

            val tvTotalPoints = getView<TickerView>(R.id.tv_points_num)
            val tvTotalPointsSuffix = getView<TextView>(R.id.tv_atome_num_suffix)
            val ivClickLabel = getView<ImageView>(R.id.iv_click_label)

            tvTotalPoints.typeface = getTypeface(context, "bold")
            getView<View>(R.id.cl_atome_plus).setOnClickListener(plusClickListener)
            // tv_diff_num is hidden on every bind, whatever the points.
            setVisible(R.id.tv_diff_num, false)

            // A null total is treated as 0, which takes the fixed-string branch.
            val totalPoints = item.totalPoints ?: 0
            if (totalPoints > 0) {
                // Example: 1 point picks the singular string and 2 or more pick the plural; 0 or
                // negative skips this branch.
                if (totalPoints > 1) {
                    tvTotalPointsSuffix.text =
                        getString2(R.string.home_atome_plus_points)
                } else {
                    tvTotalPointsSuffix.text =
                        getString2(R.string.home_atome_plus_point)
                }
                tvTotalPointsSuffix.show()
                // Reassigning layoutParams applies the new constraints. The safe casts leave
                // non-ConstraintLayout params unchanged.
                ivClickLabel.layoutParams = ivClickLabel.layoutParams.apply {
                    (this as? ConstraintLayout.LayoutParams)?.bottomToBottom =
                        R.id.tv_atome_num_suffix
                    (this as? ConstraintLayout.LayoutParams)?.topToTop =
                        R.id.tv_atome_num_suffix
                }

                tvTotalPoints.setTextSize(largeTextSize)
                bindPromos(item)

            } else {
                tvTotalPointsSuffix.hide()
                ivClickLabel.layoutParams = ivClickLabel.layoutParams.apply {
                    (this as? ConstraintLayout.LayoutParams)?.bottomToBottom =
                        R.id.tv_points_num
                    (this as? ConstraintLayout.LayoutParams)?.topToTop =
                        R.id.tv_points_num
                }
                tvTotalPoints.setTextSize(smallTextSize)
                // The false argument sets the fixed string without the ticker animation.
                tvTotalPoints.setText(
                    getString2(R.string.atome_plus),
                    false
                )

            }
        }
    }


    /**
     * This is initialised when the provider is constructed, before any bind, so every bound row
     * shares this one listener.
     */
    private val plusClickListener = View.OnClickListener {
        listener.onTopPromosClick()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is TopPromosViewHolder) {
            val anim = holder.animator
            // Only an animator that has started is cancelled; a null animator means nothing runs.
            if (anim != null && anim.isStarted) {
                anim.cancel()
            }
        }
    }

}
