package app.screens

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Returns the [fragment][Fragment] arguments.
 *
 * @throws IllegalStateException when fragment's arguments are `null`.
 */
public class ArgumentsProvider(
  private val fragment: Fragment,
) : Function0<Bundle> {
  public override fun invoke(): Bundle = fragment.getArguments() ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
}
