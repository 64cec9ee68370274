package com.almefen.translator.translate.all.languages.translator.app.spotlight

import spotlight.OnSpotlightListener
import spotlight.TargetListener

/**
 * The language screen's spotlight listeners, one class for the spotlight (28) and its target (29).
 * The demo's buttons and back press do the work, so neither has anything to do on start or end.
 */
class SpotlightListener(val kind: Int) : OnSpotlightListener, TargetListener {
    override fun onStarted() {
    }

    override fun onEnded() {
    }
}
