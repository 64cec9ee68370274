package app.favorites

import android.view.View
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.favoriteFragment.FavoriteFragment
import databinding.FavoriteBinding
import java.util.Calendar
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a list of RecentModel items, organizes them into date-based groups (Today, Yesterday, Last Week, Last Month),
 * and updates the expandable list adapter with the grouped items for display in the Favorites screen.
 *
 * Clears existing data in the fragment's lists and maps before populating them with new data. Assigns each item to
 * its date group by comparing the day of month and the week of month of its favourite time with the current calendar.
 * Updates the adapter with the grouped items and children, and adjusts the UI based on whether the list is empty or not.
 */
class FavouritesListCollector(
    val fragment: FavoriteFragment
) : FlowCollector<List<RecentModel>> {
    /**
     * Each emission rebuilds everything. The four fragment lists and both maps are cleared first,
     * so items from an earlier emission never remain.
     */
    override suspend fun emit(value: List<RecentModel>) {
        fragment.pendingItems.clear()
        fragment.selectedItems.clear()
        fragment.recentItems.clear()
        fragment.removedItems.clear()

        val groups = fragment.groupList
        groups.clear()
        val children = fragment.childrenMap
        children.clear()

        // The reversed copy is discarded, so items keep the order in which they were emitted.
        value.reversed()
        // A group is added when its first item appears, so group order follows item order rather
        // than a fixed Today-first order.
        for (history in value) {
            val time = history.favourite
            val context = fragment.requireContext()
            // Both calendars are created per item, so "now" is read again for every item.
            val date = Calendar.getInstance().apply { timeInMillis = time }
            val now = Calendar.getInstance()

            // Only day of month and week of month are compared, never month or year. Example: on
            // the 15th, an item from the 15th of any month is Today and one from the 14th is
            // Yesterday. One from the 3rd is Last Week if it falls in a different week of the
            // month, otherwise Last Month.
            val date2 = when {
                now.get(Calendar.DAY_OF_MONTH) == date.get(Calendar.DAY_OF_MONTH) -> {
                    context.resources.getString(R.string.today)
                }

                now.get(Calendar.DAY_OF_MONTH) - date.get(Calendar.DAY_OF_MONTH) == 1 -> {
                    context.resources.getString(R.string.yesterday)
                }

                now.get(Calendar.WEEK_OF_MONTH) != date.get(Calendar.WEEK_OF_MONTH) -> {
                    context.resources.getString(R.string.last_week)
                }

                else -> context.resources.getString(R.string.last_month)
            }

            // The label is matched against the same four string resources it was picked from, so
            // every item lands in exactly one branch.
            when (date2) {
                fragment.getString(R.string.today) -> {
                    if (!groups.contains(fragment.getString(R.string.today))) {
                        groups += fragment.getString(R.string.today)
                    }
                    val existing = children[fragment.getString(R.string.today)]
                    if (existing == null) {
                        children[fragment.getString(R.string.today)] =
                            arrayListOf(history)
                    } else {
                        // A new list is built from the old entries plus the item and replaces the
                        // stored one, so insertion order is kept.
                        children[fragment.getString(R.string.today)] =
                            arrayListOf(*existing.toTypedArray(), history)
                    }
                }

                fragment.getString(R.string.yesterday) -> {
                    if (!groups.contains(fragment.getString(R.string.yesterday))) {
                        groups += fragment.getString(R.string.yesterday)
                    }
                    val existing = children[fragment.getString(R.string.yesterday)]
                    if (existing == null) {
                        children[fragment.getString(R.string.yesterday)] =
                            arrayListOf(history)
                    } else {
                        children[fragment.getString(R.string.yesterday)] =
                            arrayListOf(*existing.toTypedArray(), history)
                    }
                }

                fragment.getString(R.string.last_week) -> {
                    if (!groups.contains(fragment.getString(R.string.last_week))) {
                        groups += fragment.getString(R.string.last_week)
                    }
                    val existing = children[fragment.getString(R.string.last_week)]
                    if (existing == null) {
                        children[fragment.getString(R.string.last_week)] =
                            arrayListOf(history)
                    } else {
                        children[fragment.getString(R.string.last_week)] =
                            arrayListOf(*existing.toTypedArray(), history)
                    }
                }

                fragment.getString(R.string.last_month) -> {
                    if (!groups.contains(fragment.getString(R.string.last_month))) {
                        groups += fragment.getString(R.string.last_month)
                    }
                    val existing = children[fragment.getString(R.string.last_month)]
                    if (existing == null) {
                        children[fragment.getString(R.string.last_month)] =
                            arrayListOf(history)
                    } else {
                        children[fragment.getString(R.string.last_month)] =
                            arrayListOf(*existing.toTypedArray(), history)
                    }
                }
            }
        }

        val adapter = fragment.adapter
        adapter.listParent.clear()
        adapter.listParent.addAll(groups)
        adapter.expandableListDetail = children
        adapter.notifyDataSetChanged()
        // The binding is treated as nullable. When it is null, the adapter data is still replaced
        // but visibility is left unchanged.
        val binding = fragment.binding as FavoriteBinding?
        if (value.isEmpty()) {
            binding?.emptyIcon?.visibility = View.VISIBLE
            binding?.titleText?.visibility = View.VISIBLE
            binding?.descriptionText?.visibility = View.VISIBLE
        } else {
            // Expands position 0, the group of the first emitted item, whenever a Today group
            // exists anywhere in the list.
            if (groups.contains(fragment.getString(R.string.today))) {
                binding?.expandableList?.expandGroup(0, true)
            }
            binding?.emptyIcon?.visibility = View.GONE
            binding?.titleText?.visibility = View.GONE
            binding?.descriptionText?.visibility = View.GONE
        }
    }
}
