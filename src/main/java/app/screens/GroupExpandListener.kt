/*
 * Keeps at most one group open in the expandable lists of three screens, chosen by type: 0
 * FaqFragment, 1 FavoriteFragment, anything else PhrasesFragment. On expand, a different
 * previously open group is collapsed and the screen's index moves to the new group. For phrases it
 * also calls hideSpeakerAnimation and stopSpeaking when switching groups, then passes the group's
 * phrase, a language code and a PhrasesTranslationHandler to PhrasesViewModel.loadRecent.
 */
package app.screens

import android.util.Log
import android.view.View
import android.widget.ExpandableListView
import logging.AppLogger
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.favoriteFragment.FavoriteFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.phrasesFragment.PhrasesFragment
import app.phrases.PhrasesTranslationHandler
import app.phrases.PhrasesViewModel
import app.ads4.stopSpeaking

class GroupExpandListener(
  private val screen: BaseBindingFragment<*>,
  private val type: Int,
) : ExpandableListView.OnGroupExpandListener {
  public override fun onGroupExpand(groupPosition: Int) {
    when(type) {
      0 -> {
        screen as FaqFragment
        // Only re-expanding the same index skips the collapse; e.g. group 2 open, expand 5: group
        // 2 collapses and expandedGroup becomes 5.
        if (groupPosition != screen.expandedGroup) {
          val faqBinding = screen.binding
          faqBinding?.faqExpandableView?.let {
                        it.collapseGroup(screen.expandedGroup)
                    }
        }
        // Assigned after the collapse so collapseGroup still receives the previous index.
        screen.expandedGroup = groupPosition
      }
      1 -> {
        screen as FavoriteFragment
        AppLogger.d("listener setOnGroupExpandListener $groupPosition")
        if (groupPosition != screen.lastExpandedGroup) {
          val favoriteBinding = screen.binding
          favoriteBinding?.expandableList?.let {
                        it.collapseGroup(screen.lastExpandedGroup)
                    }
        }
        screen.lastExpandedGroup = groupPosition
      }
      else -> {
        screen as PhrasesFragment
        AppLogger.d("listener setOnGroupExpandListener $groupPosition")
        Log.e("PHRASE_CHECK", "phrasesDataRecyclerViewID1: ")
        if (groupPosition != screen.expandedGroupIndex) {
          val phrasesBinding = screen.binding
          phrasesBinding?.phrasesDataRecyclerViewID?.let {
                        it.collapseGroup(screen.expandedGroupIndex)
                    }
          // Speaker reset and stopSpeaking run only when switching to a different group.
          screen.phraseAdapter?.hideSpeakerAnimation()
          stopSpeaking()
        }
        screen.expandedGroupIndex = groupPosition
        // A null phrase skips both the loading state and the loadRecent call.
        screen.phraseAdapter?.items?.get(groupPosition)?.phrase?.let {
                    Log.d("PHRASE_CHECK", "phrasesTranslation 1: ")
                    // Show the loading state until the translation arrives
                    screen.phraseAdapter?.let { adapter ->
                        adapter.progressBar?.setVisibility(View.VISIBLE)
                        adapter.phraseTextView?.setText("")
                        adapter.bookmarkIcon?.setImageResource(R.drawable.ic_new_unfillstar_bc)
                    }
                    // The value is cast, so a view model of another type throws
                    // ClassCastException.
                    val phrasesViewModel = screen.translateViewModel.value as
                        PhrasesViewModel
                    val langCode = screen.subscriptionHelper.getLanguageToCode()
                    phrasesViewModel.loadRecent(it, langCode,
                        PhrasesTranslationHandler(screen, it, groupPosition, 1))
                }
      }
    }
  }
}
