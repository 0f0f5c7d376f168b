/*
 * Turns one in-app widget description into an Android view by dispatching on its view type to a
 * type-specific builder, then applying shared setup to the result. After building, the view gets
 * an id offset from the widget id and is made clickable. It then receives the widget attributes
 * and the focusability given by its style, and has the widget actions bound. A focus listener is
 * added only for focusable views. Focusability must be set before the actions are bound, because
 * that step reads view.isFocusable to decide whether to add the listener.
 */
package widget

import app.state.Dimension

import app.inapp.delivery.addDebugTouchEffect

import android.view.View
import android.widget.RelativeLayout

import com.moengage.inapp.internal.engine.f1_2
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.ImageNotFoundException
import com.moengage.inapp.internal.exceptions.VideoNotFoundException
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.enums.ViewType

import model.InAppWidget
import model.WidgetBuilderMeta

import inapp.widget.ButtonWidgetBuilder
import inapp.widget.CloseButtonWidgetBuilder
import inapp.widget.ImageWidgetBuilder
import inapp.widget.RatingWidgetBuilder
import inapp.widget.TextWidgetBuilder
import inapp.widget.VideoWidgetBuilder

import java.io.IOException

internal class WidgetBuilder(private val widgetBuilderMeta: WidgetBuilderMeta) {

    private val logTag = "InApp_9.5.0_WidgetBuilder"

    /**
     * Failures from any type-specific builder are not caught here and propagate to the caller,
     * whether from missing image or video assets, view creation or I/O.
     */
    @Throws(
        CouldNotCreateViewException::class,
        ImageNotFoundException::class,
        VideoNotFoundException::class,
        IOException::class
    )
    fun createWidget(
        widget: InAppWidget,
        parentOrientation: Orientation,
        primaryContainer: RelativeLayout,
        toExclude: Dimension,
        inAppView: View,
        updateStartFocusView: (Int) -> Unit
    ): View {
        widgetBuilderMeta.sdkInstance.logger.print { "$logTag createWidget() : Creating widget:$widget" }
        widgetBuilderMeta.sdkInstance.logger.print { "$logTag createWidget() : toExclude: $toExclude" }
        // The when is used as an expression with no else branch, so it must cover every ViewType,
        // and adding an enum value will not compile until a branch is added here.
        val view = when (widget.viewType) {
            ViewType.IMAGE -> {
                // Image and video builders receive the primary container, which the other builders
                // do not.
                ImageWidgetBuilder(widgetBuilderMeta, primaryContainer).create(
                    widget,
                    parentOrientation,
                    toExclude
                )
            }

            ViewType.RATING -> {
                // RATING and CUSTOM_RATING share RatingWidgetBuilder and differ only in the
                // viewType passed to it, which also gets the root in-app view.
                RatingWidgetBuilder(
                    widgetBuilderMeta = widgetBuilderMeta,
                    viewType = ViewType.RATING,
                    inAppView = inAppView
                ).create(widget, parentOrientation, toExclude)
            }

            // TEXT and FEEDBACK_TEXT are built identically, and the updateStartFocusView callback
            // is handed only to the text and button builders.
            ViewType.TEXT,
            ViewType.FEEDBACK_TEXT -> {
                TextWidgetBuilder(widgetBuilderMeta, updateStartFocusView)
                    .createTextView(widget, parentOrientation, toExclude)
            }

            ViewType.BUTTON -> {
                ButtonWidgetBuilder(widgetBuilderMeta, updateStartFocusView)
                    .createButtonView(
                        widget,
                        parentOrientation,
                        toExclude
                    )
            }

            ViewType.VIDEO -> {
                VideoWidgetBuilder(widgetBuilderMeta, primaryContainer).createVideoView(
                    widget,
                    parentOrientation,
                    toExclude
                )
            }

            ViewType.CUSTOM_RATING -> {
                RatingWidgetBuilder(
                    widgetBuilderMeta = widgetBuilderMeta,
                    viewType = ViewType.CUSTOM_RATING,
                    inAppView = inAppView
                )
                    .create(
                        widget, parentOrientation, toExclude
                    )
            }

            ViewType.CLOSE_BUTTON -> {
                CloseButtonWidgetBuilder(widgetBuilderMeta).createCloseButton(
                    widget,
                    parentOrientation,
                    toExclude
                )
            }
        }
        // The view id is the widget id offset by 30000; for example, widget id 12 becomes view id
        // 30012.
        view.id = widget.id + 30000
        view.isClickable = true

        f1_2.l0(widgetBuilderMeta.sdkInstance, view, widget.attributes)

        // Touch-mode focus follows the same style flag, so a focusable widget can take focus on
        // touch as well as through keys.
        val isFocusable = widget.component.style.isFocusable
        view.isFocusable = isFocusable
        view.isFocusableInTouchMode = isFocusable
        // This must come after the focus flags are set, since addActionToWidget checks
        // view.isFocusable.
        addActionToWidget(view, widget, inAppView)

        view.addDebugTouchEffect()
        return view
    }

    /**
     * Passes the view, the widget's actions, the root in-app view and the campaign payload to
     * f1_2.b0. For focusable views, it then installs a focus listener.
     */
    private fun addActionToWidget(view: View, inAppWidget: InAppWidget, inAppView: View) {
        widgetBuilderMeta.sdkInstance.logger.print { "$logTag addActionToWidget() : adding action to inAppWidget:$inAppWidget" }
        f1_2.b0(
            widgetBuilderMeta.sdkInstance,
            view,
            inAppWidget.actions,
            inAppView,
            widgetBuilderMeta.payload
        )

        if (view.isFocusable) {
            widgetBuilderMeta.sdkInstance.logger.print { "$logTag addActionToWidget() : adding focus change listener" }
            // Assigning the property replaces any focus listener already set on the view,
            // including one a type-specific builder may have added.
            view.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                try {
                    widgetBuilderMeta.sdkInstance.logger.print { "$logTag onFocusChange() : hasFocus: $hasFocus" }
                    // f1_2.u1 runs only when focus is gained, whereas f1_2.E1 runs on both gain
                    // and loss with the new state.
                    if (hasFocus) {
                        f1_2.u1(
                            widgetBuilderMeta.context,
                            widgetBuilderMeta.sdkInstance,
                            view, inAppView,
                            widgetBuilderMeta.payload
                        )
                    }
                    f1_2.E1(widgetBuilderMeta.sdkInstance, view, inAppWidget, hasFocus)
                } catch (e: Throwable) {
                    widgetBuilderMeta.sdkInstance.logger.print(1, e) { "$logTag onFocusChange() :" }
                }
            }
        }
    }
}
