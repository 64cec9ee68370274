package app.ui.languages

import com.almefen.translator.translate.all.languages.translator.app.databinding.FragmentLanguageBinding

// The language screen's labels under the layout ids the callbacks name them by.
val FragmentLanguageBinding.fromLanguageLayoutID get() = fromLanguageLayout
val FragmentLanguageBinding.toLanguageLayoutID get() = toLanguageLayout
val FragmentLanguageBinding.selectedLanguageNameID get() = selectedLanguageName
val FragmentLanguageBinding.unSelectedLanguageNameID get() = unSelectedLanguageName
val FragmentLanguageBinding.thirdUsedLangNameID get() = thirdUsedLangName
