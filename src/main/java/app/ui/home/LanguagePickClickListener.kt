/*
 * Handles a tap in the language-pick dialog: type 0 acts on the source language code, and any
 * other type acts on the target code. When there is a context and a network connection, it saves
 * the code under key 2 and loads it with a HomeFragmentCallback (7 for source, 8 for target). It
 * then moves to the language screen only when the main fragment is the current destination, and
 * dismisses the dialog. Without a network or a context it shows a toast and leaves the dialog
 * open.
 */
package app.ui.home

import home.HomeFragment
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.almefen.translator.translate.all.languages.translator.app.R
import app.ads4.isNetworkAvailable

class LanguagePickClickListener(
    private val homeFragment: HomeFragment,
    private val dialog: AlertDialog,
    private val homeContext: Context,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
        0 -> {
            val it1 = homeFragment.context
            // A detached fragment has a null context and takes the toast branch, the same as
            // having no network.
            if (it1 != null && isNetworkAvailable(it1)) {
                homeFragment.translationViewModel
                    .saveLanguage(2, homeFragment.settingsViewModel.getLanguageFromCode())
                homeFragment.translationViewModel.loadLanguage(homeFragment.settingsViewModel.getLanguageFromCode(),
                    HomeFragmentCallback(homeFragment, 7))

                // The action starts from mainFragment, so navigation is attempted only when that
                // is the current destination; otherwise the dialog is only dismissed.
                val isMainFragmentOpen = homeFragment.findNavController().currentDestination?.id == R.id.mainFragment
                if (isMainFragmentOpen) {
                    homeFragment.findNavController()
                        .navigate(R.id.action_mainFragment_to_languageFragment, null)
                }
                dialog.dismiss()

            } else {
                Toast.makeText(
                    homeContext,
                    "Network not available",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        else -> {
            // Same steps as type 0, but using the target code and callback type 8.
            val it1 = homeFragment.context
            if (it1 != null && isNetworkAvailable(it1)) {
                homeFragment.translationViewModel
                    .saveLanguage(2, homeFragment.settingsViewModel.getLanguageToCode())
                homeFragment.translationViewModel.loadLanguage(homeFragment.settingsViewModel.getLanguageToCode(),
                    HomeFragmentCallback(homeFragment, 8))

                val isMainFragmentOpen = homeFragment.findNavController().currentDestination?.id == R.id.mainFragment
                if (isMainFragmentOpen) {

                    homeFragment.findNavController()
                        .navigate(R.id.action_mainFragment_to_languageFragment, null)
                }
                dialog.dismiss()
            } else {
                Toast.makeText(
                    homeContext,
                    "Network not available",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    }

}
