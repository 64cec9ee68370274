package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Runs the main looper [ms] ahead (when given), then what is due now. */
fun idle(ms: Long = 0) {
    if (ms > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Runs the main looper 100 ms at a time, giving other threads (Room, the local server, ML Kit) 20 ms of
 * real time between steps, until [done] or [timeoutMs] of real time.
 */
fun until(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < deadline) {
        idle(100)
        Thread.sleep(20)
    }
}

/** For tests that pause the choreographer: runs the main looper [ms] plus one frame. */
fun idleFrame(ms: Long = 0) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms).plus(ShadowChoreographer.getFrameDelay()))
}

/**
 * Each test's clock starts again from zero, but the app's tap throttles keep the last tap's time from the previous
 * test, which can block a tap for as long as that test ran: sets allowClick's, isNotDebounced's and
 * DebouncedClickListener's times back to 0.
 */
fun resetTapClocks() {
    Class.forName("app.ads4.AppUtilsKt").getDeclaredField("lastActionTime").apply { isAccessible = true }.setLong(null, 0L)
    Class.forName("app.ads4.AppUtilsKt").getDeclaredField("lastDebounceTime").apply { isAccessible = true }.setLong(null, 0L)
    Class.forName("app.ads4.DebouncedClickListener").getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
}
