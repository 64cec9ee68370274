/*
 * Inflates the phrases screen binding from a layout inflater, with no parent view.
 */
package app.phrases2

import android.view.LayoutInflater
import databinding.FragmentPhrasesBinding

class FragmentPhrasesInflater :
    (LayoutInflater) -> FragmentPhrasesBinding {
    override fun invoke(inflater: LayoutInflater) =
        FragmentPhrasesBinding.inflate(inflater)
}
