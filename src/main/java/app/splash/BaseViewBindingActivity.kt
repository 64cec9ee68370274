package app.splash

import D.e_2
import timber.log.Timber
import S5.F_2
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.almefen.translator.translate.all.languages.translator.app.utils.LocaleHelper
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

abstract class BaseViewBindingActivity : AppCompatActivity(),
    CoroutineScope {

    val lifecycleHelper = BaseFeedbackFragment(F_2.b, this)
    /**
     * Built again on each read by combining lifecycleHelper with e_2.a().
     */
    final override val coroutineContext: CoroutineContext
        get() = lifecycleHelper.plus(e_2.a())

    var binding: ViewBinding? = null

    abstract fun createBindingInflater(): (LayoutInflater) -> ViewBinding

    abstract fun bindViews(binding: ViewBinding)

    /**
     * Wraps the base context so that resources resolve in the chosen language before any view
     * inflates.
     */
    final override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Direction is set before super.onCreate and before inflation, so the first layout pass
        // already uses RTL or LTR.
        if (LocaleHelper.isRtlLanguage(LocaleHelper.getLanguage(this))) {
            Timber.i("isRtlLanguage")
            Timber.i("setLanguageDirection: ${LocaleHelper.getLanguage(this)}")
            window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            window?.decorView?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        super.onCreate(savedInstanceState)
        // Subclasses supply the inflater. setContentView and bindViews run only after it returns.
        val inflate = createBindingInflater()
        binding = inflate(layoutInflater)
        binding?.let {
            setContentView(it.root)
            bindViews(it)
        }
    }
}
