/*
 * Drives the language picker screen: a searchable list of languages that sets the "from" or "to"
 * side of a translation pair, keeps the replaced language as a third quick choice, and opens
 * offline model download and delete dialogs. setupViews wires the adapter, the header click
 * listeners, search filtering and back handling. For non-subscribers with a network connection, it
 * also requests a native ad and, if none is cached, an interstitial. The side being edited comes
 * from getFromToSelectedLang; click handlers save into the activity-shared SettingsViewModel, then
 * repaint from those saved values. Every exit except the third-language shortcut goes through
 * showInterstitialAndExit, which may show the cached interstitial before navigating up.
 */
package com.almefen.translator.translate.all.languages.translator.app.ui.fragments.languageFragment

import app.ui.adapters.LanguageListAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.screens.BaseBindingFragment
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.databinding.DeleteDialogBinding
import com.almefen.translator.translate.all.languages.translator.app.databinding.DialogDownloadBinding
import com.almefen.translator.translate.all.languages.translator.app.databinding.FragmentLanguageBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.ui.languages.LanguageFragmentArgs
import app.ui.languages.LanguageFragmentViewModel
import app.ui.languages.LanguageItemClickListener
import app.ui.languages.LoadNativeAdLambda
import app.ui.languages.observeRecentLanguages
import kotlinx.coroutines.flow.flow
import logging.AppLogger
import navigation.NavigationHelper
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ads2.AdRepository
import app.ads2.OfflineModelManager
import app.ads2.AdCounterStore
import app.ads4.PhraseTypeClickListener
import app.ads4.animateView
import app.ads4.hideActivityKeyboard
import app.ads4.isNetworkAvailable
import app.ads4.logAnalyticsEvent
import utils.observeLanguage
import app.ads4.runIfAttached
import app.ads3.AdManager
import app.ads3.LanguageViewModel
import app.ads3.SettingsViewModel

/**
 * The adapter gets this fragment as its listener and calls back into the PhraseTypeClickListener
 * overrides for row taps, downloads, deletes and search results; onClick handles the header views
 * and tells them apart by view id.
 */
class LanguageFragment : BaseBindingFragment<FragmentLanguageBinding>(), PhraseTypeClickListener, View.OnClickListener {
    /**
     * While true, both the back press and the back icon do nothing.
     */
    var backPressHandled = false
    /**
     * Assigned from the fromPhraseScreen argument in setupViews; updateLanguageBackground reads
     * it, so calling that method before setupViews throws because the lateinit property is not yet
     * set.
     */
    lateinit var navigationSource: String
    var isActive = true

    /**
     * setupViews replaces this with a new adapter before attaching it to the RecyclerView.
     */
    var adapter = LanguageListAdapter(this)

    /**
     * Koin ViewModel scoped to this fragment; it holds isLoading and the offline model repository
     * used by onDownloadClick.
     */
    val translateViewModel: LanguageFragmentViewModel by viewModel()

    /**
     * Shared with the hosting activity through Koin, so the saved languages, the selected side and
     * the third language outlive this screen.
     */
    val languageViewModel: SettingsViewModel by activityViewModel()
    /**
     * Activity-scoped ad holder; its interstitialAd field is shared between screens and read
     * directly by showInterstitialAndExit.
     */
    val adViewModel: AdManager by activityViewModel()
    val secondaryViewModel = viewModel<LanguageFragmentViewModel>()
    /**
     * The arguments are parsed on the first access to value, which happens in setupViews and
     * onItemClick.
     */
    val navArgsLazy: NavArgsLazy<LanguageFragmentArgs> = navArgs<LanguageFragmentArgs>()

    override fun getBindingInflater(): Function1<LayoutInflater, FragmentLanguageBinding> =
        FragmentLanguageBinding::inflate

    /**
     * Redraws every row when called with true; false leaves the list untouched.
     */
    val eventHandler: (Boolean) -> Unit = { added -> if (added) adapter.notifyDataSetChanged() }

    override fun setupViews(): Unit {
        context?.let { context ->
            context.logAnalyticsEvent("languages_screen", "languages_screen_show")

            // Ads are requested only for users who are not subscribers, and then only while a
            // network connection is available.
            if (!languageViewModel.isSubscriberUser()) {
                if (context.isNetworkAvailable()) {
                    runIfAttached { loadRemainingNativeAdsForHome() }

                    // An interstitial already held by the shared AdManager is reused, so a new
                    // request goes out only when none is cached.
                    if (adViewModel.interstitialAd == null) {
                        context.logAnalyticsEvent("languages_screen", "languages interstitial ad requested")
                        AppLogger.logger.logDebug("adMobAppLog: interstitial request")
                        // The callback only logs the load result; showInterstitialAndExit later
                        // checks interstitialAd itself rather than relying on this callback.
                        adViewModel.getInterstitialAd(requireContext(), "Languages", getString(R.string.language_select_interstitial_ad), 6) { loaded: Boolean? ->
                            AppLogger.logger.logDebug("languageInterstitialLoaded:::: $loaded")
                        }
                    }
                }
            }
        }

        adapter = LanguageListAdapter(this)
        // Must run before updateLanguageHighlights, updateLanguageBackground or any click handler
        // reads navigationSource.
        navigationSource = navArgsLazy.value.fromPhraseScreen
        AppLogger.logger.logInfo("value $navigationSource")

        // Declares that content changes do not change the RecyclerView's own size, so list updates
        // avoid a full relayout of the view.
        binding?.languageRecyclerView?.setHasFixedSize(true)
        binding?.languageRecyclerView?.adapter = adapter
        binding?.backIcon?.setOnClickListener(this)
        binding?.fromLanguageLayout?.setOnClickListener(this)
        binding?.toLanguageLayout?.setOnClickListener(this)
        binding?.languageExchange?.setOnClickListener(this)
        binding?.selectedLanguageName?.setOnClickListener(this)
        binding?.unSelectedLanguageName?.setOnClickListener(this)
        binding?.thirdUsedLangName?.setOnClickListener(this)


        // Coming from the phrase screen, the source side is fixed: it shows "English", and it and
        // the swap button stop taking clicks. These isClickable = false lines must stay after the
        // setOnClickListener calls above, because setting a click listener makes a view clickable
        // again.
        if (navigationSource.contains("navigateFromPhraseFrag")) {
            binding?.fromLanguageLayout?.isClickable = false
            binding?.languageExchange?.isClickable = false
            binding?.fromLanguageLayout?.text = "English"

            languageViewModel.getToLanguage().observeLanguage { name -> binding?.toLanguageLayout?.text = name ?: "" }
        } else {
            binding?.fromLanguageLayout?.isClickable = true
            binding?.languageExchange?.isClickable = true
            // Only outside the phrase-screen mode, because this method also overwrites the from
            // label.
            updateLanguageHighlights()
        }

        runIfAttached { runOfflinePremiumDemo() }

        // The spotlight hint runs while the stored flag is false; the isAdded check inside the
        // coroutine skips it if the fragment was detached before the coroutine ran.
        if (!(languageViewModel.tinyDbRepository as AdCounterStore).tinyDB.getBoolean("offline_demo_view_language_screen")) {
            binding?.root?.let { root ->
                lifecycleScope.launch { if (isAdded) { DemoUtils.spotlightMarkView(requireActivity(), root) } }
            }
        }

        // Collected in the view lifecycle scope, so collection is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { observeRecentLanguagesFlow().collectLatest { } }

        // Paints the selected side and, when a third language is stored, its shortcut label.
        updateLanguageBackground()
        refreshThirdLanguage()


        binding?.searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // The filter always starts from originalList rather than the rows currently shown,
                // so deleting characters widens the result again. Matching ignores case, and a
                // null query becomes an empty string that matches every language; for example,
                // "ger" keeps a language named "German".
                val filteredList = adapter.originalList.filter { it.languageName.contains(newText.orEmpty(), true) }
                adapter.filterList(filteredList)
                // The native ad is hidden while typing; the scroll listener below shows it again
                // once the list comes to rest.
                binding?.nativeAdContainer?.visibility = View.GONE
                return true
            }
        })

        binding?.languageRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any drag or fling hides the ad container; it becomes visible again only at
                // SCROLL_STATE_IDLE.
                binding?.nativeAdContainer?.visibility =
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) View.VISIBLE else View.GONE
            }
        })


        // Registered with this fragment as the lifecycle owner, so the callback is removed
        // automatically when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With a non-empty query, back clears the search instead of leaving; only an empty
                // query leads to an exit.
                if (binding?.searchView?.query.isNullOrEmpty()) {
                    if (!backPressHandled) showInterstitialAndExit()
                } else {
                    // Passing false means the query is not submitted, but onQueryTextChange still
                    // fires with an empty string, which restores the full list.
                    binding?.searchView?.setQuery("", false)
                    binding?.nativeAdContainer?.visibility = View.GONE
                    activity?.hideActivityKeyboard()
                }
            }
        })

    }


    /**
     * The downloaded check answers through a callback, so selection or the dialog happens when the
     * offline manager replies, not during this call.
     */
    override fun onDownloadClick(position: Int): Unit {
        // The position indexes displayedItems, the rows the list shows. A null entry falls back to
        // "en". A language whose offline model is already downloaded is selected; otherwise the
        // download dialog asks to fetch its model.
        val item = adapter.displayedItems[position]
        val languageCode = item?.languageCode ?: "en"

        (translateViewModel.offlineLanguagesRepository as OfflineModelManager).isModelDownloaded(languageCode) { isDownloaded ->
            if (isDownloaded) onItemClick(item) else showDownloadDialog(item)
        }
    }

    /** Asks to download [item]'s offline model; its button starts the download. */
    fun showDownloadDialog(item: LanguageModel) {
        // Without a context the builder is null, so create and show are skipped and no dialog
        // appears.
        val dialogBuilder = context?.let {
            AlertDialog.Builder(it, R.style.CustomAlertDialog)
        }
        val dialogBinding = DialogDownloadBinding.inflate(layoutInflater)
        dialogBuilder?.setView(dialogBinding.root)
        val dialog = dialogBuilder?.create()
        // The title and button listeners are set after show; they still take effect because they
        // change views inside the layout the dialog already holds.
        dialog?.show()
        dialogBinding.tvTitle.text = "Download ${item.languageName}"
        // The listener receives this fragment, the item and the dialog, with 1 as its last
        // argument; onDeleteClick passes 0 instead.
        dialogBinding.btnDownload.setOnClickListener(LanguageItemClickListener(this, item, dialog, 1))
        dialogBinding.btnCancel.setOnClickListener { dialog?.dismiss() }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.backIcon -> {
                if (!backPressHandled) showInterstitialAndExit()
            }

            // Picking a side only stores which side the next list tap will edit, then repaints; no
            // language is changed here.
            R.id.fromLanguageLayoutID -> {
                requireContext().logAnalyticsEvent("languages_screen", "from_language_clicked")
                languageViewModel.saveFromToSelectedLang("from")
                updateLanguageBackground()
            }
            R.id.toLanguageLayoutID -> {
                requireContext().logAnalyticsEvent("languages_screen", "to_language_clicked")
                languageViewModel.saveFromToSelectedLang("to")
                updateLanguageBackground()
            }
            // The swap is done by HomeActivity, so the cast throws if the fragment is hosted
            // elsewhere. Both repaint methods run afterwards so the labels and highlight show the
            // swapped saved values.
            R.id.languageExchangeID -> {
                requireContext().logAnalyticsEvent("languages_screen", "exchange_language_clicked")
                binding?.languageExchange?.let {
                    animateView(requireActivity(), it)
                }
                (activity as HomeActivity).swapLanguages("language")
                updateLanguageBackground()
                updateLanguageHighlights()
            }

            // Both language name views close the screen
            R.id.selectedLanguageNameID, R.id.unSelectedLanguageNameID -> {
                AppLogger.logger.logDebug("onBackPressed:: select unselect")

                showInterstitialAndExit()
            }

            // Swaps the third used language with the currently selected side
            R.id.thirdUsedLangNameID -> {
                AppLogger.logger.logDebug("onBackPressed:: select unselect")

                translateViewModel.isLoading.postValue(true)
                // Example with "from" selected, from English/en and third Spanish/es: the input
                // becomes Spanish/es and the third becomes English/en, so tapping the shortcut
                // again swaps them back.
                if (languageViewModel.getFromToSelectedLang() == "from") {
                    val newInput = languageViewModel.getFromLanguage()
                    val textViewCode = languageViewModel.getLanguageFromCode()
                    languageViewModel.saveInputLanguageName(languageViewModel.getThirdLanguageName())
                    languageViewModel.saveInputLanguageCode(languageViewModel.getThirdLanguageCode())
                    languageViewModel.saveThirdLanguageName(newInput)
                    languageViewModel.saveThirdLanguageCode(textViewCode)

                } else {
                    // Mirrors the "from" branch, using the output name and code instead of the
                    // input ones.
                    val newInput = languageViewModel.getToLanguage()
                    val textViewCode = languageViewModel.getLanguageToCode()

                    languageViewModel.saveOutputLanguageName(languageViewModel.getThirdLanguageName())
                    languageViewModel.saveOutputLanguageCode(languageViewModel.getThirdLanguageCode())
                    languageViewModel.saveThirdLanguageName(newInput)
                    languageViewModel.saveThirdLanguageCode(textViewCode)

                }
                AppLogger.logger.logDebug("onBackPressed:: third user")

                // Leaves directly, without the interstitial that the other exits may show.
                NavigationHelper.forFragment(this@LanguageFragment).navigateUp()
            }
        }
    }


    /**
     * A language already used on either side is refused with a toast. Otherwise it goes into the
     * selected side, and the language it replaces becomes the third language.
     */
    override fun onItemClick(model: Any) {

        // Throws ClassCastException if the adapter passes anything other than a LanguageModel.
        val item = model as LanguageModel

        if (languageViewModel.getLanguageFromCode() != item.languageCode && languageViewModel.getLanguageToCode() != item.languageCode) {

            // Update the translate ViewModel and show loading.
            translateViewModel.isLoading.postValue(true)

            // Picking for "from" keeps the screen open and repaints; picking for "to" also leaves
            // through showInterstitialAndExit.
            if (languageViewModel.getFromToSelectedLang() == "from") {
                // Keep the replaced "from" language as the third language.
                languageViewModel.saveThirdLanguageName(languageViewModel.getFromLanguage())
                languageViewModel.saveThirdLanguageCode(languageViewModel.getLanguageFromCode())
                languageViewModel.saveInputLanguageName(item.languageName)
                languageViewModel.saveInputLanguageCode(item.languageCode)

            } else {
                // Keep the replaced "to" language as the third language.
                if (navArgsLazy.value.fromPhraseScreen != "navigateFromPhraseFrag") {
                    languageViewModel.saveThirdLanguageName(languageViewModel.getToLanguage())
                    languageViewModel.saveThirdLanguageCode(languageViewModel.getLanguageToCode())
                    languageViewModel.saveOutputLanguageName(item.languageName)
                    languageViewModel.saveOutputLanguageCode(item.languageCode)
                } else if (item.languageCode != "en") {
                    languageViewModel.saveThirdLanguageName(languageViewModel.getToLanguage())
                    languageViewModel.saveThirdLanguageCode(languageViewModel.getLanguageToCode())
                    languageViewModel.saveOutputLanguageName(item.languageName)
                    languageViewModel.saveOutputLanguageCode(item.languageCode)
                }
                // Reached on every "to" pick, including a phrase-screen pick of English where
                // nothing was saved.
                showInterstitialAndExit()
            }

            // Repaints after saving so the labels, the highlight and the third-language shortcut
            // show the new values.
            refreshThirdLanguage()
            updateLanguageHighlights()
            updateLanguageBackground()

            activity?.hideActivityKeyboard()

            AppLogger.logger.tag("onBackPressed")
            AppLogger.logger.logDebug("onBackPressed:: itemClick")
        } else {
            context?.let { Toast.makeText(it, "Language should not be same", Toast.LENGTH_SHORT).show() }
        }

    }


    /**
     * size is the row count after filtering. Zero shows the not-found views and hides the download
     * header; a count equal to originalList.size shows the header, and a shorter displayed list
     * hides it. Example with 60 languages: 0 shows not-found, 60 shows the header, 5 hides it.
     */
    override fun onSearchResult(size: Int) {
        if (size <= 0) {
            binding?.languageSearchIcon?.visibility = View.VISIBLE
            binding?.languageSearchContainer?.visibility = View.VISIBLE
            binding?.languageDataNotFound?.visibility = View.VISIBLE
            binding?.languageDownload?.visibility = View.GONE
            binding?.languageDivider?.visibility = View.GONE
            binding?.downloadDesc?.visibility = View.GONE
        } else {
            binding?.languageSearchIcon?.visibility = View.GONE
            binding?.languageSearchContainer?.visibility = View.GONE
            binding?.languageDataNotFound?.visibility = View.GONE

            if (size == adapter.originalList.size) {
                binding?.languageDownload?.visibility = View.VISIBLE
                binding?.languageDivider?.visibility = View.VISIBLE
                binding?.downloadDesc?.visibility = View.VISIBLE
            } else if (adapter.originalList.size > adapter.displayedItems.size) {
                binding?.languageDownload?.visibility = View.GONE
                binding?.languageDivider?.visibility = View.GONE
                binding?.downloadDesc?.visibility = View.GONE
            }
        }
    }


    /**
     * Applies the same header rule as onSearchResult, read from the adapter's two lists; if
     * displayedItems were larger than originalList, neither branch would run and visibility would
     * stay as it was.
     */
    override fun onListUpdated() {
        if (adapter.displayedItems.size == adapter.originalList.size) {
            binding?.languageDownload?.visibility = View.VISIBLE
            binding?.languageDivider?.visibility = View.VISIBLE
            binding?.downloadDesc?.visibility = View.VISIBLE
        } else if (adapter.originalList.size > adapter.displayedItems.size) {
            binding?.languageDownload?.visibility = View.GONE
            binding?.languageDivider?.visibility = View.GONE
            binding?.downloadDesc?.visibility = View.GONE
        }
    }

    /**
     * Here pos indexes displayedItems, like onDownloadClick. Without a
     * context no dialog is built, but the item is still read.
     */
    override fun onDeleteClick(pos: Int) {
        val dialogBuilder = context?.let {
            AlertDialog.Builder(it, R.style.CustomAlertDialog)
        }
        val dialogBinding = DeleteDialogBinding.inflate(layoutInflater)
        dialogBuilder?.setView(dialogBinding.root)
        val dialog = dialogBuilder?.create()
        dialog?.show()
        // The cast throws if the entry at pos is not a LanguageModel.
        val item = adapter.displayedItems[pos] as LanguageModel
        val formattedText = "Delete ${item.languageName}"
        dialogBinding.title.text = formattedText
        // Passes 0 where showDownloadDialog passes 1; the listener receives the item and the
        // dialog.
        dialogBinding.confirm.setOnClickListener(LanguageItemClickListener(this, item, dialog, 0))
        dialogBinding.cancel.setOnClickListener { dialog?.dismiss() }
    }




    /**
     * Detaches the search listeners and the ad views, then destroys the shared primary native ad
     * and leaves null in AdRepository.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.searchView?.clearFocus()
        binding?.searchView?.setOnQueryTextListener(null)
        binding?.searchView?.setOnClickListener(null)
        binding?.nativeAdContainer?.removeAllViews()

        (adViewModel.adRepository as AdRepository).run {
            primaryNativeAd?.destroy()
            primaryNativeAd = null
        }
    }



    /**
     * Shows the shortcut only when a third language name is stored; on the "to" side, a stored
     * code of "dt" keeps it hidden. This method only ever makes the view visible, so a label shown
     * earlier stays shown.
     */
    fun refreshThirdLanguage() { if (languageViewModel.getThirdLanguageName() != "") {
        if (languageViewModel.getFromToSelectedLang() == "from") {
            binding?.thirdUsedLangName?.visibility = View.VISIBLE
            languageViewModel.getThirdLanguageName().observeLanguage { name -> binding?.thirdUsedLangName?.text = name ?: "" }
        }
        else if (languageViewModel.getFromToSelectedLang() == "to") {
            if (languageViewModel.getThirdLanguageCode() != "dt") {
                binding?.thirdUsedLangName?.visibility = View.VISIBLE
                languageViewModel.getThirdLanguageName().observeLanguage { name -> binding?.thirdUsedLangName?.text = name ?: "" }
            }
        }
    }
    }


    /**
     * Gives the selected side selected_lang_bg and the other side un_selected_lang_bg, and
     * refreshes the labels; in phrase-screen mode the from label is left alone so it keeps
     * "English".
     */
    fun updateLanguageBackground() {

        if (languageViewModel.getFromToSelectedLang() == "from") {
            if (!navigationSource.contains("navigateFromPhraseFrag")) languageViewModel.getFromLanguage().observeLanguage { name -> binding?.fromLanguageLayout?.text = name ?: "" }
            languageViewModel.getToLanguage().observeLanguage { name -> binding?.toLanguageLayout?.text = name ?: "" }

            binding?.fromLanguageLayout?.setBackgroundResource(R.drawable.selected_lang_bg)
            binding?.toLanguageLayout?.setBackgroundResource(R.drawable.un_selected_lang_bg)

        } else {
            languageViewModel.getToLanguage().observeLanguage { name -> binding?.toLanguageLayout?.text = name ?: "" }
            if (!navigationSource.contains("navigateFromPhraseFrag")) languageViewModel.getFromLanguage().observeLanguage { name -> binding?.fromLanguageLayout?.text = name ?: "" }
            binding?.fromLanguageLayout?.setBackgroundResource(R.drawable.un_selected_lang_bg)
            binding?.toLanguageLayout?.setBackgroundResource(R.drawable.selected_lang_bg)
        }
    }

    /**
     * Unlike updateLanguageBackground, it writes the from label even when navigationSource names
     * the phrase screen.
     */
    fun updateLanguageHighlights() {
        languageViewModel.getFromLanguage().observeLanguage { name -> binding?.fromLanguageLayout?.text = name ?: "" }
        languageViewModel.getToLanguage().observeLanguage { name -> binding?.toLanguageLayout?.text = name ?: "" }

        if (languageViewModel.getFromToSelectedLang() == "from") {
            binding?.fromLanguageLayout?.setBackgroundResource(R.drawable.selected_lang_bg)
            binding?.toLanguageLayout?.setBackgroundResource(R.drawable.un_selected_lang_bg)
        } else {
            binding?.fromLanguageLayout?.setBackgroundResource(R.drawable.un_selected_lang_bg)
            binding?.toLanguageLayout?.setBackgroundResource(R.drawable.selected_lang_bg)
        }

    }
    /**
     * With a cached interstitial and a non-subscriber, the ad is shown and navigation waits until
     * it is dismissed or fails to show; otherwise the screen navigates up at once. Nothing happens
     * when there is no activity.
     */
    fun showInterstitialAndExit() {
        activity?.let {
            if (adViewModel.interstitialAd != null && !languageViewModel.isSubscriberUser()) {
                AppLogger.logger.logDebug("languageInterstitialLoaded::::")
                adViewModel.interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Clearing the shared ad makes the next setupViews request a fresh one,
                        // since requests go out only while interstitialAd is null.
                        adViewModel.interstitialAd = null
                        NavigationHelper.forFragment(this@LanguageFragment).navigateUp()
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        // On a show failure the ad stays in AdManager, so a later exit will try to
                        // show it again.
                        NavigationHelper.forFragment(this@LanguageFragment).navigateUp()
                    }
                })
                adViewModel.interstitialAd?.show(it)
                // Posted right after show is called, without waiting for the ad to be dismissed.
                languageViewModel.premiumState.postValue(false)

            } else {
                AppLogger.logger.logDebug("languageInterstitialFailed:::: ${adViewModel.interstitialAd}")
                AppLogger.logger.logDebug("onBackPressed:: languageInterstitialFailed")
                NavigationHelper.forFragment(this).navigateUp()
            }
        }

    }



    /** The native ad of the language screen: a placeholder, then the loaded (or cached) ad. */
    fun loadRemainingNativeAdsForHome() {
        // Runs only while the fragment is attached; setupViews also reaches this method through
        // runIfAttached.
        runIfAttached(LoadNativeAdLambda(this))
    }

    /**
     * The adViewModel property already produces a JVM getter named getAdViewModel, so this
     * function needs a different JVM name; Kotlin callers still write getAdViewModel().
     */
    @JvmName("adViewModelOf") fun getAdViewModel(): AdManager = adViewModel

    /** The languages from the database; each emission refreshes the list. */
    fun observeRecentLanguagesFlow() = flow<Unit> { observeRecentLanguages(this@LanguageFragment) }

}
