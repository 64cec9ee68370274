/*
 * Holds one shared WallClockFactory, so callers never build their own provider.
 */
package app.clock;

public abstract class TimeSources {

    public static final WallClockFactory FACTORY = new WallClockFactory();
}
