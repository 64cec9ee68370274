/*
 * Binds phrase categories into card rows of a RecyclerView and routes each card tap through
 * ItemClickHandler with code 0 to the listener the adapter was built with. The ViewHolder's
 * binding is built by hand from the inflated layout, and a missing child view aborts creation with
 * an exception.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.phrases2.PhraseTypeClickListener
import app.databinding.ItemPhraseTypeBinding
import com.bumptech.glide.d_2
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.PhraseTypeModel

class PhraseTypeAdapter(val onItemClickListener: PhraseTypeClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<PhraseTypeModel>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as PhraseTypeViewHolder
        val item = items[holder.bindingAdapterPosition]
        holder.binding.phraseTextID.text = item.titlePhraseType
        holder.binding.phraseImageViewID.setImageResource(item.image)
        // The handler captures this bind's item, so a recycled holder gets a fresh listener
        // carrying its new item.
        holder.binding.root.setOnClickListener(ItemClickHandler(holder, holder.adapter, item, 0))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_phrases, parent, false
        )
        // id of the child view that is looked up; reported if it is missing
        var missingId = R.id.phraseImageViewID
        // missingId always names the lookup in progress. If the image is found but the text is
        // not, the exception reports phraseTextID.
        val imageView = d_2.q(missingId, view) as ImageView?
        if (imageView != null) {
            missingId = R.id.phraseTextID
            val textView = d_2.q(missingId, view) as TextView?
            if (textView != null) {
                // The layout root must be a CardView, or the cast throws.
                return PhraseTypeViewHolder(
                    this@PhraseTypeAdapter,
                    ItemPhraseTypeBinding(view as CardView, imageView, textView)
                )
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
