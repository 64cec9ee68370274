/*
 * Resolves a SettingsViewModel for the fragment through getViewModel, forwarding the stored
 * qualifier and the three producer functions in their given order. Each invoke call performs a new
 * lookup, and no instance is cached here.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.SettingsViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class PreferenceViewModelLazy(val fragment: Fragment, val qualifier: Qualifier?, val ownerProducer: (() -> Bundle)?, val extrasProducer: () -> ViewModelOwner, val factoryProducer: (() -> DefinitionParameters)?): () -> SettingsViewModel {
  override operator fun invoke(): SettingsViewModel {
    return fragment.getViewModel(qualifier, ownerProducer, extrasProducer, SettingsViewModel::class, factoryProducer)
  }
}
