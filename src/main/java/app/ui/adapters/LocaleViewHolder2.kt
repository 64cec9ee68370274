/*
 * Holds one locale row's binding, whose root is the row view.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import databinding.ItemLocaleBinding

class LocaleViewHolder2(adapter: LocaleAdapter2, val locale: ItemLocaleBinding) : RecyclerView.ViewHolder(locale.root)
