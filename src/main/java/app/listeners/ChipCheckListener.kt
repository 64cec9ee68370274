@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.listeners

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import kotlin.jvm.internal.Ref

/**
 * Mode 0 forwards a chip's check change to its selection group and its own listener;
 * any other mode stores the new state in the captured boolean reference.
 */
class ChipCheckListener(val instance: Any?, val mode: Int) : CompoundButton.OnCheckedChangeListener {
    /**
     * Mode 0 needs a Chip as instance and any other mode a Ref.BooleanRef. A mismatched pairing
     * throws ClassCastException.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                val chip = instance as Chip
                val internalListener = chip.onCheckedChangeListenerInternal
                if (internalListener != null) {
                    // The group's listener checks or unchecks the chip and notifies the group only
                    // when that reports a change, so an uncheck refused under selectionRequired
                    // stays silent.
                    internalListener.onCheckedChanged(chip, isChecked)
                }
                // The chip's own listener still runs when the chip has no group.
                val listener = chip.onCheckedChangeListener
                listener?.onCheckedChanged(buttonView, isChecked)
            }
            else -> {
                (instance as Ref.BooleanRef).element = isChecked
            }
        }
    }
}
