/*
 * Suspends while collecting the result flow of the fragment's language view model, passing each
 * emitted value to a ResultCollector created for that fragment.
 */
package app.screens

import app.clipboard.callbacks.ResultCollector
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.ConvHFragment
import kotlinx.coroutines.CoroutineScope

class ConvHCollectCoroutine(val fragment: ConvHFragment): suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val invokeResult = fragment.languageViewModel.value.resultFlow()
    val callback = ResultCollector(fragment, 1)
    invokeResult.collect(callback)
  }
}
