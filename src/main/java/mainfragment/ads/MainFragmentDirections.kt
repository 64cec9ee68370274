package mainfragment.ads

object MainFragmentDirections {



    /**
     * Passes the default value "fromPhraseFragment" explicitly rather than relying on it.
     */
    fun toLanguageFragment() = ActionMainFragmentToLanguageFragment("fromPhraseFragment")
}
