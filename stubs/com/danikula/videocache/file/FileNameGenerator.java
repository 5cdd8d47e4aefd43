// Stand-in for danikula's videocache (com.danikula.videocache, which no registry here serves):
// names the cache file of a url. See HttpProxyCacheServer.java.
package com.danikula.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}
