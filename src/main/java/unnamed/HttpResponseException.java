package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.Map;

/**
 * IOException that carries the request, URI, headers and byte count at the time of failure.
 */
public final class HttpResponseException extends IOException {

    public final br3 dataSpec;

    public final Uri uri;

    public final Map responseHeaders;

    public final long bytesLoaded;

    public HttpResponseException(
            br3 dataSpec, Uri uri, Map responseHeaders, long bytesLoaded, Throwable cause) {
        // The message comes from cause.toString(), or is null when cause is null.
        super(cause);
        this.dataSpec = dataSpec;
        this.uri = uri;
        this.responseHeaders = responseHeaders;
        this.bytesLoaded = bytesLoaded;
    }
}
