/*
 * Inflates the home layout without a parent and builds a FragmentHomeBinding from it by resolving
 * each view id in a fixed order inside a run block. Before each lookup the id is stored in
 * missingId, so when a lookup yields null the block exits early and missingId still names the view
 * that failed. Only a complete sequence reaches the return. Any early exit falls through to the
 * resource-name lookup and the thrown NullPointerException.
 */
package app.ui.home

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.d_2
import com.almefen.translator.translate.all.languages.translator.app.AppResources
import com.almefen.translator.translate.all.languages.translator.app.databinding.FragmentHomeBinding

/**
 * Used as a function value: calling it with a LayoutInflater yields the binding, or throws when
 * the inflated layout lacks a required view.
 */
public object FragmentHomeBindingInflater :
    Function1<LayoutInflater, FragmentHomeBinding> {
  override fun invoke(inflater: LayoutInflater): FragmentHomeBinding {
    // With a null parent and attachToRoot false, inflate returns the layout's own root, which
    // stays detached until the caller adds it somewhere.
    val root = inflater.inflate(AppResources.layout.fragment_home, null, false)
    // Each required view is looked up in turn; the first missing one is reported below
    var missingId = AppResources.id.barrierForSpeaker
    run {
      // Some results are only checked and then discarded, as with this barrier, yet a null still
      // aborts the whole binding. A non-null result of another type fails the nullable cast with
      // ClassCastException instead of reaching the missing-view message.
      d_2.q(missingId, root) as Barrier? ?: return@run
      missingId = AppResources.id.bottomContainer
      d_2.q(missingId, root) as ConstraintLayout? ?: return@run
      missingId = AppResources.id.cancelTextID
      val cancelTextID = d_2.q(missingId, root) as ImageView? ?: return@run
      missingId = AppResources.id.cardID
      val cardID = d_2.q(missingId, root) as CardView? ?: return@run
      missingId = AppResources.id.editLayout
      d_2.q(missingId, root) as ConstraintLayout? ?: return@run
      missingId = AppResources.id.firstSpotlightViewID
      d_2.q(missingId, root) as ConstraintLayout? ?: return@run
      missingId = AppResources.id.frameLayoutID
      val frameLayoutID = d_2.q(missingId, root) as FrameLayout? ?: return@run
      missingId = AppResources.id.fromLanguageLayoutID
      val fromLanguageLayoutID = d_2.q(missingId, root) as TextView? ?: return@run
      missingId = AppResources.id.imgTranslate
      val imgTranslate = d_2.q(missingId, root) as ImageView? ?: return@run
      missingId = AppResources.id.inputTextID
      val inputTextID = d_2.q(missingId, root) as TextView? ?: return@run
      missingId = AppResources.id.labelBarrier
      d_2.q(missingId, root) as Barrier? ?: return@run
      missingId = AppResources.id.languageExchangeID
      val languageExchangeID = d_2.q(missingId, root) as ImageView? ?: return@run
      missingId = AppResources.id.languageNameID
      val languageNameID = d_2.q(missingId, root) as TextView? ?: return@run
      missingId = AppResources.id.lblTranslate
      d_2.q(missingId, root) as TextView? ?: return@run
      missingId = AppResources.id.lineID
      // No cast is applied here, so lineID keeps whatever type the call returns.
      val lineID = d_2.q(missingId, root) ?: return@run
      missingId = AppResources.id.mayBeTextID
      val mayBeTextID = d_2.q(missingId, root) as TextView? ?: return@run
      missingId = AppResources.id.pasteBtinID
      val pasteBtinID = d_2.q(missingId, root) as TextView? ?: return@run
      missingId = AppResources.id.pronounceInputText
      val pronounceInputText = d_2.q(missingId, root) as TextView? ?: return@run
      missingId = AppResources.id.pronounceInputTxtAnim
      val pronounceInputTxtAnim = d_2.q(missingId, root) as LottieAnimationView? ?: return@run
      missingId = AppResources.id.recentTextTitle
      val recentTextTitle = d_2.q(missingId, root) as TextView? ?: return@run
      missingId = AppResources.id.recentTranslateRecyclerView
      val recentTranslateRecyclerView =
          d_2.q(missingId, root) as RecyclerView? ?: return@run
      // The root needs no id lookup; it is cast with a non-null cast and passed twice to the
      // constructor below, first as the binding root and again as its own field.
      val scrollView = root as ScrollView
      missingId = AppResources.id.tipTextID
      val tipTextID = d_2.q(missingId, root) as TextView? ?: return@run
      missingId = AppResources.id.toLanguageLayoutID
      val toLanguageLayoutID = d_2.q(missingId, root) as TextView? ?: return@run
      missingId = AppResources.id.translateText
      val translateText = d_2.q(missingId, root) as ConstraintLayout? ?: return@run
      missingId = AppResources.id.translatorLayoutId
      d_2.q(missingId, root) as ConstraintLayout? ?: return@run
      missingId = AppResources.id.viewAllTextID
      val viewAllTextID = d_2.q(missingId, root) as TextView? ?: return@run
      missingId = AppResources.id.viewAllTextTitle
      val viewAllTextTitle = d_2.q(missingId, root) as TextView? ?: return@run
      missingId = AppResources.id.voiceText
      val voiceText = d_2.q(missingId, root) as ImageView? ?: return@run
      missingId = AppResources.id.write_something_edittext
      val writeSomethingEdittext = d_2.q(missingId, root) as AppCompatEditText? ?: return@run
      // Arguments go in the constructor's positional order. Views that were only checked, such as
      // the barriers, are not passed.
      return FragmentHomeBinding(scrollView,
          cancelTextID,
          cardID,
          frameLayoutID,
          fromLanguageLayoutID,
          imgTranslate,
          inputTextID,
          languageExchangeID,
          languageNameID,
          lineID,
          mayBeTextID,
          pasteBtinID,
          pronounceInputText,
          pronounceInputTxtAnim,
          recentTextTitle,
          recentTranslateRecyclerView,
          scrollView,
          tipTextID,
          toLanguageLayoutID,
          translateText,
          viewAllTextID,
          viewAllTextTitle,
          voiceText,
          writeSomethingEdittext)
    }
    // This line is reached only after an early exit. getResourceName turns the id still held in
    // missingId into its full package:type/entry name for the message.
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
