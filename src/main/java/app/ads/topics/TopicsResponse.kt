/*
 * Holds the topics a query returned and compares them as an unordered collection.
 */
package app.ads.topics

import androidx.privacysandbox.ads.adservices.topics.Topic as TopicItem
import java.util.Objects

class TopicsResponse(val topics: List<TopicItem>) {

    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is TopicsResponse) return false
        // The size check is needed because the sets drop duplicates. Lists [a, a, b] and [a, b, b]
        // still count as equal, since both sizes are 3 and both sets are {a, b}.
        if (this.topics.size != obj.topics.size) return false

        return HashSet(this.topics) == HashSet(obj.topics)
    }

    public override fun hashCode(): Int {
        // Hashes the set rather than the list, so responses that are equal regardless of order
        // also share a hash.
        return Objects.hash(HashSet(topics))
    }

    override fun toString(): String {
        return "Topics=$topics"
    }
}
