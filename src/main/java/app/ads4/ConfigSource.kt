package app.ads4

import com.almefen.translator.translate.all.languages.translator.app.data.local.models.PhraseTypeModel

/** Holds the phrase categories that PhraseTypesLoader fills for the phrases grid. */
class ConfigSource {
    var phraseTypeList: ArrayList<PhraseTypeModel> = ArrayList()
}
