package app.buffer.util

import app.buffer.BufferSegment
import app.buffer.BufferedSource
import app.buffer.ByteStringOptions

@JvmField
val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

fun BufferedSource.readUtf8LineAt(newline: Long): String {
	// newline is the index of the '\n'. A '\r' just before it is dropped too. Example: for
	// "ab\r\n" with newline 3, this returns "ab" and consumes 4 bytes.
	return if (newline > 0 && getByte(newline - 1) == '\r'.code.toByte()) {
		// Read everything until '\r\n', then skip the '\r\n'.
		val result = readString(newline - 1, Charsets.UTF_8)
		skip(2L)
		result
	} else {
		// Read everything until '\n', then skip the '\n'.
		val result = readString(newline, Charsets.UTF_8)
		skip(1L)
		result
	}
}

// Walks the options trie over the buffered bytes and returns the index of the longest matching option,
// -1 if none matches, or -2 if selectTruncated is set and the buffer ran out before a decision.
fun BufferedSource.selectPrefix(
	options: ByteStringOptions,
	selectTruncated: Boolean,
): Int {
	// An empty buffer returns before the trie is read, so it never reports a match.
	val head = this.head ?: return if (selectTruncated) -2 else -1

	var s: BufferSegment? = head
	var data = head.data
	var pos = head.pos
	var limit = head.limit
	val trie = options.trie
	var trieIndex = 0
	var result = -1
	scanTrie@ while (true) {
		// Each node starts with two ints. The first is its kind: negative means a scan of that
		// many bytes, otherwise a branch count. The second is the option it completes, or -1.
		val node = trie[trieIndex++]
		val prefixIndex = trie[trieIndex++]
		// A node that completes an option becomes the best result so far.
		if (prefixIndex != -1) {
			result = prefixIndex
		}
		if (s == null) {
			break@scanTrie
		}
		val nextStep: Int
		if (node < 0) {
			// Scan node: the next -node bytes must all match the trie.
			val scanEnd = -node + trieIndex
			while (true) {
				// Masking gives 0..255, so bytes compare equal to the trie's non-negative entries.
				val byteA = data[pos++].toInt() and 0xff
				val byteB = trie[trieIndex++]
				if (byteB != byteA) return result // No match. Prior best result wins.
				val reachedDecision = trieIndex == scanEnd
				if (pos == limit) {
					// We reached the end of this segment. Continue with the next segment.
					val next = s!!.next!!
					s = next
					pos = next.pos
					limit = next.limit
					data = next.data
					if (next === head) {
						if (!reachedDecision) {
							break@scanTrie // We reached the end of the buffer prematurely!
						}
						s = null // Clear `s` when done with the final segment.
					}
				}
				if (reachedDecision) {
					nextStep = trie[trieIndex]
					break
				}
			}
		} else {
			// Select node: the next byte chooses one of `node` branches.
			val b = data[pos++].toInt() and 0xff
			val selectEnd = trieIndex + node
			while (true) {
				if (trieIndex == selectEnd) return result // No branch for this byte. Prior best result wins.
				if (b == trie[trieIndex]) {
					nextStep = trie[trieIndex + node]
					if (pos == limit) {
						// We reached the end of this segment. Continue with the next segment.
						val next = s!!.next!!
						s = next
						pos = next.pos
						limit = next.limit
						data = next.data
						if (next === head) {
							s = null // Clear `s` when done with the final segment.
						}
					}
					break
				}
				trieIndex++
			}
		}
		// A non-negative step is a final option index. A negative step is minus the offset of the
		// next node in trie.
		if (nextStep >= 0) {
			return nextStep
		}
		trieIndex = -nextStep
	}
	return if (selectTruncated) -2 else result // The buffer ended before the trie reached a decision.
}
