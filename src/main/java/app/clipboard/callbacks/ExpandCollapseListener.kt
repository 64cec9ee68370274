/*
 * Collapses one of the two expandable text views on the clipboard screen when its collapse control
 * is used: listenerId 0 picks the input view and any other value picks the output view.
 */
package app.clipboard.callbacks

import app.ads4.OnExpandableClickListener
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity.ClipboardActivity
import com.almefen.translator.translate.all.languages.translator.app.utils.ExpandableTextView

internal class ExpandCollapseListener(
    private val activity: ClipboardActivity,
    private val listenerId: Int,
) : OnExpandableClickListener{

    override fun onCollapseClick(view: ExpandableTextView) {
        when(listenerId){
            // The view passed in is ignored, and only listenerId decides which view collapses.
            0->{ activity.binding?.inputExpandableTextViewID?.setExpanded(false) }
            else->{ activity.binding?.outputExpandableTextViewID?.setExpanded(false) }
        }
    }

    override fun onExpandClick(view: ExpandableTextView) {

    }
}
