/*
 * Supplies a Koin ViewModelOwner derived from the fragment's host activity; requireActivity()
 * throws IllegalStateException when the fragment is detached, so invoke only while it is attached.
 */
package app.screens

import androidx.fragment.app.Fragment
import view.pooling.KoinViewModelResolver
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentActivityOwnerLambda2(val fragment: Fragment): () -> ViewModelOwner {
  override operator fun invoke(): ViewModelOwner {
    val requireActivity = fragment.requireActivity()
    val owner = requireActivity
    return KoinViewModelResolver.resolveOwner(owner, "requireActivity()", fragment, ViewModelOwner.Companion, requireActivity)
  }
}
