package app.ads2

import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class TranslationFetcher(

    private val translator: TranslatorImpl,
    private val inputText: String,
    private val sourceLang: String,
    private val targetLang: String,
    private val callback: (String, String) -> Unit

) {
    suspend fun run() {
        var str: String? = ""
        var text = inputText
        // Markers.marker must be non-null, since the !! checks run outside the try and would throw
        // from run().
        var marker = Markers.marker
        val markerSwapped = text.contains(marker!!)
        // "&" and the marker are swapped for placeholders so they survive the query string
        if (text.contains("&") || markerSwapped) {
            text = text.trim { it <= ' ' }.let { it.replace("&", "^~^") }.trim { it <= ' ' }
                .let { it.replace(marker!!, "~~") }
        }
        // The query text is URL-encoded as UTF-8; the "&" placeholder swap above is kept as well.
        val readString: String = System.getProperty("translate.base.url", "https://translate.googleapis.com") + "/translate_a/single?client=gtx&sl=" +
                sourceLang + "&tl=" + targetLang + "&dt=t&q=" + URLEncoder.encode(text.trim { it <= ' ' }, "UTF-8") + "&ie=UTF-8&oe=UTF-8"
        val stringBuilder = StringBuilder()
        try {
            val inputStream = URL(readString).openConnection() as HttpURLConnection
            inputStream.setRequestProperty("User-Agent", "Mozilla/5.0")
            // Connect and read timeouts are 5.5 s; a timeout is caught below and leaves the empty result.
            inputStream.connectTimeout = 5500
            inputStream.readTimeout = 5500
            try {
                var input: InputStream = inputStream.inputStream
                val bufferedReader = BufferedReader(InputStreamReader(input))
                bufferedReader.use {
                    while (true) {
                        val text2: String = bufferedReader.readLine() ?: break
                        stringBuilder.append(text2)
                    }
                }
            } finally {
                inputStream.disconnect()
            }
            str = translator.networkApi.parseTranslationJson(stringBuilder.toString())
        } catch (e: Exception) {
            // on failure the callback still receives the empty result
        }
        // Placeholders are turned back into "&" and the marker, and sourceLang is passed back
        // unchanged.
        callback(
            (if (markerSwapped) str?.replace("^~^", "&")?.replace("~~", marker) else str?.replace("^~^", "&"))!!,
            sourceLang
        )
    }

}
