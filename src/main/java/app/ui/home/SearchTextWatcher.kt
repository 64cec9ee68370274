/*
 * Switches the home search field between its typed look and its empty look as the text changes.
 * Typed text gets the normal text color, shows the history list, and hides the empty state and the
 * paste button. Empty text gets the search color, hides the history list, shows the empty state,
 * and offers the paste button when the clipboard holds text. Only onTextChanged reacts; the other
 * two callbacks do nothing.
 */
package app.ui.home

import home.HomeFragment
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.almefen.translator.translate.all.languages.translator.app.AppResources

class SearchTextWatcher(private val fragment: HomeFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.isNotEmpty()) {
            fragment.binding?.inputText?.setTextColor(
                ContextCompat.getColor(
                    fragment.activity as Context, AppResources.color.text_color
                )
            )
            // Both branches set roboto_regular, so only the color tells typed text from empty
            // text.
            fragment.binding?.inputText?.typeface =
                ResourcesCompat.getFont(
                    fragment.activity as Context,
                    AppResources.font.roboto_regular
                )
            fragment.binding?.apply {
                if (pasteButton.visibility == View.VISIBLE) {
                    pasteButton.visibility = View.GONE
                }
            }
            fragment.binding?.historyList?.visibility = View.VISIBLE
            fragment.binding?.emptyState?.visibility = View.GONE
        } else {
            fragment.binding?.inputText?.setTextColor(
                ContextCompat.getColor(
                    fragment.activity as Context, AppResources.color.search_text_color
                )
            )
            fragment.binding?.inputText?.typeface =
                ResourcesCompat.getFont(
                    fragment.activity as Context,
                    AppResources.font.roboto_regular
                )
            fragment.binding?.historyList?.visibility = View.GONE
            fragment.binding?.emptyState?.visibility = View.VISIBLE
            // copyFromClipboard may return null. Null and empty text both leave the paste button's
            // visibility as it was, rather than hiding it.
            val clipboardText = fragment.copyFromClipboard()

            if (clipboardText != null && clipboardText.isNotEmpty()) {
                fragment.binding?.apply {
                    pasteButton.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
