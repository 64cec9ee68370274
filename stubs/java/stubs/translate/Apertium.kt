// Stands for the translation engine behind ML Kit translate and translate.googleapis.com: Debian's `apertium` command.
package stubs.translate

import java.io.IOException
import java.util.Locale
import java.util.MissingResourceException
import java.util.concurrent.TimeUnit

/** Runs `apertium -u <mode>` with the text on stdin; language codes are ISO 639-1 ("en") as the app uses them. */
object Apertium {

    /** The installed modes, as `apertium -l` lists them (e.g. eng-spa, spa-eng). */
    val modes: Set<String> by lazy {
        val p = ProcessBuilder("apertium", "-l").redirectErrorStream(true).start()
        val out = p.inputStream.bufferedReader().readText()
        p.waitFor()
        out.lines().map { it.trim() }.filter { it.isNotEmpty() }.toSet()
    }

    private fun names(code: String): List<String> {
        val lang = code.substringBefore('-').lowercase(Locale.ROOT)
        val iso3 = try { Locale(lang).isO3Language } catch (e: MissingResourceException) { "" }
        return listOf(lang, iso3).filter { it.isNotEmpty() }.distinct()
    }

    /** The installed mode translating [source] into [target], or null when apertium lacks the pair. */
    fun mode(source: String, target: String): String? {
        for (s in names(source)) for (t in names(target)) {
            if ("$s-$t" in modes) return "$s-$t"
        }
        return null
    }

    /** Translates [text]; throws IllegalArgumentException for a pair apertium lacks, IOException if apertium fails. */
    fun translate(source: String, target: String, text: String): String {
        if (names(source).firstOrNull() == names(target).firstOrNull()) return text
        val mode = mode(source, target)
            ?: throw IllegalArgumentException("apertium has no mode for $source -> $target (installed: $modes)")
        val p = ProcessBuilder("apertium", "-u", mode).start()
        val writer = Thread {
            p.outputStream.use { it.write(text.toByteArray(Charsets.UTF_8)) }
        }
        writer.start()
        val out = p.inputStream.readBytes().toString(Charsets.UTF_8)
        val err = p.errorStream.readBytes().toString(Charsets.UTF_8)
        writer.join()
        if (!p.waitFor(60, TimeUnit.SECONDS)) {
            p.destroy()
            throw IOException("apertium $mode timed out")
        }
        if (p.exitValue() != 0) throw IOException("apertium $mode failed (${p.exitValue()}): $err")
        return out
    }
}
