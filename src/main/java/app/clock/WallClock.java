package app.clock;

/**
 * Wall-clock millis, which can jump when the device time is changed.
 */
public final class WallClock implements Clock {
    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}
