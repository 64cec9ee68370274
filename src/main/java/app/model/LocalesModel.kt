package app.model

/**
 * Plain value type; equality compares all three fields.
 */
data class LocalesModel(
    val languageName : String,
    val selectedLanguage : Boolean,
    val local : String
)
