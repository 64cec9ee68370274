/*
 * Routes a click to one of nine branches picked by caseId, casting owner and extra to the types
 * that branch expects. A caller must therefore pair each caseId with matching objects, or the cast
 * throws ClassCastException. The branches complete an in-app update, toggle message selection in a
 * conversation list, forward a gallery item, choose a locale, confirm the localization dialog,
 * start the splash flow, finish a language fragment's AdHolder, and run a wrapped listener before
 * updating a throttle host.
 */
package app.splash

import app.ui.adapters.GalleryAdapter
import app.ui.adapters.LocaleAdapter
import app.ui.adapters.LocaleViewHolder
import app.ui.adapters.ReceiverConvViewHolder
import app.ui.adapters.SelectableConvAdapter
import app.ui.adapters.SenderConvViewHolder
import app.ads.AdHolder
import app.ads2.AdCounterStore
import app.ads2.AdManager
import app.ads4.logAnalyticsEvent
import app.ads4.runIfAttached
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.FileItem
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LocaleModel
import com.almefen.translator.translate.all.languages.translator.app.databinding.SplashBinding
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.ConvHFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SplashFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.languageFragment.LanguageFragment
import coroutines.CoroutineLauncher
import androidx.appcompat.app.AlertDialog as AlertDialog2
import app.screens.InterstitialAdDismissLambda
import logging.AppLogger
import app.clipboard.callbacks.LiveDataObserverAdapter
import app.screens.CheckLocalizationDialog
import app.translate.LanguageAction
import app.screens.SplashCallbacks
import app.screens.SplashDelayCoroutine
import app.screens.UnitReturningLambda
import throttle.ThrottledActionHost
import android.view.View.OnClickListener as OnViewClickListener
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlin.jvm.internal.Ref
import androidx.recyclerview.widget.RecyclerView

/**
 * Click listener shared by several screens; [caseId] selects which action runs,
 * [owner] and [extra] are the objects that action works on.
 */
class SwitchClickListener(
    val caseId: Int,
    val owner: Any,
    val extra: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseId) {

            // Case 0 asks the activity's update manager to complete the update, then closes the
            // dialog; a null appUpdateManager skips the call.
            0 -> {
                val owner = owner as HomeActivity
                val dialog = extra as AlertDialog2
                    // If the first call throws, the exception is logged and the call is retried
                    // once, without the finishing check. An exception from the retry leaves
                    // onClick before the dialog is dismissed.
                    try {
                        if (!owner.isFinishing) {
                            AppLogger.logger.d("InAppUpdate  complete")
                            owner.appUpdateManager?.completeUpdate()
                        }
                    } catch (ex: Exception) {
                        AppLogger.logger.d("InAppUpdate 2 Exception")
                        owner.appUpdateManager?.completeUpdate()
                    }
                dialog.dismiss()
                Unit
            }

            // Case 1 toggles the clicked sender message, changing pendingItems and
            // selectedPositions together so they stay in step. For example, with row 3 unselected,
            // items[3] joins pendingItems, 3 joins selectedPositions, the ConvHFragment callback
            // gets 3 and row 3 is rebound.
            1 -> {
                val owner = owner as SelectableConvAdapter
                val holder = extra as SenderConvViewHolder
                // NO_POSITION means the holder has no adapter position, so the click is ignored
                // rather than indexing items with -1.
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                    if (owner.selectedPositions.contains(holder.bindingAdapterPosition)) {
                        owner.pendingItems.remove(owner.items[holder.bindingAdapterPosition])
                        owner.selectedPositions.remove(holder.bindingAdapterPosition)
                        (owner.callback as ConvHFragment).onSelectionChanged(holder.bindingAdapterPosition)
                    } else {
                        owner.pendingItems.add(owner.items[holder.bindingAdapterPosition])
                        owner.selectedPositions.add(holder.bindingAdapterPosition)
                        (owner.callback as ConvHFragment).onSelectionChanged(holder.bindingAdapterPosition)
                    }
                    // Rebinding just this row lets it show its new selection state.
                    owner.notifyItemChanged(holder.bindingAdapterPosition)

                Unit
            }

            // Case 2 is the same toggle as case 1, applied to a receiver message holder.
            2 -> {
                val owner = owner as SelectableConvAdapter
                val holder = extra as ReceiverConvViewHolder
                if (holder.bindingAdapterPosition == RecyclerView.NO_POSITION) return
                    if (owner.selectedPositions.contains(holder.bindingAdapterPosition)) {
                        owner.pendingItems.remove(owner.items[holder.bindingAdapterPosition])
                        owner.selectedPositions.remove(holder.bindingAdapterPosition)
                        (owner.callback as ConvHFragment).onSelectionChanged(holder.bindingAdapterPosition)
                    } else {
                        owner.pendingItems.add(owner.items[holder.bindingAdapterPosition])
                        owner.selectedPositions.add(holder.bindingAdapterPosition)
                        (owner.callback as ConvHFragment).onSelectionChanged(holder.bindingAdapterPosition)
                    }
                    owner.notifyItemChanged(holder.bindingAdapterPosition)
                Unit
            }

            // Case 3 hands the clicked file item to the adapter's onClick lambda and does nothing
            // else.
            3 -> {
                val owner = owner as GalleryAdapter
                val item = extra as FileItem
                owner.onClick.invoke(item)
                Unit
            }

            // Case 4 reports the clicked locale to the listener, then stores its langCode as
            // selectedLangCode. notifyDataSetChanged rebinds every row, so both the old and the
            // new selection redraw.
            4 -> {
                val owner = owner as LocaleViewHolder
                val extra = extra as LocaleAdapter
                    if (owner.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        extra.listener.onLocaleSelected(extra.locales[owner.bindingAdapterPosition] as LocaleModel)
                        extra.selectedLangCode = (extra.locales[owner.bindingAdapterPosition] as LocaleModel).langCode
                        extra.notifyDataSetChanged()
                    }
                Unit
            }

            // Case 5 saves the checkbox value held in the BooleanRef as the
            // select-language-every-time preference, then either hands off to the interstitial ad
            // or navigates directly.
            5 -> {
                val owner = owner as CheckLocalizationDialog
                val extra = extra as Ref.BooleanRef
                Log.d("CHECK_LANGUAGE", "Checkbox State : $ shouldCheck")
                owner.preferenceViewModel.setSelectLanguageEveryTime(extra.element)
                // When an interstitial ad is ready, navigation is left to the two
                // InterstitialAdDismissLambda instances, codes 0 and 1, which are passed with the
                // ad into LanguageAction and run through runIfAttached.
                if ((owner.secondaryViewModelLazy.value.adRepository as AdManager).resultInterstitialAd != null) {
                    Log.d("CHECK_LANGUAGE", "Language BottomSheet Add not null")
                    val resultInterstitialAd = (owner.secondaryViewModelLazy.value.adRepository as AdManager).resultInterstitialAd
                    resultInterstitialAd?.let { ad ->
                        val onDismiss = InterstitialAdDismissLambda(owner, 0)
                        val adAction = InterstitialAdDismissLambda(owner, 1)
                        runIfAttached(owner, LanguageAction(ad, adAction, onDismiss, UnitReturningLambda.UNIT_INSTANCE, 2))
                    }
                } else {
                    Log.d("CHECK_LANGUAGE", "Language BottomSheet Add not null")
                    Log.d("CHECK_LANGUAGE", "Checkbox State : " + extra.element)
                    // Without an ad, navigation runs before the dialog is dismissed.
                    owner.checkAndNavigate()
                    owner.dismiss()
                }
                Unit
            }

            // Case 6 runs from the get-started button. It logs an event, marks first use, swaps
            // the button and terms text for the loading animation, starts the delay coroutine and
            // observes the activity's two LiveData streams.
            6 -> {
                val owner = owner as SplashFragment
                val extra = extra as SplashBinding
                    logAnalyticsEvent(owner.requireContext(),"fo_splash_screen", "fo_get_started")
                    // On first use only, the current time is stored under interstitial_failed_time
                    // and select-language-every-time is switched on.
                    if (owner.viewModel.value.isUsingFirstTime()){
                        (owner.viewModel.value.tinyDbRepository as AdCounterStore).tinyDB.putLong("interstitial_failed_time", System.currentTimeMillis())
                        owner.viewModel.value.setSelectLanguageEveryTime(true)
                        Log.e("AD_FAILED_DATA", " Fragment getShouldSelectLanguageEverytime " +(owner.viewModel.value.shouldSelectLanguageEveryTime().toString()))
                    }
                    extra.btnGetStarted.visibility = View.GONE
                    extra.tvTermsAndCondition.visibility = View.GONE
                    extra.loadingAnim.visibility = View.VISIBLE
                    // The launched job is kept in adJob, with the fragment's lifecycleScope passed
                    // as its scope. The observers registered next use viewLifecycleOwner, so
                    // LiveData drops them when the fragment's view is destroyed; they are skipped
                    // when the context is not a SplashActivity.
                    owner.adJob = CoroutineLauncher.launch(
                        owner.lifecycleScope,
                        null,
                        0,
                        { SplashDelayCoroutine(owner).invokeSuspend() },
                        3
                    )

                        (owner.requireContext() as? SplashActivity)?.firstLiveData?.observe(
                            owner.viewLifecycleOwner,
                            LiveDataObserverAdapter(2, SplashCallbacks(owner, 1))
                        )

                        (owner.requireContext() as? SplashActivity)?.secondLiveData?.observe(
                            owner.viewLifecycleOwner,
                            LiveDataObserverAdapter(2,  SplashCallbacks(owner, 2))
                        )
                Unit
            }

            // Case 7 clears backPressHandled and finishes the AdHolder held in the ObjectRef,
            // skipping the finish when the element is null.
            7 -> {
                val owner = owner as LanguageFragment
                val extra = extra as Ref.ObjectRef<*>
                    owner.backPressHandled = false
                    (extra.element as AdHolder?)?.finish()
                Unit
            }
            else -> {
                // Any other caseId runs the wrapped listener first and only then calls
                // setState(1); if the wrapped listener throws, the state is not set.
                val owner = owner as ThrottledActionHost
                val owner1 = extra as OnViewClickListener
                owner1.onClick(view)
                    owner.setState(1)
                Unit
            }
        }
    }
}
