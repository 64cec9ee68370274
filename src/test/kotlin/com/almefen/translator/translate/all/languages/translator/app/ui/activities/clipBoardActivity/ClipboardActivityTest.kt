package com.almefen.translator.translate.all.languages.translator.app.ui.activities.clipBoardActivity

import testsupport.chooseEnglishToSpanish
import testsupport.goOnline
import testsupport.serveTranslations
import testsupport.until

import android.content.Context
import android.content.Intent
import app.data.dao.TranslationDaoImpl
import com.almefen.translator.translate.all.languages.translator.app.data.local.database.AppDataBase
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.translate.TranslateRemoteModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.translate.TranslateModels
import stubs.translate.TranslateServer

/** Text reaching the clipboard screen is shown with its translation, English to Spanish. */
@RunWith(RobolectricTestRunner::class)
class ClipboardActivityTest {
    private val context = RuntimeEnvironment.getApplication()
    private val server = TranslateServer()

    @Before
    fun setUp() {
        serveTranslations(server)
        chooseEnglishToSpanish()
        online(true)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun online(on: Boolean) = goOnline(on)

    /** Opens the screen for [intent] and runs it until the translation shows (or 10 s pass). */
    private fun open(intent: Intent): ClipboardActivity {
        // The manifest's filters send this text to the clipboard screen.
        val target = context.packageManager.queryIntentActivities(intent.setPackage(context.packageName), 0).single()
        assertEquals(ClipboardActivity::class.java.name, target.activityInfo.name)
        val activity = Robolectric.buildActivity(ClipboardActivity::class.java, intent).setup().get()
        until { activity.binding!!.outputExpandableTextViewID.text.isNotEmpty() }
        return activity
    }

    @Test
    fun selectedTextIsTranslatedWithTheDownloadedModel() {
        // English is built in; with the Spanish model downloaded the translation is made on the device.
        TranslateModels.download(TranslateRemoteModel.Builder("es").build(), DownloadConditions.Builder().build())
        online(false)
        val activity = open(Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
            .putExtra(Intent.EXTRA_PROCESS_TEXT, "thank you"))
        val binding = activity.binding!!
        assertEquals("thank you", binding.inputExpandableTextViewID.text.toString())
        assertEquals("gracias", binding.outputExpandableTextViewID.text.toString())
        assertEquals("ENGLISH", binding.pronounceTextID.text.trim().toString())
        assertEquals("SPANISH", binding.pronounceTranslatedTextID.text.trim().toString())
    }

    @Test
    fun sharedTextIsTranslatedOnlineAndKeptInTheHistory() {
        val activity = open(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "good morning"))
        assertEquals("buenos días", activity.binding!!.outputExpandableTextViewID.text.toString())
        // The entry is saved on the IO dispatcher as the translation shows: wait for it in the app's database.
        val dao = GlobalContext.get().get<AppDataBase>().getTranslationDao() as TranslationDaoImpl
        val recent = runBlocking { withTimeout(5_000) { dao.getRecentHistory().first { it.isNotEmpty() } } }
        assertEquals(listOf("good morning" to "buenos días"), recent.map { it.translatorText to it.translatedText })
    }
}
