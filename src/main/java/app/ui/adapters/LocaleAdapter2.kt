/*
 * Lists languages with a radio-style icon and marks the one whose langCode equals
 * selectedLangCode. Each bind recomputes the model's isSelected flag from selectedLangCode and
 * styles the row from it, so a change to selectedLangCode shows up on rows as they are rebound.
 * Row clicks go to an ItemClickHandler built on each bind from the holder, this adapter and the
 * row's model.
 */
package app.ui.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.d_2
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LocaleModel
import databinding.ItemLocaleBinding
import androidx.core.content.ContextCompat as ColorHelper

class LocaleAdapter2(val localeListener: LocaleSelectListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val locales = ArrayList<LocaleModel>()
    var selectedLangCode = ""
    var selectedLangName = ""

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): LocaleViewHolder2 {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.select_langage_item, parent, false)
        // The root is cast before the child lookups, so a root that is not a ConstraintLayout
        // fails with ClassCastException before any missing-id check.
        val rootLayout = view as ConstraintLayout
        // Each required view is looked up by id; the id that is missing ends up in the exception
        var missingId = R.id.localeLanguageName
        val languageName = d_2.q(missingId, view) as TextView?
        if (languageName != null) {
            missingId = R.id.localeLanguageRBtn
            val radioButton = d_2.q(missingId, view) as ImageView?
            if (radioButton != null) {
                return LocaleViewHolder2(
                    this,
                    ItemLocaleBinding(radioButton, languageName, rootLayout),
                )
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val holder = holder as LocaleViewHolder2
        val item = locales[holder.bindingAdapterPosition]
        // isSelected is overwritten on every bind, so a flag left true on a model from an earlier
        // selection is cleared once that row is shown again.
        item.isSelected = item.langCode == selectedLangCode
        holder.apply {
            locale.localeLanguageName.text = item.langName
            // The icon does not take clicks, so touches on it reach the root's listener set below.
            locale.localeLanguageRBtn.isClickable = false
            // Both branches set the same typeface; only the drawable and the text colour differ
            // between selected and unselected rows.
            if (item.isSelected) {
                locale.localeLanguageRBtn.setImageResource(R.drawable.radio_on)
                locale.localeLanguageName.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                locale.localeLanguageName.setTextColor(
                    ColorHelper.getColor(
                        itemView.context,
                        R.color.select_language_color,
                    ),
                )
            } else {
                locale.localeLanguageRBtn.setImageResource(R.drawable.radio_off)
                locale.localeLanguageName.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                locale.localeLanguageName.setTextColor(
                    ColorHelper.getColor(
                        itemView.context,
                        R.color.textView_color,
                    ),
                )
            }
            // A new handler is attached on every bind, so a recycled row's click refers to the
            // model it currently shows rather than an earlier one.
            val itemInteractListener =
                ItemClickHandler(
                    holder,
                    this@LocaleAdapter2,
                    item,
                    1,
                )
            locale.root.setOnClickListener(itemInteractListener)
        }
    }

    override fun getItemCount(): Int = locales.size
}
