package app.ads.topics

/** The topics manager that BaseTopicsProvider implements and TopicsClient calls. */
abstract class TopicsManager2 {
    abstract suspend fun requestTopics(request: TopicsRequest): TopicsResponse
}
