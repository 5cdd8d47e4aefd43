/*
 * Loads a set of video paths into an immutable, non-empty list of VideoItems and precomputes their
 * summed duration. load probes each path in order through VideoItem.load, so the first failing
 * path aborts with its exception and no list is built.
 */
package com.telmebex.video;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoList {

    private final List<VideoItem> mItems;
    private final long mTotalDurationUs;

    private VideoList(List<VideoItem> items) {
        if (items.size() == 0) {
            throw new IllegalArgumentException("Video items must not be empty.");
        }
        mItems = Collections.unmodifiableList(items);
        // The total is summed once here, e.g. items of 3,000,000 and 4,500,000 µs give 7,500,000
        // µs.
        long durationUs = 0;
        for (VideoItem item : mItems) {
            durationUs += item.getDurationUs();
        }
        mTotalDurationUs = durationUs;
    }

    public List<VideoItem> getItems() {
        return mItems;
    }

    public int getSize() {
        return mItems.size();
    }

    public VideoItem getItem(int index) {
        return mItems.get(index);
    }

    public long getTotalDurationUs() {
        return mTotalDurationUs;
    }

    public float getTotalDuration() {
        return getTotalDurationUs() * 0.000001f;
    }

    public static VideoList load(Context context, List<String> paths) throws Exception {
        if (paths.size() == 0) {
            throw new IllegalArgumentException("Video paths must not be empty.");
        }
        List<VideoItem> items = new ArrayList<>();
        for (String path : paths) {
            VideoItem item = VideoItem.load(context, path);
            items.add(item);
        }
        return new VideoList(items);
    }

}
