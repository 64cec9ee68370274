/*
 * Bottom sheet listing gallery folders taken from CameraFragment.pendingItems. onCreateView
 * inflates the layout and builds GalleryBinding by hand, and onViewCreated fills the adapter from
 * the shared list. A folder tap rewrites that list so only the tapped entry is marked selected,
 * publishes the choice to the view model and closes the sheet. onCreateDialog opens the sheet
 * expanded, with a peek height equal to the usable screen height.
 */
package app.screens

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.gallery.ActivityViewModelOwnerLambda
import app.ui.gallery.FragmentViewModelLazy
import app.ui.gallery.HomeViewModel as FeedbackViewModel
import app.clipboard.callbacks.MultiActionClickListener
import app.ui.adapters.GalleryFolderAdapter
import app.ui.adapters.GalleryItemClick
import app.ads4.logAnalyticsEvent as logScreenEvent
import com.bumptech.glide.d_2
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.GalleryModels
import com.almefen.translator.translate.all.languages.translator.app.databinding.GalleryBinding
import com.google.android.material.bottomsheet.BottomSheetDialog as k
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as l_2

internal class GalleryBottomSheet : l_2(), GalleryItemClick {

    /**
     * The adapter gets this sheet as its GalleryItemClick, so folder taps arrive in
     * selectGalleryModel.
     */
    private val adapter = GalleryFolderAdapter(this)
    private val viewModel: FeedbackViewModel by lazy(
        LazyThreadSafetyMode.NONE,
        FragmentViewModelLazy(this, null, null, ActivityViewModelOwnerLambda(this), null)
    )

    /**
     * Assigned only in onCreateView, and stays null if the layout check throws.
     */
    private var binding: GalleryBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireContext().logScreenEvent(
            "gallery_bottom_sheet",
            "gallery_bottom_sheet_show"
        )
        val view = inflater.inflate(
            R.layout.gallery_bottom_sheet, container, false
        )
        // Every view of the layout must be present
        var missingId = R.id.bottomSheetRV
        // missingId tracks the view being checked, so the thrown message names the first one that
        // is absent.
        val recyclerView = d_2.q(missingId, view) as RecyclerView?
        if (recyclerView != null) {
            missingId = R.id.galleryTextID
            if (d_2.q(missingId, view) as TextView? != null) {
                missingId = R.id.imageViewID
                val imageView = d_2.q(missingId, view) as ImageView?
                if (imageView != null) {
                    val root = view as ConstraintLayout
                    // galleryTextID is checked for presence but not kept in the binding.
                    this.binding = GalleryBinding(
                        root, recyclerView, imageView
                    )
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.recyclerView?.adapter = adapter

        // Replaces the adapter's items with the current entries of the shared list and redraws the
        // whole list.
        val list = CameraFragment.pendingItems
        adapter.items.clear()
        adapter.items.addAll(list)
        adapter.notifyDataSetChanged()

        binding?.run {
            imageView?.setOnClickListener(MultiActionClickListener(this@GalleryBottomSheet, 4))
        }

    }

    /**
     * Example: with three folders and position 1 tapped, the selection flags become false, true,
     * false, with entry 1 rebuilt from the tapped model. An out-of-range position makes the set
     * throw.
     */
    override fun selectGalleryModel(galleryModel: GalleryModels, position: Int) {
        // Rebuilding every entry with false clears any earlier selection.
        val oldItems = CameraFragment.pendingItems.map {
            GalleryModels(it.fileName, it.firstImage, it.fileCount, false)
        }.toMutableList()
        val newList = oldItems
        newList[position] = GalleryModels(
            galleryModel.fileName, galleryModel.firstImage, galleryModel.fileCount, true
        )
        // Updated in place rather than replaced, so anything holding the same list sees the new
        // flags.
        CameraFragment.pendingItems.apply {
            this.clear()
            this.addAll(newList)
        }

        // The tapped model is published as passed in, not the copy marked selected.
        viewModel.selectedGalleryModel.value = galleryModel
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = k(requireContext(), R.style.Theme_PopupMenu)
        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully.
        dialog.behavior.state = 3
        val behavior = dialog.behavior

        // Usable screen height without the system bars
        val screenHeight = activity?.let { currentActivity ->
            if (Build.VERSION.SDK_INT >= 30) {
                // On API 30 and later, the height is the window bounds minus the system bar
                // insets. For example, 2400 px of bounds with a 80 px top and 120 px bottom gives
                // 2200.
                val windowMetrics = currentActivity.windowManager.currentWindowMetrics
                val insets = windowMetrics.windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                windowMetrics.bounds.height() - (insets.bottom + insets.top)
            } else {
                val displayMetrics = DisplayMetrics()
                currentActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                // Older APIs fall back to the display metrics height, with no inset subtraction.
                displayMetrics.heightPixels
            }
        }
        // Throws if no activity is attached when the dialog is created.
        behavior.peekHeight = screenHeight!!
        return dialog
    }
}
