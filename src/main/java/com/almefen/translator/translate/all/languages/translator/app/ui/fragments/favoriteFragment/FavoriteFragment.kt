package com.almefen.translator.translate.all.languages.translator.app.ui.fragments.favoriteFragment

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ads3.LanguageViewModel
import app.ads3.SettingsViewModel
import app.clipboard.callbacks.MultiActionClickListener
import app.clipboard.callbacks.TranslationViewModel
import app.favorites.BookmarkedRecentsLoader
import app.favorites.DbRepositoryViewModel
import app.favorites.FavouritesBindingInflater
import app.screens.BaseBindingFragment
import app.screens.GroupClickListener
import app.screens.GroupExpandListener
import app.ui.adapters.FavoriteExpandableAdapter
import app.ui.adapters.FavoriteItemCallBack
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.RecentModel
import databinding.FavoriteBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The bookmarked translations, grouped by the day they were bookmarked (FavouritesListCollector),
 * with an empty state. A row opens the translation on the home tab; its star removes the bookmark.
 */
class FavoriteFragment : BaseBindingFragment<FavoriteBinding>(), FavoriteItemCallBack {
    val historyViewModel: DbRepositoryViewModel by sharedViewModel()
    val languageViewModel = sharedViewModel<LanguageViewModel>()
    val translationViewModel = sharedViewModel<TranslationViewModel>()
    val viewModel: SettingsViewModel by sharedViewModel()

    val pendingItems = ArrayList<RecentModel>()
    val selectedItems = ArrayList<RecentModel>()
    val recentItems = ArrayList<RecentModel>()
    val removedItems = ArrayList<RecentModel>()
    val groupList = ArrayList<String>()
    val childrenMap = HashMap<String, List<RecentModel>>()
    val adapter = FavoriteExpandableAdapter(this)

    /** The open group; -1 when none is. */
    var lastExpandedGroup = -1

    override fun getBindingInflater() = FavouritesBindingInflater

    override fun setupViews() {
        binding?.expandableList?.setAdapter(adapter)
        binding?.expandableList?.setOnGroupExpandListener(GroupExpandListener(this, 1))
        binding?.expandableList?.setOnGroupClickListener(GroupClickListener(this, 1))
        binding?.toolbar?.setNavigationOnClickListener(MultiActionClickListener(this, 7))
        lifecycleScope.launch(block = BookmarkedRecentsLoader(this))
    }

    /** Leaves the favourites for the screen that opened them. */
    fun goToHome() {
        findNavController().navigateUp()
    }
}
