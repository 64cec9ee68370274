/*
 * Group-click handler shared by three screens, with type picking the cast: 0 FaqFragment, 1
 * FavoriteFragment, anything else PhrasesFragment. Clicking an already expanded group resets that
 * screen's open-group index to -1, since the list then collapses it; returning false leaves the
 * default expand/collapse to ExpandableListView.
 */
package app.screens

import android.util.Log
import android.widget.ExpandableListView
import android.view.View
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.favoriteFragment.FavoriteFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.phrasesFragment.PhrasesFragment

class GroupClickListener(
  private val screen: BaseBindingFragment<*>,
  private val type: Int,
) : ExpandableListView.OnGroupClickListener {
  public override fun onGroupClick(
    parent: ExpandableListView?,
    v: View?,
    groupPosition: Int,
    id: Long,
  ): Boolean {
    when(type) {
      0 -> {
        screen as FaqFragment
        // parent is asserted non-null, so a null parent throws NullPointerException.
        if (parent!!.isGroupExpanded(groupPosition)) {
          screen.expandedGroup = -1
        }
      }
      1 -> {
        screen as FavoriteFragment
        if (parent!!.isGroupExpanded(groupPosition)) {
          screen.lastExpandedGroup = -1
        }
      }
      else -> {
        screen as PhrasesFragment
        Log.e("PHRASE_CHECK", "phrasesDataRecyclerViewID2: ")
        if (parent!!.isGroupExpanded(groupPosition)) {
          screen.expandedGroupIndex = -1
        }
      }
    }
    return false
  }
}
