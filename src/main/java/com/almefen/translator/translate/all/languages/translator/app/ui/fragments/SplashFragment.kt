package com.almefen.translator.translate.all.languages.translator.app.ui.fragments

import android.view.LayoutInflater
import app.ads3.AdManager
import app.ads3.SettingsViewModel
import app.ads4.runIfAttached
import app.nav.BackPressedCallback
import app.screens.BaseBindingFragment
import app.screens.SplashBindingInflater
import app.screens.SplashCallbacks
import app.screens.SplashStartLambda
import app.screens.SplashTimeoutCoroutine
import androidx.lifecycle.lifecycleScope
import com.almefen.translator.translate.all.languages.translator.app.databinding.SplashBinding
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The splash destination: the first-run welcome (Get Started, terms) or the returning user's
 * loading view, while SplashActivity counts down and loads the splash ads.
 */
class SplashFragment : BaseBindingFragment<SplashBinding>() {
    val viewModel: Lazy<SettingsViewModel> = sharedViewModel()
    val settingsViewModel: SettingsViewModel get() = viewModel.value
    val adViewModel: Lazy<AdManager> = sharedViewModel()
    var adJob: Job? = null
    var nativeAd: NativeAd? = null
    /** Back on the splash closes the app (BackPressedCallback kind 6). */
    val backCallback = BackPressedCallback(6, this, true)

    override fun getBindingInflater(): (LayoutInflater) -> SplashBinding = SplashBindingInflater

    override fun setupViews() {
        runIfAttached(SplashCallbacks(this, 5))
        runIfAttached(SplashStartLambda(this))
    }

    /** Loads the splash native ad; SplashCallbacks 0 shows it. */
    fun loadNativeAd() {
        adViewModel.value.loadNativeAd(requireContext(), "splash", 2) { info ->
            info?.third?.let { SplashCallbacks(this, 0).invoke(it) }
        }
    }

    /** Moves on 2 s after the native ad shows. */
    fun startSplashTransitionWithDelay() {
        adJob?.cancel()
        adJob = lifecycleScope.launch(block = SplashTimeoutCoroutine(this))
    }
}
