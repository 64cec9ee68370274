package app.buffer

/**
 * Stands for Okio's Options, whose trie the served Okio keeps package-private: only the member
 * util/BufferUtil.kt reads.
 */
class ByteStringOptions(@JvmField val trie: IntArray)
