/*
 * Value object for a topics query, with equality, hashing and text built from both of its fields.
 */
package app.ads.topics

class TopicsRequest
constructor(
    public val adsSdkName: String = "",
    public val shouldRecordObservation: Boolean = false
) {

    // Two requests are equal only when both the SDK name and the observation flag match.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicsRequest) return false
        return adsSdkName == other.adsSdkName &&
                shouldRecordObservation == other.shouldRecordObservation
    }

    // Combines both fields with the multiplier 31, so requests that are equal under equals also
    // hash the same.
    override fun hashCode(): Int {
        var result = adsSdkName.hashCode()
        result = 31 * result + shouldRecordObservation.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetTopicsRequest: adsSdkName=$adsSdkName, shouldRecordObservation=$shouldRecordObservation"
    }
}
