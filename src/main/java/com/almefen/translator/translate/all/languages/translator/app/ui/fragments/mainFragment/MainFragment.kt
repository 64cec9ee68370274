/*
 * Runs the app's main tabbed screen: a view pager linked both ways with a tab layout, a premium
 * button, and a banner or native ad area. setupViews does all the wiring in one pass, in this
 * order: app-open ads, the premium button, the first tab and banner choice, the default language
 * pair, the pager and tabs, and finally the observers and click callbacks. Most of those callbacks
 * are HomeFragmentCallback instances built with different integer arguments. Screen and ad state
 * are shared with the activity through three activity-scoped view models. Banner views are reused
 * through BannerAdHolder, and showBannerAd moves a view from its old parent into the target
 * layout.
 */
package com.almefen.translator.translate.all.languages.translator.app.ui.fragments.mainFragment

import app.ui.adapters.MainPagerAdapter
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.screens.BaseBindingFragment
import app.screens.TabSelectionListener
import app.clipboard.callbacks.LanguageResultLambda as BannerAdStateHandler
import app.clipboard.callbacks.MultiActionClickListener as ViewClickListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.almefen.translator.translate.all.languages.translator.app.di.AppStart
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.databinding.MainFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ads2.BannerAdListener
import logging.AppLogger
import mainfragment.ads.checkPremiumAndRouteLambda
import mainfragment.ads.enableAfterDelay100
import mainfragment.BannerStateCallback
import mainfragment.ads.HomeFragmentCallback
import mainfragment.ads.MainPageChangeListener
import mainfragment.ads.MainViewModel
import app.nav.BackPressedCallback
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ads4.AdLoadState
import util.AdStateHolder as BannerAdHolder
import app.ads4.isNetworkAvailable
import app.ads4.runIfAttached
import app.ads4.setOnClickCallback
import app.ads3.AdManager
import app.ads3.LanguageViewModel
import app.ads3.SettingsViewModel

class MainFragment : BaseBindingFragment<MainFragmentBinding>() {

    /**
     * These three come from Koin's sharedViewModel, so they are activity-scoped and outlive this
     * fragment's view.
     */
    val mainViewModel: LanguageViewModel by activityViewModel()
    val languagePreferences: SettingsViewModel by activityViewModel()
    val adManager: AdManager by activityViewModel()

    /**
     * Fragment-scoped; only initialState is read here, as the pager's starting page when no tab is
     * chosen.
     */
    val tabDefaults: MainViewModel by viewModel()

    /** The activity's shared screen state (selected page, ads ready) under the helpers' name. */
    val sharedViewModel: LanguageViewModel get() = mainViewModel

    /**
     * Both accessors return the same adManager instance as the field.
     */
    val adsViewModel: AdManager get() = adManager

    fun getAdViewModel(): AdManager = adManager

    /**
     * Stored in a field so onDestroyView can remove exactly the instance added in setupViews.
     */
    val pageChangeListener = MainPageChangeListener(this)
    /**
     * Passed to loadNativeAd; the same class is built with other integer arguments for the
     * observers and clicks below.
     */
    val adLoadCallback = HomeFragmentCallback(this, 0)

    override fun getBindingInflater(): (LayoutInflater) -> MainFragmentBinding {
        return MainFragmentBinding::inflate
    }

    override fun setupViews() {
        AppLogger.debug("viewInitialized::")
        Log.d("CHECK_BACK", "viewInitialized Main Fragment: ")
        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch { enableAfterDelay100(this@MainFragment) }
        if (!languagePreferences.isSubscriberUser()) {
            val context = requireContext()
            if (context.isNetworkAvailable()) {
                Log.e("AD_FAILED_DATA", "App Open initializing ")
                // The application object must be an AppStart, or this cast throws
                // ClassCastException.
                adManager.initAppOpenAds(requireActivity().applicationContext as AppStart)
            }
        }
        if (!languagePreferences.isSubscriberUser()) {
            binding?.content?.premiumButton?.visibility = View.VISIBLE
        } else {
            binding?.content?.premiumButton?.visibility = View.GONE
        }
        // On tab 1, a hidden bottom bar skips the banner, and a launch count of exactly 1 also
        // calls the activity's onFirstAppOpen (the host must be a HomeActivity). Otherwise the bar
        // is shown and loadBannerAd runs. Non-subscribers on other tabs get callback 4 instead.
        if (mainViewModel.selectedTab == 1) {
            if (languagePreferences.shouldHideBottomBar()) {
                binding?.bottomBar?.visibility = View.GONE
                if (adManager.getLaunchCount() == 1) {
                    (activity as HomeActivity).onFirstAppOpen()
                }
            } else {
                binding?.bottomBar?.visibility = View.VISIBLE
                loadBannerAd()
            }
        } else if (!languagePreferences.isSubscriberUser()) {
            runIfAttached(HomeFragmentCallback(this, 4))
        }
        // Runs on the IO dispatcher, off the main thread.
        lifecycleScope.launch(Dispatchers.IO) { checkPremiumAndRouteLambda(this@MainFragment) }

        // Default language pair on first start
        if (languagePreferences.getFromLanguage() == "") {
            // An empty from-language means nothing has been saved yet. Online, input becomes "dt"
            // (Auto-Detect), offline it becomes English; the output is always Spanish.
            val context = context
            if (context != null && context.isNetworkAvailable()) {
                languagePreferences.saveInputLanguageName("Auto-Detect")
                languagePreferences.saveInputLanguageCode("dt")
            } else {
                languagePreferences.saveInputLanguageName("English (En)")
                languagePreferences.saveInputLanguageCode("en")
            }
            languagePreferences.saveOutputLanguageName("Spanish (Espanol)")
            languagePreferences.saveOutputLanguageCode("es")
        } else {
            val context = context
            // On later starts, a saved "dt" falls back to "en" when there is no context or no
            // network; any other saved code is kept.
            if ((context == null || !context.isNetworkAvailable()) && languagePreferences.getLanguageFromCode() == "dt") {
                languagePreferences.saveInputLanguageName("English (En)")
                languagePreferences.saveInputLanguageCode("en")
            }
        }

        // Uses childFragmentManager, so the page fragments are children of this fragment.
        val pagerAdapter = MainPagerAdapter(childFragmentManager)
        binding?.let { mainBinding ->
            val viewPager = mainBinding.content.viewPager
            viewPager.adapter = pagerAdapter
            // Keeps up to four pages on each side of the current one alive.
            viewPager.offscreenPageLimit = 4
            val tabLayout = binding?.content?.tabLayout
            // Pager-to-tab sync; the tab-to-pager direction is added further down, so either
            // control moves the other.
            viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
            // A selected tab of 0 counts as "nothing chosen", so tab 0 is never restored directly
            // unless the landing screen's camera button cleared cameraFlag; otherwise the pager opens on
            // tabDefaults.initialState instead.
            viewPager.currentItem =
                if (mainViewModel.selectedTab == 0 && mainViewModel.cameraFlag.value != false) tabDefaults.initialState else mainViewModel.selectedTab
            // Hands the custom pager this screen's reveal container, app bar and header.
            binding?.let { viewPager.setResidingView(it.revealContainer) }
            val current = binding
            val appBar = current?.content?.appBar
            val header = current?.content?.headerLayout
            if (appBar != null) {
                viewPager.appBarLayout = appBar
            }
            if (header != null) {
                // The previous relativeLayout is removed from touchables before the header
                // replaces it, so the old view is not left registered.
                viewPager.touchables.remove(viewPager.relativeLayout)
                viewPager.relativeLayout = header
                viewPager.addTouchable(header, 0)
            }
            binding?.content?.tabLayout?.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(viewPager))
        }
        // Runs alongside the pager listener on every tab selection.
        binding?.content?.tabLayout?.addOnTabSelectedListener(TabSelectionListener(this, 2))

        // First tab only takes the width it needs
        val tabView = binding?.content?.tabLayout?.getTabAt(0)?.view
        // Requires tab 0 to exist with a LinearLayout view. Weight 0 plus WRAP_CONTENT stops it
        // sharing space by weight.
        val params = (tabView as LinearLayout).layoutParams as LinearLayout.LayoutParams
        params.weight = 0.0f
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        tabView.layoutParams = params

        val context = context
        // Online with the bottom bar hidden, non-subscribers get callback 5. In every other case
        // the native ad LiveData is observed instead.
        if (context != null && context.isNetworkAvailable() && languagePreferences.shouldHideBottomBar()) {
            binding?.bottomBar?.visibility = View.GONE
            if (!languagePreferences.isSubscriberUser()) {
                runIfAttached(HomeFragmentCallback(this, 5))
            }
        } else {
            // Observing with viewLifecycleOwner ends the subscription when the view is destroyed,
            // not the fragment.
            adManager.nativeAdLiveData.observe(viewLifecycleOwner, Observer(HomeFragmentCallback(this, 7)))
        }
        binding?.content?.toolbar?.setNavigationOnClickListener(ViewClickListener(this, 13))
        // Tab events, item count and update events each go to a separate callback variant, all
        // tied to the view lifecycle.
        mainViewModel.tabEvents.observe(viewLifecycleOwner, Observer(HomeFragmentCallback(this, 8)))
        mainViewModel.itemCount.observe(viewLifecycleOwner, Observer(HomeFragmentCallback(this, 12)))
        binding?.content?.viewPager?.addOnPageChangeListener(pageChangeListener)
        binding?.content?.actionButton?.setOnClickCallback(HomeFragmentCallback(this, 9))
        binding?.content?.premiumButton?.setOnClickCallback(HomeFragmentCallback(this, 10))
        binding?.content?.adCloseIcon?.setOnClickCallback(HomeFragmentCallback(this, 11))
        // Bound to viewLifecycleOwner, so the back handler is removed automatically with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressedCallback(10, this, false))
        mainViewModel.updateEvents.observe(viewLifecycleOwner, Observer(HomeFragmentCallback(this, 3)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.debug("onViewCreated:: Fragment created")
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogger.debug("onViewCreated:: Fragment Destroyed")
    }

    override fun onDestroyView() {
        AppLogger.debug("onViewCreated:: Fragment Destroyed View")
        // Mirrors the addOnPageChangeListener in setupViews. Clearing the adapter drops the
        // pager's reference to the adapter built on childFragmentManager.
        binding?.content?.viewPager?.removeOnPageChangeListener(pageChangeListener)
        binding?.content?.viewPager?.adapter = null
        super.onDestroyView()
    }

    /**
     * Runs on every resume, so a subscription that became active elsewhere hides the premium and
     * ad views on return. Nothing here shows them again for non-subscribers.
     */
    override fun onResume() {
        AppLogger.debug("onResume::")
        if (languagePreferences.isSubscriberUser()) {
            binding?.content?.premiumButton?.visibility = View.GONE
            binding?.content?.premiumIcon?.visibility = View.GONE
            binding?.content?.bannerLayout?.visibility = View.GONE
            binding?.content?.adLabel?.visibility = View.GONE
        }
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved for this fragment
    }

    /**
     * Always requests the native ad first. The banner is handled only when config 6 and config 0
     * both exist and config 0's show is false. If config 0's show is true, nothing more happens.
     * If config 6's show is false, only the shimmer is hidden. Otherwise there are three paths:
     * reuse an existing view, start a new request, or republish the current state. Each path ends
     * by observing the holder's LiveData.
     */
    fun loadBannerAd() {
        context?.let { context ->
            if (!languagePreferences.isSubscriberUser()) {
                adManager.loadNativeAd(context, "HomeNative", 0, adLoadCallback)
                val adsDetails = adManager.getRemoteConfigDetails(6)
                val adsRemove = adManager.getRemoteConfigDetails(0)
                if (adsDetails != null && adsRemove != null && !adsRemove.show) {
                    if (adsDetails.show) {

                        Log.d("showBannerAdLog", adsDetails.id.toString())

                        val adId = adsDetails.id

                        val liveData = BannerAdHolder.liveData
                        val existingAd = BannerAdHolder.view

                        // A view already in the holder is republished as STATE_ALREADY_LOADED with
                        // no new request.
                        if (existingAd != null) {
                            // already loaded
                            val state = AdLoadState.STATE_ALREADY_LOADED
                            BannerAdHolder.state = state
                            BannerAdHolder.view = existingAd
                            liveData.value = state to existingAd
                        } else if (context.isNetworkAvailable() && BannerAdHolder.state != AdLoadState.STATE_REQUESTING) {
                            val bannerCallback = BannerAdStateHandler(context, 2)
                            // If connectivity drops between the two checks, the callback gets
                            // STATE_NO_INTERNET and a null view.
                            if (context.isNetworkAvailable()) {
                                val adView = AdView(context)
                                adView.adUnitId = adId ?: ""

                                val metrics: DisplayMetrics
                                // Width in dp is pixels divided by density; for example, 1080 px
                                // at density 2.75 gives 392 dp for the adaptive size.
                                if (Build.VERSION.SDK_INT >= 30) {
                                    val display = context.display
                                    metrics = DisplayMetrics()
                                    display?.getRealMetrics(metrics)
                                } else {
                                    metrics = context.resources.displayMetrics
                                }
                                val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                                    context,
                                    (metrics.widthPixels / metrics.density).toInt()
                                )
                                adView.setAdSize(adSize)

                                val adRequest = AdRequest.Builder().build()
                                adView.loadAd(adRequest)

                                // Reports STATE_REQUESTING with the new view right after loadAd;
                                // BannerAdListener then handles load results for this adView.
                                bannerCallback.invoke(AdLoadState.STATE_REQUESTING, adView)

                                adView.adListener = BannerAdListener(1, bannerCallback, adView)
                            } else {
                                bannerCallback.invoke(AdLoadState.STATE_NO_INTERNET, null)
                            }
                        } else {
                            // no internet or already requesting
                            liveData.value = BannerAdHolder.state to BannerAdHolder.view
                        }
                        // Observes with viewLifecycleOwner, so BannerStateCallback stops receiving
                        // updates when the view is destroyed.
                        liveData.observe(viewLifecycleOwner, Observer(BannerStateCallback(this)))
                    } else {
                        binding?.let { it.content.bannerShimmer.hide() }
                    }
                }
            }
        }
    }

    /** The toolbar's scanner icon: the camera tab. */
    fun goToScanner() {
        binding?.content?.viewPager?.setCurrentItem(0, true)
    }

    /**
     * Hides the shimmer and shows the holder and layout, then clears the layout before adding the
     * ad. If adding fails, the layout and holder are hidden instead.
     */
    fun showBannerAd(layout: FrameLayout, adView: AdView) {
        Log.d("showBannerAdLog", "apply 1")
        binding?.let { it.content.bannerShimmer.hide() }
        binding?.let { it.content.bannerHolder.visibility = View.VISIBLE }
        layout.visibility = View.VISIBLE
        layout.removeAllViews()
        try {
            Log.d("showBannerAdLog", "apply 2")
            binding?.content?.bannerLayout?.visibility = View.VISIBLE
            // An ad view can only have one parent
            if (adView.parent != null) {
                (adView.parent as ViewGroup).removeView(adView)
            }
            layout.addView(adView)
            binding?.let { it.content.bannerShimmer.hide() }
        } catch (e: Exception) {
            Log.d("showBannerAdLog", e.message.toString())
            layout.hide()
            binding?.let { it.content.bannerHolder.hide() }
        }
    }

    companion object {
        @JvmStatic
        fun View.hide() {
            visibility = View.GONE
        }
    }
}
