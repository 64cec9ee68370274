package app.screens

import android.view.LayoutInflater
import com.almefen.translator.translate.all.languages.translator.app.databinding.LandingBinding

/** Inflates the landing screen's layout for LandingScreen. */
object LandingBindingFactory : (LayoutInflater) -> LandingBinding {
    override fun invoke(inflater: LayoutInflater): LandingBinding = LandingBinding.inflate(inflater)
}
