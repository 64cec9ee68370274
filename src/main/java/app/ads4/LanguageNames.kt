/*
 * Turns a language code into a display name taken from string resources. When no name is defined,
 * the code itself is returned.
 */
package app.ads4

import android.content.Context
import com.almefen.translator.translate.all.languages.translator.app.R

/**
 * Holds no state, so every instance returns the same result for the same context and code.
 */
class LanguageNames {
    /**
     * Each name comes from context.getString, so it is read from that context's resources and
     * follows whatever locale that context's configuration selects. Matching is exact and
     * case-sensitive: "fr" reads R.string.fr, while "FR" or a region-tagged "fr-CA" falls through
     * to the else branch unchanged.
     */
    fun localeName(context: Context, language: String?): String? {
        // A null code matches no branch and reaches else, so null comes back; an unknown code such
        // as "xx" is also returned as given. Two resource names differ from their codes: "en"
        // reads en_gb and "tl" reads t1. "is" is a Kotlin keyword, which is why R.string.`is`
        // needs backticks. The three-letter codes ceb, cst, haw and hmn come last and match only
        // as whole strings.
        return when (language) {
            "af" -> context.getString(R.string.af)
            "al" -> context.getString(R.string.al)
            "am" -> context.getString(R.string.am)
            "ar" -> context.getString(R.string.ar)
            "az" -> context.getString(R.string.az)
            "bg" -> context.getString(R.string.bg)
            "bn" -> context.getString(R.string.bn)
            "ca" -> context.getString(R.string.ca)
            "cs" -> context.getString(R.string.cs)
            "cy" -> context.getString(R.string.cy)
            "da" -> context.getString(R.string.da)
            "de" -> context.getString(R.string.de)
            "el" -> context.getString(R.string.el)
            "en" -> context.getString(R.string.en_gb)
            "eo" -> context.getString(R.string.eo)
            "es" -> context.getString(R.string.es)
            "et" -> context.getString(R.string.et)
            "eu" -> context.getString(R.string.eu)
            "fa" -> context.getString(R.string.fa)
            "fi" -> context.getString(R.string.fi)
            "fr" -> context.getString(R.string.fr)
            "fy" -> context.getString(R.string.fy)
            "gd" -> context.getString(R.string.gd)
            "gl" -> context.getString(R.string.gl)
            "gu" -> context.getString(R.string.gu)
            "ha" -> context.getString(R.string.ha)
            "he" -> context.getString(R.string.he)
            "hi" -> context.getString(R.string.hi)
            "hr" -> context.getString(R.string.hr)
            "ht" -> context.getString(R.string.ht)
            "hu" -> context.getString(R.string.hu)
            "hy" -> context.getString(R.string.hy)
            "id" -> context.getString(R.string.id)
            "is" -> context.getString(R.string.`is`)
            "it" -> context.getString(R.string.it)
            "ja" -> context.getString(R.string.ja)
            "jv" -> context.getString(R.string.jv)
            "ka" -> context.getString(R.string.ka)
            "km" -> context.getString(R.string.km)
            "kn" -> context.getString(R.string.kn)
            "ko" -> context.getString(R.string.ko)
            "ku" -> context.getString(R.string.ku)
            "ky" -> context.getString(R.string.ky)
            "lo" -> context.getString(R.string.lo)
            "lt" -> context.getString(R.string.lt)
            "lv" -> context.getString(R.string.lv)
            "mg" -> context.getString(R.string.mg)
            "mi" -> context.getString(R.string.mi)
            "mk" -> context.getString(R.string.mk)
            "ml" -> context.getString(R.string.ml)
            "mn" -> context.getString(R.string.mn)
            "mr" -> context.getString(R.string.mr)
            "ms" -> context.getString(R.string.ms)
            "mt" -> context.getString(R.string.mt)
            "my" -> context.getString(R.string.my)
            "nb" -> context.getString(R.string.nb)
            "ne" -> context.getString(R.string.ne)
            "nl" -> context.getString(R.string.nl)
            "pa" -> context.getString(R.string.pa)
            "pl" -> context.getString(R.string.pl)
            "ps" -> context.getString(R.string.ps)
            "pt" -> context.getString(R.string.pt)
            "ro" -> context.getString(R.string.ro)
            "ru" -> context.getString(R.string.ru)
            "sd" -> context.getString(R.string.sd)
            "si" -> context.getString(R.string.si)
            "sk" -> context.getString(R.string.sk)
            "sl" -> context.getString(R.string.sl)
            "sm" -> context.getString(R.string.sm)
            "sn" -> context.getString(R.string.sn)
            "so" -> context.getString(R.string.so)
            "sr" -> context.getString(R.string.sr)
            "su" -> context.getString(R.string.su)
            "sv" -> context.getString(R.string.sv)
            "sw" -> context.getString(R.string.sw)
            "ta" -> context.getString(R.string.ta)
            "te" -> context.getString(R.string.te)
            "tg" -> context.getString(R.string.tg)
            "th" -> context.getString(R.string.th)
            "tl" -> context.getString(R.string.t1)
            "tr" -> context.getString(R.string.tr)
            "uk" -> context.getString(R.string.uk)
            "ur" -> context.getString(R.string.ur)
            "uz" -> context.getString(R.string.uz)
            "vi" -> context.getString(R.string.vi)
            "xh" -> context.getString(R.string.xh)
            "zh" -> context.getString(R.string.zh)
            "ceb" -> context.getString(R.string.ceb)
            "cst" -> context.getString(R.string.cst)
            "haw" -> context.getString(R.string.haw)
            "hmn" -> context.getString(R.string.hmn)
            else -> language
        }
    }
}
