/*
 * Builds a PremiumBinding from fragment_premium2, inflated without a parent. Each required ID is
 * checked in a fixed order: the d_2.q result for that ID and the root is cast to the expected
 * widget type, and a null result throws NullPointerException naming the ID's resource. Of the 26
 * IDs checked, eleven views are kept and passed with the root to the PremiumBinding constructor;
 * the other fifteen are checked and dropped.
 */
package app.screens

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.d_2
import com.almefen.translator.translate.all.languages.translator.app.R
import databinding.PremiumBinding

object PremiumBindingInflater : Function1<LayoutInflater, PremiumBinding> {
  public override fun invoke(inflater: LayoutInflater): PremiumBinding {
    // With a null parent and attachToRoot false the root is returned detached; BaseBindingFragment
    // returns it from onCreateView for the fragment to attach.
    val root: View = inflater.inflate(R.layout.fragment_premium2, null, false)
    // viewId is reassigned before every check so each thrown message names the ID being checked at
    // that moment.
    var viewId: Int = R.id.adFreeLayoutID
    // Result discarded: only a non-null value castable to LinearLayout is required, and a view of
    // another class throws ClassCastException instead of NullPointerException.
    d_2.q(viewId, root) as LinearLayout? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    viewId = R.id.addFreeTextID
    d_2.q(viewId, root) as TextView? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    viewId = R.id.allfeatureTextID
    d_2.q(viewId, root) as TextView? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    viewId = R.id.arrow
    // The arrow ID must hold a LottieAnimationView or a subclass for this cast to pass.
    d_2.q(viewId, root) as LottieAnimationView? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    viewId = R.id.blackScreen
    // blackScreen has no cast and is kept as a plain View.
    val blackScreen: View = d_2.q(viewId, root) ?: throw NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    viewId = R.id.cameraLayout
    d_2.q(viewId, root) as LinearLayout? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    viewId = R.id.chatLayoutID
    d_2.q(viewId, root) as LinearLayout? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    viewId = R.id.closePremium
    // Kept values reach the constructor in the order listed at the return, not the order they are
    // checked here.
    val closePremium: ImageView = d_2.q(viewId, root) as ImageView? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    viewId = R.id.continueButtonID
    val continueButton: ConstraintLayout = d_2.q(viewId, root) as ConstraintLayout? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    viewId = R.id.continueTextID
    d_2.q(viewId, root) as TextView? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    viewId = R.id.daysTrailFor3Days
    d_2.q(viewId, root) as TextView? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    viewId = R.id.featureContainerID
    d_2.q(viewId, root) as ConstraintLayout? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    // monthly and yearly are only checked, while monthlyLayout and yearlyLayout are kept for the
    // binding.
    viewId = R.id.monthly
    d_2.q(viewId, root) as TextView? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    viewId = R.id.monthlyLayout
    val monthlyLayout: ConstraintLayout = d_2.q(viewId, root) as ConstraintLayout? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    // Resource IDs monthlytrail_msg and trail_msg are kept under the locals monthlytrailMsg and
    // trailMsg.
    viewId = R.id.monthlytrail_msg
    val monthlytrailMsg: TextView = d_2.q(viewId, root) as TextView? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    viewId = R.id.phrasesLayoutID
    d_2.q(viewId, root) as LinearLayout? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    viewId = R.id.premiumImageID
    val premiumImage: ImageView = d_2.q(viewId, root) as ImageView? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    viewId = R.id.privacyPolicyTextID
    val privacyPolicyText: TextView = d_2.q(viewId, root) as TextView? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    viewId = R.id.subTranslationTextID
    d_2.q(viewId, root) as TextView? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    viewId = R.id.subscriptionCameraID
    d_2.q(viewId, root) as ImageView? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    viewId = R.id.subscriptionDetailsTextID
    val subscriptionDetailsText: TextView = d_2.q(viewId, root) as TextView? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    viewId = R.id.trail_msg
    val trailMsg: TextView = d_2.q(viewId, root) as TextView? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    // tvBestValue must exist as a TextView but is not passed on.
    viewId = R.id.tvBestValue
    d_2.q(viewId, root) as TextView? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    viewId = R.id.unlimitedTextID
    val unlimitedText: TextView = d_2.q(viewId, root) as TextView? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    viewId = R.id.yearly
    d_2.q(viewId, root) as TextView? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    viewId = R.id.yearlyLayout
    // Checks stop at the first failure, so when several IDs fail only the earliest one in this
    // sequence is reported.
    val yearlyLayout: ConstraintLayout = d_2.q(viewId, root) as ConstraintLayout? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    // Arguments must follow the PremiumBinding constructor order, root first; the root cast throws
    // ClassCastException if the layout's root is not a ConstraintLayout.
    return PremiumBinding(root as ConstraintLayout, blackScreen, closePremium, continueButton,
        monthlyLayout, monthlytrailMsg, premiumImage, privacyPolicyText,
        subscriptionDetailsText, trailMsg, unlimitedText, yearlyLayout)
  }
}
