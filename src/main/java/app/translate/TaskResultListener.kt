/*
 * A single listener for Play services Tasks that handles completion, failure and cancellation. The
 * callback's expected type depends on which event fires and on kind. Completion reports a Boolean
 * and cancellation reports "Failed" whatever the kind. Failure reports the exception message,
 * false, the message plus "Und", or "Failed", depending on kind. The two-argument-callback
 * constructor fixes kind to 3.
 */
package app.translate

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import logging.AppLogger

// Listener for success/failure callbacks
class TaskResultListener private constructor(
    val kind: Int,
    val callback: Any
) : OnCompleteListener<Any?>, OnFailureListener, OnCanceledListener {

    constructor(kind: Int, callback: Function1<*, *>) : this(kind, callback as Any)

    constructor(callback: Function2<String, String, Unit>) : this(3, callback as Any)

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<Any?>) {
        AppLogger.instance.d("isModelDownloaded addOnCompleteListener")
        // A failed task has no result and counts as false; a successful one's must be a Boolean.
        val result = task.isSuccessful && task.result as Boolean
        if (result) {
            (callback as (Boolean) -> Unit).invoke(true)

        } else {
            (callback as (Boolean) -> Unit).invoke(false)//not installed.
        }
    }


    @Suppress("UNCHECKED_CAST")
    override fun onCanceled() {
        AppLogger.instance.d("downloadOfflineModel addOnCanceledListener")
        (callback as (String) -> Unit)("Failed")
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(e: Exception) {
        when (kind) {
            // e.message.toString() gives the text "null" when the exception has no message.
            1 -> {
                (callback as (String) -> Unit)(e.message.toString())
            }

            2 -> {
                (callback as (Boolean) -> Unit)(false)
            }

            // e.message!! throws if the exception carries no message.
            3 -> {
                // If detection fails
                (callback as (String, String) -> Unit)(
                    e.message!!, "Und"
                )
            }

            else -> {
                // Every kind other than 1, 2 and 3 ends up here.
                AppLogger.instance.d("downloadOfflineModel addOnFailureListener")
                (callback as (String) -> Unit)("Failed")
            }
        }

    }

}
