package helpers

/** What the result screen does when its languages or its speech change. */
interface HomeCallback {
    /** Translates the shown source text again. */
    fun refreshTranslation()

    /** Shows the loaders and checks the result again for the current languages. */
    fun reloadResults()

    /** The speech of a result has ended. */
    fun onPlaybackFinished()
}
