/*
 * Handles taps and long presses on a sent-message row in ConversationAdapter. Only fromResultProID
 * gets the click listener, while the whole row gets the long-click listener, which asks the
 * callback to speak the message.
 */
package app.ui.adapters

import android.view.View
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.almefen.translator.translate.all.languages.translator.app.R
import databinding.SendMessageLayoutBinding

class SendMessageViewHolder(
    @NonNull val adapter: ConversationAdapter,
    @NonNull val binding: SendMessageLayoutBinding
) : RecyclerView.ViewHolder(binding.root), View.OnLongClickListener,
    View.OnClickListener {

    init {

        itemView.setOnLongClickListener(this)
        binding.fromResultProID.setOnClickListener(this)

    }

    override fun onLongClick(v: View?): Boolean {

        if (RecyclerView.NO_POSITION != bindingAdapterPosition)
            adapter.callback.speakMessage(bindingAdapterPosition)
        return true
    }

    override fun onClick(view: View?) {

        if ((view?.id == R.id.fromResultProID) && (bindingAdapterPosition != -1)) {
            // selectedPosition is written before notifyDataSetChanged, so the full rebind moves
            // the pronounce animation to this row and restores the icon everywhere else; -1 is
            // NO_POSITION.
            adapter.selectedPosition = (bindingAdapterPosition)
            adapter.callback.translateMessage(bindingAdapterPosition)
            adapter.notifyDataSetChanged()
        }

    }
}
