package app.buffer

/**
 * Stands for Okio's Segment, whose fields the served Okio keeps package-private: only the members
 * util/BufferUtil.kt reads.
 */
class BufferSegment(@JvmField val data: ByteArray, @JvmField var pos: Int, @JvmField var limit: Int) {
    @JvmField var next: BufferSegment? = null
}
