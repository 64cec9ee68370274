/*
 * Observes a nullable RecentModel. The holder is always updated, even when the fragment's binding
 * is gone and the icon change does nothing.
 */
package app.homeresult

import app.home.TranslationHolder
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.homeResultFragment.HomeResultFragment

// Stores the current recent entry and updates the bookmark star.
class BookmarkStarLambda(val fragment: HomeResultFragment) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
    // A null value clears TranslationHolder's entry and falls through to the empty star, the same
    // as an entry that is not bookmarked.
    val model = value as RecentModel?
    TranslationHolder.recentModel = model
    (if (model != null && model.isBookMark) {
        fragment.binding?.bookmarkButton?.setImageResource(R.drawable.ic_new_fillstar_bc)
} else {
fragment.binding?.bookmarkButton?.setImageResource(R.drawable.ic_new_unfillstar_bc)
}
)
}
}
