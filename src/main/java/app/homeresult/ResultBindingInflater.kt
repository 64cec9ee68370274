/*
 * Function object that inflates the result screen's binding wherever an inflater-to-binding lambda
 * is expected.
 */
package app.homeresult

import android.view.LayoutInflater
import com.almefen.translator.translate.all.languages.translator.app.databinding.FragmentHomeResultBinding

object ResultBindingInflater : (LayoutInflater) -> FragmentHomeResultBinding {
    /**
     * Inflates without a parent view.
     */
    override fun invoke(inflater: LayoutInflater) =
        FragmentHomeResultBinding.inflate(inflater)
}
