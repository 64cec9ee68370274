package com.almefen.translator.translate.all.languages.translator.app.ui

import testsupport.layout
import testsupport.goOnline
import testsupport.idleFrame

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ads4.LanguageCatalog
import app.ads4.LocalPreferences
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.ui.activities.HomeActivity
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.LandingScreen
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.languageFragment.LanguageFragment
import com.almefen.translator.translate.all.languages.translator.app.ui.fragments.mainFragment.MainFragment
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LanguagePickerTest {

    /** Online: without a network the landing screen goes straight on to the main screen. */
    private fun online() {
        goOnline()
    }

    /** Room and the model tasks finish on their own threads; the main looper then delivers them. */
    private fun waitFor(condition: () -> Boolean) {
        repeat(100) {
            idleFrame()
            if (condition()) return
            Thread.sleep(50)
        }
        assertTrue(condition())
    }

    private val prefs get() = LocalPreferences.getInstance(RuntimeEnvironment.getApplication())

    /** From HomeActivity through the landing screen's text feature to the text tab's to-language label. */
    private fun openToLanguageList(): Pair<NavHostFragment, LanguageFragment> {
        // The pair starts as English to French.
        prefs.putString("fromlanguage", "English (En)")
        prefs.putString("languageFromCode", "en")
        prefs.putString("tolanguage", "French (Français)")
        prefs.putString("languageToCode", "fr")
        online()
        // The landing screen's endless animation would otherwise move the clock on every frame, past
        // its 3 s display timer (which leaves for the main screen) within one idle.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idleFrame()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        idleFrame(2100)
        (host.childFragmentManager.primaryNavigationFragment as LandingScreen).binding!!.skipButton.performClick()
        idleFrame()
        val main = host.childFragmentManager.primaryNavigationFragment as MainFragment
        val pager = main.binding!!.content.viewPager
        val home = pager.adapter!!.instantiateItem(pager, 1) as HomeFragment
        home.binding!!.toLanguageLayoutID.performClick()
        idleFrame()
        assertEquals(R.id.languageFragment, host.navController.currentDestination?.id)
        val languages = host.childFragmentManager.primaryNavigationFragment as LanguageFragment
        waitFor { languages.adapter.originalList.size == LanguageCatalog().getLanguages().size }
        return host to languages
    }

    private fun search(languages: LanguageFragment, query: String) {
        languages.binding!!.searchView.setQuery(query, false)
        // The filter runs on its own thread and publishes the result on the main looper.
        waitFor { languages.adapter.displayedItems.all { it.languageName.contains(query, ignoreCase = true) } }
    }

    private fun row(languages: LanguageFragment, position: Int): RecyclerView.ViewHolder {
        val list = languages.binding!!.languageRecyclerView
        layout(list)
        return list.findViewHolderForAdapterPosition(position)!!
    }

    private fun spanishStatus(languages: LanguageFragment) =
        languages.adapter.originalList.single { it.languageCode == "es" }.offlineStatus

    /** The model manager's own answer (its task ends off the main thread, which may not wait on it). */
    private fun modelDownloaded(code: String): Boolean {
        val task = RemoteModelManager.getInstance().isModelDownloaded(TranslateRemoteModel.Builder(code).build())
        waitFor { task.isComplete }
        return task.result
    }

    @Test
    fun searchingSpanAndPickingSpanishStoresThePairAndShowsSpanishOnHome() {
        val (host, languages) = openToLanguageList()
        search(languages, "span")
        assertEquals(listOf("es"), languages.adapter.displayedItems.map { it.languageCode })

        row(languages, 0).itemView.performClick()
        idleFrame()

        assertEquals(R.id.mainFragment, host.navController.currentDestination?.id)
        assertEquals("es", prefs.getString("languageToCode"))
        assertEquals("French (Français)", prefs.getString("thirdnamelang"))
        val pager = (host.childFragmentManager.primaryNavigationFragment as MainFragment).binding!!.content.viewPager
        val home = pager.adapter!!.instantiateItem(pager, 1) as HomeFragment
        assertTrue(home.binding!!.toLanguageLayoutID.text.toString().startsWith("Spanish"))
    }

    @Test
    fun downloadingSpanishMarksItDownloadedAndDeletingItClearsIt() {
        val (_, languages) = openToLanguageList()
        search(languages, "span")
        assertEquals(0, spanishStatus(languages))

        row(languages, 0).itemView.findViewById<View>(R.id.tickImageViewID).performClick()
        idleFrame()
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<TextView>(R.id.downloadBtnID).performClick()
        waitFor { spanishStatus(languages) == 1 }
        assertTrue(modelDownloaded("es"))
        // The search still showing shows Spanish in its new state.
        assertEquals(1, languages.adapter.displayedItems.single().offlineStatus)

        // Searching again shows the row with its new state (the delete icon).
        search(languages, "")
        search(languages, "span")
        row(languages, 0).itemView.findViewById<View>(R.id.tickImageViewID).performClick()
        idleFrame()
        (ShadowDialog.getLatestDialog() as Dialog).findViewById<TextView>(R.id.deleteTextID).performClick()
        waitFor { spanishStatus(languages) == 0 }
        assertFalse(modelDownloaded("es"))
    }
}
