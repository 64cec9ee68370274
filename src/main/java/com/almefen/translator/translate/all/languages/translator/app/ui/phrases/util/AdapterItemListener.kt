package com.almefen.translator.translate.all.languages.translator.app.ui.phrases.util

/** Clicks and selection changes of a list's items. */
interface AdapterItemListener {
    fun onItemSelected(position: Int)

    fun onItemClick(model: Any)

    fun onItemDeselected(position: Int)

    fun onItemLongClick(position: Int)

    fun onSelectionCleared()
}
