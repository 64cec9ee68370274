/*
 * Shows saved translations as an expandable list grouped under string headings, with each child
 * row showing a source text and its translation. groups fixes the order of the headings, and
 * childrenByGroup maps each heading to its rows, so every heading in groups needs an entry in the
 * map. A new row is inflated once, its views are collected into a binding, and the binding is
 * stored in the view's tag; a reused row reads the binding back from that tag. Taps on a child row
 * and on its star icon go to FavoriteItemClickListener along with the row's group and child
 * positions.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.d_2
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import com.almefen.translator.translate.all.languages.translator.app.databinding.FavoriteChildItemBinding
import com.almefen.translator.translate.all.languages.translator.app.databinding.FavoriteGroupItemBinding

/**
 * The click listeners cast callback to FavoriteFragment, so taps work only when it is that
 * fragment.
 */
class FavoriteExpandableAdapter(
    val callback: FavoriteItemCallBack
) : BaseExpandableListAdapter() {

    /**
     * Headings in display order: index i here is group position i.
     */
    val groups = ArrayList<String>()
    /**
     * Keyed by heading text, so two equal headings in groups share one child list.
     */
    var childrenByGroup = hashMapOf<String, List<RecentModel>>()

    override fun getGroupCount(): Int = groups.size

    override fun getChildrenCount(groupPosition: Int): Int {
        // Throws a NullPointerException when a heading in groups has no entry in childrenByGroup.
        return childrenByGroup[groups[groupPosition]]!!.size
    }

    override fun getGroup(groupPosition: Int): String {
        return groups[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): RecentModel {
        // Finds the heading in groups, then its list in the map, then the item at childPosition;
        // an index out of range throws.
        return childrenByGroup[groups[groupPosition]]!![childPosition]
    }

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(
        groupPosition: Int,
        childPosition: Int
    ): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean = false

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding: FavoriteGroupItemBinding

        val view = if (convertView == null) {

            val inflater = LayoutInflater.from(parent!!.context)

            val layout = R.layout.favorite_group_item

            val inflated = inflater.inflate(layout, parent, false)

            // Each required view is fetched by id with d_2.q; a null result throws a
            // NullPointerException naming the missing resource, so a layout without any one of
            // these ids fails on its first inflation.
            val groupLine = d_2.q(R.id.favoriteGroupLine, inflated)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${inflated.resources.getResourceName(R.id.favoriteGroupLine)}"
                )
            val spinner = d_2.q(R.id.favoriteGroupSpinner, inflated) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${inflated.resources.getResourceName(R.id.favoriteGroupSpinner)}"
                )
            val title = d_2.q(R.id.favoriteGroupTitle, inflated) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${inflated.resources.getResourceName(R.id.favoriteGroupTitle)}"
                )
            // titleLayoutID is only checked for presence; the binding does not keep it.
            d_2.q(R.id.titleLayoutID, inflated) as ConstraintLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${inflated.resources.getResourceName(R.id.titleLayoutID)}"
                )

            // The root of favorite_group_item must be a ConstraintLayout, or the cast throws.
            val root = inflated as ConstraintLayout
            binding = FavoriteGroupItemBinding(root, groupLine, spinner, title)

            // The tag is what lets the reuse branch skip the lookups above.
            root.tag = binding
            root
        } else {
            // A reused view must come from the branch above; if its tag is not this binding type,
            // the cast throws.
            binding = convertView.tag as FavoriteGroupItemBinding
            convertView
        }

        val group = groups[groupPosition]
        binding.favoriteGroupTitle.text = group

        val iconRes = if (isExpanded) {
            R.drawable.ic_spinner_open_icon
        } else {
            R.drawable.ic_close_spinner
        }
        binding.favoriteGroupSpinner.setImageResource(iconRes)

        // The divider line shows only under a collapsed group: expanded gives GONE and collapsed
        // gives VISIBLE.
        val visibility = if (isExpanded) View.GONE else View.VISIBLE
        binding.favoriteGroupLine.visibility = visibility

        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        val binding: FavoriteChildItemBinding

        val returnView = if (convertView == null) {
            val inflater = LayoutInflater.from(parent!!.context)

            val inflated = inflater.inflate(
                R.layout.favorite_child_item,
                parent,
                false
            )

            // These are the same required-view checks as for the group row. Here the root must be
            // a CardView.
            val bookmarkID = d_2.q(R.id.bookmarkID, inflated) as ImageView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${inflated.resources.getResourceName(R.id.bookmarkID)}"
                )
            val childItem = d_2.q(R.id.childItem, inflated) as ConstraintLayout?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${inflated.resources.getResourceName(R.id.childItem)}"
                )
            val from = d_2.q(R.id.fromLangTransID, inflated) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${inflated.resources.getResourceName(R.id.fromLangTransID)}"
                )
            val itemLine = d_2.q(R.id.itemLineID, inflated)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${inflated.resources.getResourceName(R.id.itemLineID)}"
                )
            val to = d_2.q(R.id.toLangTransID, inflated) as TextView?
                ?: throw NullPointerException(
                    "Missing required view with ID: ${inflated.resources.getResourceName(R.id.toLangTransID)}"
                )

            val cardView = inflated as CardView
            binding = FavoriteChildItemBinding(itemLine, bookmarkID, from, to, cardView, childItem)

            // The binding is stored so the reuse branch can read it back without lookups.
            cardView.tag = binding
            cardView
        } else {
            binding = convertView.tag as FavoriteChildItemBinding
            convertView
        }

        // The row is read from the adapter's own collections, while the click listeners read the
        // fragment's groupList and childrenMap. Both must hold the same data for a tap to act on
        // the row that is shown.
        val model: RecentModel = childrenByGroup[groups[groupPosition]]!![childPosition]

        binding.fromLangTransID.text = model.translatorText
        binding.toLangTransID.text = model.translatedText

        // Every row gets the same star drawable; the model's favourite flag is not consulted here.
        val starRes = R.drawable.ic_bookmark_star

        binding.bookmarkID.setImageResource(starRes)

        // New listeners are made on every bind, so a reused row always reports the positions it
        // shows now. Mode 0 covers the whole row and mode 1 covers the star.
        binding.childItem.setOnClickListener(
            FavoriteItemClickListener(
                adapter = this,
                groupPosition = groupPosition,
                childPosition = childPosition,
                mode = 0
            )
        )

        binding.bookmarkID.setOnClickListener(
            FavoriteItemClickListener(
                adapter = this,
                groupPosition = groupPosition,
                childPosition = childPosition,
                mode = 1
            )
        )

        return returnView
    }

    override fun isChildSelectable(
        groupPosition: Int,
        childPosition: Int
    ): Boolean {
        // Child rows report as selectable, so the list view delivers their click events.
        return true
    }
}
