/*
 * Builds the image view for one in-app widget, either a static bitmap or a GIF, sized to the
 * campaign and placed with margins, padding and gravity. create first checks for Glide and
 * computes target dimensions with getImageDimensions. It then hands an ImageView to loadGif or
 * loadBitmap, which download the image, overwrite the height in the shared Dimension to keep the
 * source aspect ratio, and set provisional layout params. create rebuilds FrameLayout params from
 * that size and, for a resizable GIF, returns a container built around the view instead of the
 * view itself. Download failures reach the caller as ImageNotFoundException.
 */
package inapp.widget

import app.core.util.AppUtils
import app.inapp.delivery.SyncUtils
import app.inapp.view.ImageNudgeBuilder
import app.state.Dimension
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.moengage.inapp.internal.engine.f1_2
import com.moengage.inapp.internal.exceptions.ImageNotFoundException
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.enums.Orientation
import app.inapp.layout.CampaignConfigHelper
import app.inapp.layout.DimensionUtils
import app.inapp.model.CampaignConditions
import app.inapp.model.InAppWidget
import app.inapp.model.WidgetBuilderMeta
import app.inapp.style.ImageStyle
import app.inapp.style.ViewContext
import app.inapp.media.ImageLoader
import java.io.File

/**
 * container is used only as the parent passed to the resizable GIF container.
 */
internal class ImageWidgetBuilder(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val container: RelativeLayout,
) : WidgetBuilder(widgetBuilderMeta) {

    private val tag = "InApp_9.5.0_ImageWidget"

    /**
     * The component style must be an ImageStyle or the cast throws, and Glide must be present for
     * static images as well as GIFs. Neither error nor a failed download is caught here. toExclude
     * is subtracted from both width and height, and for a resizable GIF it is also passed on to
     * the container.
     */
    internal fun create(
        widget: InAppWidget,
        parentOrientation: Orientation,
        toExclude: Dimension,
    ): View {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : Will create image widget: $widget" }

        if (!SyncUtils.isGlideAvailable()) {
            widgetBuilderMeta.sdkInstance.logger.log(1) {
                "$tag create() : Image is of gif type," +
                        " Glide dependency is missing"
            }
            throw UnsupportedOperationException(
                "Library support not found: Image and GIF require Glide library."
            )
        }

        val imageUrl = widget.component.url
        // A null URL counts as not a GIF, so it goes to loadBitmap, which then returns without
        // loading anything or setting layout params.
        val isGif = imageUrl != null && AppUtils.isGifUrl(imageUrl)

        val viewContext = CampaignConfigHelper.viewContext(widgetBuilderMeta.campaign)
        // Only a GIF whose view context has a display size is resizable; every other image keeps
        // the style-driven size.
        val isResizable = isGif && viewContext.displaySize != null
        val imageStyle = widget.component.style as ImageStyle

        val imageDimensions =
            getImageDimensions(isResizable, viewContext, imageStyle, toExclude)

        val imageView = ImageView(widgetBuilderMeta.context)
        // The downloaded GIF file is kept for the resizable container; the bitmap path yields
        // null.
        val gifFile = if (isGif) {
            loadGif(
                view = imageView,
                isResizable = isResizable,
                widget = widget,
                imageStyle = imageStyle,
                imageDimensions = imageDimensions,
                conditions = imageStyle.conditions
            )
        } else {
            loadBitmap(
                view = imageView,
                widget = widget,
                imageDimensions = imageDimensions,
                conditions = imageStyle.conditions
            )
            null
        }

        // Copies the size that loadGif or loadBitmap stored on the view (or the computed
        // dimensions if none was stored) into FrameLayout params, so gravity can be set on them.
        val layoutParam = FrameLayout.LayoutParams(
            imageView.layoutParams?.width ?: imageDimensions.width,
            imageView.layoutParams?.height ?: imageDimensions.height
        )

        // A resizable GIF is centred; otherwise the params, parent orientation and style go to
        // f1_2.s1.
        if (isResizable) {
            layoutParam.gravity = Gravity.CENTER
        } else {
            f1_2.s1(layoutParam, parentOrientation, imageStyle)
        }

        val marginSpacing = DimensionUtils.marginSpacing(
            widgetBuilderMeta.displayInfo.screenSize,
            imageStyle.margin
        )
        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : Image marginSpacing: $marginSpacing" }
        layoutParam.setMargins(
            marginSpacing.left,
            marginSpacing.top,
            marginSpacing.right,
            marginSpacing.bottom
        )
        imageView.layoutParams = layoutParam

        // Margins go on the layout params and padding on the view, so padding shrinks the drawing
        // area inside the measured size.
        val paddingSpacing = DimensionUtils.paddingSpacing(
            imageStyle.padding,
            widgetBuilderMeta.displayInfo.screenSize
        )
        widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : Image Padding: $paddingSpacing" }
        imageView.setPadding(
            paddingSpacing.left,
            paddingSpacing.top,
            paddingSpacing.right,
            paddingSpacing.bottom
        )

        // A missing accessibility block leaves the content description null.
        imageView.contentDescription = widget.component.accessibilityData?.contentDescription

        // For a resizable GIF the caller gets the container's view, not the ImageView.
        return if (isResizable) {
            widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : resizeable gif, creating container" }
            ImageNudgeBuilder(
                widgetBuilderMeta, imageView, gifFile, imageStyle
            ).createView(
                parentOrientation, container, toExclude
            )
        } else {
            widgetBuilderMeta.sdkInstance.logger.log { "$tag create() : widget: $widget creation completed" }
            imageView
        }
    }

    /**
     * Picks the base size one of three ways: full-screen dimensions for a resizable fullscreen
     * GIF, view-context campaign dimensions for other resizable GIFs, and the image style's
     * campaign dimensions otherwise. It then subtracts toExclude from both axes; a base of
     * 1080x600 with toExclude 40x0 gives 1040x600. The returned Dimension is later modified in
     * place by the loaders.
     */
    private fun getImageDimensions(
        isResizable: Boolean,
        viewContext: ViewContext,
        imageStyle: ImageStyle,
        toExclude: Dimension,
    ): Dimension {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag getImageDimensions() : " }

        val tempDimensions: Dimension = if (isResizable) {
            if (viewContext.displaySize == DisplaySize.FULLSCREEN) {
                val fullscreenDimensions =
                    DimensionUtils.fullScreenDimensions(widgetBuilderMeta.displayInfo, viewContext)
                widgetBuilderMeta.sdkInstance.logger.log {
                    "$tag getImageDimensions(): fullscreen Dimensions: " +
                            "$fullscreenDimensions"
                }
                fullscreenDimensions
            } else {
                DimensionUtils.campaignDimensions(widgetBuilderMeta.displayInfo.screenSize, viewContext)
            }
        } else {
            DimensionUtils.campaignDimensions(widgetBuilderMeta.displayInfo.screenSize, imageStyle)
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$tag getImageDimensions(): campaign Dimensions:$tempDimensions" }
        return Dimension(
            tempDimensions.width - toExclude.width,
            tempDimensions.height - toExclude.height
        )
    }

    /**
     * Returns null without touching the view when the URL is null; a null or nonexistent
     * downloaded file throws ImageNotFoundException.
     */
    private fun loadGif(
        view: ImageView,
        isResizable: Boolean,
        widget: InAppWidget,
        imageStyle: ImageStyle,
        imageDimensions: Dimension,
        conditions: CampaignConditions,
    ): File? {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag loadGif() : will load gif in ImageView." }

        val imageUrl = widget.component.url ?: return null
        val imageFile = ImageLoader(widgetBuilderMeta.context, widgetBuilderMeta.sdkInstance).downloadFile(
            imageUrl,
            widgetBuilderMeta.campaign.id
        )

        if (imageFile == null || !imageFile.exists()) {
            throw ImageNotFoundException("Gif Download failure")
        }

        widgetBuilderMeta.sdkInstance.logger.log {
            "$tag loadGif() : Real dimensions: ViewDimension(width:" +
                    "${imageStyle.width.toInt()}, height: " +
                    "${imageStyle.height.toInt()}"
        }

        // Keeps the style's aspect ratio at the computed width: a 300x150 style at width 1040
        // gives 150*1040/300 = 520. This writes into the Dimension owned by create, which reads
        // the new height afterwards.
        val height = ((imageStyle.height * imageDimensions.width) / imageStyle.width).toInt()
        imageDimensions.height = height

        widgetBuilderMeta.sdkInstance.logger.log { "$tag loadGif() : Final Dimensions: $imageDimensions" }

        // These params are provisional: create copies only their width and height into new
        // FrameLayout params, so the scale type is what lasts.
        if (isResizable) {
            view.layoutParams =
                FrameLayout.LayoutParams(imageDimensions.width, imageDimensions.height)
                    .apply {
                        this.gravity = Gravity.CENTER
                    }
            view.scaleType = ImageView.ScaleType.FIT_XY
        } else {
            view.layoutParams =
                LinearLayout.LayoutParams(imageDimensions.width, imageDimensions.height)
            view.scaleType = ImageView.ScaleType.FIT_CENTER
        }

        SyncUtils.setGif(
            widgetBuilderMeta.sdkInstance,
            widgetBuilderMeta.context,
            view,
            imageFile,
            conditions,
            widgetBuilderMeta.density
        )

        widgetBuilderMeta.sdkInstance.logger.log { "$tag loadGif() : completed" }
        return imageFile
    }

    /**
     * Returns quietly when the URL is null and throws ImageNotFoundException when the downloaded
     * bitmap is null.
     */
    private fun loadBitmap(
        view: ImageView,
        widget: InAppWidget,
        imageDimensions: Dimension,
        conditions: CampaignConditions,
    ) {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag loadBitmap() : will load bitmap in ImageView." }

        val imageUrl = widget.component.url ?: return
        val bitmap: Bitmap? = ImageLoader(widgetBuilderMeta.context, widgetBuilderMeta.sdkInstance)
            .downloadBitmap(widgetBuilderMeta.context, imageUrl, widgetBuilderMeta.campaign.id)

        if (bitmap == null) {
            throw ImageNotFoundException("Image download failure")
        } else {
            val bitmapDimensions = Dimension(bitmap.width, bitmap.height)

            widgetBuilderMeta.sdkInstance.logger.log {
                "$tag loadBitmap() : Image dimensions: " +
                        "$bitmapDimensions"
            }

            // Integer arithmetic scales the bitmap height to the target width, truncating: an
            // 800x400 bitmap at width 1040 gives 400*1040/800 = 520.
            val height = (bitmapDimensions.height * imageDimensions.width) /
                    bitmapDimensions.width
            imageDimensions.height = height

            widgetBuilderMeta.sdkInstance.logger.log { "$tag loadBitmap() : Final dimensions: $imageDimensions" }

            view.layoutParams = LinearLayout.LayoutParams(
                imageDimensions.width,
                imageDimensions.height
            )

            // The result of f1_2.P0 on the bitmap and final dimensions, not the raw download, is
            // what gets displayed.
            val resultBitmap = f1_2.P0(bitmap, imageDimensions)
            SyncUtils.setBitmap(
                widgetBuilderMeta.context,
                widgetBuilderMeta.sdkInstance,
                view,
                resultBitmap,
                conditions,
                widgetBuilderMeta.density,
                false,
            )
            widgetBuilderMeta.sdkInstance.logger.log { "$tag loadBitmap() : completed" }
        }
    }
}
