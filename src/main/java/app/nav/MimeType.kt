/*
 * Splits a type/subtype string and ranks another MimeType by match: image/png against image/jpeg
 * scores 2, and an exact match scores 3.
 */
package app.nav

class MimeType(mimeType: String) : Comparable<MimeType> {
    val type = mimeType.split("/".toRegex()).dropLastWhile { it.isEmpty() }[0]
    val subtype = mimeType.split("/".toRegex()).dropLastWhile { it.isEmpty() }[1]

    fun getMatchingRank(other: MimeType): Int {
        var rank = 0
        if (this.type == other.type) rank += 2
        if (this.subtype == other.subtype) rank++
        return rank
    }

    override fun compareTo(other: MimeType): Int = getMatchingRank(other)
}
