/*
 * Shows FAQ entries as an expandable list in which each group row displays an entry's key and its
 * one child row displays that entry's value. The items list is the only state. Both the group and
 * the child lookups index it by group position, so the child position plays no part. Row views are
 * reused when the list passes one back and inflated otherwise, and the arrow icon on a group row
 * follows whether that group is expanded.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.FAQModel
import com.almefen.translator.translate.all.languages.translator.app.databinding.FaqChildItemBinding
import com.almefen.translator.translate.all.languages.translator.app.databinding.FaqParentItemBinding

class FaqExpandableAdapter :
    BaseExpandableListAdapter() {

    /**
     * Callers fill this list directly, and nothing in the adapter notifies the list view, so
     * changes appear only after notifyDataSetChanged is called on it.
     */
    val items = ArrayList<FAQModel>()

    override fun getGroupCount(): Int = items.size

    /**
     * Every entry has exactly one child, its answer, so an expanded group always shows a single
     * row.
     */
    override fun getChildrenCount(groupPosition: Int): Int = 1

    override fun getGroup(groupPosition: Int): FAQModel {
        return items[groupPosition]
    }

    override fun getChild(
        groupPosition: Int,
        childPosition: Int
    ): FAQModel {
        // The child is the same model as its group; the child row reads value from it, while the
        // group row reads key.
        return items[groupPosition]
    }

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(
        groupPosition: Int,
        childPosition: Int
    ): Long {
        return childPosition.toLong()
    }

    /**
     * Ids are derived from positions, and false tells the list view not to rely on them staying
     * the same across data changes.
     */
    override fun hasStableIds(): Boolean = false

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        // A non-null convertView is a row this method returned earlier; binding it again finds its
        // views, so no new layout is inflated.
        val binding: FaqParentItemBinding = if (convertView == null) {

            // When there is no view to reuse, parent must be non-null, or the !! throws a
            // NullPointerException.
            val inflater = LayoutInflater.from(parent!!.context)

            val layout = R.layout.item_faq_parent

            FaqParentItemBinding.bind(inflater.inflate(layout, parent, false))
        } else {
            FaqParentItemBinding.bind(convertView)
        }

        val faqModel = items[groupPosition]
        binding.titleText.text = faqModel.key

        // The icon is set on every call because a reused row may still show the icon for the other
        // state.
        val iconRes = if (isExpanded) R.drawable.ic_spinner_open_icon else R.drawable.ic_close_spinner
        binding.spinnerIcon.setImageResource(iconRes)

        return binding.root
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding: FaqChildItemBinding

        if (convertView == null) {
            val inflater = LayoutInflater.from(parent!!.context)

            val view = inflater.inflate(
                R.layout.item_faq_child,
                parent,
                false
            ) ?: throw NullPointerException("rootView")

            // The root of item_faq_child must itself be a TextView, or the cast throws; that one
            // view serves as both the binding root and answerText.
            val textView = view as TextView
            binding = FaqChildItemBinding(textView, textView)
        } else {
            val textView = convertView as TextView
            binding = FaqChildItemBinding(textView, textView)
        }

        val item = items[groupPosition]
        binding.answerText.text = item.value

        return binding.root
    }

    override fun isChildSelectable(
        groupPosition: Int,
        childPosition: Int
    ): Boolean {
        // Returning true lets the list view deliver click events for answer rows.
        return true
    }
}
