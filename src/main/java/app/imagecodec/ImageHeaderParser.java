/*
 * Declares readers that inspect an image's header, from a stream or from a buffer, to report its
 * orientation or its format type. The orientation methods are handed an ArrayPool to borrow
 * scratch arrays from.
 */
package app.imagecodec;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageHeaderParser {
    int getOrientation(InputStream is, ArrayPool arrayPool) throws IOException;

    int getOrientation(ByteBuffer buffer, ArrayPool arrayPool) throws IOException;

    /**
     * Written fully qualified because this interface shares Glide's simple name ImageHeaderParser.
     */
    com.bumptech.glide.load.ImageHeaderParser.ImageType getType(InputStream is) throws IOException;

    com.bumptech.glide.load.ImageHeaderParser.ImageType getType(ByteBuffer buffer) throws IOException;
}
