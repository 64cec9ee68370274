package jobs

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** A started background job; cancel(null) stops it. */
typealias BackgroundJob = Job

/** The dispatchers the app starts its jobs on. */
object DispatcherRegistry {
    val io: CoroutineDispatcher get() = Dispatchers.IO
}

fun launchJob(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): BackgroundJob = scope.launch(block = block)
