/*
 * Same pairing as the other activity owners: ViewModels outlive the fragment.
 */
package mainfragment.ads

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

fun activityOwnerLambdaB(fragment: Fragment): () -> ViewModelOwner = {
    ViewModelOwner.from(fragment.requireActivity(), fragment)
}
