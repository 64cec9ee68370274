package S5

/**
 * Process-wide flags the screens read (the code sets none of them, so they stay false).
 * m: the home tab's ad countdown is running (its dialog is reused and resumes on return).
 */
object N_2 {
    @JvmField
    var m = false
}
