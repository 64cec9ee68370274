/*
 * Fragment base that builds its view from a subclass-supplied inflater function: onCreateView
 * inflates with it, stores the result in binding before calling setupViews so subclasses can read
 * binding there, then returns its root.
 */
package app.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<T : ViewBinding> : Fragment() {
  @JvmField
  var binding: T? = null

  abstract fun getBindingInflater(): Function1<LayoutInflater, T?>

  abstract fun setupViews()

  public override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val inflatedBinding = getBindingInflater().invoke(inflater) as T
    binding = inflatedBinding
    setupViews()
    return inflatedBinding.root
  }
}
