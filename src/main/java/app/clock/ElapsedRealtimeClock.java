/*
 * Clock reporting milliseconds since boot through SystemClock.elapsedRealtime, which keeps
 * counting during deep sleep.
 */
package app.clock;

import android.os.SystemClock;

import com.google.android.datatransport.runtime.time.Clock;

public final class ElapsedRealtimeClock implements Clock {
    @Override
    public final long getTime() {
        return SystemClock.elapsedRealtime();
    }
}
