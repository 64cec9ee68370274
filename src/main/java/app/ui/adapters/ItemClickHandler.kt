/*
 * Dispatches clicks for several screens through one listener, where the from code decides how
 * holder, target and payload are cast and which action runs. Code 0 forwards a phrase type to
 * PhraseTypeAdapter's listener, 1 selects a locale in LocaleAdapter2, 2 submits the feedback form,
 * and any other value applies a theme on SettingFragment through ApplyThemeLambda. The casts are
 * not checked against from, so passing objects of the wrong types for a code throws
 * ClassCastException at click time.
 */
package app.ui.adapters

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ads4.dismissMessage
import app.ads4.hideKeyboard
import app.ads4.runIfAttached
import com.almefen.translator.translate.all.languages.translator.app.databinding.FeedbackBinding
import androidx.appcompat.app.AlertDialog as AlertDialog2
import app.screens.ApplyThemeLambda
import app.screens.FeedbackFragment
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LocaleModel
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.PhraseTypeModel
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.SettingLanguageActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.SettingFragment
import kotlin.jvm.internal.Ref

class ItemClickHandler(
    private val holder: Any,
    private val target: Any,
    private val payload: Any,
    private val from: Int
) : View.OnClickListener {
    @SuppressLint("NotifyDataSetChanged")
    override fun onClick(v: View?) {
        when (from) {
            0 -> {
                holder as PhraseTypeViewHolder
                target as PhraseTypeAdapter
                payload as PhraseTypeModel
                // NO_POSITION means the holder is no longer bound to an adapter item, so the click
                // is dropped.
                when (holder.bindingAdapterPosition) {
                    RecyclerView.NO_POSITION -> return
                    else -> {
                        target.onItemClickListener.onItemClick(payload)
                    }
                }
            }

            1 -> {
                holder as LocaleViewHolder2
                target as LocaleAdapter2
                payload as LocaleModel
                when (holder.bindingAdapterPosition) {
                    RecyclerView.NO_POSITION -> return
                    else -> {
                        target.localeListener.onLocaleSelected(payload)
                        // The selection is stored before notifyDataSetChanged so that every row
                        // rebinds against the new code and name.
                        target.selectedLangCode = payload.langCode
                        target.selectedLangName = payload.langName
                        // Sets the static flag on SettingLanguageActivity to false after each
                        // locale pick.
                        SettingLanguageActivity.localeSelected = false
                        Log.d("CHECK_LOCALE", "alreadySelected: false")

                        target.notifyDataSetChanged()
                    }
                }
            }

            2 -> {
                holder as FeedbackFragment
                target as FeedbackBinding
                payload as FeedbackAdapter
                val feedbackType = holder.feedbackType
                val selected = payload.selectedItems
                // With a feedback type set, the text box must not be empty. Its text is stored as
                // screenName and sent, then the adapter's selection is cleared and redrawn.
                feedbackType?.let { fType ->
                    if (target.textBox.text.isNotEmpty()) {
                        hideKeyboard(target.submitBtn)
                        holder.screenName =
                            target.textBox.text.toString()
                        holder.submitFeedback(
                            holder.subject,
                            holder.appName,
                            holder.email,
                            holder.extraInfo,
                            holder.description,
                            fType,
                            holder.screenName
                        )
                        selected.clear()
                        payload.notifyDataSetChanged()
                    } else {
                        dismissMessage(
                            holder.requireContext(),
                            "Please write your suggestions"
                        )
                    }
                } ?: {
                    // When feedbackType is null, let is skipped and this lambda is invoked at
                    // once, submitting without checking the text box.
                    holder.submitFeedback(
                        holder.subject,
                        holder.appName,
                        holder.email,
                        holder.extraInfo,
                        holder.description,
                        feedbackType,
                        holder.screenName
                    )
                    selected.clear()
                    payload.notifyDataSetChanged()
                }()
            }

            else -> {
                holder as SettingFragment
                target as Ref.ObjectRef<*>
                payload as AlertDialog2
                // The theme work is wrapped in ApplyThemeLambda together with the dialog and the
                // object reference, then handed to runIfAttached on the fragment.
                holder.runIfAttached(
                    ApplyThemeLambda(
                        holder,
                        target,
                        payload,

                        )
                )

            }
        }
    }

    /** The feedback page's submit button (from 2). */
    constructor(fragment: FeedbackFragment, binding: FeedbackBinding, adapter: FeedbackAdapter) :
        this(fragment, binding, adapter, 2)
}
