/*
 * Inflates the feedback screen layout and checks the required children before building a
 * FeedbackBinding from the root ScrollView, the submit button, the chip list and the text box. The
 * lookups run in a fixed nested order: submit button, chip list, suggestion text, then text box.
 * The first missing view stops the chain with a NullPointerException that names that view's
 * resource entry. Later views are then never looked up.
 */
package app.screens

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.d_2
import com.almefen.translator.translate.all.languages.translator.app.AppResources
import com.almefen.translator.translate.all.languages.translator.app.databinding.FeedbackBinding

object FeedbackBindingInflater : (LayoutInflater) -> FeedbackBinding {
    override fun invoke(inflater: LayoutInflater): FeedbackBinding {
        // The null parent with attachToRoot false leaves the root detached and without parent
        // layout params, so the caller must attach the returned root itself.
        val root = inflater.inflate(AppResources.layout.fragment_feedback, null, false)
        // The root is cast before any child is checked, so a layout whose root is not a ScrollView
        // throws ClassCastException even when every child is present.
        val scrollView = root as ScrollView
        // Each child lookup returns null when the view is missing from the layout
        val i = AppResources.id.submitBtn
        val submitBtn = d_2.q(i, root) as TextView?
        if (submitBtn != null) {
            val i2 = AppResources.id.suggestionChips
            val suggestionChips = d_2.q(i2, root) as RecyclerView?
            if (suggestionChips != null) {
                val i3 = AppResources.id.suggestionText
                val suggestionText = d_2.q(i3, root) as TextView?
                if (suggestionText != null) {
                    val i4 = AppResources.id.textBox
                    val textBox = d_2.q(i4, root) as EditText?
                    if (textBox != null) {
                        // This line is reached only when all four lookups returned non-null views.
                        return FeedbackBinding(scrollView, submitBtn, suggestionChips, textBox)
                    }
                    else { val resourceName = root.resources.getResourceName(i4)
                        // getResourceName turns the numeric id into its "package:type/entry" form,
                        // so the message names the view rather than a raw integer.
                        throw NullPointerException("Missing required view with ID: ".plus(resourceName)) }
                }
                else { val resourceName = root.resources.getResourceName(i3)
                    throw NullPointerException("Missing required view with ID: ".plus(resourceName)) }
            }
            else { val resourceName = root.resources.getResourceName(i2)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName)) }
        }
        else { val resourceName = root.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName)) }
    }

}
