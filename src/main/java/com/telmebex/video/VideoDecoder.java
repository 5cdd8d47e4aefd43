package com.telmebex.video;

import android.content.Context;
import android.net.Uri;
import android.opengl.EGLContext;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * Decodes a {@link VideoList} into textures. ExoPlayer plays the list's items one after another,
 * looping, on a thread of its own and decodes into the Surface of a {@link VideoTextureRenderer};
 * the caller's GL thread latches the frames with {@link #renderIfNecessary()} and reads them as
 * the current and previous texture. The rate is the playback speed: 0 (or less) holds the
 * picture.
 *
 * <p>Create, render and release on the GL thread whose context the textures belong to; the other
 * calls may come from any thread.
 */
public final class VideoDecoder implements VideoTextureRenderer.Callback {

    private static final String TAG = "VideoDecoder";
    private static final long RELEASE_TIMEOUT_MS = 2_000;

    interface Callback {

        /** The first frame has been decoded and latched into a texture. */
        void onFirstFrameDecoded(VideoDecoder decoder);

        /** Playback has moved on to the item at newIndex (0 again after the last item). */
        void onItemTransition(int newIndex);
    }

    private static OkHttpClient sSharedOkHttpClient;

    /** One OkHttp client (connection pool, cache of routes) for every video this process streams. */
    static synchronized OkHttpClient getSharedOkHttpClientInstance() {
        if (sSharedOkHttpClient == null) {
            sSharedOkHttpClient = new OkHttpClient.Builder().build();
        }
        return sSharedOkHttpClient;
    }

    private final Context mContext;
    private final VideoList mVideoList;
    private final Callback mCallback;
    private final VideoTextureRenderer mRenderer;
    private final HandlerThread mPlayerThread;
    private final Handler mPlayerHandler;

    // Owned by the player thread.
    private ExoPlayer mPlayer;

    private volatile double mRate = 0.0;
    private volatile boolean mBuffering = false;
    private volatile boolean mFirstFrameDecoded = false;
    private volatile boolean mReleased = false;

    VideoDecoder(Context context,
                 VideoList videoList,
                 int startItemIndex,
                 long startTimeUs,
                 EGLContext eglContext,
                 Callback callback) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mVideoList = videoList;
        mCallback = callback;

        // The textures take the largest frame of the list, so every item fits.
        int width = 0;
        int height = 0;
        for (VideoItem item : videoList.getItems()) {
            width = Math.max(width, item.getWidth());
            height = Math.max(height, item.getHeight());
        }
        mRenderer = new VideoTextureRenderer(eglContext, width, height, this);

        mPlayerThread = new HandlerThread(TAG);
        mPlayerThread.start();
        mPlayerHandler = new Handler(mPlayerThread.getLooper());
        mPlayerHandler.post(() -> mPlayer = createPlayer(startItemIndex, startTimeUs));
    }

    private ExoPlayer createPlayer(int startItemIndex, long startTimeUs) {
        DataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(
                mContext, new OkHttpDataSource.Factory(getSharedOkHttpClientInstance()));

        ExoPlayer player = new ExoPlayer.Builder(mContext)
                .setLooper(mPlayerThread.getLooper())
                .build();
        player.setVideoSurface(mRenderer.getSurface());
        player.setVideoFrameMetadataListener(mRenderer);
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.setVolume(0f);
        for (VideoItem item : mVideoList.getItems()) {
            player.addMediaSource(createMediaSource(item.getPath(), dataSourceFactory));
        }
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                mBuffering = state == Player.STATE_BUFFERING;
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                // Setting the playlist is not a move from one item to the next.
                if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED && mCallback != null) {
                    mCallback.onItemTransition(player.getCurrentMediaItemIndex());
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // The player stays idle with the error until retry() prepares it again.
                mBuffering = false;
                Log.w(TAG, "Playback failed.", error);
            }
        });
        player.seekTo(startItemIndex, startTimeUs / 1000);
        applyRate(player, mRate);
        player.prepare();
        return player;
    }

    private MediaSource createMediaSource(String path, DataSource.Factory dataSourceFactory) {
        Uri uri = Uri.parse(path);
        if (uri.getScheme() == null) {
            uri = Uri.fromFile(new File(path));
        }
        MediaItem mediaItem = MediaItem.fromUri(uri);
        if (path.endsWith("m3u8")) {
            return new HlsMediaSource.Factory(dataSourceFactory)
                    .setAllowChunklessPreparation(true)
                    .createMediaSource(mediaItem);
        }
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
    }

    private static void applyRate(ExoPlayer player, double rate) {
        if (rate > 0) {
            player.setPlaybackParameters(new PlaybackParameters((float) rate));
            player.setPlayWhenReady(true);
        } else {
            player.setPlayWhenReady(false);
        }
    }

    private void onPlayer(PlayerAction action) {
        if (mReleased) {
            return;
        }
        mPlayerHandler.post(() -> {
            if (mPlayer != null) {
                action.run(mPlayer);
            }
        });
    }

    private interface PlayerAction {
        void run(ExoPlayer player);
    }

    void setRate(double rate) {
        mRate = rate;
        onPlayer(player -> applyRate(player, rate));
    }

    /**
     * Picks the video variant at variantIndex of the stream's video track group (an HLS stream's
     * renditions in playlist order). An index the stream does not have is ignored.
     */
    void selectVariant(int variantIndex) {
        onPlayer(player -> {
            for (Tracks.Group group : player.getCurrentTracks().getGroups()) {
                if (group.getType() != C.TRACK_TYPE_VIDEO) {
                    continue;
                }
                if (variantIndex >= 0 && variantIndex < group.length) {
                    player.setTrackSelectionParameters(player.getTrackSelectionParameters()
                            .buildUpon()
                            .setOverrideForType(new TrackSelectionOverride(group.getMediaTrackGroup(), variantIndex))
                            .build());
                } else {
                    Log.w(TAG, "No video variant " + variantIndex + " (" + group.length + " available).");
                }
                return;
            }
        });
    }

    /** Prepares the player again after a playback error (a lost connection, for instance). */
    void retry() {
        onPlayer(player -> {
            if (player.getPlayerError() != null) {
                player.prepare();
            }
        });
    }

    VideoTexture getCurrentTexture() {
        return mRenderer.getCurrentTexture();
    }

    VideoTexture getPreviousTexture() {
        return mRenderer.getPreviousTexture();
    }

    /** Latches a newly decoded frame into the next texture; call on the GL thread. */
    void renderIfNecessary() {
        if (!mReleased) {
            mRenderer.renderIfNecessary();
        }
    }

    boolean isBuffering() {
        return mBuffering;
    }

    void stop() {
        onPlayer(ExoPlayer::stop);
    }

    /**
     * Releases the player (waiting a moment for its thread to let go of the Surface) and then the
     * textures; call on the GL thread.
     */
    void release() {
        if (mReleased) {
            return;
        }
        mReleased = true;
        mPlayerHandler.post(() -> {
            if (mPlayer != null) {
                mPlayer.release();
                mPlayer = null;
            }
        });
        mPlayerThread.quitSafely();
        try {
            mPlayerThread.join(RELEASE_TIMEOUT_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        mRenderer.release();
    }

    @Override
    public void onFrameRendered() {
        if (!mFirstFrameDecoded) {
            mFirstFrameDecoded = true;
            if (mCallback != null) {
                mCallback.onFirstFrameDecoded(this);
            }
        }
    }
}
