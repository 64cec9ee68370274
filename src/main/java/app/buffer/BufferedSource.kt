package app.buffer

import java.nio.charset.Charset

/**
 * Stands for Okio's Buffer, whose segment list (head) the served Okio keeps package-private: only
 * the members util/BufferUtil.kt calls.
 */
abstract class BufferedSource {
    @JvmField var head: BufferSegment? = null

    abstract fun getByte(pos: Long): Byte

    abstract fun readString(byteCount: Long, charset: Charset): String

    abstract fun skip(byteCount: Long)
}
