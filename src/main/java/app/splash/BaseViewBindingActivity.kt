/*
 * Gives activities a view-binding setup and a coroutine scope tied to their lifetime. Subclasses
 * supply an inflater factory and a bindViews hook; onCreate sets the layout direction from the
 * saved language, inflates the binding, makes its root the content and hands it to bindViews.
 * Coroutines launched from the activity run on the main dispatcher under one Job that onDestroy
 * cancels.
 */
package app.splash

import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.almefen.translator.translate.all.languages.translator.app.utils.LocaleHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

abstract class BaseViewBindingActivity<T : ViewBinding> : AppCompatActivity(),
    CoroutineScope {

    /**
     * Parent of every coroutine launched in this scope; once onDestroy cancels it, all of them
     * stop and any later launch is cancelled at once.
     */
    val lifecycleHelper = Job()
    /**
     * Built again on each read by combining lifecycleHelper with the main dispatcher.
     */
    final override val coroutineContext: CoroutineContext
        get() = lifecycleHelper.plus(Dispatchers.Main)

    /**
     * Null until onCreate inflates it.
     */
    var binding: T? = null

    abstract fun createBindingInflater(): (LayoutInflater) -> T

    abstract fun bindViews(binding: T)

    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The direction goes on the window's decor view before super.onCreate and before the
        // content view is set.
        if (LocaleHelper.isRtlLanguage(LocaleHelper.getLanguage(this))) {
            Timber.i("isRtlLanguage")
            Timber.i("setLanguageDirection: ${LocaleHelper.getLanguage(this)}")
            window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        super.onCreate(savedInstanceState)
        val inflate = createBindingInflater()
        binding = inflate(layoutInflater)
        binding?.let {
            setContentView(it.root)
            bindViews(it)
        }
    }

    override fun onDestroy() {
        lifecycleHelper.cancel()
        super.onDestroy()
    }

    /**
     * Logs an analytics event through the Firebase Analytics the ad manager's repository holds
     * (the landing screen's exit rating bar logs the chosen star this way).
     */
    fun logAdsEvent(adManager: app.ads3.AdManager, eventName: String) {
        (adManager.appRepository as? app.ads2.AppRepositoryImpl)?.analytics?.logEvent(eventName, Bundle().apply { putString(eventName, eventName) })
    }
}
