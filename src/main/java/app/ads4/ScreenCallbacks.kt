package app.ads4

/**
 * A screen that speaks text (it is the callback speakText reports to) and the refresh hooks the
 * screens implement; each screen overrides the ones it uses, the others do nothing.
 */
interface ScreenCallbacks : AdCoordinator {
    override fun onSpeechStart() {}

    override fun onSpeechDone() {}

    override fun onSpeechError() {}

    fun observeData() {}

    fun scrollToLatest() {}

    fun initData() {}

    fun observeTranslations() {}

    fun observeSpeechState() {}

    fun observeLanguageChanges() {}

    fun refreshTranslation() {}

    fun reloadResults() {}

    fun onPlaybackFinished() {}
}
