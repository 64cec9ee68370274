/*
 * Holds one shared ElapsedClockFactory, so callers never build their own provider.
 */
package app.clock;

public abstract class ElapsedClockSources {

    public static final ElapsedClockFactory FACTORY = new ElapsedClockFactory();
}
