/*
 * Builds and runs one download: enqueue turns the Extra's url, range flag and file into an OkHttp
 * GET on a client derived from a shared one, with the configured call and read timeouts. On
 * OkHttp's callback thread, write copies the response body into the target file, appending after
 * the existing bytes when the server answers 206. The listener's onStart, onProgress and onResult
 * calls are all handed to GlobalQueue through post instead of running on the network thread. The
 * Extra needs its url, file and authority set before enqueue, since enqueue and write read them.
 */
package com.zx.common.download;

import android.net.Uri;
import android.os.SystemClock;

import androidx.core.content.FileProvider;

import com.zx.common.download.queue.GlobalQueue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载请求：OkHttp GET 写入目标文件，监听在主线程回调
 */
public class ResourceRequest {
    /**
     * newBuilder copies this client's settings and shares its connection pool, so the per-request
     * timeouts leave this client unchanged.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Extra extra;
    /**
     * Minutes, passed to callTimeout, where 0 means the call has no time limit.
     */
    private int taskDuration;
    private long blockMaxTime;
    /**
     * Defaults to an adapter whose methods do nothing, so the posted callbacks have a target when
     * no listener is set.
     */
    private DownloadListenerAdapter listener = new DownloadListenerAdapter();

    ResourceRequest(Extra extra) {
        this.extra = extra;
    }

    /**
     * The longest the whole download may take, in minutes; 0 is no limit.
     */
    public ResourceRequest setTaskDuration(int minutes) {
        taskDuration = minutes;
        return this;
    }

    /**
     * The longest one read may wait for data, in milliseconds; 0 keeps OkHttp's default.
     */
    public ResourceRequest setBlockMaxTime(long millis) {
        blockMaxTime = millis;
        return this;
    }

    public ResourceRequest setDownloadListener(DownloadListenerAdapter listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Starts the download on OkHttp's threads and returns at once.
     */
    public void enqueue() {
        // callTimeout spans the whole call including reading the body; e.g. setTaskDuration(5)
        // cancels a download still running after 5 minutes.
        OkHttpClient.Builder client = CLIENT.newBuilder().callTimeout(taskDuration, TimeUnit.MINUTES);
        // Only a positive value overrides the read timeout; 0 or a negative value keeps the
        // client's.
        if (blockMaxTime > 0) {
            client.readTimeout(blockMaxTime, TimeUnit.MILLISECONDS);
        }
        // Resume point is the existing file's length, used only when range is on; e.g. a 3000-byte
        // partial file gives offset 3000.
        final long offset = extra.range && extra.file.exists() ? extra.file.length() : 0;
        Request.Builder request = new Request.Builder().url(extra.url);
        if (offset > 0) {
            // Open-ended range from the offset, e.g. bytes=3000- for 3000 bytes already on disk.
            request.header("Range", "bytes=" + offset + "-");
        }
        // Start time on the elapsed-realtime clock, which wall-clock changes do not affect;
        // onProgress reports usedTime against it.
        final long start = SystemClock.elapsedRealtime();
        client.build().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failure before any response arrives reaches onResult with the exception and no
                // uri.
                finish(e, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response, and so its body, whether write returns
                // or throws.
                try (Response r = response) {
                    finish(null, write(r, offset, start));
                } catch (Exception e) {
                    // Any exception from write, including its HTTP status error and a failed uri
                    // lookup, reaches onResult with no uri.
                    finish(e, null);
                }
            }
        });
    }

    /**
     * Writes the body to the target file and returns the file's FileProvider uri; offset is the
     * byte count the Range asked to skip, start the request's start time.
     */
    private Uri write(Response response, long offset, long start) throws IOException {
        // 416 to a Range from the file's end: the file is already whole
        if (!(response.code() == 416 && offset > 0)) {
            // Any other unsuccessful status fails the download, including a 416 when no Range was
            // sent.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            // 206 means the server honoured the Range, so bytes go after the existing ones; a 200
            // rewrites the file from the start and counts from zero.
            boolean append = response.code() == 206;
            long done = append ? offset : 0;
            // Whole size counted from byte zero: e.g. offset 3000 and a 206 body of 7000 bytes
            // gives 10000; an unknown body length gives -1.
            final long length = body.contentLength() < 0 ? -1 : done + body.contentLength();
            final String disposition = response.header("Content-Disposition");
            final String mimetype = response.header("Content-Type");
            // The user agent is always passed as null here.
            post(() -> listener.onStart(extra.url, null, disposition, mimetype, length, extra));
            File parent = extra.file.getParentFile();
            // mkdirs's result is not checked; if the directories cannot be made, the
            // FileOutputStream below throws instead.
            if (parent != null) {
                parent.mkdirs();
            }
            // Both streams close on exit; append is true only for a 206.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(extra.file, append)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    // done starts at offset on a 206, so downloaded is on the same scale as
                    // length.
                    done += n;
                    if (extra.downloading) {
                        // Copied into a final local because the lambda runs later on GlobalQueue
                        // while done keeps changing.
                        final long downloaded = done;
                        // One progress callback is posted per read, and each read is at most 8192
                        // bytes.
                        post(() -> listener.onProgress(extra.url, downloaded, length, SystemClock.elapsedRealtime() - start));
                    }
                }
            }
        }
        // Also reached for a 416 with offset above 0, where the existing file counts as complete;
        // getUriForFile throws IllegalArgumentException when the authority's provider does not
        // cover the file, which becomes the failure result.
        return FileProvider.getUriForFile(extra.context, extra.authority, extra.file);
    }

    private void finish(Throwable throwable, Uri path) {
        // Either a throwable with a null uri, or a null throwable with the file's uri.
        post(() -> listener.onResult(throwable, path, extra.url, extra));
    }

    private void post(Runnable callback) {
        GlobalQueue.getInstance().post(callback);
    }

    public static class Builder {
        private final Extra extra;

        Builder(Extra extra) {
            this.extra = extra;
        }

        /**
         * Each build makes a new request on the same Extra; timeouts and listener are then set on
         * that request.
         */
        public ResourceRequest build() {
            return new ResourceRequest(extra);
        }
    }
}
