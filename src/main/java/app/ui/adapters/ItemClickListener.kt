/*
 * Handles taps on recent-history rows, with mode choosing the behavior: mode 0 toggles a bookmark,
 * and any other mode opens or selects the entry. Both paths find the item from the holder's
 * bindingAdapterPosition and ignore the tap when it is NO_POSITION. Both also reach back into the
 * RecentFragment that serves as the adapter's clickListener for its view models, language prefs
 * and navigation. Opening an entry writes its texts and languages into shared state before
 * navigating, while selection mode only updates the adapter's selectedPositions and pendingItems
 * and then notifies the fragment.
 */
package app.ui.adapters

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SettingFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.recentFragment.RecentFragment
import coroutines.CoroutineLauncher
import androidx.navigation.fragment.findNavController
import home.HomeFragment

/**
 * imageView is the icon this listener redraws: the star in mode 0 and the selection mark
 * otherwise.
 */
class ItemClickListener(
    private val holder: RecentViewHolder,
    private val adapter: RecentHistoryAdapter,
    private val imageView: ImageView,
    private val mode: Int
) :
    View.OnClickListener {

    override fun onClick(v: View) {

        when (mode) {
            0 -> {
                // Bookmark Click Listener
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {

                    val item =
                        adapter.items[holder.bindingAdapterPosition] as RecentModel

                    // The icon switches to the opposite of the stored state right away, before the
                    // view model persists the change.
                    if (item.isBookMark) {
                        imageView.setImageResource(R.drawable.ic_new_unfill_star)
                    } else {
                        imageView.setImageResource(R.drawable.ic_new_fill_star)

                    }

                    val clickPosition = holder.bindingAdapterPosition

                    val f = adapter.clickListener as RecentFragment

                    val clickedItem = f.recentAdapter.items[clickPosition] as RecentModel
                    val isCurrentlyBookmarked = clickedItem.isBookMark

                    // Unbookmarking stores 0L as the time, while bookmarking stores the current
                    // epoch milliseconds, so the saved time is when the bookmark was set.
                    if (isCurrentlyBookmarked) {

                        f.getViewModel().updateBookmark(
                            0L,
                            clickedItem.recentID,
                            false
                        )
                    } else {

                        f.getViewModel().updateBookmark(
                            System.currentTimeMillis(),
                            clickedItem.recentID,
                            true
                        )
                    }
                }
            }
            else -> {
                // Item Click Listener
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    if (!CoroutineLauncher.selectionMode) {
                        val f = adapter.clickListener as RecentFragment
                        val currentItem = f.recentAdapter.items[holder.bindingAdapterPosition] as RecentModel

                        f.getViewModel().inputText.value = currentItem.translatorText
                        f.getViewModel().translatedText.value = currentItem.translatedText
                        HomeFragment.selectedRecent = currentItem


                        // Before the prefs are overwritten below, the language about to be
                        // replaced is saved as the third language. That is the current source if
                        // the sources differ, and otherwise the current target if only the targets
                        // differ. For example, with prefs en→fr and an entry en→de, fr is saved as
                        // the third language and de then becomes the output.
                        val hl = f.getLanguagePrefs().getLanguageFromCode()
                        val hl1 = f.getLanguagePrefs().getLanguageToCode()
                        if (currentItem.fromLangCode != hl) {
                            f.getLanguagePrefs().saveThirdLanguageName(f.getLanguagePrefs().getFromLanguage())
                            f.getLanguagePrefs().saveThirdLanguageCode(f.getLanguagePrefs().getLanguageFromCode())
                        } else {
                            if (currentItem.toLangCode != hl1) {
                                f.getLanguagePrefs().saveThirdLanguageName(f.getLanguagePrefs().getToLanguage())
                                f.getLanguagePrefs().saveThirdLanguageCode(f.getLanguagePrefs().getLanguageToCode())
                            }
                        }

                        // Each side is rewritten only when it differs from the prefs, so an entry
                        // that matches both leaves the prefs and sNeedsRefresh untouched.
                        if (currentItem.fromLangCode != f.getLanguagePrefs().getLanguageFromCode()) {

                            f.getLanguagePrefs().saveInputLanguageName(currentItem.fromLangName)
                            f.getLanguagePrefs().saveInputLanguageCode(currentItem.fromLangCode)
                            RecentFragment.sNeedsRefresh = true

                        }

                        if (currentItem.toLangCode != f.getLanguagePrefs().getLanguageToCode()) {
                            f.getLanguagePrefs().saveOutputLanguageName(currentItem.toLangName)
                            f.getLanguagePrefs().saveOutputLanguageCode(currentItem.toLangCode)
                            RecentFragment.sNeedsRefresh = true
                        }
                        // Either way, the text tab (1) is chosen before navigating to mainFragment.
                        if (SettingFragment.marketOpened) {
                            f.languageViewModel.selectedTab = 1

                            // Popping the current destination before navigating keeps the history
                            // screen off the back stack behind mainFragment.
                            val navController = f.findNavController()
                            navController.popBackStack()
                            navController.navigate(R.id.mainFragment, null)
                        } else {
                            f.languageViewModel.selectedTab = 1
                            val navController = f.findNavController()
                            navController.popBackStack()
                            navController.navigate(
                                R.id.mainFragment,
                                null
                            )
                        }
                    } else {

                        val item = adapter.items[holder.bindingAdapterPosition] as RecentModel

                        // selectedPositions and pendingItems are toggled together, so an entry is
                        // in both or in neither, and the icon shows the new state.
                        if (adapter.selectedPositions.contains(holder.bindingAdapterPosition)) {
                            // Selected
                            adapter.pendingItems.remove(item)
                            adapter.selectedPositions.remove(holder.bindingAdapterPosition)
                            imageView.setImageResource(R.drawable.ic_unselected_item_icon)
                        } else {
                            // Un-Selected
                            adapter.pendingItems.add(item)
                            adapter.selectedPositions.add(holder.bindingAdapterPosition)
                            imageView.setImageResource(R.drawable.ic_selected_item_icon)
                        }

                        val clickPosition =
                            holder.bindingAdapterPosition

                        val f = adapter.clickListener as RecentFragment
                        // The fragment is told after every toggle so it can read the updated
                        // selection.
                        if (CoroutineLauncher.selectionMode) {
                            f.onSelectionChanged()
                        }
                    }


                }
            }
        }

    }

}
