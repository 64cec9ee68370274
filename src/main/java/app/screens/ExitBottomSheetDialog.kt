/*
 * Bottom sheet holding an exit button and an ad container. For non-subscribers it fills the
 * container with a preloaded native ad, but only when no home interstitial is held. onAttach picks
 * the style that onCreateDialog uses, onCreateView binds the container and button, and
 * onViewCreated reads the ads from the AdManager repository. Dismissal clears
 * CoroutineLauncher.exitSheetShown, and destroy calls disableFullscreen and resets the status-bar
 * colour.
 */
package app.screens

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.almefen.translator.translate.all.languages.translator.app.R
import app.ads3.AdManager
import app.ads3.SettingsViewModel
import app.clipboard.callbacks.MultiActionClickListener
import com.almefen.translator.translate.all.languages.translator.app.databinding.ExitBottomSheetBinding
import coroutines.CoroutineLauncher
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ads4.disableFullscreen
import app.ads4.isDarkMode
import app.ads4.setStatusBarTheme

class ExitBottomSheetDialog : BottomSheetDialogFragment() {

    private var _binding: ExitBottomSheetBinding? = null
    /**
     * Fragment-scoped through viewModel, unlike the activity-shared SettingsViewModel below; its
     * adRepository supplies the loaded ads.
     */
    private val adsViewModel by viewModel<AdManager>()
    private val preferenceViewModel by sharedViewModel<SettingsViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
         // Set in onAttach, before the dialog exists, so the theme getter already returns
         // BottomSheetDialogStyle when onCreateDialog runs.
         setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        activity?.setStatusBarTheme(
            if (context?.isDarkMode() == true) R.color.status_bar_colors_night
            else R.color.status_bar_colors_lights
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.exit_bottom_sheet, container, false)

        // Every required child view must be present, else fail naming the missing one
        var missingId = R.id.adLayout
        val adLayout = com.bumptech.glide.d_2.q(missingId, view) as FrameLayout?
        if (adLayout != null) {
            missingId = R.id.btnExit
            val btnExit = com.bumptech.glide.d_2.q(missingId, view) as TextView?
            if (btnExit != null) {
                // Both found views go into the binding, and the inflated root must be a
                // ConstraintLayout or the cast throws.
                val binding = ExitBottomSheetBinding(view as ConstraintLayout, adLayout, btnExit)

                _binding = binding
                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroy() {
        activity?.disableFullscreen()
        activity?.setStatusBarTheme(if (context?.isDarkMode() == true) R.color.status_bar_colors_night else R.color.status_bar_colors_lights)
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, whether it comes from a back press, an outside tap or code.
        CoroutineLauncher.exitSheetShown = false
    }

    override fun onStart() {
        // The as? cast and ?. calls skip the expand step instead of throwing if the dialog is not
        // a BottomSheetDialog.
        val dialog = dialog as? BottomSheetDialog
        this.dialog?.setCancelable(true)

        dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding?.apply {

            // Subscribers skip the whole ad block, and adLayout stays as inflated.
            if (!preferenceViewModel.isSubscriberUser()) {

                // The repository must be an app.ads2.AdManager; any other type throws
                // ClassCastException here.
                val adManager = adsViewModel.adRepository as app.ads2.AdManager
                val adInter = adManager.homeInterstitialAd
                val adNative = adManager.exitNativeAd

                // A native ad is shown only when no home interstitial is held and an exit native
                // ad is loaded; every other case hides adLayout.
                if (adInter == null && adNative!=null){
                    adLayout.removeAllViews() // Clear the native ad layout
                    val inflater = LayoutInflater.from(adLayout.context)
                    // Inflated without a parent, so the template root's layout params are dropped
                    // and addView gives it FrameLayout defaults.
                    val adView = inflater.inflate(R.layout.exit_native_ad_template, null)

                    adLayout.addView(adView)

                    val nativeAdView = adView?.findViewById<NativeAdView>(R.id.exitNativeAd)

                    if (nativeAdView!=null){

                        try {
                            // Registering these child views lets NativeAdView tie clicks and
                            // impressions to them once setNativeAd runs.
                            nativeAdView.headlineView = nativeAdView.findViewById(R.id.exitPrimary)
                            nativeAdView.bodyView = nativeAdView.findViewById(R.id.exitBody)
                            nativeAdView.callToActionView = nativeAdView.findViewById(R.id.exitCta)
                            nativeAdView.iconView = nativeAdView.findViewById(R.id.exitIcon)


                            (nativeAdView.headlineView as TextView).text =
                                adNative.headline


                            // A missing body or call-to-action turns INVISIBLE and keeps its
                            // space, while a missing icon below turns GONE and collapses.
                            if (adNative.body == null) {
                                nativeAdView.bodyView?.visibility = View.INVISIBLE
                            } else {
                                nativeAdView.bodyView?.visibility = View.VISIBLE
                                (nativeAdView.bodyView as TextView).text =
                                    adNative.body
                            }


                            if (adNative.callToAction == null) {
                                nativeAdView.callToActionView?.visibility = View.INVISIBLE
                            } else {
                                nativeAdView.callToActionView?.visibility = View.VISIBLE
                                (nativeAdView.callToActionView as TextView).text =
                                    adNative.callToAction
                            }


                            if (adNative.icon == null) {
                                nativeAdView.iconView?.visibility = View.GONE
                            } else {
                                (nativeAdView.iconView as ImageView).setImageDrawable(
                                    adNative.icon?.getDrawable()
                                )
                                nativeAdView.iconView?.visibility = View.VISIBLE
                            }


                            // Called only after every asset view has been registered and filled.
                            nativeAdView.setNativeAd(adNative)

                            nativeAdView.visibility = View.VISIBLE

                        } catch (e: Exception) {
                            // Any exception while filling, such as a view that is not a TextView,
                            // hides only the native view; adLayout stays visible.
                            e.printStackTrace()

                            nativeAdView.visibility = View.GONE // Hide on error
                        }


                    }




                } else{
                    adLayout.visibility = View.GONE
                }
            }



            // Set for every user after the ad block, so the exit button works whether or not an ad
            // was shown.
            btnExit.setOnClickListener(MultiActionClickListener(this@ExitBottomSheetDialog , 2))
        }

    }


    companion object
}
