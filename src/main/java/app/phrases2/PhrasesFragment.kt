package app.phrases2

import androidx.lifecycle.MutableLiveData
import app.screens.BaseBindingFragment
import app.ui.adapters.PhraseTypeAdapter
import databinding.FragmentPhrasesBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The phrases tab: the grid of phrase categories. A tap opens the category's phrases
 * (PhraseTypeClickListener).
 */
class PhrasesFragment : BaseBindingFragment<FragmentPhrasesBinding>() {
    val phraseViewModel: PhraseViewModel by viewModel()
    var phraseAdapter: PhraseTypeAdapter? = null

    override fun getBindingInflater() = FragmentPhrasesInflater()

    override fun setupViews() {
        phraseAdapter = PhraseTypeAdapter(PhraseTypeClickListener(this))
        binding?.phrasesRecyclerViewID?.adapter = phraseAdapter
        phraseViewModel.phraseTypeData = MutableLiveData()
        phraseViewModel.phraseTypeData.observe(viewLifecycleOwner, PhraseListObserver(this, 1)::invoke)
        refreshPhraseList()
    }

    /** Fills the categories again; the observer above hands them to the adapter. */
    fun refreshPhraseList() = PhraseTypesLoader(phraseViewModel).load()
}
