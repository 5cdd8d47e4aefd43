/*
 * Reads the width, height, frame rate and duration of one video into an immutable VideoItem. Paths
 * ending in m3u8 are probed by preparing an ExoPlayer HLS source on the main looper and waiting
 * for it to report its tracks; any other path is read with a MediaExtractor through VideoUtils.
 * The HLS route blocks the calling thread on a lock until a player listener stores either an item
 * or an error, then posts the player's release back to the main looper.
 */
package com.telmebex.video;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import java.util.concurrent.TimeUnit;

public class VideoItem {

    private final String mPath;
    private final int mWidth;
    private final int mHeight;
    private final int mFrameRate;
    private final long mDurationUs;

    private VideoItem(String path, int width, int height, int frameRate, long durationUs) {
        mPath = path;
        mWidth = width;
        mHeight = height;
        mFrameRate = frameRate;
        mDurationUs = durationUs;
    }

    public String getPath() {
        return mPath;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getFrameRate() {
        return mFrameRate;
    }

    public long getDurationUs() {
        return mDurationUs;
    }

    /**
     * Converts microseconds to seconds as a float, e.g. 2,500,000 µs gives 2.5.
     */
    public float getDuration() {
        return mDurationUs * 0.000001f;
    }

    /**
     * Only the suffix decides the route, so an HLS URL with a query string after m3u8 goes to the
     * MediaExtractor branch. Failures from either route reach the caller as exceptions.
     */
    public static VideoItem load(Context context, String videoPath) throws Exception {
        if (videoPath.endsWith("m3u8")) {
            return loadHls(context, videoPath);
        }
        MediaExtractor extractor = VideoUtils.createMediaExtractor(context, videoPath);
        MediaFormat mediaFormat;
        try {
            VideoUtils.selectVideoTrack(extractor);
            // The format is taken from the track of the current sample, so it depends on the
            // selection made just before.
            mediaFormat = extractor.getTrackFormat(extractor.getSampleTrackIndex());
        } finally {
            // Released in finally so a failing selection or lookup still frees the extractor; the
            // format values are read only after this.
            extractor.release();
        }
        int width = mediaFormat.getInteger(MediaFormat.KEY_WIDTH);
        int height = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
        int frameRate = mediaFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
        long durationUs = mediaFormat.getLong(MediaFormat.KEY_DURATION);
        return new VideoItem(videoPath, width, height, frameRate, durationUs);
    }

    /**
     * The loader is released whether loading succeeded or threw, which stops its HandlerThread.
     */
    private static VideoItem loadHls(Context context, String path) throws Exception {
        HlsItemLoader hlsItemLoader = new HlsItemLoader(context, path);
        try {
            return hlsItemLoader.load();
        } finally {
            hlsItemLoader.release();
        }
    }

    /**
     * Turns ExoPlayer's asynchronous preparation into a blocking call: player work runs on the
     * main looper while load waits on mItemLock for the listener's result.
     */
    private static class HlsItemLoader {

        private final Context mContext;
        private final String mPath;
        /**
         * Posts to the main looper, so player creation, listener callbacks and release all run on
         * the application's main thread.
         */
        private final Handler mHandler;
        private ExoPlayer mPlayer;
        /**
         * Set by the listener under mItemLock and read by load after the wait; volatile so the
         * final checks outside the lock see the stored values.
         */
        private volatile VideoItem mItem;
        private final Object mItemLock = new Object();
        private volatile Exception mError;
        private HandlerThread mHandlerThread;

        HlsItemLoader(Context context, String path) {
            mContext = context;
            mPath = path;
            mHandlerThread = new HandlerThread(HlsItemLoader.class.getSimpleName());
            mHandlerThread.start();
            mHandler = new Handler(Looper.getMainLooper());
        }

        /**
         * Must not run on the main thread: the posted createPlayer and the listener callbacks need
         * that thread, so waiting on it would never be woken.
         */
        VideoItem load() throws Exception {
            mHandler.post(() -> mPlayer = createPlayer());
            synchronized (mItemLock) {
                try {
                    // The loop waits again on spurious wakeups and on notifications that set
                    // neither field, such as a player error of a type not handled below.
                    while (mItem == null && mError == null) {
                        mItemLock.wait();
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the wait and is rethrown below as the loader's error.
                    mError = e;
                } finally {
                    // Posted after createPlayer on the same handler, so it runs after mPlayer has
                    // been assigned even if the wait ended early.
                    mHandler.post(() -> mPlayer.release());
                }
            }
            if (mItem != null) {
                return mItem;
            }
            if (mError != null) {
                throw mError;
            }
            throw new RuntimeException("Unknown error occurred.");
        }

        private ExoPlayer createPlayer() {

            // Data source.
            OkHttpDataSource.Factory okHttpDataSourceFactory =
                    new OkHttpDataSource.Factory(VideoDecoder.getSharedOkHttpClientInstance());
            DefaultDataSource.Factory dataSourceFactory =
                    new DefaultDataSource.Factory(mContext, okHttpDataSourceFactory);

            // Media source
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(mPath));
            HlsMediaSource hlsMediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                    .setAllowChunklessPreparation(true)
                    .createMediaSource(mediaItem);

            // Create the player.
            ExoPlayer player = new ExoPlayer.Builder(mContext).build();
            player.setPlayWhenReady(false);
            player.addListener(new Player.Listener() {

                @Override
                public void onPlaybackStateChanged(@Player.State final int state) {
                    // READY means the tracks are known; with play-when-ready off, the player only
                    // prepares and does not start playback.
                    if (state == Player.STATE_READY) {
                        Tracks tracks = player.getCurrentTracks();
                        long durationMs = player.getContentDuration();
                        // C.TIME_UNSET is kept as is rather than converted, so createItem can
                        // reject it; e.g. 12,000 ms becomes 12,000,000 µs.
                        long durationUs = durationMs == C.TIME_UNSET
                                ? C.TIME_UNSET
                                : TimeUnit.MILLISECONDS.toMicros(durationMs);
                        synchronized (mItemLock) {
                            // A null item, from no sized video track or an unknown duration,
                            // becomes an error so the waiting load call returns instead of waiting
                            // forever.
                            mItem = createItem(mPath, player.getCurrentTracks(), durationUs);
                            if (mItem == null) {
                                mError = new RuntimeException("Failed to create item from player.");
                            }
                            mItemLock.notify();
                        }
                    } else if (state == Player.STATE_IDLE) {
                        // An idle state carrying a player error is routed to onPlayerError so the
                        // wait ends with the underlying cause.
                        ExoPlaybackException playerError = player.getPlayerError();
                        if (playerError != null) {
                            onPlayerError(playerError);
                        }
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    if (error instanceof ExoPlaybackException) {
                        ExoPlaybackException exoError = (ExoPlaybackException) error;
                        synchronized (mItemLock) {
                            // Each listed type stores its underlying exception; a type not listed
                            // leaves mError unchanged, so the notify below does not end the wait
                            // by itself.
                            switch (exoError.type) {
                                case ExoPlaybackException.TYPE_SOURCE: {
                                    mError = exoError.getSourceException();
                                    break;
                                }
                                case ExoPlaybackException.TYPE_RENDERER: {
                                    mError = exoError.getRendererException();
                                    break;
                                }
                                case ExoPlaybackException.TYPE_UNEXPECTED: {
                                    mError = exoError.getUnexpectedException();
                                    break;
                                }
                                case ExoPlaybackException.TYPE_REMOTE: {
                                    Log.d("VideoItem", "ExoPlaybackException.TYPE_REMOTE " + exoError.getMessage());
                                    mError = error;
                                    break;
                                }
                            }
                            mItemLock.notify();
                        }
                    }
                }

            });
            player.setMediaSource(hlsMediaSource);
            player.prepare();
            return player;
        }

        void release() {
            mHandlerThread.quitSafely();
            mHandlerThread = null;
        }

        /**
         * Returns null when no video track with a known height exists or the duration is unknown.
         * The float frame rate is truncated, e.g. 29.97 becomes 29.
         */
        private static VideoItem createItem(String path, Tracks tracks, long durationUs) {
            Format format = getHighestVideoTrackFormat(tracks);
            if (format == null) {
                return null;
            }
            if (durationUs == C.TIME_UNSET) {
                return null;
            }
            return new VideoItem(
                    path,
                    format.width,
                    format.height,
                    (int) format.frameRate,
                    durationUs);
        }

        private static Format getHighestVideoTrackFormat(Tracks tracks) {
            Log.d("HlsItemLoader", "getHighestVideoTrackFormat");
            // Starting at -1 means a track whose height is Format.NO_VALUE (-1) is never picked.
            int maxHeight = -1;
            Format result = null;
            for (Tracks.Group group : tracks.getGroups()) {
                if (group.getType() != C.TRACK_TYPE_VIDEO) {
                    continue;
                }
                for (int index = 0; index < group.length; ++index) {
                    Format format = group.getTrackFormat(index);
                    Log.d("HlsItemLoader", "Processing: " + format);
                    // Strictly greater keeps the first track among equal heights, e.g. heights
                    // 720, 1080, 1080 pick the first 1080 entry.
                    if (format.height > maxHeight) {
                        maxHeight = format.height;
                        result = format;
                    }
                }
            }
            Log.d("HlsItemLoader", "Result: " + result);
            return result;
        }

    }

}
