/*
 * Shows the stored translation history, lets the user bookmark entries, and lets them select and
 * delete entries. setupViews connects the list, toolbar, back handling and a collector that passes
 * each stored history to ResultCollector 4, which fills items and groupedItems. Selection mode is
 * kept in CoroutineLauncher.selectionMode rather than in the fragment. So the clear-history icon,
 * back press, delete and onDestroy each set or reset it and then call updateSelectionUi so the
 * toolbar and buttons match. Selection changes come back through onSelectionChanged into
 * updateSelectionCount.
 */
package com.almefen.translator.translate.all.languages.translator.app.ui.fragments.recentFragment

import app.ui.adapters.ItemSelectionListener
import app.ui.adapters.RecentHistoryAdapter
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.almefen.translator.translate.all.languages.translator.app.R
import databinding.FragmentRecentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.screens.BaseBindingFragment
import app.ads4.isNotDebounced
import app.ads4.logAnalyticsEvent
import app.ads4.inflateMainAd
import app.ads4.populateMainAd
import app.ads3.AdManager
import app.ads3.LanguageViewModel
import app.ads3.SettingsViewModel
import app.clipboard.callbacks.ResultCollector
import app.clipboard.callbacks.TranslationViewModel
import app.models.AdInfo
import app.recent.RecentViewModel
import coroutines.CoroutineLauncher
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel

class RecentFragment : BaseBindingFragment<FragmentRecentBinding>(), ItemSelectionListener,
    View.OnClickListener {
    /**
     * Built once in init with this fragment as its ItemSelectionListener, so the same adapter
     * survives view recreation and is reattached in setupViews.
     */
    val recentAdapter: RecentHistoryAdapter
    var isSelecting: Boolean = false
    /** While true, ResultCollector 4 drops the history it receives. */
    var isPaused = false
    /**
     * The sharedViewModel delegates are resolved lazily on first access to value and are shared
     * with the host activity; recentViewModelLazy uses viewModel and is scoped to this fragment
     * alone.
     */
    private val languageViewModelLazy = sharedViewModel<LanguageViewModel>()
    private val settingsViewModelLazy = sharedViewModel<SettingsViewModel>()
    val adManagerLazy = sharedViewModel<AdManager>()
    private val translationViewModelLazy = sharedViewModel<TranslationViewModel>()

    val settingsViewModel: SettingsViewModel
        get() = settingsViewModelLazy.value

    val languageViewModel: LanguageViewModel
        get() = languageViewModelLazy.value


    init {
        recentAdapter =
            RecentHistoryAdapter(this)
    }

    private val recentViewModelLazy = viewModel<RecentViewModel>()

    override fun getBindingInflater(): (LayoutInflater) -> FragmentRecentBinding =
        FragmentRecentBinding::inflate

    /** The home tab's state: a tapped row's texts are handed to it, and bookmarks go through it. */
    fun getViewModel(): TranslationViewModel = translationViewModelLazy.value

    fun getLanguagePrefs(): SettingsViewModel = settingsViewModel

    /** The history native ad (ResultCollector 4 loads it) goes into the ad slot under the list. */
    val nativeAdCallback: (AdInfo?) -> Unit = { adInfo ->
        binding?.nativeAdHistory?.let { container ->
            container.removeAllViews()
            // The slot is emptied first in every case, so a null AdInfo, or one whose third is
            // null, leaves the slot blank instead of showing a stale ad.
            adInfo?.third?.let { ad -> container.inflateMainAd(R.layout.main_native_ad_template)?.populateMainAd(ad) }
        }
    }


    override fun setupViews() {
        requireContext().logAnalyticsEvent("recent_screen", "recent_screen_show")
        // Every binding access is null-safe, so these calls do nothing if the view is already
        // gone.
        binding?.historyList?.setHasFixedSize(true)
        binding?.historyList?.adapter = recentAdapter
        binding?.deleteButton?.setOnClickListener(this)
        // Each stored history reaches ResultCollector 4: date headings, rows, empty state and ad.
        viewLifecycleOwner.lifecycleScope.launch {
            languageViewModel.recentHistoryList.collect(ResultCollector(this@RecentFragment, 4))
        }
        binding?.toolbar?.setNavigationOnClickListener {
            handleBackPress()
        }
        // The callback is tied to viewLifecycleOwner and goes away with the view; both it and the
        // toolbar navigation icon go through handleBackPress, so the cancel icon also leaves
        // selection mode.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })
        binding?.clearHistoryIcon?.setOnClickListener {
            // The mode flag is set before updateSelectionUi runs, because that method reads it to
            // choose which controls to show.
            CoroutineLauncher.selectionMode = true
            updateSelectionUi()
            recentAdapter.enableSelectionMode()
        }
        binding?.selectAllLayout?.setOnClickListener {
            recentAdapter.selectAll()
        }
        binding?.deleteButton?.setOnClickListener {
            // After deletion the delete button and select-all text are hidden, and the UI is
            // refreshed while selection mode is still on.
            recentAdapter.deleteSelectedBookmarks()
            binding?.deleteButton?.isVisible = false
            binding?.selectAllText?.isVisible = false
            updateSelectionUi()
        }
    }

    // Leaves selection mode if active, otherwise navigates up
    fun handleBackPress() {
        // Leaving selection mode clears both selectedPositions and pendingItems, then redraws
        // every row so no checkmarks remain.
        if (CoroutineLauncher.selectionMode) {
            CoroutineLauncher.selectionMode = false
            updateSelectionUi()
            recentAdapter.selectedPositions.clear()
            recentAdapter.pendingItems.clear()
            recentAdapter.notifyDataSetChanged()
        } else {
            // Unless skipNextAd is set, the entry at index 5 of the ad manager's nativeAds is
            // replaced with a triple holding no ad; if the flag is set, it is consumed once and
            // the entry is left alone.
            if (!CoroutineLauncher.skipNextAd) {
                adManagerLazy.value.nativeAds[5] = Triple(false, true, null)
            } else {
                CoroutineLauncher.skipNextAd = false
            }
            // Repeated back presses within the debounce window do not navigate up twice.
            if (isNotDebounced())
                findNavController()
                    .navigateUp()
        }
    }

    /**
     * The selection mode lives outside this fragment, so it is reset here to keep the next instance
     * from opening in selection mode.
     */
    override fun onDestroy() {
        // Reset selection mode to false before exiting the fragment
        CoroutineLauncher.selectionMode = false

        // Call the superclass implementation
        super.onDestroy()

    }

    override fun onDestroyView() {
        // Cancelling the SupervisorJob stops any coroutine started in coroutineScope when the view
        // is destroyed, not when the fragment is.
        recentHistoryJob.cancel()
        super.onDestroyView()
    }

    companion object {
        var isActive = false
        /** Set when a history row changed the languages; the home tab refreshes its labels once. */
        var sNeedsRefresh = false
    }

    fun updateSelectionCount() {
        val selectedCount = recentAdapter.selectedPositions.count()
        binding?.toolbar?.title = "$selectedCount ${resources.getString(R.string.selected_text)}"
        // The select-all icon compares against groupedItems, which holds entries without date
        // headings. For example, with 2 headings and 5 entries, items holds 7 and the icon shows
        // as checked only when 5 entries are pending.
        if (recentAdapter.pendingItems.size == groupedItems.size) {
            binding?.selectAllIcon?.setImageResource(R.drawable.ic_selected_item_icon)
        } else {
            binding?.selectAllIcon?.setImageResource(R.drawable.ic_unselected_item_icon)
        }

        // When nothing is selected, only the delete button is hidden; the select-all icon and text
        // keep their current visibility.
        if (recentAdapter.selectedPositions.size > 0) {
            binding?.deleteButton?.isVisible = true
            binding?.selectAllIcon?.isVisible = true
            binding?.selectAllText?.isVisible = true
        } else {
            binding?.deleteButton?.isGone = true
        }

    }

    private val recentHistoryJob = SupervisorJob()
    private val coroutineScope = CoroutineScope(recentHistoryJob + Dispatchers.Main)

    /** The history as shown: date headings and entries (ResultCollector 4 fills both lists). */
    val items = ArrayList<Any>()
    /** The entries alone. */
    val groupedItems = ArrayList<Any>()

    /** A row's selection changed (ItemClickListener, select all). */
    fun onSelectionChanged() = updateSelectionCount()

    /**
     * Only bookmark taps are handled here. A bookmarked entry is unbookmarked with time 0;
     * otherwise it is bookmarked with the current time in milliseconds.
     */
    override fun onRecentItemSelected(recentModel: RecentModel, isBookMarkSelection: Boolean) {
        if (isBookMarkSelection) {
            if (recentModel.isBookMark) {
                getViewModel().updateBookmark(0L, recentModel.recentID, false)
            } else {
                getViewModel().updateBookmark(System.currentTimeMillis(), recentModel.recentID, true)
            }
        }
    }

    override fun onPause() {
        // The flag is raised before super.onPause, so history arriving during the pause is
        // dropped; it is cleared only after super.onResume.
        isPaused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    fun updateSelectionUi() {
        if (CoroutineLauncher.selectionMode) {
            binding?.selectAllLayout?.isVisible = true
            if (recentAdapter.selectedPositions.count() > 0) {
                binding?.deleteButton?.isVisible = true
            }
            binding?.clearHistoryIcon?.isGone = true
            binding?.toolbar?.setNavigationIcon(R.drawable.ic_cancel_selection)
            // Entering selection mode always shows a count of zero; updateSelectionCount
            // overwrites it once a row changes.
            binding?.toolbar?.title = "0 ${resources.getString(R.string.selected_text)}"
        } else {
            binding?.selectAllLayout?.isGone = true
            binding?.deleteButton?.isGone = true
            binding?.clearHistoryIcon?.isVisible = true
            binding?.toolbar?.setNavigationIcon(R.drawable.ic_back_arrow)
            binding?.selectAllIcon?.setImageResource(R.drawable.ic_unselected_item_icon)
            binding?.toolbar?.title = resources.getString(R.string.history)
        }
    }

    override fun onClick(view: View) {
    }


}
