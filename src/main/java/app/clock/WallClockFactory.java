/*
 * Hands out a new WallClock on every get call, typed as Object.
 */
package app.clock;

import javax.inject.Provider;

public final class WallClockFactory implements Provider {
    @Override
    public final Object get() {
        return new WallClock();
    }
}
