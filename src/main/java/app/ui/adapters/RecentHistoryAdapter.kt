/*
 * Drives the history list: updateList replaces the mixed date and entry list and re-anchors the
 * selection, getItemViewType splits Strings from everything else, and binding draws either the
 * star or the selection icon depending on a flag shared outside the adapter. selectedPositions and
 * pendingItems form the selection state; updateList and selectAll refill both together, and
 * deleteSelectedBookmarks hands pendingItems to the fragment's view model for deletion. The click
 * listener is cast to RecentFragment in selectAll and deleteSelectedBookmarks, so it must be one
 * when those run.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DateItemBinding
import app.databinding.HistoryItemBinding
import app.ui.adapters.BindingViewHolder as DateHolder
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.recentFragment.RecentFragment
import coroutines.CoroutineLauncher

/**
 * Shows one flat list mixing String date labels and RecentModel rows. Outside selection mode
 * (CoroutineLauncher.selectionMode) rows show a bookmark star; in it, they show a selection icon
 * instead. Rows are RecentViewHolders, whose ItemClickListeners toggle the bookmark, open the
 * entry or select it.
 */
class RecentHistoryAdapter(val clickListener: ItemSelectionListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Any>() // List to hold mixed items (dates and RecentModel)
    /**
     * Holds adapter positions, not items. After updateList they are recomputed from the
     * positions of pendingItems in the new list.
     */
    val selectedPositions = ArrayList<Int>() // Positions of the selected items
    /** The entries at selectedPositions, which deleteSelectedBookmarks removes. */
    val pendingItems = ArrayList<RecentModel>()
    private val withoutSpacesList:ArrayList<Any> = arrayListOf()


    /**
     * Worked example: with pendingItems [B, C] and a new list ["Today", B, "Yesterday", C, D],
     * both entries stay pending and selectedPositions becomes [1, 3]; an entry missing from the
     * new list drops out of the selection.
     */
    fun updateList(addRecentList: List<Any>) {
        items.clear()
        items.addAll(addRecentList )
        // Membership and indexOf use equals, so if equal entries appear twice the selection points
        // at the first one.
        pendingItems.retainAll { it in items }
        selectedPositions.clear()
        pendingItems.mapTo(selectedPositions) { items.indexOf(it) }
        // Every row is rebound because positions may have shifted anywhere in the list.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    // Determine view type based on item type
    override fun getItemViewType(position: Int): Int {
        // Anything that is not a String gets type 2, even if it is not a RecentModel; such an item
        // gets an entry row whose views are left as they were.
        return if (items[position] is String) {
            1 // For date label
        } else {
            2 // For RecentModel item
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentPosition = holder.bindingAdapterPosition

        // The holder's class, not the view type, picks the branch; a date holder only shows a
        // String and an entry holder only a RecentModel, and other pairings are skipped.
        when (holder) {
            is DateHolder -> {
                items[currentPosition].let { item ->
                    if (item is String) {
                        holder.binding.dateText.text = item
                    }
                }
            }
            is RecentViewHolder -> {
                items[currentPosition].let { item ->
                    if (item is RecentModel) {
                        holder.binding.apply {
                            val selectedImage: ImageView = selectedImageID
                            val recentFlagIcon: ImageView = bookmarkID
                            fromLangTransID.text = item.translatorText
                            toLangTransID.text = item.translatedText

                            // The flag lives on CoroutineLauncher, not on the adapter, so
                            // switching modes takes effect on visible rows only after a full
                            // rebind such as enableSelectionMode.
                            if (!CoroutineLauncher.selectionMode) {
                                selectedImage.visibility = View.GONE
                                recentFlagIcon.visibility = View.VISIBLE
                                if (item.isBookMark) {
                                    recentFlagIcon.setImageResource((R.drawable.ic_new_fill_star))
                                } else {
                                    recentFlagIcon.setImageResource((R.drawable.ic_new_unfill_star))
                                }
                                holder.bindListeners()
                            } else {
                                selectedImage.visibility = View.VISIBLE
                                recentFlagIcon.visibility = View.GONE
                                // The check is by position: a row looks selected if its current
                                // position is in selectedPositions, which is why updateList
                                // recomputes them after a new list.
                                if (selectedPositions.contains(currentPosition)) {
                                    selectedImage.setImageResource((R.drawable.ic_selected_item_icon))
                                } else {
                                    selectedImage.setImageResource((R.drawable.ic_unselected_item_icon))
                                }
                                holder.bindListeners()
                            }

                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // Types match getItemViewType: 1 builds a date label, any other value an entry row.
        return when (viewType) {
            1 -> { // For Date Label
                val view = LayoutInflater.from(parent.context).inflate(R.layout.date, parent, false)
                    ?: throw NullPointerException("rootView")
                // The date layout's root must itself be a TextView; it serves as both the
                // binding's root and its dateText.
                val dateText = view as TextView
                val binding = DateItemBinding(dateText, dateText)
                DateHolder(this, binding)
            }

            else -> { // For RecentModel
                val view = LayoutInflater.from(parent.context).inflate(R.layout.history_item, parent, false)
                // Id of the view being looked up, reported if it is missing
                var id = R.id.bookmarkID
                // Each required child is checked in order and the first null result leaves its id
                // in id; for example, a found star and source text but no itemLineID yield an
                // error naming itemLineID.
                val bookmarkID = com.bumptech.glide.d_2.q(id, view) as ImageView?
                if (bookmarkID != null) {
                    id = R.id.fromLangTransID
                    val fromLangTransID = com.bumptech.glide.d_2.q(id, view) as TextView?
                    if (fromLangTransID != null) {
                        id = R.id.itemLineID
                        val itemLineID = com.bumptech.glide.d_2.q(id, view)
                        if (itemLineID != null) {
                            id = R.id.recentItemLayoutID
                            val recentItemLayoutID = com.bumptech.glide.d_2.q(id, view) as ConstraintLayout?
                            if (recentItemLayoutID != null) {
                                id = R.id.selectedImageID
                                val selectedImageID = com.bumptech.glide.d_2.q(id, view) as ImageView?
                                if (selectedImageID != null) {
                                    id = R.id.toLangTransID
                                    val toLangTransID = com.bumptech.glide.d_2.q(id, view) as TextView?
                                    if (toLangTransID != null) {
                                        // The root is cast to ConstraintLayout, so the
                                        // history_item layout's root must be one.
                                        val itemBinding = HistoryItemBinding(
                                            view as ConstraintLayout, bookmarkID, fromLangTransID, itemLineID,
                                            recentItemLayoutID, selectedImageID, toLangTransID
                                        )
                                        return RecentViewHolder(this, itemBinding)
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup failed; the id is turned into its resource name for
                // the message.
                val resourceName = view.resources.getResourceName(id)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    inner class RecentHistoryHolder(val itemBinding: HistoryItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bindListeners() {
            val currentPosition = bindingAdapterPosition
            itemBinding.apply {
                val bookmarkIcon: ImageView = bookmarkID
                val selectedImage: ImageView = selectedImageID

                val recentModelItem: RecentModel = withoutSpacesList[currentPosition] as RecentModel

                if (!CoroutineLauncher.selectionMode) {
                    selectedImage.visibility = View.GONE
                    bookmarkIcon.visibility = View.VISIBLE

                    bookmarkIcon.setOnClickListener {
                        if (currentPosition != -1) {
                            val recentModel =  withoutSpacesList[currentPosition] as RecentModel
                            clickListener.onRecentItemSelected(recentModel, isBookMarkSelection = true)
                            if (!recentModelItem.isBookMark) {
                                bookmarkIcon.setImageResource((R.drawable.ic_new_fill_star))
                            } else {
                                bookmarkIcon.setImageResource((R.drawable.ic_new_unfill_star))
                            }
                        }
                    }

                } else {
                    selectedImage.visibility = View.VISIBLE
                    bookmarkIcon.visibility = View.GONE

                    if (selectedPositions.contains(currentPosition)) {
                        selectedImage.setImageResource((R.drawable.ic_selected_item_icon))
                    } else {
                        selectedImage.setImageResource((R.drawable.ic_unselected_item_icon))
                    }

                    itemView.setOnClickListener {
                        itemView.let {
                            val pos = currentPosition
                            if (pos != -1) {
                                selectedPositions.let {
                                    if (!it.contains(pos)) {
                                        it.add(pos)
                                    } else {
                                        it.remove(pos)
                                    }
                                }
                            }
                        }
                        // Rebinding the row redraws its selection icon from selectedPositions.
                        notifyItemChanged(bindingAdapterPosition)
                    }
                }
            }
        }
    }

    /** Rows switch from bookmark stars to selection icons (selection mode is already on). */
    fun enableSelectionMode() {
        notifyDataSetChanged()
    }

    /** Selects every entry, or clears the selection when every entry is already selected. */
    fun selectAll() {
        // Example: items ["Today", A, B, "Yesterday", C] give rows [1, 2, 4].
        val rows = items.indices.filter { items[it] is RecentModel }
        // Only counts are compared: with two of three rows selected the call selects all three,
        // and with all three it clears the selection.
        val allSelected = selectedPositions.size == rows.size
        selectedPositions.clear()
        pendingItems.clear()
        if (!allSelected) {
            selectedPositions.addAll(rows)
            rows.mapTo(pendingItems) { items[it] as RecentModel }
        }
        // The fragment is told after both lists are refilled and the rows redrawn, so it sees the
        // new selection.
        notifyDataSetChanged()
        (clickListener as RecentFragment).onSelectionChanged()
    }

    /** Deletes the selected entries from the stored history and clears the selection. */
    fun deleteSelectedBookmarks() {
        val fragment = clickListener as RecentFragment
        // Deletion is delegated per entry to the fragment's languageViewModel; items is untouched
        // here, so the rows stay on screen until updateList supplies a new list.
        pendingItems.forEach { fragment.languageViewModel.deleteRecent(it) }
        pendingItems.clear()
        // Clearing both lists keeps them in step, as updateList and selectAll also do.
        selectedPositions.clear()
    }
}
