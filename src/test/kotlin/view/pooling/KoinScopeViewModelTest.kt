/*
 * Checks, under Robolectric with a bare Application, which store the screens' Koin lambdas put
 * LanguageViewModel into, comparing the returned instances by identity. Koin restarts before each
 * test with one module declaring that view model and stops after it.
 */
package view.pooling

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ads3.LanguageViewModel
import app.screens.ActivityOwnerLambda
import app.screens.GalleryViewModelLambda
import app.screens.SettingsViewModelLambda
import org.junit.After
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The screens' Koin lambdas put a view model in the store their owner lambda names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class KoinScopeViewModelTest {
    /**
     * stopKoin comes first because startKoin throws while a Koin context from an earlier test is
     * still running.
     */
    @Before fun start() { stopKoin(); startKoin { modules(module { viewModel { LanguageViewModel() } }) } }
    @After fun stop() { stopKoin() }

    @Test
    fun activityOwnedViewModelIsSharedByItsFragmentsAndAFragmentStoreGetsItsOwn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val first = Fragment()
        val second = Fragment()
        activity.supportFragmentManager.beginTransaction().add(first, "a").add(second, "b").commitNow()

        // Each lambda gets its own fragment's ActivityOwnerLambda, and assertSame requires one
        // instance even though the lambda classes and fragments differ.
        val fromFirst = SettingsViewModelLambda(first, null, null, ActivityOwnerLambda(first), null).invoke()
        val fromSecond = GalleryViewModelLambda(second, null, null, ActivityOwnerLambda(second), null).invoke()
        assertSame(fromFirst, fromSecond)

        // An owner built from the fragment itself must give a separate instance, and the same one
        // again on the next call.
        val own = SettingsViewModelLambda(first, null, null, { ViewModelOwner.from(first, first) }, null).invoke()
        assertNotSame(fromFirst, own)
        assertSame(own, SettingsViewModelLambda(first, null, null, { ViewModelOwner.from(first, first) }, null).invoke())
    }
}
