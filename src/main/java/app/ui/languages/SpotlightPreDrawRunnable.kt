package app.ui.languages

import android.view.View
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.languageFragment.LanguageFragment
import kotlin.jvm.internal.Ref

/** Run once before the layout's next draw: starts the demo while the fragment is still added. */
class SpotlightPreDrawRunnable(
    private val layout: View,
    private val fragment: LanguageFragment,
    private val spotlightRef: Ref.ObjectRef<Any?>
) : Runnable {
    override fun run() {
        if (fragment.isAdded) OfflineDemoRunnable(layout, fragment, spotlightRef).run()
    }
}
