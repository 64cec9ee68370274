package app.home

import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel

/** The stored translation the result screen's star last showed. */
object TranslationHolder {
    var recentModel: RecentModel? = null
}
