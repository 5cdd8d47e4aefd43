/*
 * Drives playback of one video URL: the constructor starts a background thread that builds a
 * one-item VideoList, after which init creates a VideoDecoder at the requested start position. The
 * host calls update repeatedly; until a decoder exists it only reports through
 * onPlayerListPrepared that the list is ready. Afterwards it advances the item clock by wall time
 * times the rate and takes the decoder's current texture, or its previous and current textures
 * with a blend fraction. Decoder callbacks mark the first decoded frame and track item changes and
 * finished loops.
 */
package com.telmebex.video;

import android.content.Context;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.util.Log;

import java.util.Collections;

public class VideoPlayer implements VideoDecoder.Callback {

    private static final String TAG = "VideoPlayer";

    public interface Callback {

        void onPlayerListPrepared(VideoPlayer player);

        void onPlayerFinishLoading(VideoPlayer player);

        void onPlayerError(VideoPlayer player, Exception exception);

    }

    private final Context mContext;
    private final String mVideoUrl;

    // startTime and startPercent can not both be specified.
    private final double mStartTime;
    /**
     * A negative value, -1 from create and the public constructor, means no start percent was
     * given and mStartTime applies.
     */
    private final double mStartPercent;

    private final boolean mInterpolation;
    private final Callback mCallback;

    private boolean mSeparateThread;
    private VideoDecoder mDecoder = null;
    /**
     * Volatile because it is set from the decoder callback and read by isReady.
     */
    private volatile boolean mHasDecodedFirstFrame = false;
    private EGLContext mEGLContext;

    // Textures
    private VideoTexture mTexture = null;
    private VideoTexture mInterpolatedTexture0 = null;
    private VideoTexture mInterpolatedTexture1 = null;
    private VideoTexture mTextureHolder1 = null;
    private VideoTexture mTextureHolder2 = null;
    private double mInterpolationFraction = 0.0;

    // Current frame
    private volatile int mCurrentItemIndex = 0;
    /**
     * Position within the current item, in seconds; mCurrentItemIndex above is volatile as
     * onItemTransition, a decoder callback, changes it.
     */
    private double mCurrentItemTime = 0.0;
    private long mCurrentItemReadFrames = 0;
    private long mTotalReadFrames = 0;
    private long mFinishedLoops = 0L;

    // Rate
    private double mRate = 0.0;
    /**
     * Wall-clock time of the previous update in ms; -1 means none yet, so the first update adds no
     * time.
     */
    private long mUpdateTimestampMs = -1L;

    // The video list
    private volatile VideoList mVideoList;

    public static VideoPlayer create(
            Context context,
            String videoUrl,
            double startTime,
            boolean interpolation,
            Callback callback) {
        return new VideoPlayer(context, videoUrl, startTime, -1.0f, interpolation, callback, false, false);
    }

    public static VideoPlayer createWithStartPercent(
            Context context,
            String videoUrl,
            double startPercent,
            boolean interpolation,
            Callback callback) {
        // Rejects values outside 0..1; the percent is turned into a time only in createDecoder,
        // once the total duration is known.
        if (startPercent < 0.0 || startPercent > 1.0) {
            throw new IllegalArgumentException("startPercent must be between 0.0 and 1.0");
        }
        return new VideoPlayer(context, videoUrl, 0.0, startPercent, interpolation, callback, false, false);
    }

    public VideoPlayer(Context context,
                       String videoUrl,
                       double startTime,
                       boolean interpolation,
                       Callback callback,
                       boolean experimental,
                       boolean separateThread
    ) {
        this(context, videoUrl, startTime, -1.0f, interpolation, callback, experimental, separateThread);
    }

    private VideoPlayer(Context context,
                        String videoUrl,
                        double startTime,
                        double startPercent,
                        boolean interpolation,
                        Callback callback,
                        boolean experimental,
                        boolean separateThread
    ) {
        mContext = context;
        mVideoUrl = videoUrl;
        mStartTime = startTime;
        mStartPercent = startPercent;
        mInterpolation = interpolation;
        mCallback = callback;
        mSeparateThread = separateThread;

        loadVideoList();
    }

    /**
     * Loading runs on a new thread because VideoItem.load blocks, and for HLS it waits on the main
     * looper. Failures are logged and reported through onPlayerError, leaving mVideoList null so
     * retry can start again.
     */
    private void loadVideoList() {
        Thread thread = new Thread(() -> {
            try {
                mVideoList = VideoList.load(mContext, Collections.singletonList(mVideoUrl));
            } catch (Exception e) {
                Log.w(TAG, "Failed to create video list.", e);
                if (mCallback != null) {
                    mCallback.onPlayerError(this, e);
                }
            }
        });
        thread.start();
    }

    /**
     * Takes the EGL context current on the calling thread, so it must be called where the intended
     * context is current.
     */
    public void init() {
        EGLContext eglContext = EGL14.eglGetCurrentContext();
        init(eglContext);
    }

    /**
     * Throws IllegalStateException if the list has not finished loading; onPlayerListPrepared
     * signals when it has.
     */
    public void init(EGLContext eglContext) {
        mEGLContext = eglContext;
        createDecoder();
    }

    private void createDecoder() {
        if (mVideoList == null) {
            throw new IllegalStateException("Video list not loaded yet. Cannot create decoder.");
        }
        // From a percent, e.g. 0.5 of a 10,000,000 µs list gives a start of 5.0 s.
        double startTime = mStartTime;
        if (mStartPercent >= 0) {
            startTime = mStartPercent * mVideoList.getTotalDurationUs() / 1e6;
        }
        long startTimeUs = Math.round(1e6 * startTime);

        // The time is wrapped around the total duration.
        startTimeUs %= mVideoList.getTotalDurationUs();

        // Find the current item index.
        for (int itemIndex = 0; itemIndex < mVideoList.getSize(); ++itemIndex) {
            VideoItem item = mVideoList.getItem(itemIndex);
            // Subtracts each duration until the remaining time falls inside an item; e.g. items of
            // 3 s and 4.5 s with a 5 s start skip the first, leave 2,000,000 µs in item 1 and set
            // its read frames to 2.0 times its frame rate. The wrap above, e.g. 12.5 s over 10 s
            // to 2.5 s, keeps the remainder below the total.
            if (startTimeUs < item.getDurationUs()) {
                mCurrentItemIndex = itemIndex;
                mCurrentItemTime = startTimeUs * 1e-6;
                mCurrentItemReadFrames = Math.round(mCurrentItemTime * item.getFrameRate());
                break;
            }
            startTimeUs -= item.getDurationUs();
        }
        // Totals use the unwrapped start time: read frames at the first item's frame rate, and
        // whole loops as start over total duration, e.g. 12.5 s over 10 s gives 1 loop.
        mTotalReadFrames = Math.round(startTime * mVideoList.getItem(0).getFrameRate());
        mFinishedLoops = Math.round(1e6 * startTime) / mVideoList.getTotalDurationUs();

        // Create the video decoder.
        mDecoder = new VideoDecoder(
                mContext,
                mVideoList,
                mCurrentItemIndex,
                startTimeUs,
                mEGLContext,
                this);
    }

    public VideoList getVideoList() {
        return mVideoList;
    }

    public double getStartTime() {
        // Mirrors createDecoder's conversion; until the list loads, a percent-created player
        // returns mStartTime, which is 0.0.
        if (isCreatedWithStartPercent() && mVideoList != null) {
            return mStartPercent * mVideoList.getTotalDurationUs() / 1e6;
        }
        return mStartTime;
    }

    public double getStartPercent() {
        return mStartPercent;
    }

    public double getTotalDuration() {
        if (mVideoList == null) {
            return 0.0;
        }
        return mVideoList.getTotalDuration();
    }

    public long getTotalDurationUs() {
        if (mVideoList == null) {
            return 0L;
        }
        return mVideoList.getTotalDurationUs();
    }

    public boolean isCreatedWithStartPercent() {
        return mStartPercent >= 0;
    }

    public int getFrameRate() {
        return getCurrentItem().getFrameRate();
    }

    public int getFrameWidth() {
        return getCurrentItem().getWidth();
    }

    public int getFrameHeight() {
        return getCurrentItem().getHeight();
    }

    /**
     * Requires the list to have loaded; the frame rate and size getters go through here.
     */
    public VideoItem getCurrentItem() {
        return mVideoList.getItem(mCurrentItemIndex);
    }

    public int getCurrentItemIndex() {
        return mCurrentItemIndex;
    }

    public double getCurrentItemTime() {
        return mCurrentItemTime;
    }

    public long getCurrentItemReadFrames() {
        return mCurrentItemReadFrames;
    }

    public long getTotalReadFrames() {
        return mTotalReadFrames;
    }

    public long getFinishedLoops() {
        return mFinishedLoops;
    }

    public boolean isInterpolated() {
        return mInterpolation;
    }

    public double getInterpolationFraction() {
        return mInterpolationFraction;
    }

    public VideoTexture getTexture() {
        return mTexture;
    }

    public int getTextureName() {
        // -1 signals that no texture is available yet; the other texture getters follow the same
        // rule.
        return mTexture != null ? mTexture.getName() : -1;
    }

    public int getTextureWidth() {
        return mTexture != null ? mTexture.getWidth() : -1;
    }

    public int getTextureHeight() {
        return mTexture != null ? mTexture.getHeight() : -1;
    }

    public VideoTexture getInterpolatedTexture0() {
        return mInterpolatedTexture0;
    }

    public int getInterpolatedTexture0Name() {
        return mInterpolatedTexture0 != null ? mInterpolatedTexture0.getName() : -1;
    }

    public int getInterpolatedTexture0Width() {
        return mInterpolatedTexture0 != null ? mInterpolatedTexture0.getWidth() : -1;
    }

    public int getInterpolatedTexture0Height() {
        return mInterpolatedTexture0 != null ? mInterpolatedTexture0.getHeight() : -1;
    }

    public VideoTexture getInterpolatedTexture1() {
        return mInterpolatedTexture1;
    }

    public int getInterpolatedTexture1Name() {
        return mInterpolatedTexture1 != null ? mInterpolatedTexture1.getName() : -1;
    }

    public int getInterpolatedTexture1Width() {
        return mInterpolatedTexture1 != null ? mInterpolatedTexture1.getWidth() : -1;
    }

    public int getInterpolatedTexture1Height() {
        return mInterpolatedTexture1 != null ? mInterpolatedTexture1.getHeight() : -1;
    }

    public double getRate() {
        return mRate;
    }

    /**
     * Interpolation is in effect only when enabled and the rate is below 1, including the initial
     * rate 0. Entering it seeds both slots with the current single texture at fraction 0 so the
     * same frame keeps showing; leaving it takes the newer slot as the single texture.
     */
    public void setRate(double rate) {
        boolean oldUseInterpolation = shouldUseInterpolation();
        mRate = rate;
        boolean newUseInterpolation = shouldUseInterpolation();
        if (newUseInterpolation != oldUseInterpolation) {
            if (newUseInterpolation) {
                mInterpolatedTexture0 = mTexture;
                mInterpolatedTexture1 = mTexture;
                mInterpolationFraction = 0.0;
            } else {
                mTexture = mInterpolatedTexture1;
            }
        }
        if (mDecoder != null) {
            // Before init there is no decoder, so only mRate is stored.
            mDecoder.setRate(mRate);
        }
    }

    public void selectVariant(final int variantIndex) {
        if (mDecoder != null) {
            mDecoder.selectVariant(variantIndex);
        }
    }

    /**
     * Restarts list loading only when no decoder exists and the list failed to load; with a loaded
     * list but no decoder it does nothing.
     */
    public void retry() {
        if (mDecoder != null) {
            mDecoder.retry();
        } else if (mVideoList == null) {
            loadVideoList();
        }
    }

    public boolean isReady() {
        return mHasDecodedFirstFrame;
    }

    private boolean shouldUseInterpolation() {
        return mInterpolation && mRate < 1;
    }

    /**
     * Before init this reports onPlayerListPrepared on every call once the list is loaded, and
     * does nothing else.
     */
    public void update() {
        if (mDecoder == null) {
            if (mVideoList != null && mCallback != null) {
                mCallback.onPlayerListPrepared(this);
            }
            return;
        }

        // Update time.
        long now = System.currentTimeMillis();
        double timeIncrement = 0;
        if (mUpdateTimestampMs > 0) {
            timeIncrement = (now - mUpdateTimestampMs) * 0.001;
        }
        mUpdateTimestampMs = now;
        // E.g. 33 ms since the last update at rate 0.5 advances the item time by 0.0165 s.
        mCurrentItemTime += timeIncrement * mRate;
        if (shouldUseInterpolation()) {
            mInterpolatedTexture0 = mDecoder.getPreviousTexture();
            mInterpolatedTexture1 = mDecoder.getCurrentTexture();
            // With only a current texture, both slots show it and no blending happens.
            if (mInterpolatedTexture0 == null && mInterpolatedTexture1 != null) {
                mInterpolatedTexture0 = mInterpolatedTexture1;
                mInterpolationFraction = 0;
            } else if (mInterpolatedTexture0 != null && mInterpolatedTexture1 != null) {
                // Despite the Us name this is on the texture timestamps' scale, seconds times 1e9,
                // matching the / 1e9 conversions below.
                long toPresentationTimeUs = (long) (mCurrentItemTime * 1e9);
                long t0 = mInterpolatedTexture0.getTimestamp();
                long t1 = mInterpolatedTexture1.getTimestamp();
                // Out-of-order timestamps give fraction 0; a time outside [t0, t1] is clamped and
                // the item clock snapped to that edge, so it cannot run ahead of the decoded
                // frames.
                if (t0 >= t1) {
                    mInterpolationFraction = 0;
                } else if (toPresentationTimeUs <= t0) {
                    mInterpolationFraction = 0;
                    mCurrentItemTime = t0 * 1.0 / 1e9;
                } else if (toPresentationTimeUs >= t1) {
                    mInterpolationFraction = 1;
                    mCurrentItemTime = t1 * 1.0 / 1e9;
                } else {
                    // Linear position between the two frames, e.g. t0 = 1.00 s, t1 = 1.04 s and a
                    // time of 1.01 s give 0.25.
                    mInterpolationFraction = (toPresentationTimeUs - t0) * 1.0 / (t1 - t0);
                }
            } else {
                mInterpolationFraction = 0.0;
            }
        } else {
            // Without interpolation the clock follows the decoder's frame timestamp, not wall
            // time, and is 0 while no texture exists.
            mTexture = mDecoder.getCurrentTexture();
            mCurrentItemTime = mTexture != null ? mTexture.getTimestamp() * 1.0 / 1e9 : 0.0;
        }
    }

    public void renderIfNecessary() {
        // A player built with separateThread skips this call entirely.
        if (!mSeparateThread && mDecoder != null) {
            mDecoder.renderIfNecessary();
        }
    }

    private boolean hasReadFirstFrame() {
        if (mInterpolation) {
            return mInterpolatedTexture0 != null && mInterpolatedTexture1 != null;
        }
        return mTexture != null;
    }

    @Override
    public void onFirstFrameDecoded(VideoDecoder decoder) {
        // Synchronized with the flag check so onPlayerFinishLoading fires only once even if the
        // decoder reports the first frame again.
        synchronized (this) {
            if (!mHasDecodedFirstFrame) {
                mHasDecodedFirstFrame = true;
                if (mCallback != null) {
                    mCallback.onPlayerFinishLoading(this);
                }
            }
        }
    }

    @Override
    public void onItemTransition(int newIndex) {
        // Negative indices are ignored; a valid one resets the per-item clock and frame count.
        if (newIndex >= 0) {
            mCurrentItemIndex = newIndex;
            mCurrentItemTime = 0.0;
            mCurrentItemReadFrames = 0;
            // A loop is counted each time playback wraps back to the first item. With a single
            // item, that happens on every transition.
            if (mCurrentItemIndex == 0) {
                mFinishedLoops += 1;
            }
            Log.d(TAG, "onItemTransition: mCurrentItemIndex " + mCurrentItemIndex);
        }
    }

    public boolean isBuffering() {
        return mDecoder != null && mDecoder.isBuffering();
    }

    /**
     * After the first call the decoder is null, so later calls do nothing.
     */
    public void release() {
        if (mDecoder != null) {
            mDecoder.release();
            mDecoder = null;
        }
    }

    public void stopAndRelease() {
        if (mDecoder != null) {
            mDecoder.stop();
        }
        release();
    }

    /**
     * Falls back to release when the player is garbage collected without an explicit release.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            release();
        } finally {
            super.finalize();
        }
    }

}
