/*
 * Lazy owner using the fragment for both store and saved state, so ViewModels follow the fragment.
 */
package mainfragment.ads

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

fun fragmentViewModelOwnerLambda(fragment: Fragment): () -> ViewModelOwner =
    {
    ViewModelOwner.from(
        fragment,
        fragment
    )
}
