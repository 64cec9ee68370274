/*
 * Returns the fragment's arguments bundle on each call, throwing IllegalStateException instead of
 * returning null.
 */
package app.ui.languages

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
