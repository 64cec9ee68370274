/*
 * Holds a DateItemBinding so recycler rows can reach the date item's views.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DateItemBinding

class BindingViewHolder(adapter: RecentHistoryAdapter, val binding: DateItemBinding) : RecyclerView.ViewHolder(binding.root)
