package app.inapp.view

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.inapp.dimension.DimensionUtils
import app.inapp.style.ViewContext
import app.inapp.widget.Margin
import app.inapp.widget.Spacing
import app.inapp.widget.WidgetBuilderMeta
import app.state.Dimension
import com.moengage.inapp.internal.engine.f1_2
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.model.enums.InAppPosition

/**
 * A base class for building `Nudge` types.
 *
 * @param widgetBuilderMeta the [WidgetBuilderMeta] for the nudge.
 */
open class NudgeBuilder(
    val widgetBuilderMeta: WidgetBuilderMeta,
) {
    private val logTag = "InApp_9.5.0_NudgeBuilder"

    /**
     * Set the Layout Dimensions for the primary container of the nudge.
     *
     * @param containerLayout The container where the nudge is to be rendered.
     * @param containerStyle The style for the container to be created.
     * @param campaignDimensions The dimensions for the campaign.
     */
    @Throws(CouldNotCreateViewException::class)
    fun setPrimaryContainerDimensions2(
        containerLayout: RelativeLayout,
        containerStyle: ViewContext,
        campaignDimensions: Dimension
    ) {
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag setPrimaryContainerDimensions() : will set primary container dimensions for nudges." }
        val layoutParams : FrameLayout.LayoutParams
            // Fullscreen writes the computed size back into campaignDimensions, so the caller sees
            // it after this returns.
            if (containerStyle.displaySize == DisplaySize.FULLSCREEN) {
                val dimension =
                    DimensionUtils.fullScreenDimension(
                        viewCreationMeta = widgetBuilderMeta.viewCreationMeta,
                        containerStyle = containerStyle,
                    )
                widgetBuilderMeta.sdkInstance.logger.log { "$logTag setPrimaryContainerDimensions() : fullScreen dimension: $dimension" }
                campaignDimensions.width = dimension.width
                campaignDimensions.height = dimension.height
                // Only the computed width goes into the params; the height fills the parent.
                layoutParams =
                FrameLayout.LayoutParams(
                    campaignDimensions.width,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            } else {
                // Other sizes keep the caller's width and wrap the height to content.
                layoutParams = FrameLayout.LayoutParams(
                    campaignDimensions.width,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        // Throws CouldNotCreateViewException for any position other than TOP or the three bottom
        // positions.
        val marginLayout = transformMarginForInAppPosition2(containerStyle.margin, widgetBuilderMeta.campaign.position)
        f1_2.r1(widgetBuilderMeta.sdkInstance, layoutParams, widgetBuilderMeta.campaign.position)
        // For TOP, marginLayout.top already includes topOffset, so fullscreen and minimised add it
        // only for the other positions. Example: spacing top 16 and topOffset 24 give a top margin
        // of 40 for TOP, and for a bottom position 40 when fullscreen or minimised and 16 otherwise.
        val offset = if (widgetBuilderMeta.campaign.position == InAppPosition.TOP) 0 else widgetBuilderMeta.viewCreationMeta.topOffset
        if (containerStyle.displaySize == DisplaySize.FULLSCREEN) {
            // The OR keeps any gravity already on the params and adds TOP.
            layoutParams.gravity = layoutParams.gravity or Gravity.TOP
            layoutParams.setMargins(marginLayout.left, marginLayout.top + offset, marginLayout.right, marginLayout.bottom)
        } else if (containerStyle.displaySize == DisplaySize.MINIMISED) {
            layoutParams.setMargins(marginLayout.left, marginLayout.top + offset , marginLayout.right, marginLayout.bottom)
        } else {
            // Other sizes use the transformed margin with no further offset.
            layoutParams.setMargins(marginLayout.left, marginLayout.top, marginLayout.right, marginLayout.bottom)
        }
        containerLayout.layoutParams = layoutParams
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag setPrimaryContainerDimensions() : " }
    }

    /**
     * Transform the margin for the provided [InAppPosition]. This will ensure that the margin is applied in proper
     * direction.
     *
     * This method will also add the top or bottom offset, as needed.
     *
     * @param margin The margin for the view.
     * @param position The [InAppPosition] for the view.
     */
    @Throws(CouldNotCreateViewException::class)
    fun transformMarginForInAppPosition2(margin: Margin, position: InAppPosition): Spacing {
        // The margin is resolved against the available spacing before any offset is added.
        val spacing = DimensionUtils.marginSpacing(
            availableSpacing = widgetBuilderMeta.viewCreationMeta.spacing,
            margin = margin,
        )
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag transformMarginForInAppPosition() : Position: $position" }
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag transformMarginForInAppPosition() : widgetBuilderMeta.viewCreationMeta: ${widgetBuilderMeta}.viewCreationMeta" }

        // Left and right margins pass through unchanged; only the top or bottom edge gets an
        // offset.
        return when (position) {
            InAppPosition.TOP -> {
                Spacing(
                    left = spacing.left,
                    right = spacing.right,
                    top =
                    spacing.top +
                            widgetBuilderMeta.viewCreationMeta.topOffset,
                    bottom = spacing.bottom
                )
            }
            // The three bottom positions share one rule: bottomOffset is added to the bottom
            // margin.
            InAppPosition.BOTTOM, InAppPosition.BOTTOM_LEFT, InAppPosition.BOTTOM_RIGHT -> {
                Spacing(
                    left = spacing.left,
                    right = spacing.right,
                    top = spacing.top,
                    bottom =
                    spacing.bottom +
                            widgetBuilderMeta.viewCreationMeta.bottomOffset
                )
            }
            else -> throw CouldNotCreateViewException(
                "Unsupported InApp position: $position"
            )
        }
    }
}
