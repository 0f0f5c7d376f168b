/*
 * Shows one broadcast announcement as a grey rounded card with an optional icon, an optional
 * title, a content line and at most one action button. A caller binds a Broadcast and sets
 * onButtonClickListener; the listener gets the whole broadcast when the button is tapped.
 */
package com.briretia.paylater.moudle.payment.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.loadWithPlaceholder
import com.briretia.commonbiz.R
import com.briretia.commonbiz.network.Broadcast
import com.briretia.core.utils.setThrottledClickListenerDefault
import com.briretia.core.utils.hideView
import com.briretia.core.utils.setVisible
import com.briretia.core.utils.showView

class AnnouncementView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val titleView: TextView
    private val contentView: TextView
    private val iconView: ImageView
    private val actionButton: TextView

    /**
     * Looked up at click time, so it can be set before or after bindBroadcast.
     */
    var onButtonClickListener: ((Broadcast) -> Unit)? = null

    init {
        // Attaching to this makes the returned view the card itself, so the child lookups below
        // search this layout.
        val view = LayoutInflater.from(context).inflate(R.layout.view_announcement, this, true)
        setBackgroundResource(R.drawable.shape_light_grey_radius_8)
        titleView = view.findViewById(R.id.tvTitle)
        contentView = view.findViewById(R.id.tvContent)
        iconView = view.findViewById(R.id.ivIcon)
        actionButton = view.findViewById(R.id.btn)
    }

    fun bindBroadcast(broadcast: Broadcast) {
        val cta = broadcast.cta
        // The icon is hidden when its URL is null or empty. The title follows the same rule, and
        // the content text is always shown.
        iconView.setVisible(cta.iconUrl.isNullOrEmpty().not())
        iconView.loadWithPlaceholder(cta.iconUrl, R.drawable.ic_home_announcement)

        titleView.setVisible(cta.title.isNullOrEmpty().not())
        titleView.text = cta.title
        contentView.text = cta.content

        // Only the first entry in buttons is used. A null or empty list hides the button.
        cta.buttons?.firstOrNull()?.let { button ->
            actionButton.showView()
            actionButton.text = button.title
            actionButton.setThrottledClickListenerDefault {
                onButtonClickListener?.invoke(broadcast)
            }
        } ?: actionButton.hideView()
    }
}
