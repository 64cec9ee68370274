/*
 * Routes the camera screen's callbacks through one function object whose actionType picks the
 * branch, so instances of this class serve as LiveData observers, text sinks and ad handlers.
 * Setup cases 8, 11 and the default register observers on cameraViewModel that create further
 * instances for cases 6, 7, 10 and 12. Cases 3 and 5 pass text through removeParentheses back into
 * cases 2 and 4. Every branch casts value to the type it expects, so a value of the wrong kind
 * throws ClassCastException. State is kept on the fragment (binding, animator, viewModelHolder,
 * nativeAd, hasPendingImage, isLoading) and in the shared AdRequestState.isRequesting flag.
 */
package app.screens

import android.Manifest
import android.animation.ObjectAnimator
import android.net.Uri
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.almefen.translator.translate.all.languages.translator.app.R
import app.ads1.AdRequestState
import app.ads2.BannerAdContainer
import app.ads2.BannerAdListener
import app.ads4.createShimmerPlaceholder
import app.ads4.dismissMessage
import app.ads4.isNetworkAvailable
import app.ads4.removeParentheses
import app.ads4.runIfAttached
import app.clipboard.callbacks.LiveDataObserverAdapter
import databinding.FragmentCameraBinding as CameraBinding
import com.google.android.gms.ads.nativead.NativeAd
import logging.AppLogger
import androidx.navigation.ActionOnlyNavDirections as GalleryNavAction
import navigation.NavigationHelper
import androidx.core.content.ContextCompat as ColorHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Callbacks of the camera screen; actionType selects which one runs.
class CameraFragmentCallback(
    private val fragment: CameraFragment,
    private val actionType: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (actionType) {
            0 -> {
                // The cast throws unless value is an InterstitialAd; the stored ad is what the
                // state 0 branch checks before requesting another one.
                val ad = value as InterstitialAd
                fragment.adViewModel.interstitialAd = ad
            }
            1 -> {
                val navDirections = GalleryNavAction(R.id.action_mainFragment_to_galleryFragment)
                // value is ignored here; the fixed action is taken from the fragment's
                // NavController.
                NavigationHelper.findNavController(fragment).navigate(navDirections)
            }
            2 -> {
                val text = value as String
                (fragment.binding as? CameraBinding)?.sourceLanguageText?.setText(text)
            }
            3 -> {
                val text = value as String
                // The cleaned text goes to a new case 2 callback, which writes it into
                // sourceLanguageText; case 5 does the same for targetLanguageText through case 4.
                removeParentheses(text, CameraFragmentCallback(fragment, 2))
            }
            4 -> {
                val text = value as String
                (fragment.binding as? CameraBinding)?.targetLanguageText?.setText(text)
            }
            5 -> {
                val text = value as String
                removeParentheses(text, CameraFragmentCallback(fragment, 4))
            }
            6 -> {
                // Only true triggers a capture, so a false emitted by captureRequested does
                // nothing.
                if (value as Boolean) {
                    fragment.captureImage()
                }
            }
            7 -> {
                val uri = value as String?
                if (uri != null) {
                    // A null uri is skipped; otherwise the parse and setImageUri run on the main
                    // thread inside lifecycleScope, so the coroutine is cancelled if the
                    // fragment's lifecycle is destroyed first.
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        withContext(Dispatchers.Main) { fragment.setImageUri(Uri.parse(uri)) }
                    }
                }
            }
            8 -> {
                // Both observers are bound to the view lifecycle owner, so LiveData drops them
                // when the fragment's view is destroyed.
                fragment.cameraViewModel.captureRequested.observe(fragment.getViewLifecycleOwner(), LiveDataObserverAdapter(1, CameraFragmentCallback(fragment, 6)))
                fragment.cameraViewModel.selectedImageUri.observe(fragment.getViewLifecycleOwner(), LiveDataObserverAdapter(1, CameraFragmentCallback(fragment, 7)))
            }
            9 -> {
                val binding = fragment.binding as? CameraBinding
                // The keyframes 0, 15, 25, 15, 0 slide the hint right and back once per 2000 ms
                // cycle; repeatCount -1 is ValueAnimator.INFINITE, and the fragment keeps a
                // reference to the running animator.
                ObjectAnimator.ofFloat(binding?.hintView, "translationX", 0.0f, 15.0f, 25.0f, 15.0f, 0.0f).apply {
                    duration = 2000L
                    repeatCount = -1
                    start()
                    fragment.animator = this
                }
            }
            10 -> {
                // pageState values: 0 sets up the camera page and its ads, 1 tears down ads and
                // pending input, 2 and 3 only tear down the native ad, and any other value does
                // nothing.
                val state = value as Int
                val observer = fragment.observer
                if (state == 0) {
                    // The flash mode is set before the permission check, so it applies even when
                    // the camera permission is asked for.
                    fragment.flashMode = 2
                    // A result of 0 is PackageManager.PERMISSION_GRANTED; without it the camera
                    // permission launcher is started instead of the preview.
                    if (ColorHelper.checkSelfPermission(
                            fragment.requireContext(), "android.permission.CAMERA"
                        ) == 0) {
                        // With an image pending the current view is left as it is; otherwise the
                        // controls are shown (visibility 0), the captured image and result overlay
                        // hidden (8), the flash icon reset to off and the crop rectangle cleared
                        // before the preview restarts.
                        if (!fragment.hasPendingImage) {
                            val binding = fragment.binding as? CameraBinding
                            binding?.captureButton?.setVisibility(0)
                            binding?.galleryButton?.setVisibility(0)
                            binding?.flashButton?.setVisibility(0)
                            binding?.switchCameraButton?.setVisibility(0)
                            binding?.capturedImage?.setVisibility(8)
                            binding?.resultOverlay?.setVisibility(8)
                            binding?.flashButton?.setImageResource(R.drawable.ic_new_flash_off)
                            val cropImageView = binding?.cropImageView
                            cropImageView?.cropRect = null
                            binding?.previewView?.setVisibility(0)
                            fragment.restartPreview()
                        }
                    } else {
                        fragment.permissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                    // The slot 3 entry is read only for this debug log, which records whether it
                    // was empty.
                    val pair = fragment.adViewModel.interstitialAds.get(3)
                    AppLogger.logger.debug("cameraInterstitialResponse:: requested :: ${(pair == null)}")
                    // An interstitial for slot 3 under the CameraTranslation name is requested
                    // only when none is stored, the user is not a subscriber and a network is
                    // reachable; the result goes to fragment.pickerCallback.
                    if (fragment.adViewModel.interstitialAd == null && !fragment.translatorViewModel.isSubscriberUser()) {
                        if (isNetworkAvailable(fragment.requireContext())) {
                            val context = fragment.context
                            if (context != null && isNetworkAvailable(context)) {
                                if (!fragment.translatorViewModel.isSubscriberUser()) {
                                    val requireContext = fragment.requireContext()
                                    val cameraTranslation = "CameraTranslation"
                                    val callback = fragment.pickerCallback
                                    fragment.adViewModel.requestInterstitialAd(
                                        requireContext,
                                        cameraTranslation,
                                        3,
                                        false,
                                        false,
                                        callback
                                    )
                                }
                            }
                        }
                    }

                    if (!fragment.translatorViewModel.isSubscriberUser() && isNetworkAvailable(
                            fragment.requireContext()
                        )
                    ) {
                        AppLogger.logger.tag("cameraNativeResponse")
                        AppLogger.logger.debug("loaded")
                        android.util.Log.d(
                            "CHECK_CAMERA_AD",
                            "setupCameraPageZero: "
                        )
                        // Each state 0 pass makes a new container watched by fragment.observer and
                        // stores it in viewModelHolder, so states 1 to 3 can later detach that
                        // same observer.
                        val containerNative = BannerAdContainer()
                        containerNative.adLiveData.observe(
                            fragment.getViewLifecycleOwner(), observer
                        )
                        fragment.viewModelHolder = containerNative

                        val context2 = fragment.requireContext()
                        val shimmerPlaceholder =
                            context2.createShimmerPlaceholder(R.layout.languages_native_ad_template)
                        val info =
                            fragment.adViewModel.getRemoteConfigDetails(4)

                        // Remote config entry 4 decides whether a native ad appears; when it is
                        // null or show is false, no shimmer is added and no ad is loaded.
                        if (info != null && info.show) {
                            val shimmerView =
                                if (shimmerPlaceholder != null) shimmerPlaceholder.first else null

                            if (shimmerView != null) {
                                (fragment.binding as? CameraBinding)?.nativeAdContainer?.addView(
                                    shimmerView
                                )
                            }
                            val nativeAd = fragment.nativeAd
                            // A cached fragment.nativeAd is rendered through
                            // CameraNativeAdCallback; only when it is null is a new load started.
                            if (nativeAd == null) {
                                val context2 = fragment.requireContext()
                                val nativeId = info.id

                                if (isNetworkAvailable(context2) && !AdRequestState.isRequesting) {
                                    // The flag is set before loading, so while it stays true any
                                    // later pass through this branch skips its own request; for
                                    // example two quick returns to state 0 start one load.
                                    AdRequestState.isRequesting = true
                                    AppLogger.logger.debug(
                                        "adMobAppLog: camera Native Request"
                                    )
                                    dismissMessage(context2, "camera Native Request")
                                    val adLoader = AdLoader.Builder(context2, nativeId)
                                    val videoOptions =
                                        VideoOptions.Builder().setStartMuted(true).build()
                                    adLoader.withNativeAdOptions(
                                        NativeAdOptions.Builder()
                                            .setVideoOptions(videoOptions)
                                            .setAdChoicesPlacement(1)
                                            .setMediaAspectRatio(2)
                                            .build()
                                    )
                                    // A loaded ad is posted to containerNative.adLiveData, so it
                                    // reaches the screen through fragment.observer registered
                                    // above.
                                    adLoader.forNativeAd(
                                        NativeAd.OnNativeAdLoadedListener { containerNative.adLiveData.value = it }
                                    )
                                    adLoader.withAdListener(
                                        BannerAdListener(
                                            0, context2, containerNative
                                        )
                                    )
                                    adLoader.build().loadAd(AdRequest.Builder().build())
                                }
                            } else {
                                runIfAttached(fragment, CameraNativeAdCallback(fragment, nativeAd))

                            }
                        }
                    }
                    return
                }
                if (state == 1) {
                    // Detaching the observer before dropping viewModelHolder stops a late native
                    // ad result from reaching the fragment after the page is left.
                    fragment.viewModelHolder?.adLiveData?.removeObserver(observer)
                    fragment.viewModelHolder = null
                    android.util.Log.d(
                        "CHECK_CAMERA_AD",
                        "setupCameraPageOne: "
                    )
                    Log.e("CHECK_CAMERA_NATIVE", "251: destroyNativeAd")
                    fragment.destroyNativeAd()
                    // Clearing hasPendingImage means the next state 0 pass shows the live preview
                    // instead of keeping the old image.
                    fragment.hasPendingImage = false
                    fragment.translationViewModel.savedInputText = ""
                    if (fragment.isLoading) {
                        // If stop throws, the exception is only printed and isLoading stays true.
                        try {
                            fragment.interstitialHelper?.stop()
                            fragment.isLoading = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    return
                }
                // Only 2 and 3 reach the shared teardown below; for example state 5 returns here
                // with nothing changed.
                if (state != 2) {
                    if (state != 3) return
                }
                fragment.viewModelHolder?.adLiveData?.removeObserver(observer)
                fragment.viewModelHolder = null
                android.util.Log.d(
                    "CHECK_CAMERA_AD",
                    "setupCameraPageThree: "
                )
                Log.e("CHECK_CAMERA_NATIVE", "267: destroyNativeAd")
                fragment.destroyNativeAd()
            }
            11 -> {
                fragment.cameraViewModel.pageState.observe(fragment.getViewLifecycleOwner(), LiveDataObserverAdapter(1, CameraFragmentCallback(fragment, 10)))
            }
            12 -> {
                val there = value as Boolean
                val binding = fragment.binding as? CameraBinding
                // A reset runs only for true while the crop view holds an image; setting
                // resetRequested to false afterwards notifies this observer again with false,
                // which does nothing.
                if (there) {
                    if (binding?.cropImageView?.getImageUri() != null) {
                        fragment.resetCamera()
                        CameraFragment.isNavigating = false
                        fragment.cameraViewModel.resetRequested.value = false
                    }
                }
            }
            else -> {
                // Registers the reset observer that feeds case 12.
                fragment.cameraViewModel.resetRequested.observe(fragment.getViewLifecycleOwner(), LiveDataObserverAdapter(1, CameraFragmentCallback(fragment, 12)))
            }
        }
    }
}
