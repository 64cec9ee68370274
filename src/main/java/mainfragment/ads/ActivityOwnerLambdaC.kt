/*
 * Activity-store owner; requireActivity throws if invoked while the fragment is detached.
 */
package mainfragment.ads

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

fun activityOwnerLambdaC(fragment: Fragment): () -> ViewModelOwner = {
    ViewModelOwner.from(fragment.requireActivity(), fragment)
}
