/*
 * Returns a Koin ViewModelOwner based on the fragment's host activity; requireActivity() throws
 * IllegalStateException for a detached fragment, so this must run while the fragment is attached.
 */
package app.screens

import androidx.fragment.app.Fragment
import view.pooling.KoinViewModelResolver
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentActivityOwnerLambdaSecond(val fragment: Fragment): () -> ViewModelOwner {
  override operator fun invoke(): ViewModelOwner {
    val requireActivity = fragment.requireActivity()
    val owner = requireActivity
    return KoinViewModelResolver.resolveOwner(owner, "requireActivity()", fragment, ViewModelOwner.Companion, requireActivity)
  }
}
