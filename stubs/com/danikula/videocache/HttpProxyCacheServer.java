// Stand-in for danikula's videocache proxy server (com.danikula.videocache, which no registry here
// serves). No local proxy is started: a url whose file is in the cache directory, under the name
// the file name generator gives, is answered with that file; any other url is handed back as it
// is, so the player streams it directly.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import com.danikula.videocache.file.FileNameGenerator;

import java.io.File;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final FileNameGenerator fileNameGenerator;

    private HttpProxyCacheServer(File cacheRoot, FileNameGenerator fileNameGenerator) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
    }

    public boolean isCached(String url) {
        File file = cacheFile(url);
        return file.exists() && file.length() > 0;
    }

    public String getProxyUrl(String url) {
        return isCached(url) ? Uri.fromFile(cacheFile(url)).toString() : url;
    }

    private File cacheFile(String url) {
        return new File(cacheRoot, fileNameGenerator.generate(url));
    }

    public static final class Builder {
        private File cacheRoot;
        private FileNameGenerator fileNameGenerator = url -> Integer.toHexString(url.hashCode());

        public Builder(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        public Builder fileNameGenerator(FileNameGenerator fileNameGenerator) {
            this.fileNameGenerator = fileNameGenerator;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot, fileNameGenerator);
        }
    }
}
