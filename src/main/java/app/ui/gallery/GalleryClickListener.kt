/*
 * Handles two kinds of click on the gallery screen. The action number fixed at construction
 * decides which one each listener performs.
 */
package app.ui.gallery

import android.view.View
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.galleryFragment.GalleryFragment
import navigation.NavigationHelper
import app.screens.GalleryBottomSheet
import app.ads4.logAnalyticsEvent

// action 0 navigates back; any other value handles a click on the title.
class GalleryClickListener(
    private val fragment: GalleryFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Popping the back stack happens only while the fragment is added. Otherwise the
                // click does nothing.
                if (fragment.isAdded) {
                    NavigationHelper.controllerOf(fragment).popBackStack()
                }
            }
            else -> {
                // The event is logged on every title click, before the checks below.
                // requireContext throws if the fragment is detached.
                logAnalyticsEvent(
                    fragment.requireContext(),
                    "gallery_screen",
                    "title_clicked"
                )

                // The bottom sheet opens only when the adapter has items, the activity is non-null
                // and the fragment is still added. If any of these fails, the click does nothing
                // beyond the log.
                if (fragment.galleryAdapter.items.isNotEmpty()) {
                    fragment.activity?.supportFragmentManager?.let { fragmentManager ->
                        if (fragment.isAdded) {
                            GalleryBottomSheet().show(
                                fragmentManager,
                                "InValidLink"
                            )
                        }
                    }
                }
            }
        }
    }
}
