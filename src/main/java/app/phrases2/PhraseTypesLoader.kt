/*
 * Fills the repository's phrase type source with a fixed, ordered list of thirty categories, each
 * pairing a drawable with its display title, and publishes that list through the view model's live
 * data. The order of the add calls is the order of the published list, so inserting or moving a
 * line changes the order of categories. load depends on the view model's phraseTypeData already
 * being assigned and on its repository being an AppRepositoryImpl. Because the list is replaced by
 * a new empty ArrayList on every call, repeated loads rebuild the same thirty entries instead of
 * appending duplicates.
 */
package app.phrases2

import app.ads2.AppRepositoryImpl
import com.almefen.translator.translate.all.languages.translator.app.R
import com.almefen.translator.translate.all.languages.translator.app.data.local.models.PhraseTypeModel

/**
 * Keeps no state of its own; every call works through the view model given at construction.
 */
class PhraseTypesLoader(private val viewModel: PhraseViewModel) {

    // Rebuilds the repository's phrase type list and publishes it to the view model
    fun load() {
        // Reading the lateinit field first makes an unassigned phraseTypeData throw before the
        // repository list is touched.
        val phraseTypeData = viewModel.phraseTypeData
        // This cast throws ClassCastException when the view model was built with any other
        // AppRepository implementation.
        val repository = viewModel.appRepository as AppRepositoryImpl
        ( repository.phraseTypeSource).phraseTypeList = ArrayList()
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_numbers_phr, "Numbers"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_date_time_phr, "Time & Date"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_basic_conversation_phr, "Dialogues"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_greetings_phr, "Greetings"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_romance_phr, "Romance"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_love_phr, "Love"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_family_phr, "Family"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_feelings_phr, "Feelings"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_journey_phr, "Journey"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_travel_phr, "Travel"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_eating_phr, "Eating Out"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_sightseeing_phr, "Sightseeing"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_shopping_phr, "Shopping"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_emergency_phr, "Emergency"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_living_phr, "Living"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_conversation_phr, "Conversation"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_health_phr, "Health"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_question_phr, "Questions"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_places_phr, "Places"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_food_phr, "Food"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_vegetables_phr, "Vegetables"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_fruit_phr, "Fruit"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_colors_phr, "Colors"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_post_office_phr, "Post Office"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_phone_web_phr, "Phone & Web"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_banking_phr, "Banking"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_occupation_phr, "Occupations"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_business_phr, "Business"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_hobies_phr, "Hobbies"))
        (repository.phraseTypeSource).phraseTypeList.add(PhraseTypeModel(R.drawable.ic_body_phr, "Body"))
        // LiveData.setValue must run on the main thread and throws on a background thread;
        // observers are notified with the list built above.
        phraseTypeData.value = (repository.phraseTypeSource).phraseTypeList
    }
}
