/*
 * Creates a video widget by handing all view construction to VideoNudgeBuilder. The primary
 * container from the constructor is passed along with the orientation and the excluded dimension.
 */
package inapp.widget

import android.view.View
import android.widget.RelativeLayout
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.VideoNotFoundException
import com.moengage.inapp.internal.model.enums.Orientation
import app.state.Dimension
import model.InAppWidget
import model.WidgetBuilderMeta
import app.inapp.view.VideoNudgeBuilder
import java.io.IOException

internal class VideoWidgetBuilder(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val primaryContainer: RelativeLayout,
) : WidgetBuilder(widgetBuilderMeta) {

    private val logTag = "InApp_9.5.0_VideoWidget"

    @Throws(CouldNotCreateViewException::class, VideoNotFoundException::class, IOException::class)
    fun createVideoView(widget: InAppWidget, parentOrientation: Orientation, toExclude: Dimension): View {
        widgetBuilderMeta.sdkInstance.logger.log { "$logTag create(): will create video view" }

        // Each call makes a new VideoNudgeBuilder. Its declared exceptions pass straight to the
        // caller because nothing here catches them.
        return VideoNudgeBuilder(widgetBuilderMeta, widget)
            .createView(parentOrientation, primaryContainer, toExclude)
    }
}
