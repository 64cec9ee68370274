package app.ads3

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The shared screen state that several screens resolve under this name (tabs, loading, the
 * conversation selection ...); the language-pair preferences live in SettingsViewModel.
 */
class LanguageViewModel : ViewModel() {

    // --- The home shell: the landing screen's choice and the main screen's tabs ---

    /**
     * The main tab to show (0 camera, 1 text, 2 conversation, 3 phrases); the landing screen's
     * buttons set it (4 opens the history instead) and the tab bar follows it. 0 counts as no
     * choice, so the main screen then opens on its default tab.
     */
    var selectedTab = 0
    var selectedFeature: Int by this::selectedTab
    var loadState: Int by this::selectedTab

    /** Cleared when the landing screen opens the camera. */
    val cameraFlag = MutableLiveData<Boolean>()

    /** A tab some screen asks the main screen to show. */
    val tabEvents = MutableLiveData<Int>()

    /** True when an app update is ready to be offered. */
    val updateEvents = MutableLiveData<Boolean>()

    /** Back pressed on the text tab while its result is open. */
    val backPressEvent = MutableLiveData<Boolean>()

    /** The conversation tab's message count; its clear icon shows above zero. */
    val itemCount = MutableLiveData<Int>()

    /** The page the main pager shows. */
    val selectedPage = MutableLiveData<Int>()

    /** Set once the main screen is ready for its ads. */
    val adsReady = MutableLiveData<Boolean>()
}
