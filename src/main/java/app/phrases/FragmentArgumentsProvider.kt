/*
 * Hands out the fragment's arguments, throwing IllegalStateException when none were set rather
 * than returning null.
 */
package app.phrases

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle = fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
}
