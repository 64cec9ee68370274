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
 * its date group from the calendar day of its favourite time: today, the day before, the seven days before, or older.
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

        // A group is added when its first item appears, so group order follows item order rather
        // than a fixed Today-first order.
        for (history in value) {
            val time = history.favourite
            val context = fragment.requireContext()
            // The calendars are created per item, so "now" is read again for every item.
            val date = Calendar.getInstance().apply { timeInMillis = time }
            val now = Calendar.getInstance()
            val dayBefore = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -1) }
            val weekBefore = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -7) }

            // Days are compared with their year, so a date of another month or year never counts
            // as today. Example: on 15 March, 15 March is Today, 14 March Yesterday, 10 March Last
            // week and 15 February Last month.
            val date2 = when {
                now.get(Calendar.YEAR) == date.get(Calendar.YEAR) &&
                    now.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR) -> {
                    context.resources.getString(R.string.today)
                }

                dayBefore.get(Calendar.YEAR) == date.get(Calendar.YEAR) &&
                    dayBefore.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR) -> {
                    context.resources.getString(R.string.yesterday)
                }

                date.after(weekBefore) -> {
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
        adapter.groups.clear()
        adapter.groups.addAll(groups)
        adapter.childrenByGroup = children
        adapter.notifyDataSetChanged()
        // The binding is treated as nullable. When it is null, the adapter data is still replaced
        // but visibility is left unchanged.
        val binding = fragment.binding as FavoriteBinding?
        if (value.isEmpty()) {
            binding?.emptyIcon?.visibility = View.VISIBLE
            binding?.titleText?.visibility = View.VISIBLE
            binding?.descriptionText?.visibility = View.VISIBLE
        } else {
            // Expands the Today group whenever one exists, wherever it sits in the list.
            if (groups.contains(fragment.getString(R.string.today))) {
                binding?.expandableList?.expandGroup(groups.indexOf(fragment.getString(R.string.today)), true)
            }
            binding?.emptyIcon?.visibility = View.GONE
            binding?.titleText?.visibility = View.GONE
            binding?.descriptionText?.visibility = View.GONE
        }
    }
}
