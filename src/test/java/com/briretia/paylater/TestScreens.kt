package com.briretia.paylater

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric

/** Every text a view tree shows, in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** A shown screen on the Material theme, to host the app's sheets and dialogs. */
fun materialHost(): FragmentActivity {
    val controller = Robolectric.buildActivity(FragmentActivity::class.java)
    controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    return controller.setup().get()
}
