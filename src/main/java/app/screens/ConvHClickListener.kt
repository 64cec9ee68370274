/*
 * Handles clicks on the conversation-history screen, where mode picks the action: 0 bulk-deletes
 * the pending items, 1 navigates back, and any other value toggles select-all. Each action works
 * directly on the fragment's adapter selection lists and binding views, so those must already be
 * in step with the adapter's items.
 */
package app.screens

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.ads3.LanguageViewModel
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.ConvHFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConvHClickListener(val fragment: ConvHFragment, val mode: Int): android.view.View.OnClickListener  {
    override fun onClick(v: View) {
         when (mode) {
             0 -> {
                 val viewModel: LanguageViewModel = fragment.viewModel
                 val listOfList =  fragment.adapter.pendingItems
                 // Deletion runs off the main thread on the view model's scope, while the view
                 // updates below happen at once without waiting for it.
                 viewModel.viewModelScope.launch(Dispatchers.IO) {
                     viewModel.deleteBulk(listOfList)
                 }
                 fragment.binding?.deleteBtnID?.visibility = View.GONE
                 fragment.adapter.selectedPositions.clear()
                 // This is read after the clear, so the title always shows 0 Selected.
                 fragment.binding?.toolbarID?.title = "${fragment.adapter.selectedPositions.size } Selected"
                 fragment.binding?.allSelectionIcon?.setImageResource(
                     R.drawable.ic_selection_circle)
             }
             1 -> {
                 fragment.findNavController().popBackStack()
             }
             else -> {
                 val size1 = fragment.adapter.selectedPositions.size
                 // With no items both counts are 0, so the clear branch runs.
                 val flag: Boolean = size1 == fragment.adapter.items.size
                 if (flag) {
                     fragment.adapter.selectedPositions.clear()
                     fragment.adapter.pendingItems.clear()
                     fragment.binding?.allSelectionIcon?.setImageResource(
                         R.drawable.ic_selection_circle)
                     fragment.binding?.deleteBtnID?.setVisibility(View.GONE)
                 } else {
                     fragment.adapter.selectedPositions.clear()
                     fragment.adapter.pendingItems.clear()
                     fragment.adapter.pendingItems.addAll(fragment.adapter.items)
                     fragment.binding?.allSelectionIcon?.setImageResource(
                         R.drawable.ic_selected_item_icon)
                     fragment.binding?.deleteBtnID?.setVisibility(View.VISIBLE)
                     // Adds positions 0 to n-1 for the n pending items; for example, 3 items give
                     // 0, 1 and 2, and the title reads 3 Selected.
                     for ((index, item) in fragment.adapter.pendingItems.withIndex()) {
                         fragment.adapter.selectedPositions.add(index)
                     }
                 }
                 fragment.binding?.toolbarID?.title = "${fragment.adapter.pendingItems.size } Selected"
                 // A full rebind, so every row redraws its selection state.
                 fragment.adapter.notifyDataSetChanged()
             }
         }
    }

}
