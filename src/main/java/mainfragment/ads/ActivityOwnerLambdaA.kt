/*
 * Lazily pairs the host activity's ViewModel store with the fragment's saved state.
 */
package mainfragment.ads

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

fun activityOwnerLambdaA(fragment: Fragment): () -> ViewModelOwner = {
    ViewModelOwner.from(fragment.requireActivity(), fragment)
}
