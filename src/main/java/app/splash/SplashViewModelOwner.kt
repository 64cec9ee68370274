/*
 * Builds a Koin ViewModelOwner on each invoke, passing the same activity as both arguments to
 * ViewModelOwner.from.
 */
package app.splash

import androidx.activity.ComponentActivity as BackPressedDispatcher

import org.koin.androidx.viewmodel.ViewModelOwner

class SplashViewModelOwner(private val owner: BackPressedDispatcher) : () -> ViewModelOwner {


    override  fun invoke(): ViewModelOwner = ViewModelOwner.Companion.from(owner, owner)
}
