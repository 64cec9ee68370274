package app.ui.adapters

import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LocaleModel

/** Told which app language the user picked in a locale list. */
interface LocaleSelectionListener {
    fun onLocaleSelected(item: LocaleModel)
}

/** The same listener under the name LocaleAdapter2 gives it. */
typealias LocaleSelectListener = LocaleSelectionListener
