package throttle

/**
 * A screen that takes a click through a delegate and then records that the click was handled
 * (SwitchClickListener's default case sets state 1 after the delegate returns).
 */
interface ThrottledActionHost {
    fun setState(state: Int)
}
