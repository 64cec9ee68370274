package com.almefen.translator.translate.all.languages.translator.app.ui.fragments

import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.almefen.translator.translate.all.languages.translator.app.R
import app.ads4.logAnalyticsEvent
import app.ads4.runIfAttached
import app.screens.BaseBindingFragment
import app.screens.ConvHBindingInflater
import app.ui.adapters.ConversationSelectionListener
import app.ui.adapters.SelectableConvAdapter
import databinding.ConvHBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConvHFragment : BaseBindingFragment<ConvHBinding>(), ConversationSelectionListener {

    /**
     * Owner is the activity, so every fragment of the same activity that asks for this view model
     * gets the same instance and the same conversation list.
     */
    private val viewModel: ConversationViewModel by viewModel(ownerProducer = { requireActivity() })
    val adapter = SelectableConvAdapter(this)

    override fun getBindingInflater() = ConvHBindingInflater

    override fun setupViews() {
        logAnalyticsEvent(requireContext(), "conv_h_screen", "conv_h_screen_show")


        // Adapter changes never resize the RecyclerView itself, so it does not re-measure on each
        // submitList.
        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.adapter = adapter

        lifecycleScope.launch {
            // collectLatest cancels work on an older list when a newer one arrives, so the adapter
            // is only handed the most recent list.
            viewModel.conversations.collectLatest { items ->
                Log.d("AllConversationsFragmentVM", "Collected ${items.size} items")
                adapter.submitList(items)
            }
        }
        binding?.deleteButton?.setOnClickListener {
            // Perform deletion of selected items here
            adapter.deleteSelectedItems()
        }

        binding?.toolbar?.setNavigationOnClickListener {
            runIfAttached { findNavController().navigateUp() }
        }

        binding?.selectAllIcon?.setOnClickListener {
            // Perform "Select All" logic here
            adapter.selectAll()
        }
    }
    /**
     * Title and icon are computed from adapter.selectedItems and adapter.items, not from
     * selectedItemCount.
     */
    fun updateSelectionState(selectedItemCount: Int) {

        binding?.toolbar?.title = "${adapter.selectedItems.size} Selected"

        // Update the "Select All" icon depending on the selection state
        if (adapter.selectedItems.size == adapter.items.size) {
            // All items selected, change to checked icon
            binding?.selectAllIcon?.setImageResource(R.drawable.ic_selected_item_icon)
        } else {

            // Not all items selected, change to unchecked icon
            binding?.selectAllIcon?.setImageResource(R.drawable.ic_selection_circle)
        }

        // Show or hide the delete button based on whether any items are pending deletion
        val isDeleteVisible = adapter.pendingItems.size > 0
        // Visibility follows pendingItems, not selectedItems, so a selection with nothing pending
        // keeps the button hidden.
        binding?.deleteButton?.visibility =
            if (isDeleteVisible) View.VISIBLE
            else View.GONE // Hide or show the delete button based on selection
    }
}
