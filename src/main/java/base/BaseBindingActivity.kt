package base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.almefen.translator.translate.all.languages.translator.app.utils.LocaleHelper

/**
 * Activity that inflates its view binding in onCreate, shows its root and hands it to bindViews,
 * in the app's chosen language and its text direction.
 */
abstract class BaseBindingActivity<T : ViewBinding> : AppCompatActivity() {

    var binding: T? = null

    abstract fun createBindingInflater(): (LayoutInflater) -> T

    abstract fun bindViews(binding: T)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Direction is set before inflation, so the first layout pass already uses it.
        window?.decorView?.layoutDirection =
            if (LocaleHelper.isRtlLanguage(LocaleHelper.getLanguage(this))) View.LAYOUT_DIRECTION_RTL
            else View.LAYOUT_DIRECTION_LTR
        super.onCreate(savedInstanceState)
        val inflate = createBindingInflater()
        binding = inflate(layoutInflater)
        binding?.let {
            setContentView(it.root)
            bindViews(it)
        }
    }
}
