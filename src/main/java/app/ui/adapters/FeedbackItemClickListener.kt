/*
 * Toggles one option in the adapter's selection, redraws only that row, then reports the option
 * with its new state. For example, tapping an unselected option reports (option, true).
 */
package app.ui.adapters

import android.view.View

class FeedbackItemClickListener(
    val adapter: FeedbackAdapter,
    val item: String,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selected = adapter.selectedItems

        val isSelected = selected.contains(item)
        if (isSelected) {
            selected.remove(item)
        } else {
            selected.add(item)
        }

        adapter.notifyItemChanged(position)
        adapter.onItemSelected(item to selected.contains(item))
    }
}
