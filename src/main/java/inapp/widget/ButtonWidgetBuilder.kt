package inapp.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.moengage.inapp.internal.engine.f1_2
import com.moengage.inapp.internal.model.enums.Orientation
import app.core.util.AppUtils
import delivery.PayloadUtils
import app.state.Dimension
import model.InAppWidget
import model.WidgetBuilderMeta
import style.ButtonStyle
import util.CampaignConfigHelper
import util.DimensionUtils

internal class ButtonWidgetBuilder(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val updateStartFocusView: (View) -> Unit,
) : WidgetBuilder(widgetBuilderMeta) {

    private val logTag = "InApp_9.5.0_ButtonWidget"

    /**
     * Creates a button view based on the given widget, parent orientation, and the dimension to exclude.
     *
     * @param widget The widget configuration.
     * @param parentOrientation The orientation of the parent view.
     * @param toExclude The dimension whose width is subtracted for non-intrusive campaigns.
     * @return The created button view.
     */
    fun createButtonView(widget: InAppWidget, parentOrientation: Orientation, toExclude: Dimension): View {
        widgetBuilderMeta.sdkInstance.logger.log { " $logTag create() : Will create button widget: $widget" }

        // `applyText` method from the WidgetBuilder class sets allCaps to false.

        val btn = Button(widgetBuilderMeta.context)

        applyText(btn, widget.component)

        // Throws ClassCastException unless the style is a ButtonStyle.
        val style = widget.component.style as ButtonStyle
        widgetBuilderMeta.sdkInstance.logger.log { " $logTag create() : Style: $style" }

        btn.textSize = style.font.size.toFloat()

        btn.setTextColor(f1_2.F0(widgetBuilderMeta.sdkInstance, style))

        val fontResId = widgetBuilderMeta.context.resources.getIdentifier(
            style.font.name,
            "font",
            widgetBuilderMeta.context.packageName,
        )
        if (fontResId > 0) {
            btn.setTypeface(ResourcesCompat.getFont(widgetBuilderMeta.context, fontResId))
        }

        val dimensions =
            DimensionUtils.widgetDimension(widgetBuilderMeta.deviceProperties.screenDimension, widget.component.style)

        widgetBuilderMeta.sdkInstance.logger.log { " $logTag create() : Campaign Dimension: $dimensions" }

        val buttonPadding =
            DimensionUtils.paddingSpacing(style.padding, widgetBuilderMeta.deviceProperties.screenDimension)

        widgetBuilderMeta.sdkInstance.logger.log { " $logTag create() : Padding: $buttonPadding" }

        btn.setPadding(buttonPadding.left, buttonPadding.top, buttonPadding.right, buttonPadding.bottom)

        // measure the button with the padding specified
        // this measured height is compared against the minimum height
        val measuredDimension = PayloadUtils.measureView(btn)

        widgetBuilderMeta.sdkInstance.logger.log { " $logTag create() : Calculated Dimensions: $measuredDimension" }

        val minimumHeightInPx = AppUtils.toPixels(widgetBuilderMeta.context, style.minimumHeight)

        widgetBuilderMeta.sdkInstance.logger.log { " $logTag create() : Minimum height for widget: $minimumHeightInPx" }

        // Only the height is raised. Otherwise the style height stays, not the measured one.
        // Example: minimum 96 px, measured 80 px gives height 96.
        if (minimumHeightInPx > measuredDimension.height) {
            // apply the minimum height when the measured height is smaller
            dimensions.height = minimumHeightInPx
        }

        // The width is reduced only for non-intrusive campaigns; text widgets always reduce it.
        if (widgetBuilderMeta.campaign.state == "NON_INTRUSIVE") {
            dimensions.width = dimensions.width - toExclude.width
        }

        widgetBuilderMeta.sdkInstance.logger.log { " $logTag create() : Final Dimensions: $dimensions" }
        // Any non-null fullWidth makes the button match its parent's width, which discards the
        // computed width and the excluded width.
        val layoutParams = if (CampaignConfigHelper.getConfig(widgetBuilderMeta.campaign)
            .fullWidth != null
        ) {
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dimensions.height)
        } else {
            LinearLayout.LayoutParams(dimensions.width, dimensions.height)
        }

        f1_2.t1(layoutParams, parentOrientation, style)

        val spacing = DimensionUtils.marginSpacing(widgetBuilderMeta.deviceProperties.screenDimension, style.margin)

        layoutParams.setMargins(spacing.left, spacing.top, spacing.right, spacing.bottom)

        btn.layoutParams = layoutParams

        val drawable = f1_2.Q0(widgetBuilderMeta.sdkInstance, widgetBuilderMeta.density, style)

        f1_2.r0(btn, drawable)

        // resolve the gravity value from the style
        val gravity = f1_2.H1(style.gravity)

        // Buttons are always centered, with or without style gravity, for every campaign type.
        if (gravity != null) {
            // The button text is centered in addition to the style's gravity
            btn.gravity = Gravity.CENTER or gravity
        } else {
            btn.gravity = Gravity.CENTER
        }

        // Any non-null startFocus passes the button to the callback.
        if (style.startFocus != null) {
            updateStartFocusView(btn)
        }

        return btn
    }
}
