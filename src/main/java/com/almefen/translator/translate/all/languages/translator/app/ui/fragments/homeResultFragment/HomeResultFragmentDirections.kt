package com.almefen.translator.translate.all.languages.translator.app.ui.fragments.homeResultFragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.almefen.translator.translate.all.languages.translator.app.R

/** The navigation actions from the result screen. */
object HomeResultFragmentDirections {

    /** The AI hand-off of a translation: its languages and the translated text. */
    fun homeResultToAgenticAi(aiFrom: String, aiTo: String, aiResultText: String): NavDirections =
        object : NavDirections {
            override val actionId: Int = R.id.homeResultToAgenticAi
            override val arguments: Bundle
                get() = Bundle().apply {
                    putString("aiFrom", aiFrom)
                    putString("aiTo", aiTo)
                    putString("aiResultText", aiResultText)
                }
        }
}
