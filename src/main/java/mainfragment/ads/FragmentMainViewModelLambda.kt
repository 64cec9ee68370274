/*
 * Fetches the MainViewModel declared in this same package through getViewModel, so no import is
 * needed. The nullable qualifier, state and parameters are forwarded unchanged.
 */
package mainfragment.ads

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

fun fragmentMainViewModelLambda(
    fragment: Fragment,
    qualifier: Qualifier?,
    state: (() -> Bundle)?,
    owner: () -> ViewModelOwner,
    parameters: ParametersDefinition?,
) = fragment.getViewModel(qualifier, state, owner, MainViewModel::class, parameters)
