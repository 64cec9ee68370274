/*
 * Shows an app-open ad when the app returns to the foreground. On construction the manager
 * registers for activity callbacks and process lifecycle events. It keeps the most recently
 * started or resumed activity, and on each process start, unless the subscriber flag is set, it
 * posts a task to run 250 ms later. loadAd requests a new ad unless a loaded one is under four
 * hours old or a load is already running, and showAdIfAvailable shows a fresh ad on a suitable
 * activity or falls back to loadAd. isShowingAd and isLoadingAd sit in the companion, so every
 * instance shares them; nothing here resets isLoadingAd or sets appOpenAd and loadTime, so those
 * public fields are left to the callback that receives this manager.
 */
package app.ads4

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import coroutines.CoroutineLauncher
import app.screens.MultiInterstitialCallback
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.almefen.translator.translate.all.languages.translator.app.AppResources
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SplashActivity
import java.util.Date

/**
 * Lives until a non-rotating HomeActivity is destroyed, which undoes both registrations made in
 * init.
 */
class AppOpenAdManager(val myApplication: Application) : Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    /**
     * Null until a load succeeds; loadAd and showAdIfAvailable both treat null as "no usable ad".
     */
    var appOpenAd: AppOpenAd? = null
    var loadCallback: AppOpenLoadCallback? = null
    var currentActivity: Activity? = null
    /**
     * Wall-clock milliseconds from Date().time; at its starting value of 0 the computed age is
     * huge, so showAdIfAvailable sees the ad as stale.
     */
    var loadTime: Long = 0

    companion object {
        var isShowingAd = false
        var isLoadingAd = false
    }

    init {
        // Both registrations are removed again in onActivityDestroyed; without that pairing the
        // manager would keep receiving events for the whole process.
        myApplication.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Updated on both start and resume so showAdIfAvailable targets the activity now in front.
        currentActivity = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is HomeActivity) {
            // A configuration change such as rotation also destroys HomeActivity, but the manager
            // must survive it, so teardown happens only on a real destroy.
            if (!activity.isChangingConfigurations) {
                myApplication.unregisterActivityLifecycleCallbacks(this)
                ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
                appOpenAd = null
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity of the process becomes visible,
     * which covers both launch and returning from the background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        Log.d("CHECK_AD", "onStart: ")
        if (LocalPreferences.getInstance(myApplication).getBoolean("subscriber_user")) {
            return
        }
        // The no-argument Handler posts to the looper of the calling thread, here the main thread
        // where lifecycle events arrive.
        Handler().postDelayed(
            com.vungle.ads.w_2(this, 7),
            250
        )
    }

    /**
     * Example: an ad loaded 3 hours ago has an age of 10,800,000 ms, below the 14,400,000 ms
     * limit, so the call returns without a request; at 5 hours a new request is made.
     */
    fun loadAd() {
        if (appOpenAd != null) {
            val dateDifference: Long = Date().time - loadTime
            // Despite the name, this holds four hours: 1000 * 60 * 60 * 4 = 14,400,000 ms.
            val numMilliSecondsPerHour: Long = 1000 * 60 * 60 * 4
            if (dateDifference < numMilliSecondsPerHour) {
                Log.d("CHECK_AD", "App Open Ad Returning")
                return
            }
        }
        if (isLoadingAd) {
            Log.d("CHECK_AD", "App Open Ad Returning")
            return
        }
        // Set before the request so that a second call during the load hits the isLoadingAd check
        // above and returns.
        isLoadingAd = true
        loadCallback = AppOpenLoadCallback(this)
        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            myApplication, myApplication.getString(AppResources.string.appopen_ad_id), request,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback as AppOpenAd.AppOpenAdLoadCallback
        )
    }

    /**
     * Shows only when no ad is showing, an ad exists and it is under four hours old; any other
     * case, including isShowingAd being true, goes to loadAd, which returns at once if the held ad
     * is still fresh.
     */
    fun showAdIfAvailable() {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 1000 * 60 * 60 * 4
        val wasLoadTimeLessThanNHoursAgo = dateDifference < numMilliSecondsPerHour
        if (!isShowingAd && appOpenAd != null && wasLoadTimeLessThanNHoursAgo) {
            // A loaded ad is kept for later when it may not be shown on the current screen
            if (currentActivity !is AdActivity && currentActivity !is SplashActivity && !CoroutineLauncher.isFullScreenAdShowing && !CoroutineLauncher.isAppOpenSuppressed) {
                Log.d("CHECK_AD", "showAdIfAvailable: ")
                val fullScreenContentCallback: FullScreenContentCallback = MultiInterstitialCallback(this , 5)
                // The show needs a live activity; when currentActivity is null the ad stays loaded
                // and only the callback below is attached.
                if (currentActivity != null && currentActivity !is AdActivity) {
                    appOpenAd?.show(currentActivity!!)
                }
                appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
            }
        } else {
            loadAd()
        }
    }
}
