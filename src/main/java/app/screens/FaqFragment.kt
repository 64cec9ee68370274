/*
 * FAQ screen that inflates through FaqBindingInflater, logs an analytics event, wires shared
 * type-0 expand and click listeners so one group stays open, and fills the adapter with
 * question/answer pairs built from two parallel string arrays.
 */
package app.screens

import android.view.LayoutInflater
import com.almefen.translator.translate.all.languages.translator.app.R
import app.ads4.logAnalyticsEvent
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.FAQModel
import com.almefen.translator.translate.all.languages.translator.app.databinding.FaqBinding
import app.ui.adapters.FaqExpandableAdapter

class FaqFragment : BaseBindingFragment<FaqBinding>() {
  private val faqItems: ArrayList<FAQModel> = arrayListOf<FAQModel>()

  private val adapter: FaqExpandableAdapter = FaqExpandableAdapter()

  /**
   * Index of the open group, -1 when none; GroupExpandListener type 0 sets it on expand and
   * GroupClickListener type 0 resets it when an open group is clicked.
   */
  var expandedGroup: Int = -1

  override fun getBindingInflater(): Function1<LayoutInflater, FaqBinding> =
      FaqBindingInflater

  override fun setupViews() {
    logAnalyticsEvent(requireContext(), "faq_screen", "faq_screen_show")
    binding?.faqExpandableView?.setAdapter(adapter)
    binding?.faqExpandableView?.setOnGroupExpandListener(GroupExpandListener(this, 0))
    binding?.faqExpandableView?.setOnGroupClickListener(GroupClickListener(this, 0))
    val title: Array<String> = getResources().getStringArray(R.array.Key)
    val desc: Array<String> = getResources().getStringArray(R.array.value)
    // setupViews runs on every onCreateView, so clearing here stops entries piling up when the
    // view is recreated.
    faqItems.clear()
    // Pairs title[i] with desc[i]; desc needs at least as many entries as title, or indexing
    // throws ArrayIndexOutOfBoundsException.
    for (i in title.indices) {
      faqItems.add(FAQModel(title[i], desc[i]))
    }
    adapter.items.clear()
    adapter.items.addAll(faqItems)
    adapter.notifyDataSetChanged()
  }
}
