package app.ads.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.topics.Topic as TopicItem
import kotlinx.coroutines.suspendCancellableCoroutine

open class BaseTopicsProvider
/**
 * Wraps the system [TopicsManager] that is used to fetch topics.
 *
 * @param mTopicsManager the topics manager to be used to fetch topics data.
 */(private val mTopicsManager: TopicsManager) :
    TopicsManager2() {
    /**
     * Gets the user's top topics.
     *
     * @param request the request to fetch topics data.
     * @return returns [TopicsResponse] containing the topics.
     */
    override suspend fun requestTopics(request: TopicsRequest): TopicsResponse {
        // Subclasses decide which request fields reach the platform by overriding buildRequest.
        val topicsRequest = buildRequest(request)

        // Suspends until the adapter resumes the continuation with the platform result or its
        // error.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            mTopicsManager.getTopics(
                topicsRequest,
                { obj: Runnable -> obj.run() },
                continuation.asOutcomeReceiver()
            )
        }

        // Platform topics are copied into TopicItem, keeping taxonomy version, model version and
        // id.
        val topics: MutableList<TopicItem> = ArrayList()
        for (topic in response.topics) {
            topics.add(
                TopicItem(
                    topic.taxonomyVersion,
                    topic.modelVersion,
                    topic.topicId
                )
            )
        }
        return TopicsResponse(topics)
    }

    // Only the SDK name is passed; shouldRecordObservation is never forwarded here.
    open fun buildRequest(topicsRequest: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(topicsRequest.adsSdkName)
            .build()
    }
}
