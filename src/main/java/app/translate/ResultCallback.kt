/*
 * Adapts one result to a typed callback chosen by kind. Kinds 0 and 1 report "Success", and kind 1
 * also logs. Kind 2 turns a set of translation models into a sorted list of language codes, and
 * any other kind forwards an Activity.
 */
package app.translate

import android.app.Activity
import logging.AppLogger
import com.google.mlkit.nl.translate.TranslateRemoteModel as ModelKey

class ResultCallback(val kind: Int, val callback: Function1<*, *>) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (callback as (String) -> Unit)("Success")
            }

            1 -> {
                AppLogger.instance.d("downloadOfflineModel addOnSuccessListener")
                (callback as (String) -> Unit)("Success")
            }

            2 -> {
                val result = (p1 as Set<*>).sortedWith(RecentModelCallback())
                // Each element must be a TranslateRemoteModel, and only its language code is kept.
                val modelNames: List<String> = result.map { (it as ModelKey).language }
                (callback as (ArrayList<String>) -> Unit)(ArrayList(modelNames))
            }

            else ->
                (callback as (Activity) -> Unit)(p1 as Activity)

        }
    }
}
