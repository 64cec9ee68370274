/*
 * Inflates the language selection layout and builds a SelectLanguageBinding from its
 * ConstraintLayout root and five required children. The children are looked up in a fixed nested
 * order: locale list, select icon, native ad frame, title, then top bar. The first one missing
 * throws a NullPointerException naming that view's resource entry, and the views after it are
 * never looked up.
 */
package app.screens

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.d_2
import com.almefen.translator.translate.all.languages.translator.app.AppResources
import com.almefen.translator.translate.all.languages.translator.app.databinding.SelectLanguageBinding

object SelectLanguageBindingInflater : (LayoutInflater) -> SelectLanguageBinding {
    override fun invoke(inflater: LayoutInflater): SelectLanguageBinding {
        // With a null parent and attachToRoot false, the returned root is not yet in any
        // hierarchy, so the caller must attach it.
        val root = inflater.inflate(AppResources.layout.fragment_select_language, null, false)
        // Each child lookup returns null when the view is missing from the layout
        val i = AppResources.id.localeRecycler
        // The locale list is checked first, so a layout missing several views always reports this
        // one before the others.
        val localeRecycler = d_2.q(i, root) as RecyclerView?
        if (localeRecycler != null) {
            val i2 = AppResources.id.selectLanguage
            val selectLanguage = d_2.q(i2, root) as ImageView?
            if (selectLanguage != null) {
                val i3 = AppResources.id.selectLanguageNativeAd
                val selectLanguageNativeAd = d_2.q(i3, root) as FrameLayout?
                if (selectLanguageNativeAd != null) {
                    val i4 = AppResources.id.selectLanguageTitle
                    val selectLanguageTitle = d_2.q(i4, root) as TextView?
                    if (selectLanguageTitle != null) {
                        val i5 = AppResources.id.topBar
                        // The top bar is cast to ConstraintLayout, so a view with this id of
                        // another type throws ClassCastException instead of the missing-view
                        // error.
                        val topBar = d_2.q(i5, root) as ConstraintLayout?
                        if (topBar != null) {
                            // The root is cast only here, after all five children were found. A
                            // layout with a different root type therefore throws
                            // ClassCastException only when every child is present.
                            return SelectLanguageBinding(root as ConstraintLayout, localeRecycler, selectLanguage, selectLanguageNativeAd, selectLanguageTitle, topBar)
                        }
                        else { val resourceName = root.resources.getResourceName(i5)
                            // The message carries getResourceName's "package:type/entry" form of
                            // the id, which identifies the missing view.
                            throw NullPointerException("Missing required view with ID: ".plus(resourceName)) }
                    }
                    else { val resourceName = root.resources.getResourceName(i4)
                        throw NullPointerException("Missing required view with ID: ".plus(resourceName)) }
                }
                else { val resourceName = root.resources.getResourceName(i3)
                    throw NullPointerException("Missing required view with ID: ".plus(resourceName)) }
            }
            else { val resourceName = root.resources.getResourceName(i2)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName)) }
        }
        else { val resourceName = root.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName)) }
    }

}
