/*
 * Shows feedback options as text rows that toggle on and off when tapped. selectedItems holds the
 * chosen option strings. Binding reads that list to pick a highlighted or plain background, and
 * FeedbackItemClickListener changes it, redraws the row and reports the change through
 * onItemSelected.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.databinding.ItemFeedbackBinding

class FeedbackAdapter(
    val items: List<String>,
    val onItemSelected: (Pair<String, Boolean>) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the option text rather than positions, so duplicate strings in items are selected and
     * cleared together.
     */
    val selectedItems = ArrayList<String>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val binding = (holder as FeedbackViewHolder).binding
        val text = items[position]
        val isSelected = selectedItems.contains(text)

        binding.feedbackText.text = text
        binding.feedbackText.setBackgroundResource(
            if (isSelected) {
                R.drawable.bg_feedback_other_title
            } else {
                R.drawable.item_bg_feedback
            }
        )

        // The listener captures the bind-time position, which it uses to redraw this row after a
        // toggle.
        holder.itemView.setOnClickListener(
            FeedbackItemClickListener(
                adapter = this,
                item = text,
                position = position
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_feedback,
            parent,
            false
        ) ?: throw NullPointerException("rootView")

        // The root of item_feedback must be a TextView, or the cast throws; it serves as both the
        // root and feedbackText.
        val textView = view as TextView
        val binding = ItemFeedbackBinding(textView, textView)

        return FeedbackViewHolder(adapter = this, binding = binding)
    }
}
