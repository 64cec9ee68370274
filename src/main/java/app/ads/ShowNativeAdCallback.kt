package app.ads

/**
 * The view model the ads3 DAO continuations and ResultLangLambda work on (dbRepository,
 * listenerHolder, inputResult/outputResult): the translation view model.
 */
typealias ShowNativeAdCallback = app.clipboard.callbacks.TranslationViewModel
