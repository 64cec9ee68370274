/*
 * Runs the camera tab: it previews the camera, takes a photo or picks one from the gallery into a
 * crop view, sends the cropped bitmap for text recognition, and then opens the result screen.
 * Every click goes through onClick, which dispatches by view id. translateBitmap hands the crop to
 * CameraViewModel. On success, control passes through showCameraAd to openNextScreen, which
 * records a recent entry and sets navigateToResult for the observer registered in setupViews. A
 * path saved under the "image" key is reloaded on setup and cleared by resetCamera. The
 * companion's isNavigating flag is shared by every instance.
 */
package app.screens

import android.Manifest
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ads.AdHelper
import app.callbacks.ResultHandler
import app.ads2.AdCounterStore
import app.ads2.BannerAdContainer
import databinding.FragmentCameraBinding as CameraBinding
import databinding.ContentBinding
import databinding.PreCameraPermissionDialogBinding
import logging.AppLogger as Logger
import mainfragment.ads.MainFragmentDirections
import home.HomeFragment as TranslationResultFragment
import app.ads4.animateView
import app.ads4.logAnalyticsEvent
import app.ads4.removeParentheses
import app.ads4.runIfAttached
import app.ads3.AdManager as AdViewModel
import app.ads3.LanguageViewModel
import app.viewmodels.CameraViewModel
import app.ads3.SettingsViewModel
import app.clipboard.callbacks.TranslationViewModel
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.nativead.NativeAd
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ActionHomeFragmentToHomeResultFragment
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.GalleryModels
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

class CameraFragment :
    BaseBindingFragment<CameraBinding>(),
    View.OnClickListener {

    /**
     * Starts at 2, which is ImageCapture.FLASH_MODE_OFF in CameraX. The flash button cycles this
     * value OFF, ON, AUTO and back to OFF. The capture path rejects any other value.
     */
    var flashMode = 2
    var imageCapture: ImageCapture? = null
    /**
     * Set whenever an image reaches the crop view (picker, saved path, or onPause), and cleared by
     * resetCamera and by a successful openNextScreen.
     */
    var hasPendingImage = false
    private var imagePath: String? = null
    private var imageTitle: String? = null
    var isLoading = false
    /**
     * Fixed at 1, so the check in onPause depends only on whether the crop view holds an image.
     */
    private val sourceType = 1
    /**
     * Set by showTranslationUnavailable. resetCamera reads it, clears it, and restarts the preview
     * once.
     */
    private var translationUnavailable = false
    var interstitialHelper: AdHelper? = null
    var viewModelHolder: BannerAdContainer? = null
    /**
     * Kept in step with the crop window by the listener in setupViews. resetCamera and
     * onDestroyView reset it to null.
     */
    @JvmField
    var cropRect: Rect? = null

    private var nativeContentBinding: ContentBinding? = null
    var binding2: ContentBinding? = null
    var nativeAd: NativeAd? = null

    /**
     * viewModel() scopes these three to this fragment. sharedViewModel() scopes the next two to
     * the host activity, so other screens see the same language and translation state.
     */
    val cameraViewModel: CameraViewModel by viewModel()
    val translatorViewModel: SettingsViewModel by viewModel()
    val adViewModel: AdViewModel by viewModel()
    private val mainViewModel: LanguageViewModel by sharedViewModel()
    val translationViewModel: TranslationViewModel by sharedViewModel()

    var animator: ObjectAnimator? = null
    /**
     * Removed from the banner holder's adLiveData in onDestroyView, before the holder is dropped.
     */
    val observer = LiveDataObserver(this, 0)

    /** Stores the camera interstitial once it has loaded. */
    val pickerCallback = CameraFragmentCallback(this, 0)

    /** The camera permission's answer. */
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), CameraResultCallback(this, 1)::onActivityResult)

    /** The result of a screen opened for a picture or for the app's settings. */
    val galleryLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CameraResultCallback(this, 0)::onActivityResult)

    /**
     * Receives the gallery pick. A cancelled pick has no data URI and returns early, leaving the
     * crop view unchanged. Otherwise the URI is loaded asynchronously into the crop view.
     */
    private val pickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data ?: return@registerForActivityResult
            hasPendingImage = true
            binding?.cropImageView?.setImageUriAsync(uri)
        }

    /**
     * Calls restartPreview on whichever fragment it is given, not necessarily this one.
     */
    private val restartCallback: (CameraFragment) -> Unit = { it.restartPreview() }

    /**
     * Shows the interstitial only when one is loaded and the user is not a subscriber; otherwise
     * it goes straight to openNextScreen. Both a failed show and a dismissal continue to
     * openNextScreen with the same path and title, so the ad never blocks the result. When the
     * activity is already gone, neither branch runs and no screen opens.
     */
    private fun showCameraAd(path: String, title: String) {
        if (adViewModel.interstitialAd != null && !translatorViewModel.isSubscriberUser()) {
            Log.d("CAMERA_INTER", "showING CameraInterstitial ")
            val currentActivity = activity
            if (currentActivity != null) {
                if (adViewModel.interstitialAd != null && !translatorViewModel.isSubscriberUser()) {
                    Logger.tree.debug("showInterstitial 3 -> ${adViewModel.interstitialAd}")
                    adViewModel.interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            openNextScreen(path, title)
                        }

                        override fun onAdDismissedFullScreenContent() {
                            Log.d("CAMERA_INTER", "Interstitial dismissed: ")
                            openNextScreen(path, title)
                            isNavigating = false
                        }
                    }
                    adViewModel.interstitialAd?.show(currentActivity)
                } else {
                    openNextScreen(path, title)
                }
            }
        } else {
            openNextScreen(path, title)
        }
    }

    /**
     * Answers the gallery permission request. A grant opens the system image picker at once. A
     * denial brings the preview back through restartPreview.
     */
    private val permissionRequesLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                Log.d("CAMERA_FRAGMENT", " Grant called")
                pickerLauncher.launch(
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                )
            } else {
                Log.d("CAMERA_FRAGMENT", " REST called")
                restartPreview()
            }
        }

    /**
     * Called from an IO coroutine in setupViews. It switches to Main because it reads the stored
     * path and touches the crop view. The stored string is treated as a file path and wrapped in a
     * file URI.
     */
    suspend fun prepareImage() {
        withContext(Dispatchers.Main) {
            val path = (translatorViewModel.tinyDbRepository as AdCounterStore).tinyDB.getString("image")
            hasPendingImage = true
            binding?.cropImageView?.setImageUriAsync(Uri.fromFile(File(path)))
        }
    }

    /**
     * Leaves the screen idle: the overlay and loading views are gone and the status image shows.
     * isNavigating is set so other paths see a navigation in progress, and the flag makes the next
     * resetCamera restart the preview.
     */
    fun showTranslationUnavailable() {
        isNavigating = true
        binding?.overlayView?.visibility = View.GONE
        binding?.loadingView?.visibility = View.GONE
        binding?.statusImage?.visibility = View.VISIBLE
        translationUnavailable = true
        Toast.makeText(
            activity as Context,
            resources.getString(R.string.translation_not_available),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun getBindingInflater(): (LayoutInflater) -> CameraBinding =
        CameraBindingInflater.INSTANCE

    /**
     * A null view throws NullPointerException at v!!. captureImage can pass null when the binding
     * is gone.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.languageExchangeID -> {
                (activity as HomeActivity).swapLanguages("camera")
                observeViewModel()
                binding?.let {
                    animateView(requireActivity(), it.languageExchangeID)
                }
            }

            R.id.cancelImageID -> {
                // The reset below does not wait for the interstitial: it is launched right away,
                // whether or not an ad shows. Its callback only logs.
                val currentActivity = activity
                if (currentActivity != null && adViewModel.interstitialAd != null && !translatorViewModel.isSubscriberUser()) {
                    Logger.tree.debug("showInterstitial 3 -> ${adViewModel.interstitialAd}")
                    adViewModel.interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            Log.d("CAMERA_INTER", "Interstitial dismissed: ")
                        }
                    }
                    adViewModel.interstitialAd?.show(currentActivity)
                }
                lifecycleScope.launch {
                    resetCamera()
                }
            }

            R.id.fromLanguageCameraID -> {
                logAnalyticsEvent(requireContext(), "camera_screen", "from_language_clicked")
                // Records which side is being chosen before the language screen opens, so that
                // screen knows whether to set the source or the target.
                translatorViewModel.saveFromToSelectedLang("from")
                val destination = findNavController().currentDestination
                // Navigates only while mainFragment is current. A second quick tap after the first
                // navigation then does nothing instead of asking the NavController for an action
                // from the wrong destination.
                if (destination != null && destination.id == R.id.mainFragment) {
                    findNavController().navigate(
                        MainFragmentDirections.toLanguageFragment()
                    )
                }
            }

            R.id.toLanguageCameraID -> {
                logAnalyticsEvent(requireContext(), "camera_screen", "to_language_clicked")
                translatorViewModel.saveFromToSelectedLang("to")
                val destination = findNavController().currentDestination
                if (destination != null && destination.id == R.id.mainFragment) {
                    findNavController().navigate(
                        MainFragmentDirections.toLanguageFragment()
                    )
                }
            }

            R.id.galleryImageID -> {
                logAnalyticsEvent(requireContext(), "camera_screen", "gallery_clicked")

                runIfAttached(this) {
                    // From API 33 (TIRAMISU), gallery access uses READ_MEDIA_IMAGES; older
                    // versions use READ_EXTERNAL_STORAGE. If already granted, the picker opens. If
                    // the system wants a rationale, the custom dialog shows first. Otherwise the
                    // system request runs directly.
                    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        Manifest.permission.READ_MEDIA_IMAGES
                    } else {
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    }
                    if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
                        pickerLauncher.launch(
                            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        )
                    } else if (shouldShowRequestPermissionRationale(permission)) {
                        showPermissionDialog()
                    } else {
                        permissionRequesLauncher.launch(permission)
                    }
                }
            }

            R.id.cameraOpenID -> {
                try {
                    // Without a bound ImageCapture nothing is captured, but the button is still
                    // disabled for three seconds below.
                    imageCapture?.let { capture ->

                        // Validate flash mode
                        when (flashMode) {
                            ImageCapture.FLASH_MODE_AUTO,
                            ImageCapture.FLASH_MODE_ON,
                            ImageCapture.FLASH_MODE_OFF -> {

                            }

                            else -> throw IllegalArgumentException("Invalid flash mode: $flashMode")
                        }

                        // A flashMode outside the three CameraX constants throws in the check
                        // above and is caught below, so no picture is taken.
                        capture.flashMode = flashMode

                        // Prepare output file
                        val photoFile = File(
                            context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                            SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.US)
                                .format(System.currentTimeMillis()) + ".jpg"
                        )

                        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

                        val executor = ContextCompat.getMainExecutor(activity as Context)

                        capture.takePicture(
                            outputOptions,
                            executor,
                            ResultHandler(26, this, photoFile)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The button is disabled for 3000 ms after every tap, whether or not the capture
                // started. The re-enable step looks up the binding again when it runs.
                binding?.cameraOpenID?.isEnabled = false
                binding?.cameraOpenID?.postDelayed({
                    binding?.cameraOpenID?.isEnabled = true

                }, 3000L) // 3 seconds
            }

            R.id.cameraFlashID -> {
                // A flashMode outside these three values matches no branch and is left unchanged.
                when (flashMode) {
                    ImageCapture.FLASH_MODE_OFF -> {
                        flashMode = ImageCapture.FLASH_MODE_ON
                        binding?.cameraFlashID?.setImageResource(R.drawable.ic_new_flash_on)
                    }

                    ImageCapture.FLASH_MODE_ON -> {
                        flashMode = ImageCapture.FLASH_MODE_AUTO
                        binding?.cameraFlashID?.setImageResource(R.drawable.ic_new_flash_auto)
                    }

                    ImageCapture.FLASH_MODE_AUTO -> {
                        flashMode = ImageCapture.FLASH_MODE_OFF
                        binding?.cameraFlashID?.setImageResource(R.drawable.ic_new_flash_off)
                    }
                }
            }

            R.id.backImageID -> {
                // Clears the shared flag before resetting, so navigation is no longer treated as
                // in progress.
                isNavigating = false
                resetCamera()
            }

            R.id.translateBtnID -> {
                val log = Logger.tree
                log.tag("camera_translate")
                log.event("translate_clicked")
                try {
                    // A missing binding or any failure while cropping or starting translation
                    // lands in the catch block, which restores the idle status views. Either way,
                    // the button is locked for three seconds afterwards.
                    translateBitmap(binding?.cropImageView!!.croppedImage)
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding?.statusImage?.visibility = View.VISIBLE
                    binding?.loadingView?.visibility = View.INVISIBLE
                }
                binding?.translateBtnID?.isEnabled = false
                binding?.translateBtnID?.postDelayed({
                    binding?.translateBtnID?.isEnabled = true

                }, 3000L) // 3 seconds
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose. Allow dismisses it and requests the
     * permission for the running API level, and the answer goes to permissionRequesLauncher.
     * Cancel dismisses it and restarts the preview.
     */
    fun showPermissionDialog() {
        activity?.apply {
            PreCameraPermissionDialogBinding.inflate(this@CameraFragment.layoutInflater).run {
                AlertDialog.Builder(this@apply, R.style.CustomAlertDialog).create()
                    .run {
                        setView(root)
                        setCancelable(false)
                        show()
                        prePerDialogAllowTextID.setOnClickListener {
                            dismiss()
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                permissionRequesLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                            } else {
                                permissionRequesLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
                            }
                        }
                        prePerDialogCancelTextID.setOnClickListener {
                            dismiss()
                            restartPreview()
                        }
                    }
            }
        }
    }

    /**
     * Each label receives the stored language name passed through removeParentheses. Any exception
     * is printed and leaves the labels as they were.
     */
    private fun observeViewModel() {

        try {
            translatorViewModel.getFromLanguage().removeParentheses {
                binding?.fromLanguageCameraID?.text = it
            }
            translatorViewModel.getToLanguage().removeParentheses {
                binding?.toLanguageCameraID?.text = it
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun setupViews() {
        logAnalyticsEvent(requireContext(), "tab_home_camera", "tab_home_camera_screen_opened")

        Logger.tree.info("lifecycle:: onViewCreated")
        Log.d("CHECK_BACK", "viewInitialized Camera Fragment: ")

        // The interstitial helper is created and initialized only while the fragment is attached,
        // because it needs the activity.
        runIfAttached(this) {
            interstitialHelper = AdHelper(this)
            interstitialHelper?.initialize(requireActivity())
        }

        binding?.galleryImageID?.setOnClickListener(this)
        binding?.cameraOpenID?.setOnClickListener(this)
        binding?.cameraFlashID?.setOnClickListener(this)
        binding?.cancelImageID?.setOnClickListener(this)
        binding?.fromLanguageCameraID?.setOnClickListener(this)
        binding?.toLanguageCameraID?.setOnClickListener(this)
        binding?.translateBtnID?.setOnClickListener(this)
        binding?.backImageID?.setOnClickListener(this)
        binding?.languageExchangeID?.setOnClickListener(this)

        // Fills the language labels once at setup. After that, the swap button refreshes them.
        observeViewModel()

        // A non-empty stored path means an earlier image is still pending. It is reloaded off the
        // main thread, and prepareImage moves back to Main for the view work.
        val savedImage = (translatorViewModel.tinyDbRepository as AdCounterStore).tinyDB.getString("image")
        if (savedImage != "") {
            lifecycleScope.launch(Dispatchers.IO) {
                prepareImage()
            }
        }

        // Forces the idle state on each setup: status shown, loading hidden, preview visible.
        runIfAttached(this) {
            binding?.statusImage?.visibility = View.VISIBLE
        }
        runIfAttached(this) {
            binding?.loadingView?.visibility = View.INVISIBLE
        }
        runIfAttached(this) {
            binding?.previewLayout?.visibility = View.VISIBLE
        }

        binding?.cropImageView?.setOnCropWindowChangedListener {
            cropRect = binding?.cropImageView?.cropRect
        }

        // The main pager's page, capture and picked-image requests, and reset requests drive the
        // screen; the hint moves while it shows.
        mainViewModel.selectedPage.observe(viewLifecycleOwner) { cameraViewModel.pageState.value = it }
        CameraFragmentCallback(this, 11)(null)
        CameraFragmentCallback(this, 8)(null)
        CameraFragmentCallback(this, 13)(null)
        CameraFragmentCallback(this, 9)(null)
        // The event is reset to false before navigating. Because LiveData hands its last value to
        // a new observer, a recreated view would otherwise navigate again. Title and path become
        // empty strings when unset. openNextScreen sets both before it raises this event.
        cameraViewModel.navigateToResult.observe(viewLifecycleOwner) { navigate ->
            if (navigate == true) {
                cameraViewModel.navigateToResult.value = false
                val code = translatorViewModel.getLanguageFromCode()
                findNavController().navigate(
                    ActionHomeFragmentToHomeResultFragment(
                        cameraViewModel.selectedTitle.value.orEmpty(),
                        cameraViewModel.selectedPath.value.orEmpty(),
                        code,
                        code
                    )
                )
            }
        }
    }

    /** Takes a picture as the capture button does. */
    fun captureImage() = onClick(binding?.cameraOpenID)

    /**
     * Releases the capture use case, the crop rect, the animator and the native ad. It also
     * detaches observer from the banner holder before super.onDestroyView.
     */
    override fun onDestroyView() {
        Log.e("CAMERA_FRAGMENT|", "onDestroyView: ")
        imageCapture = null
        cropRect = null

        // Stop any pending animation
        animator?.cancel()
        animator = null

        Log.e("CHECK_CAMERA_NATIVE", "1204: destroyNativeAd")
        destroyNativeAd()
        viewModelHolder?.adLiveData?.removeObserver(observer)
        viewModelHolder = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Any image in the crop view is marked pending when the fragment pauses.
        if (binding?.cropImageView?.imageUri != null && sourceType == 1) {
            hasPendingImage = true
        }
        super.onPause()
        Logger.tree.info("lifecycle:: onPause")
    }

    /**
     * Restarts the preview when the last translation was unavailable, and again when a stored
     * image path exists, in which case the path is first cleared through saveImage(""). Both
     * conditions can hold, giving two restarts. The crop view is emptied and the pending flag
     * cleared last.
     */
    fun resetCamera() {
        binding?.previewLayout?.visibility = View.VISIBLE
        if (translationUnavailable) {
            translationUnavailable = false
            restartPreview()
        }
        val savedImage = (translatorViewModel.tinyDbRepository as AdCounterStore).tinyDB.getString("image")
        if (savedImage != "") {
            translatorViewModel.saveImage("")
            restartPreview()
        }
        lifecycleScope.launch {
            imagePath = null
        }

        binding?.cropImageView?.let {
            it.clearImage()
            it.cropRect = null
        }
        hasPendingImage = false
    }


    /**
     * Views are removed from the container before the ad is destroyed. Because the field is
     * nulled, a second call only clears the container again.
     */
    fun destroyNativeAd() {
        binding?.nativeAdContainer?.removeAllViews()
        nativeAd?.destroy()
        nativeAd = null
    }

    private fun translateBitmap(bitmap: Bitmap) {
        binding?.statusImage?.visibility = View.INVISIBLE
        binding?.loadingView?.visibility = View.VISIBLE
        // Launched in the view's lifecycle scope, so recognition is cancelled if the view is
        // destroyed. Success goes through the interstitial to the result screen; failure restores
        // the idle status views.
        viewLifecycleOwner.lifecycleScope.launch {
            cameraViewModel.onTextRecognized(bitmap, "", onSuccess = { path, title ->
                showCameraAd(path, title)
            }, onFail = {
                binding?.statusImage?.visibility = View.VISIBLE
                binding?.loadingView?.visibility = View.INVISIBLE
            })
        }
    }

    /**
     * An empty path means nothing was recognized, so the unavailable state shows instead of
     * navigating. For a non-empty path, the steps run in order: save a RecentModel with the
     * current language pair and timestamp, publish the title and path, release the interstitial
     * helper, then raise navigateToResult. The observer in setupViews performs the actual
     * navigation.
     */
    fun openNextScreen(path: String, title: String) {
        Logger.tree.info("cameraInterstitial:: move to next")

        if (path.isNotEmpty()) {
            binding?.statusImage?.visibility = View.VISIBLE
            binding?.loadingView?.visibility = View.INVISIBLE

            imagePath = path
            isNavigating = true
            imageTitle = title

            // Cleared so the result screen opens the new translation rather than a recent entry
            // chosen earlier.
            TranslationResultFragment.selectedRecent = null

            cameraViewModel.addRecentEntry(
                RecentModel(
                    title,
                    imagePath!!,
                    0L,
                    false,
                    translatorViewModel.getLanguageFromCode(),
                    translatorViewModel.getLanguageToCode(),
                    translatorViewModel.getFromLanguage(),
                    translatorViewModel.getToLanguage(),
                    0,
                    System.currentTimeMillis(),
                    1
                )
            )

            isNavigating = false
            cameraViewModel.selectedTitle.value = imageTitle
            cameraViewModel.selectedPath.value = imagePath

            try {
                interstitialHelper?.release()

                cameraViewModel.navigateToResult.value = true
                hasPendingImage = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            showTranslationUnavailable()
        }
    }

    /**
     * Both steps are posted to the view's message queue, so they run after pending layout work.
     * Nothing happens when the fragment has no context or no view. The second runnable receives
     * the context that was current when it was posted.
     */
    fun restartPreview() {
        try {
            context?.let {
                view?.post {
                    binding?.statusImage?.visibility = View.VISIBLE
                    binding?.loadingView?.visibility = View.GONE
                    binding?.previewLayout?.visibility = View.VISIBLE
                }
                view?.post(ContextRunnable(this, it))
            }
        } catch (e: Exception) {
            Toast.makeText(activity as Context, "second-> ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        /**
         * Lives in the companion, so every CameraFragment instance reads and writes the same flag.
         */
        @JvmField
        var isNavigating: Boolean = false
        val pendingItems = arrayListOf<GalleryModels>()

        /** A finished image translation: the camera interstitial, then the result screen. */
        fun showCameraAd(fragment: CameraFragment, path: String, title: String) = fragment.showCameraAd(path, title)
    }

    /** The ad view model the interstitial callbacks update (adViewModel's own getter has the JVM name). */
    @JvmName("adViewModelOf")
    fun getAdViewModel() = adViewModel

    /** Text recognition failed: the idle status view comes back, as after a failed translation. */
    fun handleTextRecognitionFailure() {
        binding?.statusImage?.visibility = View.VISIBLE
        binding?.loadingView?.visibility = View.INVISIBLE
    }
}
