/*
 * Shows the conversation in a selection mode where each row is a sent message (viewType 1) or a
 * received one (any other value). A row's background and icon show whether its position is in
 * selectedPositions. Holders are created with this adapter so they can reach callback. Each bind
 * installs a SwitchClickListener tagged 1 for sent rows and 2 for received rows, giving the click
 * handling both the adapter and the holder. Selection is kept as a list of positions, so a row
 * looks selected exactly when its current index is listed.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.d_2
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.ConversationModel
import databinding.ReceiverConvBinding
import databinding.SenderConvBinding
import app.splash.SwitchClickListener
import androidx.core.content.ContextCompat as ColorHelper

class SelectableConvAdapter(
    val callback: ConversationSelectionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows currently displayed; getItemCount, getItemViewType and onBindViewHolder all index into
     * this list.
     */
    val items = ArrayList<ConversationModel>()
    val pendingItems = ArrayList<ConversationModel>()

    /**
     * Positions shown as selected. Each bind checks membership with contains, which scans the
     * list. Example: [0, 2] highlights rows 0 and 2 and leaves row 1 unselected.
     */
    val selectedPositions = ArrayList<Int>()

    override fun getItemCount(): Int = items.size

    /**
     * Using the model's viewType lets RecyclerView keep sent and received holders in separate
     * recycling pools, so a sent holder is never rebound to a received row.
     */
    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Same test as in onCreateViewHolder, so the cast to SenderConvViewHolder matches the
        // holder created for this row.
        if (items[position].viewType == 1) {
            (holder as SenderConvViewHolder).apply {
                val viewAdapter = holder.adapter
                val model = viewAdapter.items[position]
                val mBinding = holder.binding
                mBinding.fromLangTextView.text = model.fromLangText
                mBinding.toLangTextView.text = model.toLangText
                val contains = viewAdapter.selectedPositions.contains(position)
                // Both the background colour and the icon are set in each branch, since a recycled
                // holder otherwise keeps the look of the row it showed before.
                if (contains) {
                    mBinding.selectionBackground.setBackgroundColor(
                        ColorHelper.getColor(
                            itemView.context,
                            R.color.selection_bg_color,
                        ),
                    )
                    mBinding.selectedImage.setImageResource(
                        R.drawable.ic_selected_item_icon,
                    )
                } else {
                    mBinding.selectionBackground.setBackgroundColor(
                        ColorHelper.getColor(
                            itemView.context,
                            R.color.un_selected_bg,
                        ),
                    )
                    mBinding.selectedImage.setImageResource(
                        R.drawable.ic_unselected_item_icon,
                    )
                }
                // The listener is replaced on every bind so it holds the holder for this row; the
                // tag 1 tells SwitchClickListener that this is a sent row rather than a received
                // one.
                itemView.setOnClickListener(SwitchClickListener(1, viewAdapter, holder))
            }
        } else {
            (holder as ReceiverConvViewHolder).apply {
                val mAdapter = holder.adapter
                val model = mAdapter.items[position]

                val mVBinding = holder.binding
                mVBinding.fromLangTextView.text = model.fromLangText
                mVBinding.toLangTextView.text = model.toLangText
                val contains = mAdapter.selectedPositions.contains(position)
                // Received rows use the same colours and icons as sent rows; only the binding type
                // and the listener tag differ.
                if (contains) {
                    mVBinding.selectionBackground.setBackgroundColor(
                        ColorHelper.getColor(
                            itemView.context,
                            R.color.selection_bg_color,
                        ),
                    )
                    mVBinding.selectedImage.setImageResource(
                        R.drawable.ic_selected_item_icon,
                    )
                } else {
                    mVBinding.selectionBackground.setBackgroundColor(
                        ColorHelper.getColor(
                            itemView.context,
                            R.color.un_selected_bg,
                        ),
                    )
                    mVBinding.selectedImage.setImageResource(
                        R.drawable.ic_unselected_item_icon,
                    )
                }
                // Tag 2 marks a received row for the same listener class.
                itemView.setOnClickListener(SwitchClickListener(2, mAdapter, holder))
            }
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Each required view is looked up by id; the id that is missing ends up in the exception
        if (viewType == 1) {
            // attachToRoot is false because RecyclerView attaches rows itself; the parent supplies
            // layout params from the XML.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.sender_conv, parent, false)
            var missingId = R.id.contentLayout
            // contentLayout is checked for presence only; the binding keeps just the line, the
            // icon, the two texts and the root.
            if ((d_2.q(missingId, view) as LinearLayout?) != null) {
                missingId = R.id.firstFromTextTranslatedID
                val translatedText = d_2.q(missingId, view) as TextView?
                if (translatedText != null) {
                    missingId = R.id.firstFromTextTranslatorID
                    val translatorText = d_2.q(missingId, view) as TextView?
                    if (translatorText != null) {
                        missingId = R.id.firstItemLineID
                        val itemLine = d_2.q(missingId, view) as View?
                        if (itemLine != null) {
                            missingId = R.id.selectedImageID_s
                            val selectedImage = d_2.q(missingId, view) as ImageView?
                            if (selectedImage != null) {
                                // The root ConstraintLayout fills two constructor slots of
                                // SenderConvBinding.
                                val rootLayout = view as ConstraintLayout
                                return SenderConvViewHolder(
                                    this,
                                    SenderConvBinding(
                                        itemLine,
                                        selectedImage,
                                        translatedText,
                                        translatorText,
                                        rootLayout,
                                        rootLayout,
                                    ),
                                )
                            }
                        }
                    }
                }
            }
            // Only reached when a lookup came back null; the message names the resource entry of
            // the last id tried.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.receiver_conv, parent, false)
        var missingId = R.id.contentLayout
        if ((d_2.q(missingId, view) as LinearLayout?) != null) {
            missingId = R.id.firstFromTextTranslatedID2
            val translatedText = d_2.q(missingId, view) as TextView?
            if (translatedText != null) {
                missingId = R.id.firstFromTextTranslatorID2
                val translatorText = d_2.q(missingId, view) as TextView?
                if (translatorText != null) {
                    missingId = R.id.firstItemLineID
                    val itemLine = d_2.q(missingId, view) as View?
                    if (itemLine != null) {
                        // In the received layout the root is cast before selectedImageID_r is
                        // looked up, so a wrong root type fails first even if that view is
                        // missing.
                        val rootLayout = view as ConstraintLayout
                        missingId = R.id.selectedImageID_r
                        val selectedImage = d_2.q(missingId, view) as ImageView?
                        if (selectedImage != null) {
                            return ReceiverConvViewHolder(
                                this,
                                ReceiverConvBinding(
                                    itemLine,
                                    selectedImage,
                                    translatedText,
                                    translatorText,
                                    rootLayout,
                                    rootLayout,
                                ),
                            )
                        }
                    }
                }
            }
        }
        // Same failure path as for the sent layout, naming whichever received-layout id was
        // missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
