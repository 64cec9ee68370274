package app.translate

import com.google.mlkit.nl.translate.TranslateRemoteModel

/** Orders downloaded translation models by their language code. */
class RecentModelCallback : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int =
        (first as TranslateRemoteModel).language.compareTo((second as TranslateRemoteModel).language)
}
