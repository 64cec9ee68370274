/*
 * Inflates the fragment_conv_h layout and builds its binding by looking up the required child ids
 * one after another in a fixed order. Each lookup result is cast and null-checked before the next
 * one is tried, so the first null stops the chain. Five views reach the binding; the app bar,
 * delete icon and text views are only checked for presence.
 */
package app.screens

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.d_2
import com.google.android.material.appbar.AppBarLayout
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.databinding.FragmentConvHBinding

object ConvHBindingInflater : Function1<LayoutInflater, FragmentConvHBinding> {
    override fun invoke(p1: LayoutInflater): FragmentConvHBinding {
        // Inflated with no parent and not attached, so the root's layout params come only from the
        // layout file.
        val view = p1.inflate(R.layout.fragment_conv_h, null, false)
        // Id of the view looked up last; named in the error if that view is missing
        var id = R.id.allSelectionIcon
        val allSelectionIcon = d_2.q(id, view) as ImageView?
        if (allSelectionIcon != null) {
            id = R.id.convesationHRecyclerViewID
            val recyclerView = d_2.q(id, view) as RecyclerView?
            if (recyclerView != null) {
                id = R.id.convhToolbar
                // This view is checked for presence only and is not passed to the binding.
                if (d_2.q(id, view) as AppBarLayout? != null) {
                    id = R.id.deleteBtnID
                    val deleteBtn = d_2.q(id, view) as ImageView?
                    if (deleteBtn != null) {
                        id = R.id.deleteIcon
                        if (d_2.q(id, view) as ImageView? != null) {
                            id = R.id.textAll
                            if (d_2.q(id, view) as TextView? != null) {
                                id = R.id.toolbarID
                                val toolbar = d_2.q(id, view) as Toolbar?
                                if (toolbar != null) {
                                    // The root is cast to ConstraintLayout, so a different root
                                    // type in the layout would throw here.
                                    return FragmentConvHBinding(view as ConstraintLayout, allSelectionIcon, recyclerView, deleteBtn, toolbar)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, so id still holds the failing one; for
        // example, a missing deleteIcon names deleteIcon.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
