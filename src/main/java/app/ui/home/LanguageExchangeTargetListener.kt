/*
 * Drives the spotlight tutorial step that points at the language selector. When the step starts,
 * onStarted rewrites the shared overlay views in rootView: the caption texts, the arrow image and
 * its margins, and the button labels. These positions are computed from arrowView's measured
 * height. When the step ends, onEnded stores logs_first_time as false and tells the fragment the
 * tutorial is finished.
 */
package app.ui.home

import home.HomeFragment
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.almefen.translator.translate.all.languages.translator.app.R
import spotlight.TargetListener
import app.ads4.AppUtils
import app.ads2.AdCounterStore

class LanguageExchangeTargetListener(
    private val rootView: View,
    private val context: Context,
    private val arrowView: ImageView,
    private val homeFragment: HomeFragment
) : TargetListener {

    override fun onEnded() {

        (homeFragment.settingsViewModel.tinyDbRepository as AdCounterStore).tinyDB.preferences.edit().putBoolean("logs_first_time", false).apply()
        homeFragment.onTutorialFinished()
    }
    override fun onStarted() {

        val customText: TextView = rootView.findViewById(R.id.custom_text)
        val customTextNew: TextView = rootView.findViewById(R.id.enterTextID)
        val imgArrow: ImageView = rootView.findViewById(R.id.img_arrow)


        // Top padding scales with arrowView.height, so it depends on the arrow having been laid
        // out; a height of 0 leaves only the fixed offsets.
        customText.setPadding(
            AppUtils.dpToPx(context,40f),
            arrowView.height * 7 + AppUtils.toPixels(104).toInt() +185,
            0,
            0
        )
        // Uses 80 px less top padding than customText (105 against 185), so the heading sits above
        // the caption.
        customTextNew.setPadding(
            AppUtils.dpToPx(context,40f),
            arrowView.height * 7 + AppUtils.toPixels(104).toInt() + 105,
            0,
            0
        )
        customText.text = "Select your Language for the\nTranslation."
        customTextNew.text = "Select Language"

        val params= LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        params.setMargins(
            (AppUtils.dpToPx(context,70f)),
            arrowView.height * 7 + 60,
            0,
            0
        )

        imgArrow.setImageResource(R.drawable.ic_selected_lang_arrows)

        imgArrow.layoutParams = params


        val closeSpotlight: TextView = rootView.findViewById(R.id.close_spotlight)
        // Relabelled because the same overlay views, looked up by the same ids, are reused by the
        // first step, which sets its own label.
        closeSpotlight.text = "PREVIOUS"
        val nextTarget: TextView = rootView.findViewById(R.id.next_target)
        nextTarget.text = "DONE"

    }

}
