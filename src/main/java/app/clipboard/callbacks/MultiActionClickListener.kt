/*
 * Gathers many unrelated click actions behind one View.OnClickListener, each chosen by the mode
 * given at construction and acting on the target cast to the type that mode expects. The branches
 * restore clipboard input, stop phrase speech, dismiss dialogs and sheets, navigate between
 * fragments, forward ad clicks, count clicks, reset the home tab and run TextInputLayout end-icon
 * actions. The listener keeps no state of its own between clicks; each call reads the current
 * state of its target.
 */
package app.clipboard.callbacks

import android.app.Dialog
import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.navigation.fragment.findNavController
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity.ClipboardActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.HelpSupportFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SelectLanguageFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.favoriteFragment.FavoriteFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.mainFragment.MainFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.phrasesFragment.PhrasesFragment
import app.screens.ExitBottomSheetDialog
import app.screens.FeedbackDialogFragment
import app.screens.GalleryBottomSheet
import app.ui.adapters.PhraseExpandableAdapter
import home.HomeFragment
import app.splash.BaseViewBindingActivity as BaseActivity
import logging.AppLogger
import app.ads.AdHolder
import app.ads4.hideActivityKeyboard
import app.ads4.removeParentheses
import app.ads4.logAnalyticsEvent
import app.ads4.runIfAttached
import app.ads4.allowClick
import app.ads4.stopSpeaking
import android.widget.AutoCompleteTextView

/**
 * Dispatches on mode. The target must be the type cast for that mode, or a ClassCastException is
 * thrown. Every mode from 16 up expects a TextInputLayout.
 */
class MultiActionClickListener(
    val target: Any,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Mode is fixed at construction, so one instance always runs the same branch; values 0 to
        // 17 have their own branches and every other value falls to the password toggle.
        when (mode) {

            // 0
            0 -> {

                val cA: ClipboardActivity = target as ClipboardActivity


                // With no binding or no expandable view the value defaults to true, so the reset
                // below is skipped.
                val isExpanded = cA.binding?.inputExpandableTextViewID?.expanded ?: true

                // Only a collapsed view triggers the reset; clicking an already expanded one does
                // nothing.
                if (!isExpanded) {
                    // The text is read before resetUi() and written back after it.
                    val text = cA.binding?.clipboardInputTextID?.text
                    cA.resetUi()
                    if (text != null) {
                        if (text.isNotEmpty()) {
                            cA.binding?.clipboardInputTextID?.apply {
                                setText(text)
                                // The cursor goes to length, e.g. 3 for "abc". The isNotEmpty
                                // check skips restoring empty text.
                                setSelection(text.length)
                                requestFocus()
                            }
                        }
                    }
                }

            }

            // 1
            1 -> {
                val pA: PhraseExpandableAdapter = target as PhraseExpandableAdapter
                // The adapter's data callback is cast to PhrasesFragment, so a callback of any
                // other type fails the cast; a null phraseAdapter only skips the animation call.
                AppLogger.d("getChildView animation")
                (pA.dataCallBack as PhrasesFragment).phraseAdapter?.hideSpeakerAnimation()
                stopSpeaking()
            }

            // 2
            2 -> {
                val eD: ExitBottomSheetDialog = target as ExitBottomSheetDialog
                // The sheet's Exit button closes the app.
                eD.runIfAttached {
                    it.finish()
                }

            }

            // 3
            3 -> {
                val fD: FeedbackDialogFragment = target as FeedbackDialogFragment
                fD.dismiss()
            }

            // 4
            4 -> {
                val gBS: GalleryBottomSheet = target as GalleryBottomSheet
                gBS.dismiss()
            }

            // 5
            5 -> {
                // The host activity is cast to HomeActivity before hiding the keyboard, and the
                // keyboard is hidden before navigateUp() pops back to the previous destination.
                val fs: HelpSupportFragment = target as HelpSupportFragment
                (fs.activity as HomeActivity).hideActivityKeyboard()

                fs.findNavController().navigateUp()
            }

            // 6
            6 -> {
                val selectLanguageFragment: SelectLanguageFragment = target as SelectLanguageFragment
                AppLogger.log("selectedLocale:: setOnClickListener")

                // Every step, including the analytics event, is gated by allowClick(); the event
                // is logged for each allowed click even when no locale is selected.
                if (allowClick()) {

                    Log.e(
                        "CHECK_LANGUAGE_INTER",
                        "BottomSheet Not Opened ${selectLanguageFragment.adManager.adRepository.resultInterstitialAd}"
                    )
                    selectLanguageFragment.requireContext()
                        .logAnalyticsEvent(
                            "select_language_screen",
                            "tick_clicked"
                        )
                    if (selectLanguageFragment.selectedLocale != null) {

                        Log.d(
                            "CHECK_LANGUAGE",
                            "preferenceViewModel.localizationStatus ${selectLanguageFragment.premiumManager.getLocalizationStatus()}"
                        )

                        // Status 2 applies the chosen locale at once through selectLanguage with
                        // the host activity; any other status goes through
                        // showAdThenNavigate(false).
                        if (selectLanguageFragment.premiumManager.getLocalizationStatus() == 2) {

                            selectLanguageFragment.runIfAttached {
                                // The host must be a BaseViewBindingActivity, imported here as
                                // BaseActivity, or the cast throws.
                                val activity: BaseActivity<*> = it as BaseActivity<*>
                                selectLanguageFragment.selectLanguage(
                                    selectLanguageFragment.selectedLocale,
                                    activity
                                )
                            }
                        } else {
                            Log.d("CHECK_LANGUAGE", "BottomSheet Not Opened")
                            selectLanguageFragment.showAdThenNavigate(false)
                        }

                    }
                }
            }
            // 7
            7 -> {
                val fF: FavoriteFragment = target as FavoriteFragment
                fF.runIfAttached {
                    fF.goToHome()
                }
            }

            // 8
            8 -> {
                (target as MaxNativeAd).performClick()
            }

            // 9
            9 -> {
                val dialogInterface: MaterialDatePicker<*> = target as MaterialDatePicker<*>
                dialogInterface.selection
                dialogInterface.dismiss()
            }

            // 10
            10 -> {
                val aH: AdHolder = target as AdHolder
                // Each click raises the holder's count by one, for example 2 becomes 3.
                aH.count = aH.count + 1
            }

            // 11
            11 -> {


                val h: HomeFragment = target as HomeFragment

                // selectedRecent and isOpen live on HomeFragment's companion, so clearing them
                // affects every instance, not just h.
                HomeFragment.selectedRecent = null
                HomeFragment.isOpen = false
                Log.d(
                    "CHECK_BACK",
                    "HomeFragment.isOpen1 false "
                )
                // Both results are posted as null, so observers of each receive null; postValue
                // delivers on the main thread after this method returns.
                h.homeViewModel.primaryResult.postValue(null)
                h.homeViewModel.secondaryResult.postValue(null)
                // Speech is stopped only when the result layout was visible; if it was already
                // hidden, neither step runs.
                if (h.binding?.resultLayout?.visibility == View.VISIBLE) {
                    h.binding?.resultLayout?.visibility = View.GONE
                    stopSpeaking()
                }
                h.showResultViews()
                h.binding?.inputEditText?.requestFocus()
                // The keyboard is requested with SHOW_IMPLICIT after focus has moved to the input,
                // so it opens for that field.
                val manager = h.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                manager.showSoftInput(
                    h.binding?.inputEditText,
                    InputMethodManager.SHOW_IMPLICIT
                )
                // The input is refilled with the text shown in the source view, so editing starts
                // from that text.
                h.binding?.inputEditText?.setText(h.binding?.sourceTextView?.text)
                // For the code "dt" the label first reads Auto-Detect; inside the callback given
                // to removeParentheses, run through runIfAttached, it is replaced by the name of
                // the downloaded language looked up with that same code, which stays null when no
                // model is found.
                if (h.settingsViewModel.getLanguageFromCode() == "dt") {
                    h.binding?.sourceLanguageTextView?.text = "Auto-Detect"
                    h.settingsViewModel.getFromLanguage().removeParentheses {
                        h.runIfAttached {
                            val languageModel = h.getDownloadLanguage(h.settingsViewModel.getLanguageFromCode())
                            val languageName = languageModel?.languageName
                            h.binding?.sourceLanguageTextView?.text = languageName
                        }
                    }
                }
            }

            // 12
            12 -> {
                val d: Dialog = target as Dialog
                stopSpeaking()
                d.dismiss()
            }


            // 13
            13 -> {
                val mF: MainFragment = target as MainFragment
                mF.runIfAttached {
                    mF.goToScanner()
                }
            }

            // 14
            14 -> {
                val pF: PhrasesFragment = target as PhrasesFragment
                // The index is read once; the branch below either collapses that group or leaves
                // the screen, never both in one click.
                val expandedIndex = pF.expandedGroupIndex

                // -1 means no group is open. A back press first collapses the open group and
                // resets the index, and the next one reaches goBack().
                if (expandedIndex != -1) {
                    pF.binding?.phrasesDataRecyclerViewID?.collapseGroup(expandedIndex)
                    pF.expandedGroupIndex = -1 // Reset the expanded group index
                } else {
                    pF.goBack()
                }
            }


            15 -> {
                // The cast checks only that target is a one-argument function; its parameter type
                // is not checked at runtime because of erasure.
                val listener: (View) -> Unit = target as (View) -> Unit
                // A null view throws NullPointerException here instead of reaching the listener.
                listener.invoke(view!!)
            }

            // 16, 17 and above: Material's end-icon clicks. Their delegates are not public, so the
            // target is the TextInputLayout they serve and the same steps go through its public API.
            16 -> {
                val f: TextInputLayout = target as TextInputLayout

                // A TextInputLayout without an edit text makes the click do nothing.
                f.editText?.run {
                    // The text is cleared before the icon state is refreshed.
                    text?.clear()
                    f.refreshEndIconDrawableState()
                }

            }


            17 -> {
                val f: TextInputLayout = target as TextInputLayout

                (f.editText as? AutoCompleteTextView)?.run {
                    // Only an AutoCompleteTextView edit text reacts; the click toggles its
                    // dropdown, closing an open list and opening a closed one.
                    if (isPopupShowing) dismissDropDown() else showDropDown()
                }

            }

            // default
            else -> {
                val f: TextInputLayout = target as TextInputLayout
                f.editText?.let { tv ->
                    var selection = tv.selectionEnd
                    // A masked field is unmasked by removing the method; any other state,
                    // including a different transformation, is replaced with password masking.
                    if (tv.transformationMethod is PasswordTransformationMethod) {
                        tv.transformationMethod = null
                    } else {
                        tv.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when the text has no selection, and then the restore is
                    // skipped; a value of 4 puts the cursor back after the fourth character.
                    if (selection >= 0) tv.setSelection(selection)
                    f.refreshEndIconDrawableState()
                }
            }
        }
    }
}
