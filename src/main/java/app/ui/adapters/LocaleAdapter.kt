/*
 * Lists locales as radio-button rows and marks the one whose langCode equals selectedLangCode.
 * Selection is recomputed on every bind, so a caller that changes selectedLangCode must rebind
 * rows to update them. A row tap only reports the locale to the listener and changes nothing here.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LocaleModel
import databinding.LocaleItemBinding
import java.util.ArrayList

class LocaleAdapter(val listener: LocaleSelectionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val locales = ArrayList<LocaleModel>()
    var selectedLangCode = ""
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LocaleViewHolder(
            this, LocaleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val locHolder=holder as LocaleViewHolder
        if (locHolder.bindingAdapterPosition!=-1) {
            // Writes isSelected into the model itself, so the flag matches selectedLangCode only
            // for rows that have been bound.
            locales[locHolder.bindingAdapterPosition].isSelected =
                locales[locHolder.bindingAdapterPosition].langCode == selectedLangCode
        }
        if (locHolder.bindingAdapterPosition >= 0) {
            if (locHolder.bindingAdapterPosition < locales.size) {
                val locale = locales[locHolder.bindingAdapterPosition]
                val binding = locHolder.binding
                binding.radioButton.text = locale.langName
                // The radio button takes no touches, so the whole row handles the tap.
                binding.radioButton.isClickable = false
                if (locales[locHolder.bindingAdapterPosition].isSelected) {
                    // Clearing any change listener before setting isChecked keeps a programmatic
                    // check from being reported.
                    binding.radioButton.setOnCheckedChangeListener(null)
                    binding.radioButton.isChecked =
                        locales[locHolder.bindingAdapterPosition].isSelected
                } else {
                    binding.radioButton.setOnCheckedChangeListener(null)
                    binding.radioButton.isChecked =
                        locales[locHolder.bindingAdapterPosition].isSelected
                }
                locHolder.itemView.setOnClickListener {
                    // Position is read at tap time, not bind time, so a row moved since binding
                    // still reports the right locale.
                    val clickedPosition = locHolder.bindingAdapterPosition
                    if (clickedPosition != RecyclerView.NO_POSITION) {
                        listener.onLocaleSelected(locales[clickedPosition])
                    }
                }
            }
        }
    }
    override fun getItemCount(): Int {
        return locales.size
    }
}
