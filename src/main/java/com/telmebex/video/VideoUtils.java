package com.telmebex.video;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;

import java.io.IOException;
import java.util.Collections;

/**
 * Opening a video with MediaExtractor and picking its video track.
 */
final class VideoUtils {

    private VideoUtils() {
    }

    /**
     * Opens the video at path: a plain file path or file: URI directly, http(s) URLs as network
     * sources, and any other URI (content:, android.resource:) through the context's resolver.
     * The extractor is released again when the source cannot be opened.
     */
    static MediaExtractor createMediaExtractor(Context context, String path) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        try {
            Uri uri = Uri.parse(path);
            String scheme = uri.getScheme();
            if (scheme == null) {
                extractor.setDataSource(path);
            } else if ("file".equals(scheme)) {
                extractor.setDataSource(uri.getPath());
            } else if ("http".equals(scheme) || "https".equals(scheme)) {
                extractor.setDataSource(path, Collections.<String, String>emptyMap());
            } else {
                extractor.setDataSource(context, uri, null);
            }
        } catch (IOException | RuntimeException e) {
            extractor.release();
            throw e;
        }
        return extractor;
    }

    /**
     * Selects the first track whose MIME type is video/* and returns its index, so that the
     * extractor's sample track is the video track afterwards.
     *
     * @throws IllegalArgumentException when the source has no video track.
     */
    static int selectVideoTrack(MediaExtractor extractor) {
        for (int index = 0; index < extractor.getTrackCount(); ++index) {
            MediaFormat format = extractor.getTrackFormat(index);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("video/")) {
                extractor.selectTrack(index);
                return index;
            }
        }
        throw new IllegalArgumentException("No video track found.");
    }
}
