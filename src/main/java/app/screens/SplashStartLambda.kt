/*
 * Runs the splash start-up. For users without a subscription and with network, it requests either
 * an interstitial or an app-open ad according to the remote splash priority, starts a countdown
 * timer and may preload a native ad for the language screen. Otherwise it only starts a 3-second
 * timer. It then sets up the splash layout: first-time users get privacy text with clickable links
 * and a Get Started button, and returning users get a loading animation. The ad and timer steps
 * need the fragment's context to be a SplashActivity.
 */
package app.screens

import android.app.Activity
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.almefen.translator.translate.all.languages.translator.app.AppResources
import app.ads2.AppRepositoryImpl
import app.ads2.AdManager as NativeAdManagerImpl
import app.ads3.SplashAppOpenLoadCallback
import app.ads4.UrlClickableSpan
import app.ads4.isNetworkAvailable
import app.ads4.logAnalyticsEvent as logEvent
import com.almefen.translator.translate.all.languages.translator.app.databinding.SplashBinding
import logging.AppLogger
import com.almefen.translator.translate.all.languages.translator.app.remoteconfig.RemoteConfigDetails
import timers.AdCountDownTimer as PurchaseCheckThread
import app.splash.SplashAdResultCallback
import app.splash.SwitchClickListener
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import app.chips.ChipListenerWrapper
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SplashFragment

class SplashStartLambda(val fragment: SplashFragment): (Activity) -> Unit {
  override operator fun invoke(it: Activity) {
    Log.e("CHECK_LANGUAGE", "startSplash: ")
    // requireContext throws if the fragment is detached; a context of another type skips the ad
    // and timer steps, and only the layout setup below runs.
    val activity = fragment.requireContext() as? SplashActivity
    if (activity != null) {
      Log.e("DOUBLE_CALL", "sendAdsRequests: ")
      // Subscribers and offline devices skip every ad request and fall to the fixed-timeout branch
      // below.
      if (!activity.appPreferences.isSubscriberUser() && isNetworkAvailable(activity)) {
        // A null repository yields a null config, and that leads to no ad request at all.
        val remoteAppSplashAd = (activity.appRepository as AppRepositoryImpl?)?.getRemoteAdConfig()
        Log.e("USER_TYPE", "getRemoteValueSplashAd ${remoteAppSplashAd}")
        // true selects the app-open ad, false the interstitial
        val interstitialAdsCalls = if (remoteAppSplashAd == null) {
          Log.e("USER_TYPE", "getRemoteValueSplashAd is null")
          false
        } else {
          Log.e("USER_TYPE", "getRemoteValueSplashAd ID ${remoteAppSplashAd.splashAd.priority}")
          // && binds tighter than ||, so this means priority 1, or priority 2 on a returning
          // launch, or priority 3 on a first launch. For example, priority 2 on a first launch
          // gives false and requests the interstitial, while priority 3 on a first launch gives
          // true.
          remoteAppSplashAd.splashAd.priority == 1 || remoteAppSplashAd.splashAd.priority == 2 && !activity.appPreferences.isUsingFirstTime() || remoteAppSplashAd.splashAd.priority == 3 && activity.appPreferences.isUsingFirstTime()
        }
        Log.e("USER_TYPE", "interstitialAdsCalls ${if (interstitialAdsCalls) 1 else 0}")
        // Both ad branches also require splashAd.show. A null config gives false above but fails
        // the null check here, so nothing is requested.
        if (!interstitialAdsCalls && remoteAppSplashAd?.splashAd != null && remoteAppSplashAd.splashAd.show) {
          Log.e("USER_TYPE", "interstitialAdsCalls requestRequired: ${activity.appPreferences.isUsingFirstTime()}")
          activity.adManager.requestInterstitialAd(activity, "SplashActivity", 0, true, activity.appPreferences.isUsingFirstTime(), activity.onAdLoadedCallback)
        } else if (remoteAppSplashAd != null && remoteAppSplashAd.splashAd != null && remoteAppSplashAd.splashAd.show) {
          Log.e("USER_TYPE", "AppopenAdsCalls requestRequired : ${activity.appPreferences.isUsingFirstTime()}")
          val adManager = activity.adManager
          val requestRequired = activity.appPreferences.isUsingFirstTime()
          val logger = AppLogger.instance
          logger.tag("SplashAppOpenRequest")
          logger.info("SplashActivity  0")
          val adRepository = adManager.appRepository
          // The app-open id is read from the ad manager's own repository, not from the config
          // fetched above.
          val adConfig = if (adRepository != null) (adRepository as AppRepositoryImpl).getRemoteAdConfig() else null
          // first-time users get the new app-open id, returning users the return id
          var details: RemoteConfigDetails? = null
          if (requestRequired) {
            val newAppOpenId = adConfig?.splashAd?.newAppOpenId
            if (newAppOpenId != null) {
              details = RemoteConfigDetails(newAppOpenId, true)
            }
          } else {
            val returnAppOpenId = adConfig?.splashAd?.returnAppOpenId
            if (returnAppOpenId != null) {
              details = RemoteConfigDetails(returnAppOpenId, true)
            }
          }
          // details is set only when the matching id is non-null and is always built with show
          // true, so this check reduces to having an id.
          if (details != null && details.show) {
            logger.debug("zzz requestToLoadAppOpenAd 0 ${details.id}")
            val loadedAd = adManager.appOpenAd
            val callback = activity.onAdFailedCallback
            // An app-open ad that is already loaded goes straight to onAdFailedCallback instead of
            // being loaded again; a null callback makes this a no-op.
            if (loadedAd == null) {
              val id = details.id
              logger.debug("zzz loadAppOpenAdAd SplashActivity 0 $id")
              logEvent(activity, "SplashActivity AppOpen Request")
              AppOpenAd.load(activity, id, AdRequest.Builder().build(), 1, SplashAppOpenLoadCallback(adManager, callback, id, activity))
            } else {
              logger.debug(" SplashActivity AppOpenAd is already loaded")
              callback?.invoke(adManager.appOpenAd)
            }
          }
        }
        Log.e("CHECK_LANGUAGE", "startTimeCounter from interstitialAdsCall: ")
        // The timer starts only after the ad requests are issued, and it uses the activity's
        // current splashTimeoutMillis as its duration.
        activity.countDownTimer = PurchaseCheckThread(activity, activity.splashTimeoutMillis)
        activity.countDownTimer?.start()
        // Status 0 picks the "languages list" placement and any other status the second placement,
        // while only status 2 switches to the second ad unit string. For example, status 1 uses
        // the second placement with the first ad unit.
        if (activity.appPreferences.isUsingFirstTime() || activity.appPreferences.shouldSelectLanguageEveryTime()) {
          (activity.adManager.nativeAdManager as NativeAdManagerImpl).loadNativeLanguageAd(if (activity.appPreferences.getLocalizationStatus() == 0) "languages list" else "languages list second", activity, if (activity.appPreferences.getLocalizationStatus() == 2) activity.getString(AppResources.string.languages_native_ad_second) else activity.getString(AppResources.string.languages_native_ad), SplashAdResultCallback(activity, 3))
        }
      } else {
        // Without ads the timeout is fixed at 3000 ms before the timer is built, overwriting any
        // earlier value.
        activity.splashTimeoutMillis = 3000L
        activity.countDownTimer = PurchaseCheckThread(activity, activity.splashTimeoutMillis)
        activity.countDownTimer?.start()
      }
    }
    // A null binding, as when the fragment has no view, skips all layout changes.
    val binding = fragment.binding as SplashBinding?
    if (binding != null) {
      // The loading animation is hidden first and shown again only in the returning-user branch.
      binding.loadingAnim.visibility = View.GONE
      val splashViewModel = fragment.viewModel
      Log.e("CHECK_LANGUAGE", "preferenceViewModel.isFirstTime ${splashViewModel.value.isUsingFirstTime()}")
      if (splashViewModel.value.isUsingFirstTime()) {
        val privacyText = fragment.requireContext().getString(AppResources.string.privacy_text)
        val chipClickListener = ChipListenerWrapper(fragment, 4)
        // Flag 0 is FROM_HTML_MODE_LEGACY. The copy into a SpannableStringBuilder is needed
        // because the spans are replaced in place.
        val privacySpan = Html.fromHtml(privacyText, 0)
        val spannable = SpannableStringBuilder(privacySpan)
        val urlSpans = spannable.getSpans(0, privacySpan.length, URLSpan::class.java)
        // Each URLSpan is swapped for a UrlClickableSpan that wraps it and the chip listener,
        // coloured -1 (opaque white in ARGB), over the same range and flags. Removing the original
        // span stops its default link handling.
        for (span in urlSpans) {
          val start = spannable.getSpanStart(span)
          val end = spannable.getSpanEnd(span)
          val flags = spannable.getSpanFlags(span)
          spannable.setSpan(UrlClickableSpan(chipClickListener, span), start, end, flags)
          spannable.setSpan(ForegroundColorSpan(-1), start, end, flags)
          spannable.removeSpan(span)
        }
        val textView = binding.tvTermsAndCondition
        // LinkMovementMethod is required for the clickable spans to receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.text = spannable
        textView.visibility = View.VISIBLE
        binding.btnGetStarted.visibility = View.VISIBLE
      } else {
        binding.loadingAnim.visibility = View.VISIBLE
        binding.tvTermsAndCondition.visibility = View.GONE
        binding.btnGetStarted.visibility = View.GONE
        // Unit 1 of applyDimension is COMPLEX_UNIT_DIP, so 20 dp becomes 20 times the density, for
        // example 60 px at density 3.0, truncated by toInt(). The cast throws if contentLayout's
        // params are not MarginLayoutParams.
        binding.contentLayout.layoutParams = (binding.contentLayout.getLayoutParams() as ViewGroup.MarginLayoutParams).also({
          it.bottomMargin = TypedValue.applyDimension(1, 20.0f, fragment.resources.displayMetrics).toInt()
        })
      }
      val button = binding.btnGetStarted
      // The listener is attached in both branches, even though the button is hidden for returning
      // users.
      button.setOnClickListener(SwitchClickListener(6, fragment, binding))
    }
  }
}
