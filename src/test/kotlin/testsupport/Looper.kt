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
