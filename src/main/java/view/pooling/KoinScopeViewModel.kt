package view.pooling

import android.content.ComponentCallbacks
import android.os.Bundle
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.scope.getViewModel as getScopeViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/**
 * The view-model lookup of an activity or fragment with qualifier, saved state, store owner, class
 * and parameters, as Koin 3.0 offers it on a scope: resolved from the root scope into [owner]'s store.
 */
@OptIn(KoinInternalApi::class)
fun <T : ViewModel> ComponentCallbacks.getViewModel(
    qualifier: Qualifier? = null,
    state: (() -> Bundle)? = null,
    owner: () -> ViewModelOwner,
    clazz: KClass<T>,
    parameters: ParametersDefinition? = null,
): T = getKoin().getRootScope().getScopeViewModel(qualifier, state, owner, clazz, parameters)
