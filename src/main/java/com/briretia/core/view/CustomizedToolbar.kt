/*
 * Builds a toolbar row by inflating a layout into itself, configures it from XML attributes, and
 * exposes setters for later changes. The constructor must inflate first, then bind the lateinit
 * child views by id, and only then apply the theme, title, action, tag and divider, because each
 * of those setters touches the bound fields. The action slot shows either an icon or a text:
 * setting one hides the other, and one click listener is attached to both so that whichever is
 * visible responds. The theme decides the back arrow, the title and action text colours, and the
 * divider colour.
 */
package com.briretia.core.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.briretia.core.R
import com.briretia.core.utils.hide
import com.briretia.core.utils.show

class CustomizedToolbar : RelativeLayout {
    private lateinit var actionIcon: ImageView
    private lateinit var actionTextView: TextView
    private lateinit var toolbar: Toolbar
    private lateinit var dividerLine: View
    private lateinit var titleView: TextView
    private lateinit var titleTagView: ImageView
    private lateinit var avatarView: ImageView
    private lateinit var titleSection: ConstraintLayout

    enum class Theme {
        DARK, LIGHT
    }

    /**
     * There is no context-only constructor, so the view has to be created with attributes, usually
     * through XML inflation; this constructor passes 0 as the default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(context, R.layout.toolbar, this)
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.CustomizedToolbar, defStyleAttr, 0)

        // An unset theme reads as 0, which maps to DARK below; any other value means LIGHT.
        val themeValue = attributes.getInt(R.styleable.CustomizedToolbar_ct_theme, 0)
        val title = attributes.getString(R.styleable.CustomizedToolbar_ct_title)
        // This local actionIcon shadows the field of the same name, which is why the field is
        // reached through this further down.
        val actionIcon = attributes.getDrawable(R.styleable.CustomizedToolbar_ct_action_icon)
        val actionText = attributes.getString(R.styleable.CustomizedToolbar_ct_action_text)
        val hideDivider =
            attributes.getBoolean(R.styleable.CustomizedToolbar_ct_divider_hide, false)
        val hideBack = attributes.getBoolean(R.styleable.CustomizedToolbar_ct_back_hide, false)
        val titleTag = attributes.getDrawable(R.styleable.CustomizedToolbar_ct_title_tag)
        attributes.recycle()

        titleSection = findViewById(R.id.clTitleSection)
        titleView = findViewById(R.id.ctitle)
        this.actionIcon = findViewById(R.id.caction)
        this.actionTextView = findViewById(R.id.ctextAction)
        dividerLine = findViewById(R.id.cdivider_line)
        toolbar = findViewById(R.id.ctoolbar)
        titleTagView = findViewById(R.id.titleTag)
        avatarView = findViewById(R.id.ivAvatar)

        // hideBack is used here but not stored, so a later setTheme call must pass it again or the
        // back arrow comes back.
        setTheme(
            when (themeValue) {
                0 -> Theme.DARK
                else -> Theme.LIGHT
            }, hideBack
        )

        // Without the attribute, the title keeps whatever text the inflated layout gives it.
        title?.let {
            setTitle(title)
        }
        // When both an icon and a text are given, the icon wins and the text is never applied.
        // With neither, the action views keep their layout visibility.
        actionIcon?.let {
            setActionDrawable(actionIcon)
        } ?: actionText?.let {
            setActionText(actionText)
        }
        // The title tag stays hidden unless a drawable is supplied.
        if (titleTag != null) {
            titleTagView.show()
            titleTagView.setImageDrawable(titleTag)
        } else {
            titleTagView.hide()
        }

        if (hideDivider) {
            setDividerVisible(false)
        } else {
            setDividerVisible(true)
        }
    }

    fun setDividerVisible(visible: Boolean) {
        dividerLine.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * DARK pairs the black back arrow with the dark colour set, and LIGHT pairs the white arrow
     * with the light set. hideBack clears the navigation icon entirely, so no back button is shown
     * in either theme.
     */
    fun setTheme(theme: Theme, hideBack: Boolean) {
        if (theme == Theme.DARK) {
            if (!hideBack) {
                toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_black)
            } else {
                toolbar.navigationIcon = null
            }
            titleView.setTextColor(resources.getColor(R.color.toolbar_title_color_dark))
            this.actionTextView.setTextColor(resources.getColor(R.color.toolbar_title_color_dark))
            dividerLine.setBackgroundColor(resources.getColor(R.color.toolbar_divider_line_color_dark))
        } else {
            if (!hideBack) {
                toolbar.navigationIcon = resources.getDrawable(R.drawable.ic_back_white)
            } else {
                toolbar.navigationIcon = null
            }
            titleView.setTextColor(resources.getColor(R.color.toolbar_title_color_light))
            this.actionTextView.setTextColor(resources.getColor(R.color.toolbar_title_color_light))
            dividerLine.setBackgroundColor(resources.getColor(R.color.toolbar_divider_line_color_light))
        }
    }

    /**
     * Both action views share the listener, so switching between icon and text keeps clicks
     * working.
     */
    fun setActionButtonClickListener(listener: () -> Unit) {
        actionIcon.setOnClickListener { listener() }
        actionTextView.setOnClickListener { listener() }
    }

    /**
     * Only the icon's visibility changes here; a text action is left as it is.
     */
    fun setActionButtonVisibility(visible: Boolean) {
        actionIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setActionDrawable(icon: Drawable) {
        actionIcon.visibility = View.VISIBLE
        actionIcon.setImageDrawable(icon)
        actionTextView.visibility = View.GONE
    }

    /**
     * Unlike setActionDrawable, this neither shows the icon nor hides the text, so the image
     * appears only if the icon is already visible.
     */
    fun setActionRes(res: Int) {
        actionIcon.setImageResource(res)
    }

    fun setActionText(text: String) {
        actionTextView.visibility = View.VISIBLE
        actionTextView.text = text
        actionIcon.visibility = View.GONE
    }

    fun setBackClickListener(listener: () -> Unit) {
        toolbar.setNavigationOnClickListener { listener() }
    }

    /**
     * Passing null removes the avatar's listener.
     */
    fun setOnAvatarClickListener(listener: OnClickListener?) {
        avatarView.setOnClickListener(listener)
    }

    fun setOnTitleClickListener(listener: OnClickListener?) {
        titleView.setOnClickListener(listener)
    }

    fun setTitle(title: String) {
        this.titleView.text = title
    }

    fun setTitleTagDrawable(tag: Drawable) {
        titleTagView.show()
        titleTagView.setImageDrawable(tag)
    }

    fun setTitleTagRes(res: Int) {
        titleTagView.show()
        titleTagView.setImageResource(res)
    }
}
