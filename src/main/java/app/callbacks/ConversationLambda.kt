/*
 * Packs several ConversationFragment callbacks into one Function1 class. caseIndex is fixed at
 * construction and chooses both what invoke does and what type p1 must be; a mismatched argument
 * throws ClassCastException. Case 0 takes an Activity and attaches click handlers to the from- and
 * to-language layouts, and 1 marks the app rated. Cases 2 and 4 write a name into the from- or
 * to-language text. Cases 3 and 5 run removeParentheses on a name with a new case 2 or 4 instance
 * as its callback, and 6 starts observing translations when given true. Every other index handles
 * stopping speech.
 */
package app.callbacks

import android.app.Activity
import navigation.NavigationHelper
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.databinding.ConvHFragmentBinding
import logging.AppLogger
import mainfragment.ads.MainFragmentDirections
import app.ads4.logAnalyticsEvent
import app.ads4.removeParentheses
import app.ads4.setOnClickCallback
import app.ads4.stopSpeaking as stopAllSpeech

internal class ConversationLambda(
    private val fragment: ConversationFragment,
    private val caseIndex: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                p1 as Activity
                (fragment.binding as ConvHFragmentBinding?)?.fromLanguageLayout?.setOnClickCallback {

                    logAnalyticsEvent(fragment.requireContext(),"conversation_screen","conversation_from_language_clicked")
                    AppLogger.instance.info("conversation_translate")
                    AppLogger.instance.error("conversation translation")
                    // Records "from" before any navigation; the second handler is identical except
                    // that it logs the to-language event and records "to".
                    fragment.translatorViewModel.saveFromToSelectedLang("from")

                    // Navigates only while the current destination is mainFragment; from anywhere
                    // else the click still logs and records the side but stays put.
                    if (NavigationHelper.findNavController(fragment).currentDestination?.id == R.id.mainFragment) {
                        val action = MainFragmentDirections.toLanguageFragment()
                        NavigationHelper.findNavController(fragment).navigate(action)
                    }
                }
                (fragment.binding as ConvHFragmentBinding?)?.toLanguageLayout?.setOnClickCallback {
                    logAnalyticsEvent(fragment.requireContext(),"conversation_screen","conversation_to_language_clicked")

                    AppLogger.instance.info("conversation_translate")
                    AppLogger.instance.error("conversation translation")
                    fragment.translatorViewModel.saveFromToSelectedLang("to")
                    if (NavigationHelper.findNavController(fragment).currentDestination?.id == R.id.mainFragment) {
                        val action =
                            MainFragmentDirections.toLanguageFragment()
                        NavigationHelper.findNavController(fragment).navigate(action)
                    }
                }
            }

            1 -> {
                p1 as Activity
                fragment.translatorViewModel.markRated()
            }

            2 -> {
                val name = p1 as String
                // The "Auto-Detect" choice is displayed as "English"; every other name is shown
                // exactly as given.
                if (name == "Auto-Detect") {
                    (fragment.binding as ConvHFragmentBinding?)?.fromLanguageText?.text = "English"
                } else {
                    (fragment.binding as ConvHFragmentBinding?)?.fromLanguageText?.text = name
                }
            }

            3 -> {
                (p1 as String).removeParentheses(ConversationLambda(fragment, 2))
            }

            4 -> {
                val name = p1 as String
                (fragment.binding as ConvHFragmentBinding?)?.toLanguageText?.text = name
            }

            5 -> {
                (p1 as String).removeParentheses(ConversationLambda(fragment, 4))
            }

            6 -> {
                p1 as Boolean
                if (p1) {
                    fragment.observeTranslations()
                }
            }

            else -> {
                // Any caseIndex outside 0 to 6 arrives here. A null or non-2 value stops both the
                // fragment's speech and the imported top-level stopSpeaking, while 2 leaves speech
                // alone.
                val direction = p1 as Int?
                if (direction != 2) {
                    fragment.stopSpeaking()
                    stopAllSpeech()
                }
            }
        }
    }
}
