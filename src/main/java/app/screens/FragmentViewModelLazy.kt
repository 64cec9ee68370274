/*
 * Resolves an AdManager view model for the fragment through getViewModel, forwarding the stored
 * qualifier and the three producer functions in their given order. Each invoke call does a fresh
 * lookup, and nothing is cached here.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.AdManager
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class FragmentViewModelLazy(val fragment: Fragment, val qualifier: Qualifier?, val ownerProducer: (() -> Bundle)?, val extrasProducer: () -> ViewModelOwner, val factoryProducer: (() -> DefinitionParameters)?): () -> AdManager {
  override operator fun invoke(): AdManager {
    return fragment.getViewModel(qualifier, ownerProducer, extrasProducer, AdManager::class, factoryProducer)
  }
}
