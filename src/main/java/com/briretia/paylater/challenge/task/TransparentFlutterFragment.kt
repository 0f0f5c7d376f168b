/*
 * Builds a Flutter fragment that can be drawn transparent. create stores the url, an engine id and
 * a theme in the fragment's arguments, and that theme decides both the transparency mode and which
 * platform plugin handles system UI. Only the theme string "TRANSPARENT" turns on the overrides.
 * Any other value, or missing arguments, falls back to the base fragment's behaviour.
 */
package com.briretia.paylater.challenge.task

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.platform.PlatformPlugin
import java.util.UUID

class TransparentFlutterFragment : HiltFlutterFragment() {

    companion object {
        fun create(url: String, uiTheme: String): Fragment {
            return TransparentFlutterFragment().apply {
                arguments = Bundle().apply {
                    putString("ARGS_FLUTTER_URL", url)
                    // A new random id is made on every call, so no two fragments built here share
                    // the value.
                    putString("ARGS_ENGINE_ID", UUID.randomUUID().toString())
                    putString("ARGS_FLUTTER_UI_THEME", uiTheme)
                }
            }
        }
    }

    private fun isTransparentTheme(): Boolean =
        arguments?.getString("ARGS_FLUTTER_UI_THEME") == "TRANSPARENT"

    override fun getTransparencyMode(): TransparencyMode {
        return if (isTransparentTheme()) {
            TransparencyMode.transparent
        } else {
            super.getTransparencyMode()
        }
    }

    override fun providePlatformPlugin(activity: Activity?, flutterEngine: FlutterEngine): PlatformPlugin? {
        // The transparent plugin needs a non-null activity; with a null activity the base plugin
        // is used even when the theme is transparent.
        return if (activity != null && isTransparentTheme()){
            TransparentPlatformPlugin(
                activity,
                flutterEngine.platformChannel,
                this
            )
        }else {
            super.providePlatformPlugin(activity, flutterEngine)
        }
    }
}
