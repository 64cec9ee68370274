package app.clock;

import android.os.SystemClock;

/**
 * Time since boot, sleep included; unaffected by changes to the wall clock.
 */
public final class ElapsedRealtimeClock implements Clock {
    @Override
    public final long now() {
        return SystemClock.elapsedRealtime();
    }
}
