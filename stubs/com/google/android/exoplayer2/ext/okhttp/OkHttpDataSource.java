// Stand-in for ExoPlayer's OkHttp extension (com.google.android.exoplayer2.ext.okhttp, which no
// registry here serves). Its factory hands the HTTP work on to ExoPlayer's own
// DefaultHttpDataSource; the OkHttp call factory it is given is not used.
package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.Map;

import okhttp3.Call;

public final class OkHttpDataSource {

    private OkHttpDataSource() {
    }

    public static final class Factory implements HttpDataSource.Factory {
        private final DefaultHttpDataSource.Factory delegate = new DefaultHttpDataSource.Factory();

        public Factory(Call.Factory callFactory) {
        }

        @Override
        public HttpDataSource createDataSource() {
            return delegate.createDataSource();
        }

        @Override
        public Factory setDefaultRequestProperties(Map<String, String> defaultRequestProperties) {
            delegate.setDefaultRequestProperties(defaultRequestProperties);
            return this;
        }
    }
}
