/*
 * Builds the FaqBinding that FaqFragment uses as its binding inflater: fragment_faq is inflated
 * with no parent, the faqExpandableView ID is passed with the root to d_2.q, and a null result
 * throws NullPointerException naming that resource, otherwise the root is cast to
 * ConstraintLayout.
 */
package app.screens

import android.view.LayoutInflater
import android.view.View
import android.widget.ExpandableListView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.d_2
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.databinding.FaqBinding

object FaqBindingInflater : Function1<LayoutInflater, FaqBinding> {
  public override fun invoke(inflater: LayoutInflater): FaqBinding {
    val root: View = inflater.inflate(R.layout.fragment_faq, null, false)
    val viewId: Int = R.id.faqExpandableView
    val faqExpandableView: ExpandableListView = d_2.q(viewId, root) as ExpandableListView? ?: throw
        NullPointerException("Missing required view with ID: ".plus(root.getResources().getResourceName(viewId)))
    return FaqBinding(root as ConstraintLayout, faqExpandableView)
  }
}
