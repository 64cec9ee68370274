package app.ui.adapters

/**
 * The saved-conversation screen behind SelectableConvAdapter: a row's selection changed, or a row's
 * pronounce icon (rows without one never call it) was tapped.
 */
interface ConversationSelectionListener {
    fun onSelectionChanged(position: Int)

    fun translatedSelectedMessage(position: Int, side: String) {}
}
