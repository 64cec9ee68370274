/*
 * Writes data to a file under the given options, returning whether encoding succeeded.
 */
package app.imagecodec;

import java.io.File;

public interface ResourceEncoder {
    boolean encode(Object data, File file, Options2 options);
}
