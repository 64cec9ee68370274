package app.topics

import coroutines.CoroutineLauncher

import coroutinedispatchers.IoDispatcher

import app.ads.topics.TopicsManager2
import app.ads.topics.TopicsRequest

import coroutinescopes.CoroutineScopes

import futures.ConstraintState

import navigation.NavigationHelper

class TopicsClient(
  val mTopicsManager: TopicsManager2
) : TopicsManagerFactory() {
  /**
   * Returns immediately. The request runs on the IO dispatcher, and its outcome comes through the
   * returned future.
   */
  fun getTopics(request: TopicsRequest): ConstraintState<*> {
    return NavigationHelper.toFuture(
      CoroutineLauncher.launch(CoroutineScopes.scopeOf(IoDispatcher.dispatcher)) {
        mTopicsManager.requestTopics(request)
      }
    )
  }
}
