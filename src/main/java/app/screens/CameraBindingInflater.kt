/*
 * Builds a FragmentCameraBinding from the fragment_camera layout. invoke inflates the layout with
 * no parent and resolves each required view id through d_2.q. It then hands the root and the
 * resolved views to the binding constructor. The enum has a single INSTANCE, so the inflater can
 * be passed as one shared value anywhere a (LayoutInflater) -> FragmentCameraBinding function is
 * expected. Every lookup fails fast, so a layout that lacks an id, or holds a view of another
 * class under it, throws here during inflation instead of later when the view is used.
 */
package app.screens

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.d_2
import com.theartofdev.edmodo.cropper.CropImageView
import com.almefen.translator.translate.all.languages.translator.app.R
import databinding.FragmentCameraBinding

enum class CameraBindingInflater : (LayoutInflater) -> FragmentCameraBinding {

    INSTANCE {
        override fun invoke(inflater: LayoutInflater): FragmentCameraBinding {
            // With a null parent and attachToRoot false, the call returns the layout's own root
            // view. Because there is no parent, layout_ attributes on that root are not turned
            // into LayoutParams, so whoever adds the root to a container must supply its size.
            val root = inflater.inflate(R.layout.fragment_camera, null, false)
            // Every lookup follows one pattern. The d_2.q result for an id is cast to the nullable
            // expected type. A null result throws NullPointerException carrying the full resource
            // name, in the form package:id/backImageID. A non-null view of another class fails the
            // cast with ClassCastException.
            val id = d_2.q(R.id.backImageID, root) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.backImageID
                    )
                ))
            val id2 = d_2.q(R.id.cameraFlashID, root) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.cameraFlashID
                    )
                ))
            val id3 = d_2.q(R.id.cameraNativeLayout, root) as FrameLayout?
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.cameraNativeLayout
                    )
                ))
            val id4 = d_2.q(R.id.cameraOpenID, root) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.cameraOpenID
                    )
                ))
            val id5 = d_2.q(R.id.cancelImageID, root) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.cancelImageID
                    )
                ))
            val id6 = d_2.q(R.id.cropedImageID, root) as CropImageView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.cropedImageID
                    )
                ))
            val id7 = d_2.q(R.id.fromLanguageCameraID, root) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.fromLanguageCameraID
                    )
                ))
            val id8 = d_2.q(R.id.galleryImageID, root) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.galleryImageID
                    )
                ))
            val id9 = d_2.q(R.id.imgTranslate, root) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.imgTranslate
                    )
                ))
            val id10 = d_2.q(R.id.languageExchangeID, root) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.languageExchangeID
                    )
                ))
            val id11 = d_2.q(R.id.lblTranslate, root) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.lblTranslate
                    )
                ))
            val id12 = d_2.q(R.id.line, root) as View?
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.line
                    )
                ))
            val id13 = d_2.q(R.id.main, root) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.main
                    )
                ))
            // The cast succeeds only if the layout declares previewID as CameraX's PreviewView or
            // a subclass of it.
            val id14 = d_2.q(R.id.previewID, root) as PreviewView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.previewID
                    )
                ))
            val id15 = d_2.q(R.id.progress, root) as ProgressBar?
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.progress
                    )
                ))
            val id16 = d_2.q(R.id.progressbar, root) as ProgressBar?
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.progressbar
                    )
                ))
            val id17 = d_2.q(R.id.textSetID, root) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.textSetID
                    )
                ))
            val id18 = d_2.q(R.id.toLanguageCameraID, root) as TextView?
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    root.resources.getResourceName(R.id.toLanguageCameraID)
                ))
            val id19 = d_2.q(R.id.translateBtnID, root) as ConstraintLayout?
                ?: throw NullPointerException("Missing required view with ID: ".plus(
                    root.resources.getResourceName(
                        R.id.translateBtnID
                    )
                ))
            // This cast holds only while the layout's root element is a ConstraintLayout; any
            // other root type throws ClassCastException here, after all the lookups have passed.
            val constraintLayout: ConstraintLayout = root as ConstraintLayout

            // Arguments are positional and must follow the FragmentCameraBinding constructor.
            // Seven of them are ImageViews and two are ProgressBars, so swapping two of the same
            // type still compiles but binds the wrong view.
            return FragmentCameraBinding(
                constraintLayout,
                id,
                id2,
                id3,
                id4,
                id5,
                id6,
                id7,
                id8,
                id9,
                id10,
                id12,
                id14,
                id15,
                id16,
                id18,
                id19
            )
        }
    }
}
