package app.ads3

import androidx.lifecycle.ViewModel

/**
 * The shared screen state that several screens resolve under this name (tabs, loading, the
 * conversation selection ...); the language-pair preferences live in SettingsViewModel.
 */
class LanguageViewModel : ViewModel()
