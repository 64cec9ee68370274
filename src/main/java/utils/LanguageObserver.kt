package utils

/** Hands a stored language name to [observer], which shows it. */
fun String?.observeLanguage(observer: (String?) -> Unit) = observer(this)
