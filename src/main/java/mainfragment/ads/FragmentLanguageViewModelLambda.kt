/*
 * Fetches LanguageViewModel through getViewModel. The qualifier, state supplier and parameters may
 * be null and are forwarded as given, along with the caller's owner lambda.
 */
package mainfragment.ads

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.LanguageViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

fun fragmentLanguageViewModelLambda(
    fragment: Fragment,
    qualifier: Qualifier?,
    state: (() -> Bundle)?,
    owner: () -> ViewModelOwner,
    parameters: ParametersDefinition?,
) = fragment.getViewModel(qualifier, state, owner, LanguageViewModel::class, parameters)
