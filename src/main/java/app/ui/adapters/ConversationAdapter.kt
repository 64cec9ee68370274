/*
 * Shows a conversation in which each ConversationModel becomes a sent row when its viewType is 1
 * or a received row otherwise, each displaying its source and translated text. getItemViewType,
 * onCreateViewHolder and onBindViewHolder all branch on that same field, so the holder created for
 * a row matches the cast made when binding it. The holders write selectedPosition and call
 * notifyDataSetChanged. Each rebound row then compares its position with selectedPosition to
 * choose between its result icon and its pronounce animation. pendingScroll makes the next bind
 * pass the last message index to the callback once.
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
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.d_2
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.ConversationModel
import databinding.ReceiveMessageLayoutBinding
import databinding.SendMessageLayoutBinding
import com.almefen.translator.translate.all.languages.translator.app.ui.adapters.ConversationAdapterCallback

class ConversationAdapter(
    val callback: ConversationAdapterCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val messages: ArrayList<ConversationModel> = ArrayList()
    /**
     * One-shot flag: when set, the next onBindViewHolder call for either row type passes
     * messages.lastIndex to callback.translateMessage and clears it, so the call happens once per
     * setting rather than once per bound row.
     */
    var pendingScroll = false

    val messageCache: ArrayList<ConversationModel> = ArrayList()
    val selectedPositions = ArrayList<Int>()
    /**
     * Position whose pronounce animation is shown in place of its result icon; -1 matches no row,
     * since positions start at 0. The holders' click handlers set it.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int = messages.size

    override fun getItemViewType(position: Int): Int = messages[position].viewType

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // The branch mirrors getItemViewType, so a row with viewType 1 was created as
        // SendMessageViewHolder and the cast holds; the receive branch covers every other value.
        if (messages[position].viewType == 1) {
            (holder as SendMessageViewHolder).apply {
                val viewAdapter = holder.adapter
                val model = viewAdapter.messages[position]
                val mBinding = holder.binding
                mBinding.fromLangTextView.text = model.fromLangText
                mBinding.toLangTextView.text = model.toLangText

                // Example: with 5 messages lastIndex is 4, so translateMessage(4) is called
                // whichever row happens to be bound first. An empty list never binds, so a
                // lastIndex of -1 is not reached here.
                if (viewAdapter.pendingScroll) {
                    val lastIndex = viewAdapter.messages.lastIndex
                    viewAdapter.callback.translateMessage(lastIndex)
                    viewAdapter.pendingScroll = false
                }

                // INVISIBLE keeps both views' space, so toggling does not shift the row. Example:
                // selectedPosition 3 shows the animation on row 3 and the icon on every other row;
                // after notifyDataSetChanged the previously selected row is rebound and gets its
                // icon back.
                if (viewAdapter.selectedPosition == position) {
                    mBinding.fromResultProID.visibility = View.INVISIBLE
                    mBinding.pronounceIndicator.visibility = View.VISIBLE
                } else {
                    mBinding.fromResultProID.visibility = View.VISIBLE
                    mBinding.pronounceIndicator.visibility = View.INVISIBLE
                }
            }
        } else {
            (holder as ReceiveMessageViewHolder).apply {
                val mAdapter = holder.adapter
                val model = mAdapter.messages[position]

                val mVBinding = holder.binding
                mVBinding.fromLangTextView.text = model.fromLangText
                mVBinding.toLangTextView.text = model.toLangText

                if (mAdapter.pendingScroll) {
                    val lastIndex = mAdapter.messages.lastIndex
                    mAdapter.callback.translateMessage(lastIndex)
                    mAdapter.pendingScroll = false
                }
                // Received rows toggle toResultProID instead of fromResultProID, matching the view
                // that ReceiveMessageViewHolder listens on.
                if (mAdapter.selectedPosition == position) {
                    mVBinding.toResultProID.visibility = View.INVISIBLE
                    mVBinding.pronounceIndicator.visibility = View.VISIBLE
                } else {
                    mVBinding.toResultProID.visibility = View.VISIBLE
                    mVBinding.pronounceIndicator.visibility = View.INVISIBLE
                }
            }
        }
    }
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Each required view is looked up by id; the id that is missing ends up in the exception
        if (viewType == 1) {
            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // passed only so the layout params from the XML are applied.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.send_message_layout, parent, false)
            var missingId = R.id.contentLayout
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
                            missingId = R.id.fromResultProID
                            val resultPro = d_2.q(missingId, view) as ImageView?
                            if (resultPro != null) {
                                missingId = R.id.pronounceOutPut
                                val pronounceAnimation = d_2.q(missingId, view) as LottieAnimationView?
                                if (pronounceAnimation != null) {
                                    // The inflated root must be a ConstraintLayout; any other root
                                    // type fails this cast with ClassCastException rather than the
                                    // missing-view exception.
                                    val rootLayout = view as ConstraintLayout
                                    return SendMessageViewHolder(
                                        this,
                                        SendMessageLayoutBinding(
                                            itemLine,
                                            resultPro,
                                            translatedText,
                                            translatorText,
                                            rootLayout,
                                            pronounceAnimation,
                                        ),
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // Reached only if a lookup returned null; getResourceName gives the full
            // package:type/entry name of the id held in missingId.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.recieve_message_layout, parent, false)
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
                        // In the received layout the animation is looked up before toResultProID,
                        // so if both are missing the exception names pronounceOutPutTO.
                        missingId = R.id.pronounceOutPutTO
                        val pronounceAnimation = d_2.q(missingId, view) as LottieAnimationView?
                        if (pronounceAnimation != null) {
                            val rootLayout = view as ConstraintLayout
                            missingId = R.id.toResultProID
                            val resultPro = d_2.q(missingId, view) as ImageView?
                            if (resultPro != null) {
                                return ReceiveMessageViewHolder(
                                    this,
                                    ReceiveMessageLayoutBinding(
                                        itemLine,
                                        resultPro,
                                        translatedText,
                                        translatorText,
                                        rootLayout,
                                        pronounceAnimation,
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


}
