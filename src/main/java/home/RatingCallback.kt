package home

import app.ads4.openPlayStoreRating

/**
 * The rating picked in the home tab's rating dialog: the dialog closes and the store page opens;
 * once it has opened the app counts as rated.
 */
class RatingCallback(private val fragment: HomeFragment) : (Int) -> Unit {
    override fun invoke(rating: Int) {
        fragment.ratingDialog?.dismiss()
        fragment.context?.openPlayStoreRating { fragment.settingsViewModel.markRated() }
    }
}
