package app.ui.languages

import androidx.constraintlayout.widget.ConstraintLayout
import app.notification.Spotlight
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.languageFragment.LanguageFragment
import kotlin.jvm.internal.Ref

/** Run once before the layout's next draw: starts the built spotlight while the fragment is still added. */
class SpotlightPreDrawRunnable(
    private val layout: ConstraintLayout,
    private val fragment: LanguageFragment,
    private val spotlightRef: Ref.ObjectRef<Any?>
) : Runnable {
    override fun run() {
        if (fragment.isAdded) (spotlightRef.element as Spotlight?)?.start()
    }
}
