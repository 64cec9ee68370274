/*
 * Holds the locale row binding that LocaleAdapter fills in and attaches clicks to.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import databinding.LocaleItemBinding

class LocaleViewHolder(

    adapter: LocaleAdapter,
    val binding: LocaleItemBinding
) : RecyclerView.ViewHolder(binding.root) {


}
