package app.ads4

/** Receives the progress of one text-to-speech utterance. */
interface AdCoordinator {
    fun onSpeechStart()
    fun onSpeechDone()
    fun onSpeechError()
}
