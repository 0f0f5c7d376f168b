/*
 * Builds the close button of an in-app campaign as a clickable ImageView. It loads an image named
 * by the component's text when there is one, and otherwise decodes the bundled close drawable. The
 * bitmap is then resized and placed in a fixed square view with equal padding, laid out with
 * RelativeLayout parameters.
 */
package inapp.widget

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.moengage.inapp.R
import com.moengage.inapp.internal.engine.f1_2
import com.moengage.inapp.internal.model.enums.Orientation
import app.state.Dimension
import image.ImageLoader
import model.InAppWidget
import model.Spacing
import model.WidgetBuilderMeta

internal class CloseButtonWidgetBuilder(widgetBuilderMeta: WidgetBuilderMeta) : WidgetBuilder(widgetBuilderMeta) {

    private val logTag = "InApp_9.5.0_CloseButtonWidget"

    /**
     * Creates a close button view for an in-app widget.
     *
     * @param widget The in-app widget.
     * @param parentOrientation The orientation of the parent view.
     * @param toExclude The dimension to exclude.
     * @return The created close button view.
     */
    fun createCloseButton(widget: InAppWidget, parentOrientation: Orientation, toExclude: Dimension): View {
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag create() : Will create close button." + "$widget" }

        // load the configured close button image, falling back to the bundled drawable
        var bitmap: Bitmap? = null
        // The component text is the image source given to the loader, together with the campaign
        // id. When the text is null, no load is attempted.
        widget.component.text?.let {
            val imageLoader = ImageLoader(widgetBuilderMeta.context, widgetBuilderMeta.sdkInstance)
            bitmap = imageLoader.loadImage(
                widgetBuilderMeta.context,
                widget.component.text,
                widgetBuilderMeta.campaign.campaignId,
            )
        }

        // This fallback covers both a null text and a load that returns no bitmap.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(
                widgetBuilderMeta.context.resources,
                R.drawable.moengage_inapp_close,
            )
        }

        // Dp values become pixels by multiplying by density and truncating. At density 2.75, 48 *
        // 2.75 = 132 px per side.
        val closeButtonSize =
            Dimension((48 * widgetBuilderMeta.density).toInt(), (48 * widgetBuilderMeta.density).toInt())
        // The image target is half the button side. At density 2.75, 24 * 2.75 = 66 px.
        val closeButtonImageWidth = (24 * widgetBuilderMeta.density).toInt()

        val builder = ImageView(widgetBuilderMeta.context)

        // scale the bitmap to the close button image size
        if (bitmap != null) {
            widgetBuilderMeta.sdkInstance.logger.log { "$logTag create(): scaling close button." }
            bitmap = f1_2.P0(
                bitmap,
                Dimension(closeButtonImageWidth, closeButtonImageWidth),
            )
        }
        builder.setImageBitmap(bitmap)

        val layoutParams =
            RelativeLayout.LayoutParams(closeButtonSize.width, closeButtonSize.height)

        // Padding is 8dp on every side, so the 48dp box leaves 32dp of content area around the
        // 24dp image.
        val padding = (8 * widgetBuilderMeta.density).toInt()

        val spacing = Spacing(padding, padding, padding, padding)

        builder.setPadding(spacing.left, spacing.top, spacing.right, spacing.bottom)
        builder.layoutParams = layoutParams

        builder.isClickable = true

        val accessibility = widget.component.accessibility

        // Without accessibility data, the content description stays null.
        builder.contentDescription = accessibility?.contentDescription ?: null

        widgetBuilderMeta.sdkInstance.logger.log { "$logTag create() : widget: $widget creation completed" }

        return builder
    }
}
