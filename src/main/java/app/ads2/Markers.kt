package app.ads2

/**
 * The line break in a text sent for online translation. TranslationFetcher swaps it for "~~"
 * before the request, so a multi-line text stays one query value, and back in the result.
 */
object Markers {
    val marker: String = "\n"
}
