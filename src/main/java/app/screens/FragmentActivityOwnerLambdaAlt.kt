/*
 * Builds a Koin ViewModelOwner from the fragment's host activity; requireActivity() throws
 * IllegalStateException if the fragment is not attached, so call invoke only while it is attached.
 */
package app.screens

import androidx.fragment.app.Fragment
import view.pooling.KoinViewModelResolver
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentActivityOwnerLambdaAlt(val fragment: Fragment): () -> ViewModelOwner {
  override operator fun invoke(): ViewModelOwner {
    val requireActivity = fragment.requireActivity()
    val owner = requireActivity
    return KoinViewModelResolver.resolveOwner(owner, "requireActivity()", fragment, ViewModelOwner.Companion, requireActivity)
  }
}
