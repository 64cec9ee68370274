/*
 * Gives callers a ListenableFuture for a topics request. Each getTopics call runs the suspending
 * request on the IO dispatcher in a new scope and converts the Deferred result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.topics

import kotlinx.coroutines.async

import kotlinx.coroutines.Dispatchers

import app.ads.topics.TopicsManager2
import app.ads.topics.TopicsRequest

import kotlinx.coroutines.CoroutineScope

import com.google.common.util.concurrent.ListenableFuture as ConstraintState

import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture

class TopicsClient(
  val mTopicsManager: TopicsManager2
) : TopicsManagerFactory() {
  fun getTopics(request: TopicsRequest): ConstraintState<*> {
    return CoroutineScope(Dispatchers.IO).async {
        mTopicsManager.requestTopics(request)
      }.asListenableFuture()
  }
}
