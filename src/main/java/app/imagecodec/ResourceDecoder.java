/*
 * Decodes a source into a Resource at a target width and height. handles reports whether this
 * decoder accepts the source under the given options.
 */
package app.imagecodec;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder {
    Resource decode(Object source, int width, int height, Options2 options) throws IOException;

    boolean handles(Object source, Options2 options) throws IOException;
}
