/*
 * Builds a FavoriteBinding from the inflated favourites layout by checking six lookups in a fixed
 * order. Before each lookup, its id is stored in one shared variable. When any result is null,
 * control falls through to the end, and that last stored id goes into the error.
 */
package app.favorites

import android.view.LayoutInflater
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.d_2
import com.google.android.material.appbar.AppBarLayout
import com.almefen.translator.translate.all.languages.translator.app.R
import databinding.FavoriteBinding

/**
 * Inflates the FavoriteBinding for the Favorites screen.
 *
 * Looks up the expandable list, the app bar, the title and description texts, the empty icon and the toolbar,
 * and throws a NullPointerException naming the first required view that is missing.
 */
object FavouritesBindingInflater : (LayoutInflater) -> FavoriteBinding {
    override fun invoke(layoutInflater: LayoutInflater): FavoriteBinding {
        // Inflated with no parent and not attached, so the caller decides where the root view
        // goes; the root is cast to ConstraintLayout later.
        val view = layoutInflater.inflate(R.layout.fragment_favourites, null, false)
        // Reassigned before every lookup; its value at the throw names the view that came back
        // null, e.g. a null title leaves it at favoriteTextID.
        var id = R.id.favoriteExpandableRecyclerView
        val expandableList = d_2.q(id, view) as ExpandableListView?
        if (expandableList != null) {
            id = R.id.favoriteFragToolbarID
            // The app bar result is only checked for null and is never passed to the binding.
            if ((d_2.q(id, view) as AppBarLayout?) != null) {
                id = R.id.favoriteTextID
                val titleText = d_2.q(id, view) as TextView?
                if (titleText != null) {
                    id = R.id.favoritetDescID
                    val descriptionText = d_2.q(id, view) as TextView?
                    if (descriptionText != null) {
                        id = R.id.favoritetEmptyIconID
                        val emptyIcon = d_2.q(id, view) as ImageView?
                        if (emptyIcon != null) {
                            id = R.id.toolbarID
                            val toolbar = d_2.q(id, view) as Toolbar?
                            if (toolbar != null) {
                                // Reached only when all six lookup results are non-null.
                                return FavoriteBinding(
                                    view as ConstraintLayout,
                                    expandableList,
                                    titleText,
                                    descriptionText,
                                    emptyIcon,
                                    toolbar
                                )
                            }
                        }
                    }
                }
            }
        }
        // Turns the stored id into its full resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
