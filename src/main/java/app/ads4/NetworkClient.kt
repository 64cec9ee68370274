/*
 * Supplies fixed English phrase lists by category. Each getter builds a new ArrayList of
 * PhraseModel from its literal strings on every call, so a caller may change the result without
 * affecting the next call. phrases is a separate mutable list that no method here writes to.
 */
package app.ads4

import com.almefen.translator.translate.all.languages.translator.app.data.local.models.PhraseModel

/**
 * Holds the phrase lists of the categories that the phrases screen does not write inline, and the
 * list that screen refills for the others.
 */
class NetworkClient {
    /**
     * Starts empty and changes only through callers, since no method here adds to or clears it.
     */
    val phrases = ArrayList<PhraseModel>()

    /**
     * Eighteen phrases, returned in the order written here.
     */
    fun getLivingPhrases(): ArrayList<PhraseModel> = phraseList(
        "Where do you live?",
        "I live in an apartment",
        "I live with my family",
        "I am looking for a room to rent",
        "How much is the rent per month?",
        "Is electricity included?",
        "Is there internet?",
        "When can I move in?",
        "Where is the nearest supermarket?",
        "Where can I do my laundry?",
        "The water is not working",
        "The light is broken",
        "Can you fix it, please?",
        "Who are your neighbours?",
        "It is a quiet neighbourhood",
        "I need a key for the front door",
        "Where do I put the rubbish?",
        "Can I have a pet here?",
    )

    fun getEatingOutPhrases(): ArrayList<PhraseModel> = phraseList(
        "A table for two, please",
        "Can I see the menu, please?",
        "What do you recommend?",
        "I am a vegetarian",
        "I am allergic to nuts",
        "Not too spicy, please",
        "I would like to order",
        "Can I have some water?",
        "This is delicious",
        "The bill, please",
        "Can I pay by card?",
        "Keep the change",
        "Is service included?",
        "Do you have a table outside?",
        "I would like a coffee",
        "Can I take this away?",
    )

    fun getShoppingPhrases(): ArrayList<PhraseModel> = phraseList(
        "How much is this?",
        "Where is the shopping centre?",
        "I am just looking",
        "Do you have this in another size?",
        "Do you have this in another colour?",
        "Can I try it on?",
        "Where are the fitting rooms?",
        "It is too expensive",
        "Can you give me a discount?",
        "I will take it",
        "Can I pay by card?",
        "Can I have a receipt, please?",
        "Can I have a bag, please?",
        "I would like to return this",
        "When do you open?",
        "When do you close?",
    )

    /**
     * Sixteen phrases, returned in the order written here.
     */
    fun getHealthPhrases(): ArrayList<PhraseModel> = phraseList(
        "I feel sick",
        "I need a doctor",
        "Where is the hospital?",
        "Where is the nearest pharmacy?",
        "I have a headache",
        "I have a fever",
        "I have a stomach ache",
        "I have a toothache",
        "I have a cold",
        "I am allergic to penicillin",
        "I need medicine",
        "Call an ambulance!",
        "It hurts here",
        "I am diabetic",
        "I am pregnant",
        "How many times a day should I take it?",
    )

    /**
     * The vararg arrives as an Array<String>. mapTo wraps each text in PhraseModel and appends it
     * to a fresh ArrayList in argument order, so "How much is this?" becomes element 0 of the
     * shopping list.
     */
    private fun phraseList(vararg texts: String): ArrayList<PhraseModel> =
        texts.mapTo(ArrayList()) { PhraseModel(it) }
}
