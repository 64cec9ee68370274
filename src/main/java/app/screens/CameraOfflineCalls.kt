package app.screens

import app.ads3.SettingsViewModel
import com.almefen.translator.translate.all.languages.translator.app.databinding.SelectLanguageBinding

// Names the camera's offline path and the language screen's ad binder call, pointed at the members that hold them.

fun SettingsViewModel.sourceLanguageCode(): String = getLanguageFromCode()

fun SettingsViewModel.targetLanguageCode(): String = getLanguageToCode()

val SelectLanguageBinding.nativeAdContainer get() = adContainer
