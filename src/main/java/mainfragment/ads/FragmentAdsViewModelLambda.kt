/*
 * Fetches the ad manager, imported under the AdsViewModel alias, through getViewModel. It passes
 * its class together with the given qualifier, state supplier, owner and parameters, all
 * unchanged.
 */
package mainfragment.ads

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ads3.AdManager as AdsViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

fun fragmentAdsViewModelLambda(
    fragment: Fragment,
    qualifier: Qualifier?,
    state: (() -> Bundle)?,
    owner: () -> ViewModelOwner,
    parameters: ParametersDefinition?,
) = fragment.getViewModel(qualifier, state, owner, AdsViewModel::class, parameters)
