/*
 * Row holder for sent messages in SelectableConvAdapter. Init registers only a long-click
 * listener, and a click on a view with id fromResultProID reports the bound position to the
 * callback with the side tag "from".
 */
package app.ui.adapters

import android.view.View
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.almefen.translator.translate.all.languages.translator.app.R
import databinding.SenderConvBinding

class SenderConvViewHolder(
    @NonNull val adapter: SelectableConvAdapter,
    @NonNull val binding: SenderConvBinding
) : RecyclerView.ViewHolder(binding.root), View.OnLongClickListener,
    View.OnClickListener {

    init {

        itemView.setOnLongClickListener(this)

    }

    /**
     * Returning true swallows the long press without any action.
     */
    override fun onLongClick(v: View?): Boolean {

        return true
    }

    override fun onClick(view: View?) {

        if ((view?.id == R.id.fromResultProID) && (bindingAdapterPosition != -1)) {

            adapter.callback.translatedSelectedMessage(bindingAdapterPosition, "from")
        }

    }
}
