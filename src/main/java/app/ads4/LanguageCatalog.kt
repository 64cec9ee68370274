/*
 * Builds the list of language choices as LanguageModel objects, each made from three strings and
 * two integers. getLanguages writes a new list into a private field and returns it, so the field
 * holds only the list from the latest call. An auto-detect entry comes first, and the language
 * entries follow in a fixed written order, 96 entries in all. The class takes no input and keeps
 * no other state, so every call yields the same entries in the same order.
 */
package app.ads4

import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel

/**
 * Has no constructor state; each instance rebuilds the list on demand, and separate instances
 * share nothing.
 */
class LanguageCatalog {
    /**
     * Null until getLanguages runs, then replaced by a new list on each call; only that method
     * reads or writes it.
     */
    private var languages: java.util.ArrayList<LanguageModel>? = null

    /**
     * Returns a freshly built list each time, so a caller that edits the returned list does not
     * change lists returned by earlier or later calls.
     */
    fun getLanguages(): java.util.ArrayList<LanguageModel> {
        languages = java.util.ArrayList()
        // Index 0 is the auto-detect entry, with code dt and -1 in both integer slots; the !!
        // cannot throw because the field was assigned on the line before.
        languages!!.add(LanguageModel("Detected-Language", "Auto-Detect", "dt", -1, -1))


        // The field is non-null for the rest of the method, so every ?.add below runs and none is
        // skipped.
        languages?.add(LanguageModel("South Africa", "Afrikaans (Afrikaans)", "af", -1, 0))
        languages?.add(LanguageModel("Albania", "Albanian (shqiptar)", "sq", -1, 0))
        languages?.add(LanguageModel("Ethiopia", "Amharic (አማርኛ)", "am", -1, -1))
        languages?.add(LanguageModel("United Arab Emirates", "Arabic (عربى)", "ar", -1, 0))
        // Entries keep the order in which they are added. That order is roughly alphabetical by
        // English display name, with exceptions such as Cebuano placed between the two Chinese
        // entries and Kurdish placed before Korean.
        languages?.add(
            LanguageModel(
                "Armenia",
                "Armenian (հայերեն)",
                "hy",
                -1,
                -1
            )
        )
        languages?.add(
            LanguageModel(
                "Azerbaijan",
                "Azeerbaijani (Azərbaycan)",
                "az",
                -1,
                -1
            )
        )
        languages?.add(
            LanguageModel(
                "Belarus",
                "Belarusian (беларускі)",
                "be",
                -1,
                0
            )
        )
        // The fourth argument is -1 in every entry of the list, and the fifth is -1 or 0
        // everywhere except the English entry.
        languages?.add(LanguageModel("Bangladesh", "Bengali (বাংলা)", "bn", -1, 0))
        languages?.add(LanguageModel("Bosnian", "Bosnian (Bosanski)", "bs", -1, -1))
        languages?.add(LanguageModel("Bulgarian", "Bulgarian (български)", "bg", -1, 0))
        languages?.add(LanguageModel("Andorra", "Catalan (Català)", "ca", -1, 0))
        // Code zh appears twice, here and on the Taiwan entry below, so codes are not unique keys;
        // a search by code that returns the first match lands on this entry.
        languages?.add(LanguageModel("China", "Chinese (中文)", "zh", -1, 0))
        languages?.add(LanguageModel("Cebuano", "Cebuano", "ceb", -1, -1))
        languages?.add(LanguageModel("Taiwan", "Chinese (中國傳統的)", "zh", -1, -1))
        languages?.add(LanguageModel("Colombia", "Corsican (Corsu)", "co", -1, -1))
        languages?.add(LanguageModel("Croatia", "Croatian (Croatian)", "hr", -1, 0))
        languages?.add(LanguageModel("Czech Republic", "Czech (česki)", "cs", -1, 0))
        languages?.add(LanguageModel("Denmark", "Danish (Danish)", "da", -1, 0))
        languages?.add(LanguageModel("Netherlands", "Dutch (Dutch)", "nl", -1, 0))
        // The only entry whose fifth argument is 1.
        languages?.add(LanguageModel("England", "English (En)", "en", -1, 1))
        languages?.add(LanguageModel("Estonia", "Estonian (Estonian)", "et", -1, 0))
        languages?.add(LanguageModel("Finland", "Finnish (Finnish)", "fi", -1, 0))
        languages?.add(LanguageModel("France", "French (français)", "fr", -1, 0))
        languages?.add(LanguageModel("Greenland", "Galician (Galician)", "gl", -1, 0))
        languages?.add(LanguageModel("Georgia", "Georgian (ქართული)", "ka", -1, 0))
        languages?.add(LanguageModel("Germany", "German (Deutsch)", "de", -1, 0))
        languages?.add(LanguageModel("Greece", "Greek (Ελληνικά)", "el", -1, 0))
        languages?.add(LanguageModel("India", "Gujarati (\u0917\u0941\u091c\u0930\u093e\u0924\u0940)", "gu", -1, 0))
        languages?.add(LanguageModel("Haiti", "Haitian (Ayisyen)", "ht", -1, 0))
        languages?.add(LanguageModel("Israel", "Hebrew (Hepela)", "he", -1, 0))
        // The first argument is not unique either: India, Pakistan, South Africa, Sri Lanka,
        // Israel and United Kingdom each label more than one entry.
        languages?.add(LanguageModel("India", "Hindi (हिंदी)", "hi", -1, 0))
        languages?.add(LanguageModel("Hungary", "Hungarian (Magyar)", "hu", -1, 0))
        languages?.add(LanguageModel("Iceland", "Icelandic (izlandi)", "is", -1, 0))
        languages?.add(LanguageModel("Indonesia", "Indonesian (Indonesian)", "id", -1, 0))
        languages?.add(LanguageModel("Ireland", "Irish (Gaeilge)", "ga", -1, 0))
        languages?.add(LanguageModel("Italy", "Italian (italiano)", "it", -1, 0))
        languages?.add(LanguageModel("Japan", "Japanese (日本人)", "ja", -1, 0))
        languages?.add(LanguageModel("Saint Kitts and Nevis", "Kannada (Kannada)", "kn", -1, 0))
        languages?.add(LanguageModel("Kazakhstan", "Kazakh (Қазақша)", "kk", -1, -1))
        languages?.add(LanguageModel("Cambodia", "Khmer (ភាសាខ្មែរ)", "km", -1, -1))
        languages?.add(LanguageModel("Iraq", "Kurdish (Kurdî)", "ku", -1, -1))
        languages?.add(LanguageModel("South Korea", "Korean (한국어)", "ko", -1, 0))
        languages?.add(LanguageModel("Kyrgyzstan", "Kyrgyz (Кыргызча)", "ky", -1, -1))
        languages?.add(LanguageModel("Laos", "Lao (ລາວ)", "lo", -1, -1))
        languages?.add(LanguageModel("City of the Vatican", "Latin (Latin)", "la", -1, -1))
        languages?.add(LanguageModel("Latvia", "Latvian (Latviešu valoda)", "lv", -1, 0))
        languages?.add(LanguageModel("Lithuania", "Lithuanian (Lietuvių)", "lt", -1, 0))
        languages?.add(
            LanguageModel(
                "Luxembourg",
                "Luxembourgish (Liuksemburgiečių kalba)",
                "lb",
                -1,
                -1
            )
        )
        languages?.add(LanguageModel("North Macedonia", "Macedonian (Македонски)", "mk", -1, 0))
        // Another escaped display name; as above, the escapes become plain characters in the
        // stored string.
        languages?.add(LanguageModel("Madagascar", "Malagasy (\u041c\u0430\u043b\u0433\u0430\u0448\u043a\u0438)", "mg", -1, -1))
        languages?.add(LanguageModel("Malaysia", "Malay (Melayu)", "ms", -1, 0))
        languages?.add(LanguageModel("Mali", "Malayalam (മലയാളം)", "ml", -1, -1))
        languages?.add(LanguageModel("Malta", "Maltese (Malti)", "mt", -1, 0))
        languages?.add(LanguageModel("New Zealand", "Maori (Maori)", "mi", -1, -1))
        languages?.add(LanguageModel("Mauritania", "Marathi (Marathi)", "mr", -1, 0))
        languages?.add(LanguageModel("Mongolia", "Mongolian (Монгол хэл дээр)", "mn", -1, -1))
        languages?.add(LanguageModel("Myanmar", "Myanmar (Myanmar)", "my", -1, -1))
        languages?.add(LanguageModel("Nepal", "Nepali (नेपाली)", "ne", -1, -1))
        languages?.add(LanguageModel("Norway", "Norwegian (norsk)", "no", -1, 0))
        languages?.add(LanguageModel("Afghanistan", "Pashto (پښتو)", "ps", -1, -1))
        languages?.add(LanguageModel("Iran", "Persian (فارسي)", "fa", -1, 0))
        languages?.add(LanguageModel("Poland", "Polish (Polskie)", "pl", -1, 0))
        languages?.add(LanguageModel("Portugal", "Portuguese (Português)", "pt", -1, 0))
        languages?.add(LanguageModel("Pakistan", "Punjabi (پنجابی)", "pa", -1, -1))
        languages?.add(LanguageModel("Romania", "Romanian (Română)", "ro", -1, 0))
        languages?.add(LanguageModel("Russia", "Russian (русский)", "ru", -1, 0))
        languages?.add(LanguageModel("Tokelau", "Samoan (Samoa)", "sm", -1, -1))
        languages?.add(LanguageModel("United Kingdom", "Scots (Scots)", "gd", -1, -1))
        languages?.add(LanguageModel("Bosnia and Herzegovina", "Serbian (Српски)", "sr", -1, -1))
        languages?.add(LanguageModel("South Africa", "Sesotho (Sesotho)", "st", -1, -1))
        languages?.add(LanguageModel("Zimbabwe", "Shona (Shona)", "sn", -1, -1))
        languages?.add(LanguageModel("Pakistan", "Sindhi (سنڌي)", "sd", -1, -1))
        languages?.add(LanguageModel("Sri Lanka", "Sinhala (සිංහල)", "si", -1, -1))
        languages?.add(LanguageModel("Slovakia", "Slovak (slovenský)", "sk", -1, 0))
        languages?.add(LanguageModel("Slovenia", "Slovenian (Slovenščina)", "sl", -1, 0))
        languages?.add(LanguageModel("Djibouti", "Somali (Somali)", "so", -1, -1))
        languages?.add(LanguageModel("Spain", "Spanish (Español)", "es", -1, 0))
        // First-argument values are stored exactly as written; nothing in this method checks or
        // normalizes any of the strings.
        languages?.add(LanguageModel("In", "Sundanese (Sunda)", "su", -1, -1))
        languages?.add(LanguageModel("Tanzania", "Swahili (Swahili)", "sw", -1, 0))
        languages?.add(LanguageModel("Sweden", "Swedish (svenska)", "sv", -1, 0))
        languages?.add(LanguageModel("Philippines", "Tagalog (Tagalog)", "tl", -1, 0))
        languages?.add(LanguageModel("Tajikistan", "Tajik (Тоҷикӣ)", "tg", -1, -1))
        languages?.add(LanguageModel("Sri Lanka", "Tamil (தமிழ்)", "ta", -1, 0))
        languages?.add(LanguageModel("India", "Telugu (తెలుగు)", "te", -1, 0))
        languages?.add(LanguageModel("Thailand", "Thai (ภาษาไทย)", "th", -1, 0))
        languages?.add(LanguageModel("Turkey", "Turkish (Türk)", "tr", -1, 0))
        languages?.add(LanguageModel("Ukraine", "Ukrainian (Українська)", "uk", -1, 0))
        languages?.add(LanguageModel("Pakistan", "Urdu (اردو)", "ur", -1, 0))
        languages?.add(LanguageModel("Uzbekistan", "Uzbek (O zbek)", "uz", -1, -1))
        languages?.add(LanguageModel("Vietnam", "Vietnamese (Tiếng Việt)", "vi", -1, 0))
        languages?.add(LanguageModel("United Kingdom", "Welsh (Welsh)", "cy", -1, 0))
        languages?.add(LanguageModel("Xhosa", "Xhosa (Xhosa)", "xh", -1, -1))
        languages?.add(LanguageModel("Israel", "Yiddish (אידיש)", "yi", -1, -1))
        languages?.add(LanguageModel("Nigeria", "Yoruba (Yoruba)", "yo", -1, -1))
        // Last entry; adding a language after it keeps every earlier index unchanged, while
        // inserting one higher up shifts the index of each entry after the insertion point.
        languages?.add(LanguageModel("South Africa", "Zulu (isiZulu)", "zu", -1, -1))
        // The cast only restates the type, since the field holds a non-null list at this point;
        // the method returns the same object stored in the field.
        return languages as java.util.ArrayList<LanguageModel>
    }
}
