/*
 * Handles one result delivered to the home screen, with the constructor's type choosing how p1 is
 * cast and used. Type 0 reads a pair from a translation, 1 a list of language models, 2 a detected
 * input language name, and anything else an output language name. For type 0, a non-empty first
 * value goes to onTranslationAdFinished together with extra and the second value. An empty first
 * value instead starts translationDelayTask on the IO dispatcher in the fragment's lifecycle
 * scope. For type 1, entries whose code equals extra have their names passed to removeParentheses
 * with a HomeFragmentCallback of type 16.
 */
package app.ui.home

import home.HomeFragment
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import app.ads4.removeParentheses
import java.util.Locale

class HomeResultCallback(
    private val homeFragment: HomeFragment,
    private val extra: String,
    private val type: Int
) : Function1<Any?, Unit> {

    /**
     * Takes extra first and only reorders the arguments into the primary constructor.
     */
    constructor(extra: String, homeFragment: HomeFragment, type: Int) : this(homeFragment, extra, type)

    override fun invoke(p1: Any?): Unit {
        val binding = homeFragment.binding
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val response: Pair<String, String> = p1 as Pair<String, String>
                if (response.first.isNotEmpty()) {
                    Log.d("CHECK_INTER", "translateResultShow 222")
                    homeFragment.onTranslationAdFinished(
                        response.first,
                        extra,
                        response.second
                    )
                } else {
                    // Skipped when the binding is null, so no delay task starts once the view is
                    // gone.
                    binding?.let { it1 ->
                        homeFragment.lifecycleScope.launch(
                            Dispatchers.IO,
                            block = { translationDelayTask(it1, homeFragment) }
                        )
                    }
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val langList = p1 as List<LanguageModel?>?
                langList?.let { list ->
                    Timber.d("Received langList: $list")
                    // Every matching entry triggers removeParentheses, not just the first; a null
                    // item is logged and skipped.
                    list.toList().forEach { it ->
                        it?.let { langMod ->
                            if (extra == langMod.languageCode) {
                                removeParentheses(
                                    langMod.languageName,
                                    HomeFragmentCallback(homeFragment, 16)
                                )
                            }
                        } ?: Timber.w("LanguageModel item is null")
                    }
                } ?: Timber.w("LangList is null")
                Unit
            }
            2 -> {
                val detected = p1 as String
                Timber.d("detected 2 $detected $extra")
                binding?.detectedLanguageText?.text = detected
                // Example: "French" shows as "French" in detectedLanguageText and as "FRENCH" in
                // inputLanguageLabel, uppercased with the default locale.
                binding?.inputLanguageLabel?.text = detected.uppercase(Locale.getDefault())
            }
            else -> {
                val output = p1 as String

                Timber.d("detected 3 $output $extra")
                // Stored on the fragment even when the binding is null, so the value is kept
                // although the label is not updated.
                homeFragment.detectedOutputLanguage = output
                binding?.outputLanguageLabel?.text =
                    output
            }
        }
    }
}
