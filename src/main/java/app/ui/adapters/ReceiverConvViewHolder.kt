/*
 * Row holder for received messages in SelectableConvAdapter. Init registers only the long-click
 * listener, and a click on a view with id toResultProID reports the bound position to the callback
 * with the side tag "to".
 */
package app.ui.adapters

import android.view.View
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.almefen.translator.translate.all.languages.translator.app.R
import databinding.ReceiverConvBinding

class ReceiverConvViewHolder(
    @NonNull val adapter: SelectableConvAdapter,
    @NonNull val binding: ReceiverConvBinding
) : RecyclerView.ViewHolder(binding.root), View.OnLongClickListener,
    View.OnClickListener {

    init {

        itemView.setOnLongClickListener(this)

    }

    /**
     * Consumes the long press without acting on it, so no click follows.
     */
    override fun onLongClick(v: View?): Boolean {

        return true
    }

    override fun onClick(view: View?) {

        if ((view?.id == R.id.toResultProID) && (bindingAdapterPosition != -1)) {

            adapter.callback.translatedSelectedMessage(bindingAdapterPosition, "to")
        }
    }
}
