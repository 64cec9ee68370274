/*
 * Builds on BaseTopicsProvider with the system TopicsManager taken from the context, and changes
 * only how the platform request is built, so the caller's observation flag reaches the platform.
 */
package app.ads.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import android.content.Context

class ObservingTopicsProvider(context: Context) :
    BaseTopicsProvider(context.getSystemService(TopicsManager::class.java)) {
    /**
     * The base version sets only the SDK name; this one also copies shouldRecordObservation from
     * the caller's request.
     */
    override fun buildRequest(topicsRequest: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(topicsRequest.adsSdkName)
            .setShouldRecordObservation(topicsRequest.shouldRecordObservation)
            .build()
    }
}
