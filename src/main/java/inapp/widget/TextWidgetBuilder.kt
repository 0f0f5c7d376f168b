package inapp.widget

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.moengage.inapp.internal.engine.f1_2
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.enums.ViewType
import app.state.Dimension
import model.InAppWidget
import model.WidgetBuilderMeta
import style.TextStyle
import util.DimensionUtils

internal class TextWidgetBuilder(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val updateStartFocusView: (View) -> Unit,
) : WidgetBuilder(widgetBuilderMeta) {

    private val logTag = "InApp_9.5.0_TextWidget"

    /**
     * Creates a text view based on the provided widget, parent orientation, and the dimension to exclude.
     *
     * @param widget The widget to be created.
     * @param parentOrientation The orientation of the parent view.
     * @param toExclude The dimension whose width is subtracted from the widget's width.
     * @return The created text view.
     */
    fun createTextView(
        widget: InAppWidget,
        parentOrientation: Orientation,
        toExclude: Dimension,
    ): TextView {
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag create() : Will create text widget: $widget" }

        val builder = TextView(widgetBuilderMeta.context)
        applyText(builder, widget.component)
        // Throws ClassCastException unless the style is a TextStyle, so only text widgets may
        // reach this method.
        val style = widget.component.style as TextStyle
        // TextView.setTextSize(float) reads the value as sp, so the font size scales with the
        // user's font setting.
        builder.textSize = style.font.size.toFloat()
        builder.setTextColor(f1_2.F0(widgetBuilderMeta.sdkInstance, style))

        // getIdentifier returns 0 when the app has no font resource with this name; the default
        // typeface is then kept.
        val fontResId = widgetBuilderMeta.context.resources.getIdentifier(
            style.font.name,
            "font",
            widgetBuilderMeta.context.packageName,
        )
        if (fontResId > 0) {
            builder.setTypeface(ResourcesCompat.getFont(widgetBuilderMeta.context, fontResId))
        }

        var textDimension =
            DimensionUtils.widgetDimension(widgetBuilderMeta.deviceProperties.screenDimension, widget.component.style)

        // Text always loses the excluded width, while buttons lose it only in non-intrusive
        // campaigns. Example: 300 px wide minus 48 px to exclude gives 252 px.
        textDimension.width = textDimension.width - toExclude.width

        widgetBuilderMeta.sdkInstance.logger.log { "$logTag createTextView() : Campaign Dimension: $textDimension" }
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag createTextView() : toExclude: $toExclude" }

        // height is kept to wrap content
        textDimension.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val textPadding =
            DimensionUtils.paddingSpacing(style.padding, widgetBuilderMeta.deviceProperties.screenDimension)

        widgetBuilderMeta.sdkInstance.logger.log { "$logTag createTextView() : Padding: $textPadding" }

        builder.setPadding(textPadding.left, textPadding.top, textPadding.right, textPadding.bottom)

        widgetBuilderMeta.sdkInstance.logger.log { "$logTag createTextView() : Final Dimensions: $textDimension" }
        // Built only after width and height are final, because the params copy both values here.
        var params = LinearLayout.LayoutParams(textDimension.width, textDimension.height)

        f1_2.t1(params, parentOrientation, style)

        val spacing = DimensionUtils.marginSpacing(widgetBuilderMeta.deviceProperties.screenDimension, style.margin)

        params.setMargins(spacing.left, spacing.top, spacing.right, spacing.bottom)

        builder.layoutParams = params

        // Background drawable and border will be set.
        val dr = GradientDrawable()
        // With no background colour the drawable has no fill, but it is still applied so a border
        // can be drawn.
        if (style.background != null && style.background.color != null) {
            val colorValue = f1_2.D0(style.background.color)
            dr.setColor(colorValue)
        }

        if (style.border != null) {
            f1_2.C0(style.border, dr, widgetBuilderMeta.density)
        }

        f1_2.r0(builder, dr)

        // resolve the gravity value from the style
        val gravity = f1_2.H1(style.gravity)

        // Style gravity is always combined with CENTER. Non-intrusive, non-feedback text with no
        // style gravity keeps the TextView's default gravity.
        if (gravity != null) {
            // The text is centered in addition to the style's gravity
            builder.gravity = Gravity.CENTER or gravity
        } else if (widgetBuilderMeta.campaign.state != "NON_INTRUSIVE" || widget.viewType == ViewType.FEEDBACK_TEXT) {
            // Center the text unless the campaign is non-intrusive, feedback text is always centered
            builder.gravity = Gravity.CENTER
        }

        builder.visibility = style.visibility.toViewVisibility()

        // Apply the line limit when one is set
        if (style.maxLines != -1) {
            builder.maxLines = style.maxLines
            builder.ellipsize = TextUtils.TruncateAt.END
        }

        // Any non-null startFocus passes this view to the callback, whatever its value.
        if (style.startFocus != null) {
            updateStartFocusView(builder)
        }

        widgetBuilderMeta.sdkInstance.logger.log { "$logTag create() : widget: $widget creation completed" }

        return builder
    }
}
