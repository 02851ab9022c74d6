/*
 * Returns the network URL itself for a file not yet cached, not a local proxy address as the
 * library does, and downloads the whole file on a background thread; copies are never trimmed,
 * unlike the library's size-limited cache.
 */
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for AndroidVideoCache (not served by any registry). Instead of a local proxy it keeps
 * whole copies: getProxyUrl hands back the cached local copy of a URL when it holds one, else the
 * URL itself while it fetches a copy in the background for next time.
 */
public class HttpProxyCacheServer {

    private final File cacheDir;
    private final Set<String> fetching = new HashSet<>();

    public HttpProxyCacheServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public String getProxyUrl(String url) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return url;
        }
        File file = new File(cacheDir, name(url));
        if (file.isFile()) {
            return Uri.fromFile(file).toString();
        }
        fetch(url, file);
        return url;
    }

    private synchronized void fetch(String url, File file) {
        if (!fetching.add(url)) {
            return;
        }
        new Thread(() -> {
            File part = new File(file.getPath() + ".download");
            try (InputStream in = new URL(url).openStream()) {
                cacheDir.mkdirs();
                try (OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
                part.renameTo(file);
            } catch (IOException e) {
                part.delete();
            } finally {
                synchronized (this) {
                    fetching.remove(url);
                }
            }
        }, "video-cache").start();
    }

    private static String name(String url) {
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes())) {
                name.append(String.format("%02x", b));
            }
            int dot = url.lastIndexOf('.');
            String extension = dot > url.lastIndexOf('/') ? url.substring(dot) : "";
            return name + (extension.length() <= 5 ? extension : "");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
