/*
 * Lays out the first spotlight tutorial step, which points at the text input. When the step
 * starts, it reuses the shared overlay views in rootView and sets the caption texts and the arrow
 * image. The arrow's margins and the text paddings are computed from layout's height. The close
 * button is relabelled SKIP. Ending the step does nothing.
 */
package app.ui.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.almefen.translator.translate.all.languages.translator.app.R
import spotlight.TargetListener
import app.ads4.AppUtils

class SpotlightStep1(
    private val rootView: View,
    private val context: Context,
    private val layout: ConstraintLayout
) : TargetListener {

    override fun onEnded() {

    }

    override fun onStarted() {
        val customText: TextView = rootView.findViewById(R.id.custom_text)
        val customTextNew: TextView = rootView.findViewById(R.id.enterTextID)
        val imgArrow: ImageView = rootView.findViewById(R.id.img_arrow)

        val params= LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Example: a layout height of 200 px gives a top margin of 380 + 150 = 530 px; a height of
        // 0, before layout, leaves just 150.
        params.setMargins(
            AppUtils.dpToPx(context,60f),
            (layout.height*1.9).toInt() + 150,
            0,
            0
        )

        imgArrow.setImageResource(R.drawable.ic_spotlight_arrow)

        imgArrow.layoutParams = params


        customText.text = "Type or Paste your Text\nfor Translation"
        customTextNew.text = "Enter Text"

        // The left padding places the text to the right of the arrow: the arrow's 60dp margin,
        // plus 98 converted by toPixels, plus 20 px.
        customText.setPadding(
            AppUtils.dpToPx(context,60f) + AppUtils.toPixels(98).toInt() + 20,
            (layout.height * 1.9).toInt() + AppUtils.toPixels(28).toInt() +225,
            0,
            0
        )
        // Uses 90 px less top padding than customText (135 against 225), so the heading sits above
        // the caption.
        customTextNew.setPadding(
            AppUtils.dpToPx(context,60f) + AppUtils.toPixels(98).toInt() + 20,
            (layout.height * 1.9).toInt() + AppUtils.toPixels(28).toInt() + 135,
            0,
            0
        )


        rootView.findViewById<TextView>(R.id.close_spotlight).text = "SKIP"
    }
}
