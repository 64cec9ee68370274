/*
 * Orders values of mixed types, with kind choosing one comparison: natural order, an order or rank
 * field, fields of library records, a view's Z or top, strings from their fifth character on, or
 * an IntArray's first element. Every branch casts both arguments without checking, so a value of
 * the wrong type throws ClassCastException. Any kind outside 0 to 8 falls through to the IntArray
 * branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.sort

import android.view.View
import androidx.recyclerview.widget.DiffUtil.Diagonal as o_2
import androidx.recyclerview.widget.GapWorker.Task as y_2
import androidx.viewpager.widget.ViewPager.ItemInfo as c_2
import items.Sortable
import ranking.Ranked
import androidx.core.view.ViewCompat as ViewCompatHelper

class SortComparator(val kind: Int) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(obj1: Any?, obj2: Any?): Int {
        return when(this.kind) {
            // Uses obj1's own compareTo, so both values must be Comparable.
            0 -> {
                val comparable = obj1 as Comparable<Any>
                comparable.compareTo(obj2 as Comparable<*>)
            }
            // Ascending by order, computed as the difference of the two values.
            1 -> {
                (obj1 as Sortable).order - (obj2 as Sortable).order
            }
            2 -> {
                (obj1 as Ranked).rank.compareTo((obj2 as Ranked).rank)
            }
            // Ascending by the diagonal's x.
            3 -> {
                (obj1 as o_2).x - (obj2 as o_2).x
            }
            4 -> {
                val first = obj1 as y_2
                val second = obj2 as y_2
                when {
                   (first.view == null) != (second.view == null) -> {
                       // Exactly one view is null here, and that entry sorts after the other.
                       if (first.view == null) 1 else -1
                   }
                    // When the immediate flags match, the larger velocity comes first; equal
                    // velocity falls back to ascending distance.
                    first.immediate == second.immediate -> {
                        val difference = second.viewVelocity - first.viewVelocity
                        if (difference == 0) {
                            first.distanceToItem - second.distanceToItem
                        } else {
                            difference
                        }
                    }
                    // When the immediate flags differ, the entry with immediate false sorts after
                    // the one with immediate true.
                    !first.immediate -> 1
                    else -> -1
                }
            }
            // Ascending by page position.
            5 -> {
                val obj1 = obj1 as c_2
                val obj2 = obj2 as c_2
                obj1.position - obj2.position
            }

            // Higher Z sorts first: Z 8 against Z 2 gives -1.
            6 -> {
                val `view1` = obj1 as View
                val `view2` = obj2 as View
                val value1 = ViewCompatHelper.getZ(`view1`);
                val value2 = ViewCompatHelper.getZ(`view2`)
                when {
                    value1 > value2 -> -1
                    value1 < value2 -> 1
                    else -> 0
                }
            }

            // Ascending by top edge, so views nearer the top of the screen come first.
            7 -> {
                val view1 = obj1 as View;
                val view2 = obj2 as View;
                view1.top - view2.top
            }

            8 -> {
                val str1= obj1 as String
                val str2 = obj2 as String
                val length1 = str1.length
                val length2 = str2.length
                // Example: "ab12x" and "cd12y" differ in their first four characters, but only
                // index 4 is compared, and 'x' < 'y' gives -1. If either string has four
                // characters or fewer, only the lengths decide.
                val j = Math.min(length1, length2)
                // Characters before index 4 are not compared
                for (i in 4..<j) {
                    val charAt1 = str1[i]
                    val charAt2 = str2[i]
                    if (charAt1 == charAt2) continue
                    return if (charAt1 < charAt2) -1 else 1
                }
                when {
                    // When all compared characters match, the shorter string sorts first.
                    length1 == length2 -> 0
                    length1 < length2 -> -1
                    else -> 1
                }
            }

            else -> {
                (obj1 as IntArray)[0] - (obj2 as IntArray)[0]
            }

        }
    }
}
