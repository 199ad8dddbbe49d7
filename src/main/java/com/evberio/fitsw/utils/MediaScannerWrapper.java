/*
 * Adds one file to the media store in three steps: scan() connects, the connection callback starts
 * the scan, and completion disconnects. Each instance handles the single path and MIME type given
 * at construction.
 */
package com.evberio.fitsw.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

/** Hands a saved file to the media scanner so that the gallery shows it. */
public class MediaScannerWrapper implements MediaScannerConnection.MediaScannerConnectionClient {
    private final MediaScannerConnection connection;
    private final String path;
    private final String mimeType;

    public MediaScannerWrapper(Context context, String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
        connection = new MediaScannerConnection(context, this);
    }

    public void scan() {
        connection.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        // The scan can start only once the service is bound, which is why it waits for this
        // callback instead of running in scan().
        connection.scanFile(path, mimeType);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Disconnecting after the one file releases the service binding.
        connection.disconnect();
    }
}
