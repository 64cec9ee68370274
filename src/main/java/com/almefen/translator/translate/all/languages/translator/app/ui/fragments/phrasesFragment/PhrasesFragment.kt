/*
 * Shows one category of ready-made phrases in an expandable list and wires the screen's ads,
 * speech and navigation around that list; the category is chosen by the title passed in the
 * navigation arguments. setupViews creates the adapter first, then setupPhraseList fills it and
 * attaches it to the list view, and only after that are the back handlers installed.
 * expandedGroupIndex is shared between the group expand listener and onClick, so the
 * target-language button first closes an open group and only opens the language picker when none
 * is open. Speech is stopped in onStop and onDestroyView, and the adapter is dropped when the view
 * goes away.
 */
package com.almefen.translator.translate.all.languages.translator.app.ui.fragments.phrasesFragment

import app.ui.adapters.PhraseExpandableAdapter
import app.ads4.AdCoordinator as PhraseLoadListener
import app.ads3.AdManager
import app.ads3.LanguageViewModel as AnalyticsViewModel
import app.ads3.SettingsViewModel
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.models.AdInfo
import app.phrases.PhrasesEventHandler
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.PhraseModel
import app.databinding.PhrasesBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.phrases.ActionPhraseTypeFragment2ToLanguageFragment
import app.phrases.PhrasesFragmentArgs
import app.phrases.PhrasesViewModel as TranslateViewModel
import app.screens.GroupExpandListener
import app.screens.BaseBindingFragment
import app.ads4.NetworkClient
import app.ads4.ScreenCallbacks
import app.ads4.isNetworkAvailable
import app.ads4.logAnalyticsEvent
import app.ads4.runIfAttached
import app.ads4.shutdownTts
import app.ads4.stopSpeaking

/**
 * As the View.OnClickListener, the fragment itself receives clicks from every view registered with
 * setOnClickListener(this), but onClick acts only on toLanguageID.
 */
class PhrasesFragment : BaseBindingFragment<PhrasesBinding>(),
    View.OnClickListener,
    ScreenCallbacks,
    PhraseLoadListener {

    /**
     * Activity-scoped through Koin's sharedViewModel, so this instance is shared with other
     * fragments of the same activity and outlives this fragment's view; it makes both the
     * interstitial and the native ad requests.
     */
    val adHelper: AdManager by activityViewModel()
    /**
     * Without by, this field holds the Lazy itself, so the view model is only resolved when .value
     * is read.
     */
    val analyticsHelper = activityViewModel<AnalyticsViewModel>()
    /**
     * Answers the subscriber check that gates both ad requests, stores the from/to side before
     * navigating to the language screen, and supplies the target-language label.
     */
    val subscriptionHelper: SettingsViewModel by activityViewModel()
    /**
     * A fragment-scoped Lazy: submitResultText reads .value, which resolves the view model on
     * first use and returns the same instance afterwards.
     */
    val translateViewModel = viewModel<TranslateViewModel>()
    /**
     * Read from the fragment arguments on first access; myTitle both labels the screen and picks
     * the phrase list, and reading it when the fragment has no arguments throws.
     */
    private val navArgs: PhrasesFragmentArgs by navArgs()
    /**
     * Created in setupViews and set back to null in onDestroyView, so it is non-null only while a
     * view exists; calls on it are safe calls and do nothing when it is null.
     */
    var phraseAdapter: PhraseExpandableAdapter?= null
    /**
     * -1 means no group is open; any other value is the group position that onClick collapses
     * instead of navigating.
     */
    var expandedGroupIndex = -1

    /**
     * Stays null until the ad callback delivers one; while it is non-null, setupViews skips a new
     * interstitial request, so a recreated view on the same fragment instance does not ask for a
     * second one.
     */
    var interstitialAd: InterstitialAd? = null
    /**
     * Stores whatever the ad loader delivers, null included, so a null delivery clears the field
     * and the next setupViews may request again.
     */
    private val interstitialCallback: (InterstitialAd?) -> Unit = {
        interstitialAd = it
    }

    /**
     * The loaded ad (or its placeholder) goes into the ad container through PhrasesEventHandler 0,
     * which shows nothing to subscribers.
     */
    private val nativeAdCallback: (AdInfo?) -> Unit = PhrasesEventHandler(this, 0)


    /**
     * The returned function turns a LayoutInflater into a new PhrasesBinding for this screen's
     * layout.
     */
    override fun getBindingInflater(): (LayoutInflater) -> PhrasesBinding {
        return PhrasesBinding::inflate
    }

    /**
     * The adapter must exist before setupPhraseList runs, since that method fills it through safe
     * calls and would otherwise set no items and attach a null adapter.
     */
    override fun setupViews() {
        phraseAdapter = PhraseExpandableAdapter(this)
        // context is null when the fragment is detached, and then the analytics event is skipped.
        context?.logAnalyticsEvent("tab_home_phrases_screen", "tab_home_phrases_screen_opened")
        setupPhraseList()

        // Ad Handler
        context?.let {
            // All three conditions must hold: a network, a non-subscriber, and no interstitial
            // already held; requireContext cannot throw here because this block only runs while
            // context is non-null.
            if (isNetworkAvailable(it) && !subscriptionHelper.isSubscriberUser() && interstitialAd == null) {
                // The result comes back through interstitialCallback, which writes it into
                // interstitialAd.
                adHelper.requestInterstitialAd(
                    requireContext(), "PhrasesScreen", 2,
                    false, false, interstitialCallback
                )
            }
        }
        // Ad Handler
        context?.let {netWorkInstance->
            if (isNetworkAvailable(netWorkInstance) && !subscriptionHelper.isSubscriberUser()){
                // Unlike the interstitial, the native ad is requested on every setupViews that
                // passes the network and subscriber checks, because no field in this class
                // remembers a loaded native ad.
                context?.let {
                    adHelper.loadNativeAd(it,"PhrasesNative",1,nativeAdCallback)
                }

            }
        }

        // This runs after setupPhraseList, which set this fragment as the back icon's listener.
        // Setting a new listener replaces the old one, so the back icon ends up calling goBack and
        // never reaches onClick.
        binding?.backImgID?.setOnClickListener { goBack() }
        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed
        // and not added twice across view recreations. It is created enabled, so a system back
        // press on this screen goes through goBack.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // While this enabled callback is registered it consumes the press, so the system's
            // default back handling does not run and navigation happens only through goBack.
            override fun handleOnBackPressed() {
                goBack()
            }
        })

    }

    /**
     * The flag sent is always the opposite of isBookMark: true clears the bookmark with a
     * timestamp of 0L, false sets it with the current time in milliseconds. Example: a call with
     * false sends true and System.currentTimeMillis(); resultText is passed through unchanged in
     * both branches.
     */
    fun submitResultText(resultText:String, isBookMark:Boolean){
      if (isBookMark) {
          translateViewModel.value.updateBookmarkStatus(0L, false, resultText)
      }else{
          translateViewModel.value.updateBookmarkStatus(System.currentTimeMillis(), true, resultText)
      }
    }

    /**
     * repeatOnLifecycle starts its block each time the fragment reaches STARTED and cancels it
     * when the fragment drops below that state. It runs in the fragment's lifecycleScope, not the
     * view's, so the outer coroutine lasts until the fragment is destroyed rather than ending with
     * each view.
     */
    override fun observeTranslations() {
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {

            }
        }
    }

    /**
     * Same STARTED-bound pattern as observeTranslations, launched on the main dispatcher in the
     * fragment's lifecycleScope.
     */
    override fun observeSpeechState() {
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    /**
     * Same STARTED-bound pattern again; each of these three methods launches its own coroutine
     * when called.
     */
    override fun observeLanguageChanges() {
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }

    /**
     * Expects a non-null view because of v!!; any view other than toLanguageID that routes its
     * clicks here is ignored.
     */
    override fun onClick(v: View?) {
        if (v!!.id == R.id.toLanguageID) {
            // Example: with group 3 open, the first tap stops speech, hides the speaker animation,
            // collapses group 3 and sets the index to -1; a second tap then takes the else branch
            // and navigates.
            if (expandedGroupIndex != -1) {
                stopSpeaking()
                // hideSpeakerAnimation is paired with stopSpeaking wherever this class stops
                // speech, so the adapter's animation does not outlast the audio.
                phraseAdapter?.hideSpeakerAnimation()
                binding?.phrasesDataRecyclerViewID?.collapseGroup(expandedGroupIndex)
                // Reset here so the next tap navigates instead of trying to collapse the same
                // group again.
                expandedGroupIndex = -1
            } else {
                // The "to" side is saved before navigate is called, so the value is already stored
                // when the language screen opens.
                subscriptionHelper.saveFromToSelectedLang("to")
                findNavController()
                    .navigate(ActionPhraseTypeFragment2ToLanguageFragment("navigateFromPhraseFrag"))
            }
        }
    }


    /**
     * Order matters: the speaker animation is hidden while the adapter still exists, the adapter,
     * which was built with this fragment, is then released with the view, and speech is stopped
     * before shutdownTts runs; super is called last.
     */
    override fun onDestroyView() {
        AppLogger.logMessage("onViewCreated:: Fragment Destroyed View")
        phraseAdapter?.hideSpeakerAnimation()
        phraseAdapter = null
        stopSpeaking()
        shutdownTts()
        super.onDestroyView()
    }


    /**
     * Runs whenever the screen stops being visible, including before onDestroyView, so speech is
     * stopped and the animation hidden even when the view itself is kept.
     */
    override fun onStop() {
        stopSpeaking()
        phraseAdapter?.run {
            hideSpeakerAnimation()
        }
        super.onStop()
    }

    // Refills the shared phrase list with one PhraseModel per text.
    private fun phraseListOf(texts: Array<String>): ArrayList<PhraseModel> {
        // Whatever NetworkClient().phrases returns is cleared and refilled, and that same list
        // object is returned, not a new one. Example: Greetings passes 17 strings, so the adapter
        // receives 17 models in array order; repeated strings are not filtered out.
        val phrases = NetworkClient().phrases
        // Clearing first means that if the same list object is returned again, models from a
        // previously chosen category do not stay in front of the new ones.
        phrases.clear()
        for (text in texts) {
            phrases.add(PhraseModel(text))
        }
        return phrases
    }


    /**
     * The title selects the category by exact, case-sensitive string equality, and a title with no
     * branch only shows a toast. Items go into the adapter before the adapter is attached to the
     * list view, and the click and expand listeners are set after that.
     */
    private fun setupPhraseList() {
        binding?.backImgID?.setOnClickListener(this)
        binding?.titleID?.text = navArgs.myTitle
        // Example: myTitle "Numbers" fills 33 number words, while "numbers" matches no branch and
        // ends in the else toast.
        when (navArgs.myTitle) {

            "Greetings" -> {
           phraseAdapter?.setItems(phraseListOf(arrayOf(
            "What's your name?",
            "My name is",
            "Where do you come from?",
            "I come from....",
            "How old are you?",
            "I am 25 years old",
            "How many siblings do you have?",
            "I have 2 brothers and 3 sisters",
            "Where do you work?",
            "I work at....",
            "Where do you study?",
            "I study at....",
            "Can I have your name card?",
            "Nice to meet you",
            "I am a college student",
            "Are you students?",
            "Keep in touch")))
            }

            "Dialogues" -> {
                // Short greetings and sentences are treated alike: each of the 32 strings becomes
                // one model, shown in this order.
                phraseAdapter?.setItems(phraseListOf(arrayOf(
                    "Hi/Hello!",
                    "Good morning!",
                    "Good afternoon!",
                    "Good evening!",
                    "Good night!",
                    "How are you?",
                    "Fine",
                    "Thank you!",
                    "I am sorry!",
                    "Good bye.",
                    "Never mind.",
                    "Do you speak English?",
                    "Do you speak German?",
                    "I don't understand.",
                    "Please speak more slowly.",
                    "You are welcome",
                    "Yes",
                    "No",
                    "Okay",
                    "Right",
                    "Wrong",
                    "Excuse me",
                    "I see",
                    "I don't know",
                    "No problem",
                    "Good luck",
                    "Take care",
                    "Cheers",
                    "Cute",
                    "Beautiful",
                    "Please",
                    "Good night sweet dreams")))
            }

            "Vegetables" -> {
                phraseAdapter?.setItems(phraseListOf(arrayOf(
                    "Vegetables",
                    "Chili",
                    "Chinese Broccoli",
                    "Coriander/Cilantro",
                    "Cucumber",
                    "Dill",
                    "Galangal",
                    "Garlic",
                    "Ginger",
                    "Holy Basil",
                    "Lemongrass",
                    "Long Bean",
                    "Mint",
                    "Nut",
                    "Pumpkin",
                    "Thai Basil",
                    "Tomato",
                    "Morning Glory",
                    "Salad",
                    "Spinach",
                    "Artichoke",
                    "Broccoli",
                    "Bell Pepper",
                    "Potato",
                    "Onion",
                    "Bean",
                    "Pea",
                    "Lentil",
                    "Mushroom",
                    "Vegetables")))
            }

            "Food" -> {
                // 33 strings give 33 models; each array element is added even when its text
                // already appeared earlier in the array.
                phraseAdapter?.setItems(phraseListOf(arrayOf(
                    "Rice",
                    "Noodles",
                    "Beef",
                    "Bitter",
                    "Chicken",
                    "Crab",
                    "Duck",
                    "Fish",
                    "Hot",
                    "Meat",
                    "Mussel",
                    "Pork",
                    "Salty",
                    "Seafood",
                    "Shrimp",
                    "Sour",
                    "Spicy",
                    "Sweet",
                    "Tofu",
                    "Water",
                    "Hot water",
                    "Coffee",
                    "Coffee with milk",
                    "Milk",
                    "Hot chocolate",
                    "Tea",
                    "Green Tea",
                    "Beer",
                    "Wine",
                    "Juice",
                    "Orange juice",
                    "Rice",
                    "Noodles")))
            }

            "Fruit" -> {

                // The apply block runs on the list phraseListOf returned, so its two adds come
                // after the 32 array entries and the adapter receives 34 models.
                phraseAdapter?.setItems(phraseListOf(arrayOf(
                    "Banana",
                    "Coconut",
                    "Dragon fruit",
                    "Durian",
                    "Guava",
                    "Jack fruit",
                    "Lychee",
                    "Mango",
                    "Mangosteen",
                    "Orange",
                    "Papaya",
                    "Pineapple",
                    "Pomelo",
                    "Tamarind",
                    "Watermelon",
                    "Apple",
                    "Grape",
                    "Cantaloupe",
                    "Pear",
                    "Mandarin orange",
                    "Plum",
                    "Nectarine",
                    "Raisin",
                    "Apricot",
                    "Cherry",
                    "Raspberry",
                    "Strawberry",
                    "Peanut",
                    "Hazelnut",
                    "Walnut",
                    "She like oranges",
                    "Where are apples")).apply {
                    add(PhraseModel("She likes oranges"))
                    add(PhraseModel("Where are apples"))
                })
            }

            "Body" -> {
                phraseAdapter?.setItems(phraseListOf(arrayOf(
                    "Arm",
                    "Back",
                    "Breast",
                    "Cheek",
                    "Chest",
                    "Chin",
                    "Ear",
                    "Elbow",
                    "Eye",
                    "Face",
                    "Finger",
                    "Foot",
                    "Forehead",
                    "Hair",
                    "Hand",
                    "Head",
                    "Heart",
                    "Hips",
                    "Knee",
                    "Leg",
                    "Lips",
                    "Liver",
                    "Lung",
                    "Mouth",
                    "Nail",
                    "Navel",
                    "Neck",
                    "Nipples",
                    "Nose",
                    "Shoulder",
                    "Skin",
                    "Stomach",
                    "Teeth",
                    "Throat",
                    "Tongue",
                    "Waist",
                    "Wrist",
                    "The hand has five fingers",
                    "The thumb",
                    "The index finger",
                    "The middle finger",
                    "The ring finger",
                    "The pinky")))
            }

            "Numbers" -> {
                // Builds the list inline with the same clear-then-add steps as phraseListOf;
                // everything runs inside let, so with a null adapter the list is neither cleared
                // nor filled.
                phraseAdapter?.let { adapter ->
                    val phrases: MutableList<PhraseModel> = NetworkClient().phrases
                    phrases.clear()
                    val numbers = arrayOf(
                        "Zero",
                        "One",
                        "Two",
                        "Three",
                        "Four",
                        "Five",
                        "Six",
                        "Seven",
                        "Eight",
                        "Nine",
                        "Ten",
                        "Eleven",
                        "Twelve",
                        "Thirteen",
                        "Fourteen",
                        "Fifteen",
                        "Sixteen",
                        "Seventeen",
                        "Eighteen",
                        "Nineteen",
                        "Twenty",
                        "Thirty",
                        "Forty",
                        "Fifty",
                        "Sixty",
                        "Seventy",
                        "Eighty",
                        "Ninety",
                        "One Hundred",
                        "One Thousand",
                        "Ten Thousand",
                        "Hundred Thousand",
                        "One Million"
                    )

                    // 33 words give 33 models in array order, from Zero up to One Million, and the
                    // filled list is handed to the adapter only after the loop ends.
                    for (num in numbers) {
                        phrases.add(PhraseModel(num))
                    }
                    adapter.setItems(phrases)
                }
            }

            "Shopping" -> {
           // Shopping, Living, Eating Out and Health take their lists from NetworkClient getters
           // instead of an inline array; whatever a getter returns goes straight to the adapter
           // without passing through phraseListOf.
           phraseAdapter?.setItems(NetworkClient().getShoppingPhrases()) }

            "Living" -> {
                phraseAdapter?.setItems(NetworkClient().getLivingPhrases()) }

            "Eating Out" -> {
                phraseAdapter?.setItems(NetworkClient().getEatingOutPhrases()) }

            "Travel" -> {
                // 47 directions, places and means of transport become 47 models in the order
                // written.
                phraseAdapter?.setItems(phraseListOf(arrayOf(
                    "Go straight",
                    "Turn left",
                    "Turn right",
                    "Get in/on",
                    "Get off",
                    "Transfer",
                    "Taxi",
                    "Direction",
                    "Board",
                    "Station",
                    "Return",
                    "Subway",
                    "Train",
                    "Bus",
                    "Van",
                    "By car",
                    "By Plane",
                    "Roundabout",
                    "One way",
                    "Group ticket",
                    "Child ticket",
                    "Family ticket",
                    "By foot",
                    "East",
                    "West",
                    "South",
                    "North",
                    "There",
                    "Far away",
                    "Here",
                    "At the corner",
                    "Opposite of/ Across from",
                    "Next to",
                    "Behind",
                    "In front of",
                    "Straight ahead",
                    "Up",
                    "Down",
                    "Bridge",
                    "Foot Bridge",
                    "Road",
                    "Traffic lights",
                    "Tunnel",
                    "Crossing",
                    "Motorcycle",
                    "Bicycle",
                    "Ferry boat")))
            }


            "Accommodation" -> {

                phraseAdapter?.setItems(phraseListOf(arrayOf(
                    "Can you recommend a hotel?",
                    "I'd like to make a reservation",
                    "Are there rooms available?",
                    "Can I have a look?",
                    "Is internet included?",
                    "Is breakfast included?",
                    "Is the hotel located near the center?",
                    "Where can I find the laundry?",
                    "Do you have a safe?",
                    "How can I get to the hotel?",
                    "How much does the room cost?",
                    "I'd like to stay for... nights",
                    "I want a single room",
                    "I want a double room",
                    "I have a reservation",
                    "I will arrive at...",
                    "I will leave at...",
                    "I forgot the room key",
                    "Can I leave my luggage here?",
                    "How long is it from the hotel to the airport?",
                    "Do you have a baby bed?",
                    "I would like to reserve a single room",
                    "Could you bring my breakfast to room 305?",
                    "We've just finished breakfast",
                    "I canceled my hotel reservation",
                    "I would like a hotel reservation")))
            }

            "Phone & Web" -> {
                phraseAdapter?.setItems(phraseListOf(arrayOf(
                    "What's your phone number?",
                    "Where is the nearest public phone?",
                    "I want to buy a phonecard",
                    "I want to make a call",
                    "I want to speak for 5 minutes",
                    "How much does it cost per minute?",
                    "The number is...",
                    "What is the area code for Australia?",
                    "The connection is bad",
                    "Can I speak to.....?",
                    "Is.. there?",
                    "Please tell him/her I called",
                    "I will call back later",
                    "He/She is not here",
                    "You have dialed the wrong number",
                    "Please wait a moment",
                    "Who do you want to speak to?",
                    "Who is calling?",
                    "I want to charge my phone battery",
                    "Can I make an international call here?",
                    "Where can I find an internet cafe?",
                    "How much is it per hour?",
                    "I'd like to check my email",
                    "I'd like to get internet access",
                    "I'd like to use a printer",
                    "I'd like to use a scanner",
                    "How do I log on?",
                    "Please change the settings to English",
                    "Please leave a message",
                    "Who do you want to speak to?",
                    "Is there a telephone near here?",
                    "The internet went out")))
            }

            "Post Office" -> {
                // The shortest category: 10 sentences, 10 models.
                phraseAdapter?.setItems(phraseListOf(arrayOf(
                    "I want to send a letter",
                    "I want to send a package",
                    "I want to send a postcard",
                    "I want to buy an envelope",
                    "Please send it by airmail to..",
                    "There are souvenirs in here",
                    "This parcel is going to England",
                    "How long will it take this letter to get to the USA",
                    "How much does it cost to send this parcel to Germany?",
                    "Have any letters arrived for me")))
            }

            "Banking" -> {

                // 14 banking sentences, one model each, in array order.
                phraseAdapter?.setItems(phraseListOf(arrayOf(
                    "What time does the bank open?",
                    "What time does the bank close?",
                    "I'd like to buy traveler's checks",
                    "I'd like to withdraw money",
                    "Where is the ATM?",
                    "I want to exchange money",
                    "What is the exchange rate today?",
                    "I'd like to exchange $1000",
                    "How much is the withdrawal fee?",
                    "How much can I change?",
                    "Where is the exchange counter?",
                    "Do you have small change?",
                    "I'm missing some change",
                    "I'd like a receipt please")))
            }

            "Business" -> {
                // 13 sentences become 13 models; nothing is appended after phraseListOf returns.
                phraseAdapter?.setItems(phraseListOf(arrayOf(
                    "I have to go back to the office",
                    "You don't have to work so hard",
                    "Let's continue the discussion",
                    "I found the work very interesting",
                    "I need to go to work",
                    "Whose idea was it?",
                    "Do you get along with your boss?",
                    "I look forward to hearing your thoughts on this matter",
                    "That sounds interesting",
                    "Take your time. There's no hurry",
                    "Tomorrow I won't be here",
                    "That doesn't make sense",
                    "I sent you an email")))
            }

            "Time & Date" -> {

                phraseAdapter?.setItems(phraseListOf(arrayOf(
                    "Monday",
                    "Tuesday",
                    "Wednesday",
                    "Thursday",
                    "Friday",
                    "Saturday",
                    "Sunday",
                    "Weekday",
                    "Weekend",
                    "January",
                    "February",
                    "March",
                    "April",
                    "May",
                    "June",
                    "July",
                    "August",
                    "September",
                    "October",
                    "November",
                    "December",
                    "Morning",
                    "Noon",
                    "Afternoon",
                    "Night",
                    "Midnight",
                    "Day",
                    "Hour",
                    "Minute",
                    "Second",
                    "O'Clock",
                    "What time is it?",
                    "What day is today?",
                    "What is the date today?",
                    "What time do you get up?",
                    "What time does the bus leave?",
                    "When will the plane arrive?",
                    "What is your birthday?",
                    "What time do you go home?",
                    "I have class tomorrow",
                    "Can you tell me the time?",
                    "It's Monday today.",
                    "I got up early as usual.")))
            }

            "Family" -> {

                phraseAdapter?.setItems(phraseListOf(arrayOf(
                    "Father",
                    "Mother",
                    "Dad",
                    "Mom",
                    "Brother",
                    "Sister",
                    "Son",
                    "Daughter",
                    "Grandfather",
                    "Grandmother",
                    "Granddaughter",
                    "Grandson",
                    "Aunt",
                    "Uncle",
                    "Cousin",
                    "Nephew",
                    "Father-in-law",
                    "Stepfather",
                    "Mother-in-law",
                    "Stepmother",
                    "Husband",
                    "Wife",
                    "I have a daughter",
                    "My grandmother lives by herself",
                    "How many sisters do you have? How many brothers?",
                    "My father likes strong coffee.")))
            }

            "Feelings" -> {

                phraseAdapter?.setItems(phraseListOf(arrayOf("Aggressive",
                    "Lonely",
                    "Anxious",
                    "Ashamed",
                    "Attractive",
                    "Bad",
                    "Brave",
                    "Calm",
                    "Challenging",
                    "Cheerful",
                    "Clever",
                    "Confident",
                    "Disgusting",
                    "Encouraging",
                    "Energetic",
                    "Exciting",
                    "Fearful",
                    "Frustrated",
                    "Hesitant",
                    "Important",
                    "Interesting",
                    "Kind",
                    "Loved",
                    "Miserable",
                    "Optimistic",
                    "Peaceful",
                    "Quiet",
                    "Relaxed",
                    "Sensitive",
                    "Sorrowful",
                    "Surprised",
                    "Sympathetic",
                    "Terrible",
                    "Thankful",
                    "Wonderful",
                    "Considerate",
                    "I feel....",
                    "I don't feel...",
                    "Do you feel...?",
                    "Do you feel happy?",
                    "It's boring",
                    "It's strange",
                    "I'm sleepy",
                    "I'm a little sad",
                    "I'm very sad",
                    "Why are you so mad?",
                    "I was very tired, so I went to bed early")))
            }

            "Colors" -> {
                // Same pattern as Fruit: the 11 colours from the array are followed by the one
                // sentence added in apply, 12 models in all.
                phraseAdapter?.setItems(phraseListOf(arrayOf(
                    "Black",
                    "Blue",
                    "Brown",
                    "Grey",
                    "Green",
                    "Orange",
                    "Purple",
                    "Red",
                    "White",
                    "Yellow",
                    "Pink")).apply {
                    add(PhraseModel("I like green"))
                })
            }

            "Places" -> {
                phraseAdapter?.setItems(phraseListOf(arrayOf("Beach",
                    "Sea",
                    "Zoo",
                    "Temple",
                    "Museum",
                    "Monument",
                    "Pavilion",
                    "House",
                    "Garden",
                    "Restaurant",
                    "Swimming pool",
                    "Tower",
                    "Shopping mall",
                    "Market",
                    "Supermarket",
                    "Food court",
                    "Police station",
                    "Train station",
                    "Bus Station",
                    "Airport",
                    "Harbor",
                    "Hotel",
                    "Hostel",
                    "Apartment",
                    "Bar",
                    "Club",
                    "Casino",
                    "Reception",
                    "Toilet",
                    "Bedroom",
                    "Living room",
                    "Kitchen",
                    "Thai message",
                    "University",
                    "School",
                    "Kindergarten",
                    "Place")))
            }
            "Hobbies" -> {

                phraseAdapter?.setItems(phraseListOf(arrayOf("What do you do in your free time?",
                    "What is your hobby?",
                    "My hobby is....",
                    "How long have you been doing that?",
                    "I..since I was.. years old",
                    "How often do you do that?",
                    "To play football",
                    "Who taught you how to dance?",
                    "What do you do after school?",
                    "I like to play poker",
                    "Do you like playing volleyball?",
                    "I swim once a week",
                    "He's a tennis player",
                    "I would like to sail around the world",
                    "She runs",
                    "Tennis",
                    "Golf",
                    "Badminton",
                    "Volleyball",
                    "To sing a song",
                    "To read a book",
                    "Trip",
                    "To watch TV",
                    "To listen to music",
                    "To play piano",
                    "To play violin",
                    "To play guitar",
                    "Camping",
                    "Trekking",
                    "Jogging",
                    "Hiking",
                    "Surfing",
                    "Swimming",
                    "Diving",
                    "What sports do you like?")))
            }

            "Health" -> {
                phraseAdapter?.setItems(NetworkClient().getHealthPhrases()) }

            "Emergency" -> {
                phraseAdapter?.setItems(phraseListOf(arrayOf("Help!",
                    "Can you help me?",
                    "I lost my wallet",
                    "My bag got stolen",
                    "I lost my passport",
                    "I want to go to the embassy",
                    "I have some trouble",
                    "I want a translator",
                    "I want to go to the police office",
                    "I don't have money",
                    "Fire!",
                    "Someone needs help",
                    "I missed my flight",
                    "My luggage is lost",
                    "I lost my phone.",
                    "I lost the key",
                    "Please come as soon as possible",
                    "Is there a gas station around here?",
                    "Please call the fire department")))
            }

            "Love" -> {


                // 10 sentences become 10 models, in the order written.
                phraseAdapter?.setItems(phraseListOf(arrayOf("I like your smile",
                    "I wish you had been there",
                    "She is beautiful",
                    "I think you are the most beautiful girl I have ever seen",
                    "Your eyes remind me of stars",
                    "He calls here every night",
                    "I want you to go",
                    "I can't imagine life without you",
                    "I am in love with her",
                    "You are really wonderful")))
            }

            "Romance" -> {

                phraseAdapter?.setItems(phraseListOf(arrayOf("I miss you",
                    "I love you",
                    "Do you love me?",
                    "Do you miss me?",
                    "I like you very much",
                    "Do you like me?",
                    "May I kiss you?",
                    "Do you have a boyfriend?",
                    "Do you have a girlfriend?",
                    "Can I offer you a ride home?",
                    "Would you like to dance with me?",
                    "Sweet dreams",
                    "Can I take you out sometime?",
                    "I want to see you",
                    "Do you want to go see a movie together?",
                    "Can I ask you something?",
                    "Please stay with me",
                    "Can I hug you?",
                    "You are very beautiful",
                    "You are very handsome",
                    "You are very sexy",
                    "I like the way you are")))
            }

            "Conversation" -> {
                phraseAdapter?.setItems(phraseListOf(arrayOf("You could've done it",
                    "Do you know the meaning of this word?",
                    "I wonder what this phrase means",
                    "That is not true",
                    "There are no problems",
                    "I am able to speak",
                    "I worry about him",
                    "Where should I wait for you?",
                    "I will wait.",
                    "You should tell the truth",
                    "I have to go to the restroom",
                    "Have a nice weekend",
                    "Can I use your dictionary?",
                    "Yes, here you are",
                    "What do you do on Sundays",
                    "See you then",
                    "I am not crazy",
                    "It is too late",
                    "Yes. I think so, too",
                    "Yes. That's right",
                    "This is the end",
                    "There is no toilet paper",
                    "It's now my turn",
                    "How do you say....?",
                    "May I ask a few questions?",
                    "I have a Facebook account",
                    "I'm really sorry",
                    "No, Thank you",
                    "Happy new year",
                    "Merry Christmas",
                    "Happy birthday")))
            }

            "Sightseeing" -> {
                // phraseListOf adds one model per element without comparing texts, so each
                // repeated string becomes its own model and all 30 elements reach the adapter.
                phraseAdapter?.setItems(phraseListOf(arrayOf("Where is the tourist center?",
                    "When does the tourist center open?",
                    "When does the tourist center close?",
                    "Can I get a free map?",
                    "Where can I find a gift shop?",
                    "What places should I visit?",
                    "What should I be aware of?",
                    "What am I not allowed to do here?",
                    "How long does it take to go there?",
                    "Can I take photos here?",
                    "How much is the entrance ticket?",
                    "I want to go to the national museum",
                    "Where is the most popular museum?",
                    "I want to take a city tour",
                    "Where can I buy a city tour ticket?",
                    "Could you take a photo for me?",
                    "Where is the post office?",
                    "Where is the most beautiful beach?",
                    "I would like to book a trip",
                    "I would like to have a map",
                    "I would like to do a one-day trip",
                    "What trip do you recommend?",
                    "Is there a park near here?",
                    "Do you have a map?",
                    "Where is the tourist center?",
                    "When does the tourist center open?",
                    "When does the tourist center close?",
                    "Can I get a free map?",
                    "Where can I find a gift shop?",
                    "What places should I visit?")))
            }

            "Journey" ->{
                phraseAdapter?.setItems(phraseListOf(arrayOf("Where is the train station?",
                    "I want to go to the train station.",
                    "How can I get there?",
                    "Where are you?",
                    "I am at...",
                    "What is the name of this place?",
                    "Where is the nearest bus stop?",
                    "Where is the nearest train station?",
                    "What is the name of this station?",
                    "Where should I transfer?",
                    "How long does it take?",
                    "It takes about...",
                    "Where can I buy a ticket?",
                    "I want to buy a ticket to ...",
                    "How much is the ticket?",
                    "The ticket costs...",
                    "Does the bus have air conditioning?",
                    "Does the bus have a toilet?",
                    "Does the train leave?",
                    "Please take me to...",
                    "Please stop here.",
                    "Please use the meter.",
                    "Where is the restroom?",
                    "Where are we?",
                    "Where should we go?",
                    "Where is the cafeteria?",
                    "The shop is just in front of the train station",
                    "Fasten your seat belt, please",
                    "The brakes stopped working",
                    "Don't exceed the speed limit",
                    "Can I park my car here?",
                    "Could you show me the way to the bus stop?",
                    "The bus hasn't come yet.",
                    "The train leaves in ten minutes",
                    "Will the train leave on time?",
                    "The last train has already gone.")))
            }

            "Questions" -> {

                // 13 question words, one model each; labels that differ only in their
                // parenthesised note stay separate models.
                phraseAdapter?.setItems(phraseListOf(arrayOf(
                    "What?",
                    "Who?",
                    "Where?",
                    "Why?",
                    "When?",
                    "How?",
                    "How far?",
                    "How often?",
                    "How much?",
                    "Which one? (thing)",
                    "Which one? (person)",
                    "Which?",
                    "Whose?")))
            }
            "Occupations" -> {

                phraseAdapter?.setItems(phraseListOf(arrayOf(
                    "Architect",
                    "Artist",
                    "Banker",
                    "Chief",
                    "Doctor",
                    "Cook",
                    "Farmer",
                    "Fisherman",
                    "Journalist",
                    "Lawyer",
                    "Nurse",
                    "Painter",
                    "Photographer",
                    "Policeman",
                    "Politician",
                    "Secretary",
                    "Student",
                    "Teacher",
                    "Writer",
                    "Programmer",
                    "Freelancer",
                    "Consultant",
                    "Designer",
                    "Pensionier",
                    "Unemployed",
                    "I am a teacher",
                    "I am in...",
                    "I am retired",
                    "I am self-employed",
                    "I am unemployed",
                    "What is your occupation?",
                    "Do you like your job?",
                    "My dream is to be a doctor",
                    "I am an electrician",
                    "I need to go to work",
                    "She is a very good teacher",
                    "I work in a hospital",
                    "His daughter is a nurse",
                    "I work in a bank")))
            }

            else -> {
                // Reached for any title without a branch; setItems is not called in this case, and
                // the adapter is still attached and the listeners set below.
                Toast.makeText(activity as Context, "Not match Phrase", Toast.LENGTH_SHORT).show()
            }
        }

        // Attached only after setItems has run, so the list view reads an adapter that already
        // holds this category's models.
        binding?.phrasesDataRecyclerViewID?.setAdapter(phraseAdapter)
        // Passing null removes the default expand/collapse indicator drawn next to each group.
        binding?.phrasesDataRecyclerViewID?.setGroupIndicator(null)
        // toLanguageID clicks go to onClick, which either collapses the open group or opens the
        // language screen.
        binding?.toLanguageID?.setOnClickListener(this)
        // Example: if group 2 is open and the user expands group 5, group 2 is collapsed and
        // expandedGroupIndex becomes 5, and the phrase of group 5 is translated. No collapse
        // listener resets the index, so after a group is closed by tapping its header the index
        // still names that group.
        binding?.phrasesDataRecyclerViewID?.setOnGroupExpandListener(GroupExpandListener(this, 2))
        // Returning false leaves the click unhandled, so the list view still expands or collapses
        // the group itself and the expand listener still fires; this listener only stops speech
        // and the speaker animation first.
        binding?.phrasesDataRecyclerViewID?.setOnGroupClickListener { _, _, _, _ ->
            stopSpeaking()
            phraseAdapter?.hideSpeakerAnimation()
            false
        }
        // The label is read from subscriptionHelper each time the list is set up, so a target
        // language stored since the last setup shows the next time this method runs.
        binding?.toLanguageID?.text = subscriptionHelper.getToLanguage()
    }

    /** The ad view model MultiInterstitialCallback 4 clears the phrases interstitial on. */
    fun getAdViewModel() = adHelper

    /**
     * The back icon and the system back callback both end here, so one navigateUp, wrapped in
     * runIfAttached, handles both paths.
     */
    fun goBack() {
        runIfAttached {
            findNavController().navigateUp()
        }
    }

}
