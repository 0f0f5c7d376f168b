package app.inapp.view

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.inapp.delivery.SyncUtils
import app.inapp.style.ViewStyle
import app.inapp.widget.WidgetBuilderMeta
import app.state.Dimension
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.enums.Orientation
import java.io.File

/**
 * Builder class for creating/managing an image/gif nudge.
 *
 * @param widgetBuilderMeta an instance of [WidgetBuilderMeta]
 * @param imageView an instance [ImageView] to be used for showing the image/gif
 * @param gifFile a [File] object to be used for gif, may be null
 * @param style The [ViewStyle] for the nudge to apply.
 */
internal class ImageNudgeBuilder(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val imageView: ImageView,
    private val gifFile: File?,
    private val style: ViewStyle,
) : BaseWidgetBuilder(widgetBuilderMeta) {
    private val logTag = "InApp_9.5.0_ImageNudgeBuilder"
    /**
     * Lets the gif reload run at most once per builder, on the first change to fullscreen.
     */
    private var shouldReloadGif: Boolean = true

    /**
     * Creates and returns the view which will be rendered on the screen.
     *
     * @param parentOrientation the [Orientation] of the parent layout.
     * @param primaryContainerLayout the primary container for all the nudges on the screen.
     * @param toExclude the dimensions to exclude; not used here.
     * @return an instance [FrameLayout] that wraps the [ImageView]
     */
    @Throws(CouldNotCreateViewException::class)
    fun createView2(
        parentOrientation: Orientation,
        primaryContainerLayout: RelativeLayout,
        toExclude: Dimension,
    ): FrameLayout {
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag createView() : will create image view" }
        val parentLayout = FrameLayout(widgetBuilderMeta.context)
        // Adding the image first gives it layout params, which are read below after applyDimension
        // has sized it.
        parentLayout.addView(imageView)
        applyDimension(displayDimension())
        // create the required layout params for that nudge view
        val containerLayout =
            createContainerLayout(
                primaryContainerLayout = primaryContainerLayout,
                parentLayout = parentLayout,
                dimension = Dimension(
                    width = imageView.layoutParams.width,
                    height = imageView.layoutParams.height
                ),
                size = displaySize(),
                view = imageView
            )
        // Added after the image, so the FrameLayout draws the container on top of it.
        parentLayout.addView(containerLayout)
        // Any tap on the wrapper shows the container again; nothing here hides it.
        parentLayout.setOnClickListener {
            onLayoutClicked(containerLayout, it)
        }
        // Overrides the GONE set in createContainerLayout, so the container starts visible.
        setLayoutVisibility(containerLayout, true)
        // Both -1 values are MATCH_PARENT; the weight only takes effect inside a LinearLayout
        // parent.
        parentLayout.layoutParams = LinearLayout.LayoutParams(-1, -1).apply {
            weight = 0.9f
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag createView() : completed" }
        return parentLayout
    }

    /**
     * The clicked view is unused; only the container's visibility changes.
     */
    private fun onLayoutClicked(containerLayout: FrameLayout, it: View) {
        setLayoutVisibility(containerLayout, true)
    }

    /**
     * Builds an empty overlay that fills the parent, anchored to the bottom and hidden until
     * shown.
     */
    private fun createContainerLayout(
        primaryContainerLayout: RelativeLayout,
        parentLayout: FrameLayout,
        dimension: Dimension,
        size: DisplaySize,
        view: ImageView
    ): FrameLayout {
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag getImageController(): Will create the image/gif controller" }
        val emptyContainerLayout = FrameLayout(widgetBuilderMeta.context)
        setupNudgeContainer(
            primaryContainerLayout = primaryContainerLayout,
            parentLayout = parentLayout,
            dimension = dimension,
            size = size,
            nudgeContainer = emptyContainerLayout,
            view = view,
        )
        // Set after setupNudgeContainer, so these params replace any it assigned.
        emptyContainerLayout.layoutParams =
            FrameLayout.LayoutParams(-1, -1).apply {
                this.gravity = Gravity.BOTTOM
            }
        emptyContainerLayout.visibility = View.GONE
        widgetBuilderMeta.sdkInstance.logger.log {
            "$logTag getImageController(): Will create the image/gif controller"
        }
        return emptyContainerLayout
    }

    override fun onDisplaySizeChangeEnd2(displaySize: DisplaySize) {
        super.onDisplaySizeChangeEnd2(displaySize)
        widgetBuilderMeta.sdkInstance.logger.log {
            "$logTag onDisplaySizeChangeEnd(): "
        }
        // Reloads only when the size becomes fullscreen and a gif file exists; later fullscreen
        // events skip it.
        if (shouldReloadGif && displaySize == DisplaySize.FULLSCREEN && gifFile != null) {
            widgetBuilderMeta.sdkInstance.logger.log {
                "$logTag onDisplaySizeChangeEnd(): reloading gif "
            }
            // Cleared before setupGif runs, so an exception there still prevents a second attempt.
            shouldReloadGif = false
            SyncUtils.setupGif(
                sdkInstance = widgetBuilderMeta.sdkInstance,
                context = widgetBuilderMeta.context,
                view = imageView,
                gifFile = gifFile,
                style = style.gifStyle() ,
                campaignMeta = widgetBuilderMeta.campaignMeta,
            )
        }
    }

    /**
     * Adds nothing beyond the base behaviour.
     */
    override fun onDisplaySizeChangeStart(displaySize: DisplaySize) {
        super.onDisplaySizeChangeStart(displaySize)
    }
}
