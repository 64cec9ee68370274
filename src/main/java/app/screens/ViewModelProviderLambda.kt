/*
 * Defers the Koin lookup of the fragment's AdManager view model until invoked, forwarding the
 * given qualifier, saved-state, owner and parameter suppliers to getViewModel.
 */
package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import view.pooling.getViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import app.ads3.AdManager

class ViewModelProviderLambda(val fragment: Fragment, val qualifier: Qualifier?, val state: Function0<Bundle>?, val owner: Function0<ViewModelOwner>, val parameters: Function0<DefinitionParameters>?) : Function0<Any?>
{
    override fun invoke() : Any?
    {
        return fragment.getViewModel(qualifier, state, owner, AdManager::class, parameters)
    }
}
