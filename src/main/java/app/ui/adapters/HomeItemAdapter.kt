/*
 * Shows RecentModel entries as home-screen cards with source text, translated text and a bookmark
 * star. Views are built once per holder by checking each required child of the inflated layout,
 * and each bind installs fresh HomeItemClickListeners on the star and on the card, which report
 * clicks to the adapter's listener.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.almefen.translator.translate.all.languages.translator.app.databinding.HomeItemBinding
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel

class HomeItemAdapter(val itemClickListener: HomeItemClickCallback) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Typed as Any, but onBindViewHolder casts every entry to RecentModel, so any other type here
     * throws ClassCastException when its row is bound.
     */
    val items = arrayListOf<Any>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val homeItemHolder = holder as HomeItemViewHolder
        val data = items[position] as RecentModel
        homeItemHolder.binding.apply {
            fromLangTransID.text = data.translatorText
            toLangTransID.text = data.translatedText

            // The star reflects the stored flag at bind time: filled when bookmarked, empty
            // otherwise.
            if (data.isBookMark) {
                bookmarkID.setImageResource((R.drawable.ic_new_fill_star))
            } else {
                bookmarkID.setImageResource((R.drawable.ic_new_unfill_star))
            }

            // Listeners are replaced on each bind and capture this position's data, so a rebound
            // holder reports its new entry, not an earlier one; type 0 marks a star click and 1 a
            // card click.
            bookmarkID.setOnClickListener(
                HomeItemClickListener(
                    homeItemHolder,
                    homeItemHolder.adapter,
                    data,
                    0
                )
            )
            homeItemLayoutID.setOnClickListener(
                HomeItemClickListener(
                    homeItemHolder,
                    homeItemHolder.adapter,
                    data,
                    1
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home, parent, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.bookmarkID
        // The lookups run in order and stop at the first that returns null, leaving that id in id;
        // for example, if the star and source text are found but homeItemLayoutID is not, the
        // error names homeItemLayoutID.
        val bookmarkID = com.bumptech.glide.d_2.q(id, view) as ImageView?
        if (bookmarkID != null) {
            id = R.id.fromLangTransID
            val fromLangTransID = com.bumptech.glide.d_2.q(id, view) as TextView?
            if (fromLangTransID != null) {
                id = R.id.homeItemLayoutID
                val homeItemLayoutID = com.bumptech.glide.d_2.q(id, view) as ConstraintLayout?
                if (homeItemLayoutID != null) {
                    id = R.id.itemLineID
                    val itemLineID = com.bumptech.glide.d_2.q(id, view)
                    if (itemLineID != null) {
                        id = R.id.toLangTransID
                        val toLangTransID = com.bumptech.glide.d_2.q(id, view) as TextView?
                        if (toLangTransID != null) {
                            // The root view itself is cast to CardView, so the item_home layout's
                            // root must be one.
                            val homeItemBinding = HomeItemBinding(
                                itemLineID, bookmarkID, fromLangTransID, toLangTransID,
                                view as CardView, homeItemLayoutID
                            )
                            return HomeItemViewHolder(this, homeItemBinding)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the id is turned into its resource name for the
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
