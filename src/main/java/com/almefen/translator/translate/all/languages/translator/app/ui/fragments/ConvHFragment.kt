package com.almefen.translator.translate.all.languages.translator.app.ui.fragments

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.almefen.translator.translate.all.languages.translator.app.R
import app.ads3.LanguageViewModel
import app.ads4.logAnalyticsEvent
import app.screens.BaseBindingFragment
import app.screens.ConvHBindingInflater
import app.screens.ConvHClickListener
import app.screens.ConvHCollectCoroutine
import app.ui.adapters.ConversationSelectionListener
import app.ui.adapters.SelectableConvAdapter
import com.almefen.translator.translate.all.languages.translator.app.databinding.FragmentConvHBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ConvHFragment : BaseBindingFragment<FragmentConvHBinding>(), ConversationSelectionListener {

    /**
     * Owner is the activity, so every fragment of the same activity that asks for this view model
     * gets the same instance and the same conversation list.
     */
    val languageViewModel = sharedViewModel<LanguageViewModel>()
    val viewModel: LanguageViewModel by languageViewModel
    val adapter = SelectableConvAdapter(this)

    override fun getBindingInflater() = ConvHBindingInflater

    override fun setupViews() {
        logAnalyticsEvent(requireContext(), "conv_h_screen", "conv_h_screen_show")


        // Adapter changes never resize the RecyclerView itself, so it does not re-measure on each
        // submitList.
        binding?.convesationHRecyclerViewID?.setHasFixedSize(true)
        binding?.convesationHRecyclerViewID?.adapter = adapter

        // Each stored list reaches ResultCollector 1, which fills the adapter (or leaves the
        // screen when nothing is stored).
        lifecycleScope.launch(block = ConvHCollectCoroutine(this))
        // Deletes the selected messages
        binding?.deleteBtnID?.setOnClickListener(ConvHClickListener(this, 0))

        binding?.toolbarID?.setNavigationOnClickListener(ConvHClickListener(this, 1))

        // Selects every message, or clears the selection when all are selected
        binding?.allSelectionIcon?.setOnClickListener(ConvHClickListener(this, 2))
    }

    override fun onSelectionChanged(position: Int) = updateSelectionState(adapter.selectedPositions.size)

    /**
     * Title and icon are computed from adapter.selectedPositions and adapter.items, not from
     * selectedItemCount.
     */
    fun updateSelectionState(selectedItemCount: Int) {

        binding?.toolbarID?.title = "${adapter.selectedPositions.size} Selected"

        // Update the "Select All" icon depending on the selection state
        if (adapter.selectedPositions.size == adapter.items.size) {
            // All items selected, change to checked icon
            binding?.allSelectionIcon?.setImageResource(R.drawable.ic_selected_item_icon)
        } else {

            // Not all items selected, change to unchecked icon
            binding?.allSelectionIcon?.setImageResource(R.drawable.ic_selection_circle)
        }

        // Show or hide the delete button based on whether any items are pending deletion
        val isDeleteVisible = adapter.pendingItems.size > 0
        // Visibility follows pendingItems, not selectedPositions, so a selection with nothing pending
        // keeps the button hidden.
        binding?.deleteBtnID?.visibility =
            if (isDeleteVisible) View.VISIBLE
            else View.GONE // Hide or show the delete button based on selection
    }
}
