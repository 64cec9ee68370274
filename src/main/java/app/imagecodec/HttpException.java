/*
 * IOException for failed HTTP requests whose message always ends with the status code, or -1 when
 * none is known.
 */
package app.imagecodec;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class HttpException extends IOException {
    public HttpException(int statusCode) {
        // For example, new HttpException(404) yields the message "Http request failed, status
        // code: 404".
        this("Http request failed", statusCode);
    }

    @Deprecated
    public HttpException(String message) {
        this(message, -1);
    }

    public HttpException(String message, int statusCode) {
        this(message, statusCode, null);
    }

    public HttpException(String message, int statusCode, @Nullable Throwable cause) {
        // The status code survives only inside the message text.
        super(message + ", status code: " + statusCode, cause);
    }
}
