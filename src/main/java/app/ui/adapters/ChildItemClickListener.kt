/*
 * Handles taps on the four action controls of a phrase's child row, choosing copy, share, speak or
 * bookmark by the from code set in PhraseExpandableAdapter.getChildView. Every branch reads the
 * adapter's shared view fields, which hold the views of the child row bound most recently, not
 * necessarily the row that was tapped. Each branch shows a toast instead of acting when that row's
 * text is empty or not yet set.
 */
package app.ui.adapters

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.ads4.copyToClipboard
import app.ads4.shareText
import app.ads4.speakText
import logging.AppLogger as DebugLog
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.phrasesFragment.PhrasesFragment

class ChildItemClickListener(
    private val adapter: PhraseExpandableAdapter, private val parent: ViewGroup?,
    private val from: Int
) : View.OnClickListener {

    @SuppressLint("SetTextI18n", "ResourceType")
    override fun onClick(v: View?) {
        // Code 0 copies, 1 shares and 2 speaks; 3 and any other value fall through to the bookmark
        // branch.
        when (from) {
            0 -> {
                if (!adapter.phraseTextView?.text.isNullOrEmpty()) {
                    DebugLog.d("getChildView copy")
                    // Copy uses the clicked view's context, so v must be non-null here, while the
                    // empty-text toast uses the parent's context.
                    v!!.context.copyToClipboard(adapter.phraseTextView?.text?.toString() ?: "")
                } else {
                    Toast.makeText(
                        parent?.context,
                        parent?.context?.getString(R.string.empty_text_not_copy),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            1 -> {
                if (!adapter.phraseTextView?.text.isNullOrEmpty()) {
                    // Share needs the parent's context and returns without doing anything if
                    // parent is null.
                    DebugLog.d("getChildView share")
                    (parent?.context ?: return).shareText(adapter.phraseTextView?.text?.toString() ?: "")
                } else {
                    Toast.makeText(
                        parent?.context,
                        parent?.context?.getString(R.string.empty_text_not_share),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            2 -> {
                if (!adapter.phraseTextView?.text.isNullOrEmpty()) {
                    DebugLog.d("getChildView speaker")
                    val value = (adapter.phraseTextView?.text.toString())
                    // dataCallBack must be a PhrasesFragment, or this cast throws
                    // ClassCastException; the fragment supplies the target language code and is
                    // also passed to speakText.
                    val activity = (adapter.dataCallBack as PhrasesFragment)
                    activity.activity?.speakText(
                        activity.subscriptionHelper.getLanguageToCode(),
                        value, activity
                    )

                    DebugLog.d("getChildView  showSpeakerAnimation")

                    // Swaps the speaker icon for its animation;
                    // PhraseExpandableAdapter.hideSpeakerAnimation swaps them back.
                    adapter.speakerLayout?.visibility = View.INVISIBLE
                    adapter.speakerAnimation?.visibility = View.VISIBLE
                } else {
                    Toast.makeText(
                        parent?.context,
                        parent?.context?.getString(R.string.empty_text_not_pronounce),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            else -> {
                if (adapter.phraseTextView?.text.isNullOrEmpty().not()) {
                    DebugLog.d("getChildView bookmark ${adapter.bookmarked}")
                    // The fragment receives the state from before the toggle, and then the icon
                    // and flag flip. For example, bookmarked true submits true, shows the empty
                    // star and sets the flag to false.
                    if (adapter.bookmarked) {

                        (adapter.dataCallBack as PhrasesFragment).submitResultText(
                            adapter.phraseTextView?.text.toString(), adapter.bookmarked
                        )
                        adapter.bookmarkIcon?.setImageResource(R.drawable.ic_new_unfillstar_bc)
                        adapter.bookmarked =
                            false
                    } else {
                        (adapter.dataCallBack as PhrasesFragment).submitResultText(
                            adapter.phraseTextView?.text.toString(), adapter.bookmarked
                        )
                        adapter.bookmarkIcon?.setImageResource(R.drawable.ic_new_fillstar_bc)
                        adapter.bookmarked =
                            true
                    }

                } else {
                    Toast.makeText(
                        parent?.context,
                        parent?.context?.getString(R.string.empty_text_not_bookmark),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

    }
}
