/*
 * Builds a rating bar for an in-app widget: either a standard star bar with optional half steps
 * and a colour, or a custom bar whose steps show configured icons. create picks the variant from
 * viewType, sizes the bar from the style and screen density, applies margins and an optional
 * border, and returns the bar. Only the custom variant gets a change listener. On each change,
 * onRatingChanged looks up the action node for the widget and the icon for the new rating, updates
 * the content description and runs the actions against inAppView for the campaign. Any failure
 * inside that listener is logged, not thrown.
 */
package inapp.widget

import app.inapp.delivery.ActionExecutor
import app.state.Dimension
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import com.moengage.inapp.internal.d_2
import com.moengage.inapp.internal.engine.f1_2
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.enums.RatingType
import com.moengage.inapp.internal.model.enums.ViewType
import com.moengage.inapp.internal.widgets.ratingbar.BaseRatingBar
import com.moengage.inapp.internal.widgets.ratingbar.MoECustomRatingBar
import com.moengage.inapp.internal.widgets.ratingbar.MoERatingBar
import app.inapp.layout.DimensionUtils
import app.inapp.model.InAppWidget
import app.inapp.model.WidgetBuilderMeta
import app.inapp.component.CustomRatingComponent
import app.inapp.style.CustomRatingStyle
import app.inapp.style.RatingStyle
import app.inapp.style.StyleBase

internal class RatingWidgetBuilder(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val viewType: ViewType,
    private val inAppView: View,
) : WidgetBuilder(widgetBuilderMeta) {

    private val tag = "InApp_9.5.0_RatingWidget"

    /**
     * A RATING viewType needs a RatingStyle; any other type needs a CustomRatingStyle and a
     * CustomRatingComponent, or the casts throw. Height is the style size times density, so a size
     * of 32 at density 2.5 gives 80 px. Width comes from the style's campaign dimensions.
     */
    internal fun create(
        widget: InAppWidget,
        parentOrientation: Orientation,
        toExclude: Dimension,
    ): View {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : Will create rating widget: $widget, viewType: $viewType" }

        val ratingBar: BaseRatingBar
        val style: StyleBase
        val ratingBarDim: Dimension

        if (viewType == ViewType.RATING) {
            ratingBar = MoERatingBar(widgetBuilderMeta.context)

            style = widget.component.style
                    as RatingStyle

            ratingBar.numStars = style.numStars
            if (style.halfStep) ratingBar.setStepSize(0.5f)
            else ratingBar.setStepSize(1.0f)

            ratingBar.setColor(f1_2.D0(style.color))

            ratingBarDim = Dimension(
                DimensionUtils.campaignDimensions(widgetBuilderMeta.displayInfo.screenSize, style).width,
                (style.size * widgetBuilderMeta.density).toInt()
            )
        } else {
            val customRatingBar = MoECustomRatingBar(widgetBuilderMeta.context, RatingType.STAR)
            ratingBar = customRatingBar

            style = (widget.component.style
                    as CustomRatingStyle)

            ratingBar.numStars = style.numStars
            ratingBar.setStepSize(1.0f)

            customRatingBar.setRatingIcons(
                (widget.component as CustomRatingComponent).ratingIcons
            )

            ratingBarDim = Dimension(
                DimensionUtils.campaignDimensions(widgetBuilderMeta.displayInfo.screenSize, style).width,
                (style.size * widgetBuilderMeta.density).toInt()
            )
            setCustomRatingListener(customRatingBar, widget)
        }
        // Turning the indicator mode off lets the user change the rating by touch.
        ratingBar.setIsIndicator(false)

        // Only non-intrusive campaigns subtract toExclude, and only from the width; the height
        // stays at the style size.
        if (widgetBuilderMeta.campaign.position == "NON_INTRUSIVE") {
            ratingBarDim.width -= toExclude.width
        }

        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : Campaign dimensions: $ratingBarDim" }

        val layoutParam = LinearLayout.LayoutParams(
            ratingBarDim.width, ratingBarDim.height
        )

        f1_2.t1(layoutParam, parentOrientation, style)

        val marginSpacing = DimensionUtils.marginSpacing(
            widgetBuilderMeta.displayInfo.screenSize,
            style.margin
        )
        layoutParam.setMargins(
            marginSpacing.left,
            marginSpacing.top,
            marginSpacing.right,
            marginSpacing.bottom
        )

        ratingBar.layoutParams = layoutParam

        val gradientDrawable = GradientDrawable()

        // Without a border, a plain drawable is still applied.
        if (style.border != null) {
            f1_2.C0(
                style.border!!,
                gradientDrawable,
                widgetBuilderMeta.density
            )
        }

        f1_2.r0(ratingBar, gradientDrawable)

        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : widget: $widget creation completed" }

        return ratingBar
    }

    /**
     * The widget is captured in the listener so each change can find its action node and icons.
     */
    private fun setCustomRatingListener(
        ratingBar: MoECustomRatingBar,
        widget: InAppWidget,
    ) {
        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag setOnCustomRatingBarChangeListener() : "
        }

        ratingBar.setOnRatingBarChangeListener { bar, rating, _ ->
            onRatingChanged(widget, ratingBar, bar, rating)
        }

        widgetBuilderMeta.sdkInstance.logger.log { "$tag setOnCustomRatingBarChangeListener() : completed" }
    }

    private fun onRatingChanged(
        widget: InAppWidget,
        customRatingBar: MoECustomRatingBar,
        bar: RatingBar,
        rating: Float,
    ) {
        try {
            widgetBuilderMeta.sdkInstance.logger.log {
                "$tag setOnCustomRatingBarChangeListener() : " +
                        "onRatingChanged() : rating: $rating"
            }

            // No action node for this widget id means the change triggers nothing.
            val actNode = f1_2.w0(widget.id)

            if (actNode == null) {
                widgetBuilderMeta.sdkInstance.logger.log {
                    "$tag setOnCustomRatingBarChangeListener() " +
                            "onRatingChanged() : rating change action is null."
                }
                return
            }

            val images = (widget.component as CustomRatingComponent).ratingIcons
            // Icons are looked up by the whole-number rating; with a step of 1.0, a rating of 3.0
            // reads entry 3. A null entry stops before any action runs.
            val ratingIcon = images[rating.toInt()]
            if (ratingIcon == null) {
                widgetBuilderMeta.sdkInstance.logger.log(1) {
                    "$tag setOnCustomRatingBarChangeListener() : Couldn't find rating " +
                            "icon for rating $rating"
                }
                return
            }

            f1_2.j0(
                actNode.actions,
                ratingIcon.image
            )

            // The content description follows the chosen icon and becomes null if that icon has no
            // accessibility data.
            customRatingBar.setContentDescription(ratingIcon.accessibilityData?.contentDescription)

            val activity = d_2.a.L()

            // Without an activity the actions are not executed, though the content description has
            // already been updated.
            if (activity == null) {
                widgetBuilderMeta.sdkInstance.logger.log {
                    "$tag addAction() : Activity is null, Returning"
                }
                return
            }

            val actionExecutor = ActionExecutor(activity, widgetBuilderMeta.sdkInstance)
            actionExecutor.execute(inAppView, actNode, widgetBuilderMeta.campaign)
        } catch (e: Throwable) {
            widgetBuilderMeta.sdkInstance.logger.log(1, e) {
                " $tag setOnCustomRatingBarChangeListener() : "
            }
        }
    }
}
