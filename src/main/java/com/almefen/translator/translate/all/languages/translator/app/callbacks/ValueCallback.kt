package com.almefen.translator.translate.all.languages.translator.app.callbacks

/** Receives each value a LiveData gives (app.screens.LiveDataObserver hands them on). */
interface ValueCallback {
    fun onValue(value: Any?)
}
