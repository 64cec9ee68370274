/*
 * Handles taps and long presses on a received-message row. A tap on toResultProID marks this row
 * as selected in the adapter, asks the callback to translate it and rebinds all rows. A long press
 * on the row asks the callback to speak it.
 */
package app.ui.adapters

import android.view.View
import androidx.annotation.NonNull
import androidx.recyclerview.widget.RecyclerView
import com.almefen.translator.translate.all.languages.translator.app.R
import databinding.ReceiveMessageLayoutBinding

class ReceiveMessageViewHolder(
    @NonNull val adapter: ConversationAdapter,
    @NonNull val binding: ReceiveMessageLayoutBinding,
) : RecyclerView.ViewHolder(binding.root), View.OnLongClickListener, View.OnClickListener {
    override fun onClick(view: View?) {
        if ((view?.id == R.id.toResultProID) && (bindingAdapterPosition != -1)) {
            adapter.selectedPosition = (bindingAdapterPosition)
            adapter.callback.translateMessage(bindingAdapterPosition)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Returning true consumes the long press so it is not also treated as a click; NO_POSITION,
     * like the -1 checked in onClick, means the holder is not bound.
     */
    override fun onLongClick(v: View?): Boolean {
        if (RecyclerView.NO_POSITION != bindingAdapterPosition) adapter.callback.speakMessage(bindingAdapterPosition)
        return true
    }

    init {
        itemView.setOnLongClickListener(this)
        binding.toResultProID.setOnClickListener(this)
    }
}
