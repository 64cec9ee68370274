/*
 * Reacts to one list-item event, with target choosing both how type is cast and how p1 is read.
 * For target 0, type must be a HomeFragment and p1 a RecentModel or null. A bookmarked entry is
 * unbookmarked and BookmarkRemovedTask is launched. An unbookmarked entry gets BookmarkAddedTask,
 * a bookmark stamped with the current time, and RecentUpdateTask and RecentRefreshTask on the IO
 * dispatcher. For any other target, type must be a LanguageFragment, p1 a Boolean, and position an
 * index into that fragment's displayed languages. A cast that does not match the target throws
 * ClassCastException.
 */
package app.ui.home

import home.HomeFragment
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import base.BaseFragment
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.LanguageModel
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.languageFragment.LanguageFragment
import com.almefen.translator.translate.all.languages.translator.app.databinding.DialogDownloadBinding
import app.splash.DismissDialogClickListener as DialogClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.languages.LanguageItemClickListener as DownloadClickListener
import viewmodel.RecentRefreshTask
import viewmodel.RecentUpdateTask

class ListItemAction(
    private val type: BaseFragment,
    private val position: Int,
    private val target: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?): Unit {
        when (target) {
            0 -> {
                // A null model leaves everything unchanged.
                val recentModel: RecentModel? = p1 as RecentModel?
                if (recentModel != null) {
                    // Unbookmarking stores 0L, bookmarking the current time, both for recentID.
                    if (recentModel.isBookMark) {
                        (type as HomeFragment).translateViewModel().updateBookmark(
                            0L, recentModel.recentID, false
                        )
                        (type as HomeFragment).lifecycleScope.launch(
                            block = BookmarkRemovedTask(2, null)
                        )
                    } else {

                        (type as HomeFragment).lifecycleScope.launch(
                            block = BookmarkAddedTask(2, null)
                        )

                        (type as HomeFragment).translateViewModel().updateBookmark(
                            System.currentTimeMillis(), recentModel.recentID, true
                        )

                        // Both tasks run in the view model's scope, so they are tied to the view
                        // model's lifetime rather than the fragment view's. Being separate
                        // launches on the IO dispatcher, they run concurrently with no fixed order
                        // between them.
                        val updateViewModel = (type as HomeFragment).translateViewModel()
                        updateViewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = RecentUpdateTask(updateViewModel, recentModel.recentID, null)
                        )
                        val refreshViewModel = (type as HomeFragment).translateViewModel()
                        refreshViewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = RecentRefreshTask(refreshViewModel, recentModel.recentID, null)
                        )

                    }
                }

            }

            else -> {
                // True sets the language straight from `displayedLanguages[position]`. False opens a
                // download prompt for `displayedLanguages[position]`.
                val langModel: Boolean = p1 as Boolean
                // This local shadows the type property, so from here on type means the
                // LanguageFragment.
                val type: LanguageFragment = type as LanguageFragment
                if (langModel) {
                    // Passes 1 and the code of the item at position; for example, position 3 uses
                    // displayedLanguages[3].
                    type.languageViewModel().setLanguage(
                        1,
                        (type.languageAdapter.displayedLanguages[position] as LanguageModel).languageCode
                    )

                } else {
                    val context = type.context
                    // With no context the builder is null, and every later use of it becomes a
                    // no-op through the safe calls.
                    val dialogBuilder = context?.let { AlertDialog.Builder(it, R.style.CustomAlertDialog) }
                    // Nothing is inflated or shown unless the fragment is currently added.
                    if (type.isAdded) {
                        val dialogDelete = DialogDownloadBinding.inflate(type.layoutInflater)
                        dialogBuilder?.setView(dialogDelete.root)
                        val alertDialog = dialogBuilder?.create()
                        // The dialog is shown first, and its title and listeners are filled in
                        // right after on the same thread.
                        alertDialog?.show()

                        val languageModel = type.languageAdapter.displayedLanguages[position] as LanguageModel
                        // Example: the language name "Spanish" gives the title "Download Spanish".
                        dialogDelete.tvTitle.text = "Download " + languageModel.languageName

                        // Download gets the language model, the dialog and 1. Cancel gets a
                        // dismiss listener of type 8, or null when no dialog was created.
                        dialogDelete.btnDownload.setOnClickListener(DownloadClickListener(type, languageModel, alertDialog, 1))
                        dialogDelete.btnCancel.setOnClickListener(alertDialog?.let { DialogClickListener(it, 8) })
                    }

                }
            }


        }
    }
}
