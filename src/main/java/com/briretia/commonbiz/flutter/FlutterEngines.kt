package com.briretia.commonbiz.flutter

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.briretia.core.bridge.BridgeConfig
import io.flutter.embedding.engine.FlutterEngineGroup

/**
 * What every Flutter engine of the app starts with: the options for a page's engine, which open
 * the page's route first, and the locale the Flutter pages are told to show.
 */
object FlutterEngines {

    /**
     * A null route opens Flutter's root page "/".
     */
    @JvmStatic
    fun createEngineOptions(context: Context, initialRoute: String?): FlutterEngineGroup.Options =
        FlutterEngineGroup.Options(context).setInitialRoute(initialRoute ?: "/")

    /**
     * The app's current locale as a language tag, e.g. "en-SG".
     */
    @JvmStatic
    fun localeCode(): String =
        BridgeConfig.getInstance().localeConfig.getCurrentLocale(Utils.getApp()).toLanguageTag()
}
