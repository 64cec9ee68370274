/*
 * Copies the checked radio button's text into the shared selectedTheme reference whenever the
 * group's selection changes; if no button matches the id, the previous value stays.
 */
package app.screens

import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatRadioButton
import kotlin.jvm.internal.Ref

class ThemeSelectionListener(val selectedTheme: Ref.ObjectRef<String?>) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(p0: RadioGroup, p1: Int) {
        val checkedButton = p0.findViewById<AppCompatRadioButton>(p1)
        if (checkedButton != null) {
            selectedTheme.element = checkedButton.getText().toString()
        }
    }
}
