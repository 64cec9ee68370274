package app.ads4

import com.almefen.translator.translate.all.languages.translator.app.utils.ExpandableTextView

/** Told by an ExpandableTextView when it shows its full text or trims it back. */
interface OnExpandableClickListener {
    fun onExpandClick(view: ExpandableTextView)

    fun onCollapseClick(view: ExpandableTextView)
}
