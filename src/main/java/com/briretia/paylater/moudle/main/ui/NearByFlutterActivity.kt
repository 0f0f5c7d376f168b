/*
 * Hosts a Flutter screen whose engine is built by hand from engine-group options.
 * provideFlutterEngine gets options for the current initial route. createEngineFromOptions fills
 * in defaults for a missing platform views controller and Dart entrypoint, builds the engine
 * through the overridable createEngine, sets the initial route, and then starts Dart execution.
 * The dismiss and term-selection callbacks do nothing.
 */
package com.briretia.paylater.moudle.main.ui

import android.content.Context
import com.briretia.commonbiz.flutter.FlutterEngines
import com.briretia.paylater.widget.ContractBrowserDialogFragment
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformViewsController

open class NearByFlutterActivity : HiltNearByFlutterActivityBase(),
    ContractBrowserDialogFragment.DismissListener, MethodChannel.MethodCallHandler {

    override fun onDismissed() {
    }

    override fun onTermSelected(contractType: String?, loading: Boolean) {
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine {
        return createEngineFromOptions(
            FlutterEngines.createEngineOptions(
                context,
                initialRoute
            )
        )
    }

    // Builds a standalone engine from the group options instead of spawning one from a FlutterEngineGroup
    open fun createEngineFromOptions(options: FlutterEngineGroup.Options): FlutterEngine {
        val context = options.context
        var dartEntrypoint = options.dartEntrypoint
        val initialRoute = options.initialRoute
        val dartEntrypointArgs = options.dartEntrypointArgs
        var platformViewsController = options.platformViewsController
        // A new controller is made when the options carry none, because createEngine needs a
        // non-null one.
        if (platformViewsController == null) {
            platformViewsController = PlatformViewsController()
        }

        val automaticallyRegisterPlugins = options.automaticallyRegisterPlugins
        val waitForRestorationData = options.waitForRestorationData
        // With no entrypoint in the options, the default main entrypoint of the app bundle is
        // used.
        if (dartEntrypoint == null) {
            dartEntrypoint = DartExecutor.DartEntrypoint.createDefault()
        }

        val newEngine = createEngine(
            context,
            platformViewsController,
            automaticallyRegisterPlugins,
            waitForRestorationData
        )
        // The route must be set before executeDartEntrypoint, because the Dart side reads it at
        // startup. Setting it later would not change the first route shown.
        if (initialRoute != null) {
            // createEngine's result is nullable, so an override that returns null makes this throw
            // a NullPointerException.
            newEngine!!.navigationChannel.setInitialRoute(initialRoute)
        }

        newEngine!!.dartExecutor.executeDartEntrypoint(
            dartEntrypoint,
            dartEntrypointArgs
        )
        return newEngine
    }

    open fun createEngine(
        context: Context?,
        platformViewsController: PlatformViewsController,
        automaticallyRegisterPlugins: Boolean,
        waitForRestorationData: Boolean
    ): FlutterEngine? {
        // Each call makes a new FlutterJNI, so every engine gets its own native binding. The null
        // arguments leave the loader and the Dart VM arguments to the engine's defaults, and a
        // null context throws at context!!.
        val flutterJNI = FlutterJNI()
        return FlutterEngine(
            context!!,
            null,
            flutterJNI,
            platformViewsController,
            null,
            automaticallyRegisterPlugins,
            waitForRestorationData
        )
    }
}
