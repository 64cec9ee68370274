/*
 * Fetches SettingsViewModel through getViewModel. The caller's owner lambda is passed on together
 * with the qualifier, saved-state supplier and parameters, each of which may be null, without
 * change.
 */
package mainfragment.ads

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.SettingsViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

fun fragmentSettingsViewModelLambda(
    fragment: Fragment,
    qualifier: Qualifier?,
    state: (() -> Bundle)?,
    owner: () -> ViewModelOwner,
    parameters: ParametersDefinition?,
) = fragment.getViewModel(
    qualifier,
    state,
    owner,
    SettingsViewModel::class,
    parameters
)
