/*
 * Inflates the gallery layout and checks each required child view by id in a fixed order. The
 * first one missing stops the checks with a NullPointerException that names its id. Otherwise it
 * returns a FragmentGalleryBinding.
 */
package app.ui.gallery

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.almefen.translator.translate.all.languages.translator.app.R
import databinding.FragmentGalleryBinding

class FragmentGalleryInflater() : Function1<LayoutInflater, FragmentGalleryBinding> {
    override fun invoke(p1: LayoutInflater): FragmentGalleryBinding {
        // With a null parent and attachToRoot false, the layout's own top view comes back
        // unattached.
        val root: View = p1.inflate(R.layout.fragment_gallery, null, false);
        // viewId is reassigned before each lookup, so when a lookup fails it still holds that id
        // for the error message.
        var viewId: Int = R.id.emptyPlaceHolder;
        val emptyPlaceHolder: TextView? = com.bumptech.glide.d_2.q(viewId, root) as TextView?
        if (emptyPlaceHolder != null) {
            viewId = R.id.galleryAppBarID;
            // The app bar is only checked for presence and is not passed into the binding.
            val galleryAppBarID: AppBarLayout? = com.bumptech.glide.d_2.q(viewId, root) as AppBarLayout?
            if (galleryAppBarID != null) {
                viewId = R.id.rv;
                val recyclerView: RecyclerView? = com.bumptech.glide.d_2.q(viewId, root) as RecyclerView?
                if (recyclerView != null) {
                    viewId = R.id.toolbarID;
                    val toolbarID: Toolbar? = com.bumptech.glide.d_2.q(viewId, root) as Toolbar?
                    if (toolbarID != null) {
                        viewId = R.id.toolbarTitle;
                        val toolbarTitle: TextView? = com.bumptech.glide.d_2.q(viewId, root) as TextView?
                        if (toolbarTitle != null) {
                            // The root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            return  FragmentGalleryBinding((root as ConstraintLayout), emptyPlaceHolder, recyclerView, toolbarID, toolbarTitle)
                        }
                    }
                }
            }
        }

        // Only reached when a lookup gave null. getResourceName turns the failing id into its
        // resource name for the message.
        throw  NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(viewId));
    }

    companion object {
        /**
         * The class has no fields, so this single shared instance can be reused for every
         * inflation.
         */
        val INFLATER:FragmentGalleryInflater = FragmentGalleryInflater()
    }
}
