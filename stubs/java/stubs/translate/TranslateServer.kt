// Stands for translate.googleapis.com (GET /translate_a/single?client=gtx&sl=..&tl=..&dt=t&q=..): a local HTTP server translating with apertium.
package stubs.translate

import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Answers GET /translate_a/single with the JSON the app parses: `[[["<translation>","<q>"]],null,"<sl>"]`.
 * sl=auto (or no sl) is identified with [LanguageGuess]; a pair apertium lacks, an unidentified
 * language or a missing tl/q gets HTTP 400.
 *
 * A plain socket server rather than com.sun.net.httpserver: the app only encodes spaces, so its
 * query holds raw UTF-8, '"', '^' (its "&" placeholder) or a lone '%', which that server refuses
 * as a bad URI. Here the query is taken as bytes: %XX is a byte, '+' a space, anything else itself.
 */
class TranslateServer {

    private var socket: ServerSocket? = null
    private var pool: ExecutorService? = null

    /** Binds 127.0.0.1 on a free port and returns the port. */
    fun start(): Int {
        val server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        val workers = Executors.newCachedThreadPool { r -> Thread(r, "translate-server").apply { isDaemon = true } }
        socket = server
        pool = workers
        workers.execute {
            while (!server.isClosed) {
                val client = try { server.accept() } catch (e: Exception) { break }
                workers.execute { client.use { serve(it) } }
            }
        }
        return server.localPort
    }

    fun stop() {
        socket?.close()
        pool?.shutdownNow()
        socket = null
        pool = null
    }

    private fun serve(client: Socket) {
        val input = client.getInputStream()
        val requestLine = readLine(input) ?: return
        while (!readLine(input).isNullOrEmpty()) { /* headers: not needed */ }
        val (status, type, body) = try {
            answer(requestLine)
        } catch (e: Exception) {
            Triple(500, "text/plain", e.toString())
        }
        val bytes = body.toByteArray(Charsets.UTF_8)
        val reason = mapOf(200 to "OK", 400 to "Bad Request", 404 to "Not Found", 405 to "Method Not Allowed")[status] ?: "Error"
        val head = "HTTP/1.1 $status $reason\r\nContent-Type: $type; charset=UTF-8\r\n" +
            "Content-Length: ${bytes.size}\r\nConnection: close\r\n\r\n"
        client.getOutputStream().apply {
            write(head.toByteArray(Charsets.ISO_8859_1))
            write(bytes)
            flush()
        }
    }

    /** Status, content type and body for a request line "GET <target> HTTP/1.1" (read as ISO-8859-1, one char a byte). */
    private fun answer(requestLine: String): Triple<Int, String, String> {
        val method = requestLine.substringBefore(' ')
        val target = requestLine.substringAfter(' ').substringBeforeLast(' ')
        if (target.substringBefore('?') != "/translate_a/single") return Triple(404, "text/plain", "not found")
        if (method != "GET") return Triple(405, "text/plain", "method not allowed")
        val params = parseQuery(target.substringAfter('?', ""))
        val q = params["q"]
        val tl = params["tl"]
        if (q == null || tl.isNullOrEmpty()) return Triple(400, "text/plain", "missing tl or q")
        var sl = params["sl"]
        if (sl.isNullOrEmpty() || sl == "auto") sl = LanguageGuess.identify(q)
        if (sl == "und") return Triple(400, "text/plain", "source language not identified")
        val translated = try {
            Apertium.translate(sl, tl, q)
        } catch (e: IllegalArgumentException) {
            return Triple(400, "text/plain", e.message ?: "unsupported language pair $sl-$tl")
        }
        val json = JSONArray()
            .put(JSONArray().put(JSONArray().put(translated).put(q)))
            .put(JSONObject.NULL)
            .put(sl)
        return Triple(200, "application/json", json.toString())
    }

    private fun readLine(input: InputStream): String? {
        val line = ByteArrayOutputStream()
        while (true) {
            val b = input.read()
            if (b == -1) return if (line.size() == 0) null else line.toString(Charsets.ISO_8859_1)
            if (b == '\n'.code) return line.toString(Charsets.ISO_8859_1).removeSuffix("\r")
            line.write(b)
        }
    }

    private fun parseQuery(raw: String): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        for (pair in raw.split('&')) {
            if (pair.isEmpty()) continue
            val key = decode(pair.substringBefore('='))
            if (key !in map) map[key] = decode(pair.substringAfter('=', ""))
        }
        return map
    }

    /** [s] holds one byte a char; %XX is a byte, '+' a space, a '%' without two hex digits stays; the bytes are UTF-8. */
    private fun decode(s: String): String {
        val out = ByteArrayOutputStream()
        var i = 0
        while (i < s.length) {
            val c = s[i]
            if (c == '%' && i + 2 < s.length && Character.digit(s[i + 1], 16) >= 0 && Character.digit(s[i + 2], 16) >= 0) {
                out.write(s.substring(i + 1, i + 3).toInt(16))
                i += 3
            } else {
                out.write(if (c == '+') ' '.code else c.code and 0xFF)
                i++
            }
        }
        return out.toString(Charsets.UTF_8)
    }
}
