package com.bumptech.glide

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.viewbinding.ViewBindings
import app.ads4.LocalPreferences

/** The app's small shared helpers that its files call under this name. */
object d_2 {
    /** The child view with [id] under [root], or null. */
    @JvmStatic
    fun q(id: Int, root: View): View? = ViewBindings.findChildViewById(root, id)

    /** Saves the theme choice ("System default", "Dark mode" or "Light mode") and applies it. */
    @JvmStatic
    fun saveTheme(context: Context, theme: String) {
        LocalPreferences.getInstance(context).putString("isThemeEnable", theme)
        AppCompatDelegate.setDefaultNightMode(
            when (theme) {
                "Dark mode" -> AppCompatDelegate.MODE_NIGHT_YES
                "Light mode" -> AppCompatDelegate.MODE_NIGHT_NO
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
