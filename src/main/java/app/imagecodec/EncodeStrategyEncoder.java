/*
 * Resource encoder that also reports, for given options, which encode strategy to use as an int.
 */
package app.imagecodec;

public interface EncodeStrategyEncoder extends ResourceEncoder {
    int getEncodeStrategy(Options2 options);
}
