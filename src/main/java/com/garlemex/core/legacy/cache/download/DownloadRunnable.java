/*
 * Runs one download job for a cache entry, either reusing a copy that some cache already holds or
 * fetching the media over HTTP into this job's cache directory. run() first settles the entry's
 * quality and then, unless the request was paused, looks for an existing entry: it may move a file
 * in from a cache with a lower rank, adopt a completed copy, or resume a partial one. Otherwise it
 * checks the storage and holds the throttle (a DownloadManager.WifiLockControl) for the whole
 * transfer. The file is written either in ranged chunks by writeStreamTo or in one request. The
 * public aborted flag is polled between chunks and during back-off sleeps, and the final status is
 * saved through the CacheStore and announced through the entry's notify methods.
 */
package com.garlemex.core.legacy.cache.download;

import android.os.StatFs;
import android.os.SystemClock;
import android.util.Pair;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import unnamed.HttpRequest;
import unnamed.HttpRequestFactory;
import unnamed.Stopwatch;
import unnamed.IoUtils;
import unnamed.Duration;
import unnamed.CacheDirectory;
import unnamed.DownloadCache;
import unnamed.ResumableDownloader;
import unnamed.DownloadManager;
import unnamed.DownloadRequest;
import unnamed.DownloadEntry;
import unnamed.Downloadable;
import unnamed.CacheProvider;
import unnamed.EntryMapper;
import unnamed.CacheStore;
import unnamed.NetworkExceptionFactory;
import unnamed.PrioritizedItem;
import unnamed.DownloadStatsReporter;
import unnamed.FileHeadChecker;

public final class DownloadRunnable implements Comparable, Runnable {
    private final CacheDirectory cache;
    private File file;
    /**
     * Public, and nothing in this class sets it; once true, the chunk loop stops, back-off sleeps
     * end early and run() saves the entry as a partial download.
     */
    public boolean aborted;
    /**
     * Keeps the slow-bandwidth step notification to at most one per runnable.
     */
    private boolean speedWarned;
    /**
     * Bytes received since the last progress notification; transferRange resets it after each
     * report.
     */
    private long bytesSinceProgress;
    public final DownloadEntry item;
    private final NetworkExceptionFactory errorMapper;

    /**
     * Taken from request.paused; when true, run() skips the search for an existing cached copy and
     * goes straight to downloading.
     */
    private final boolean skipCacheLookup;
    private final DownloadMarker marker;
    /**
     * Taken from request.cached; selects the chunked, resumable writeStreamTo path instead of a
     * single whole-file request.
     */
    private final boolean useStreaming;

    private final HttpRequestFactory urlResolver;
    private final String userAgent;
    /**
     * Running total across all ranges of this job; for a resumed partial file it starts at the
     * file's existing length.
     */
    private long bytesWritten;
    private final DownloadManager.WifiLockControl throttle;

    private final FileHeadChecker fetcher;
    private final CacheStore repository;
    private final DownloadStatsReporter reporter;
    private final EntryMapper locator;
    private int priority;
    /**
     * Optional alternate source; when non-null, a failed range transfer retries against the
     * request it supplies.
     */
    private final CacheProvider mirror;
    /**
     * Total media size, set from the HEAD/GET result in writeStreamTo or from bytesWritten after a
     * single-request download; it is 0 until one of those runs.
     */
    private long contentLength;

    /**
     * Stores the collaborators along with the request's entry, adapter and provider; the two mode
     * flags come from the request's paused and cached fields.
     */
    public DownloadRunnable(CacheStore repository, DownloadManager.WifiLockControl throttle, HttpRequestFactory urlResolver, CacheDirectory cache, DownloadMarker marker, FileHeadChecker fetcher, DownloadStatsReporter reporter, String userAgent, DownloadRequest request) {
        this.priority = 0;
        this.bytesSinceProgress = 0L;
        this.speedWarned = false;
        this.errorMapper = new NetworkExceptionFactory();
        this.item = request.entry;
        this.cache = cache;
        this.fetcher = fetcher;
        this.skipCacheLookup = request.paused;
        this.urlResolver = urlResolver;
        this.throttle = throttle;
        this.locator = request.adapter;
        this.marker = marker;
        this.useStreaming = request.cached;
        this.repository = repository;
        this.reporter = reporter;
        this.userAgent = userAgent;
        this.mirror = request.provider;
    }

    /**
     * Identical runnables compare equal without consulting their entries; otherwise the order
     * follows DownloadEntry.compareTo.
     */
    public final int compareByItem(DownloadRunnable other) {
        return this == other ? 0 : this.item.compareTo(other.item);
    }

    @Override
    public final void run() {
        // If the locator gives a non-negative quality that differs from the entry's, it replaces
        // the entry's quality and the download URL is rebuilt for it; a negative result keeps the
        // current quality.
        int quality = this.locator.getQuality(this.item);
        if (quality >= 0 && quality != this.item.quality) {
            this.item.quality = quality;
            this.item.localPath = this.locator.toModel(this.item).url;
        }

        boolean retry = true;
        // With no usable quality there is nothing to fetch, so the entry is only reported
        // finished.
        if (this.item.quality < 0) {
            Object[] logArgs = new Object[]{this.item};
            this.item.notifyFinished();
        } else {
            boolean otherCache = this.skipCacheLookup;
            if (!otherCache) {
                // Candidates from any cache are sorted with the comparator for this media type,
                // and only the first one is considered.
                Comparator<Integer> entry = DownloadCache.getComparator(this.item.type);
                List source = this.repository.findEntries(this.item.source, this.item.cacheName, "smart".equals(this.item.cacheName), entry);
                if (source.size() > 0) {
                    DownloadEntry existing = (DownloadEntry) source.get(0);
                    // The best existing copy lives in a different cache directory.
                    if (!existing.cacheName.equals(this.cache.label)) {
                        CacheDirectory sourceDirectory = DownloadCache.getCache(existing.cacheName);
                        // An unknown cache name falls through to a normal download.
                        if (sourceDirectory == null) {
                            retry = true;
                        } else {
                            File sourceFile = sourceDirectory.getFile(existing);
                            // A readable copy ends the job here: it is either moved into this
                            // cache or adopted as is, and retry becomes false in both cases.
                            if (sourceFile.exists() && sourceFile.canRead()) {
                                (new Object[1])[0] = existing.cacheName;
                                // The file is moved only when this cache outranks the source: this
                                // rank 2 against source rank 1 moves it, while equal ranks leave
                                // the file where it is.
                                if (this.cache.rank > sourceDirectory.rank) {
                                    sourceDirectory = DownloadCache.getCache(existing.cacheName);
                                    if (sourceDirectory == null) {
                                        this.item.notifyFailure(new IOException("Source cache is null"));
                                    } else {
                                        (new Object[1])[0] = this.item.mediaId;
                                        this.item.quality = existing.quality;
                                        this.item.downloaded = existing.downloaded;
                                        this.item.notifyStarted();
                                        // The entry is saved with a default file name before the
                                        // move, so it is already recorded while the file is in
                                        // transit.
                                        this.item.fileName = this.cache.naming.getDefaultFileName();
                                        this.repository.saveEntry(this.item);

                                        try {
                                            long moveStart = SystemClock.elapsedRealtime();
                                            File movedFile = DownloadCache.moveDownload(existing, this.item, sourceDirectory, this.cache);
                                            // A missing or empty moved file counts as a failure
                                            // and its entry is deleted; otherwise the entry is
                                            // marked downloaded with the moved file's size.
                                            if (movedFile != null && movedFile.length() != 0L) {
                                                this.item.status = DownloadEntry.Status.DOWNLOADED;
                                                this.item.downloaded = movedFile.length();
                                                this.item.timestamp = System.currentTimeMillis();
                                                this.repository.saveEntry(this.item);
                                                this.item.notifyCompleted(this.contentLength);
                                                // Reports zero bytes transferred, since a move
                                                // fetches nothing from the network.
                                                this.reporter.reportTransfer(0L, Duration.of(SystemClock.elapsedRealtime() - moveStart, TimeUnit.MILLISECONDS), this.item, null, false);
                                            } else {
                                                this.repository.deleteEntries(Collections.singletonList(this.item));
                                                this.item.notifyFailure(new IOException());
                                                this.reporter.reportTransfer(0L, Duration.of(SystemClock.elapsedRealtime() - moveStart, TimeUnit.MILLISECONDS), this.item, new IOException(), false);
                                            }
                                        } catch (Exception e) {
                                            // A move that throws leaves the entry saved as a
                                            // partial download.
                                            this.item.notifyFailure(e);
                                            this.item.status = DownloadEntry.Status.PARTIAL_DOWNLOAD;
                                            this.repository.saveEntry(this.item);
                                        }

                                        // The target cache is refreshed after every move attempt,
                                        // whether it succeeded or failed.
                                        DownloadCache.refreshCache(this.item.cacheName);
                                    }
                                } else {
                                    // When the source ranks at least as high, the entry takes over
                                    // the existing copy's quality and file name instead of
                                    // duplicating the file.
                                    this.item.quality = existing.quality;
                                    this.item.fileName = existing.fileName;
                                    this.item.notifyCompleted(this.contentLength);
                                    this.reporter.reportCompleted(existing);
                                }

                                retry = false;
                            } else {
                                (new Object[1])[0] = existing.cacheName;
                                // An unreadable copy in another cache is removed before the media
                                // is downloaded afresh.
                                DownloadCache.deleteDownloads(this.item.source, existing.cacheName);
                                retry = true;
                            }
                        }
                    } else {
                        (new Object[1])[0] = existing.status;
                        // Same cache: a partial file is resumed, a complete one is verified, and
                        // any other status downloads again.
                        switch (existing.status) {
                            case PARTIAL_DOWNLOAD:
                                this.item.quality = existing.quality;
                                // partial makes writeStreamTo append to the existing file and
                                // start its ranges at the file's length.
                                this.item.partial = true;
                                this.item.fileName = existing.fileName;
                                retry = true;
                                break;
                            case DOWNLOADED:
                                this.item.downloaded = existing.downloaded;
                                File myFile = this.cache.getFile(existing);
                                boolean remoteSid = false;
                                if (myFile.exists()) {
                                    // A downloaded copy counts only if the file on disk has
                                    // exactly the recorded size; a recorded 5,000,000 bytes with a
                                    // 4,800,000-byte file triggers a new download.
                                    remoteSid = myFile.length() == this.item.downloaded;
                                }

                                if (remoteSid) {
                                    this.item.quality = existing.quality;
                                    this.item.fileName = existing.fileName;
                                    this.item.notifyCompleted(this.contentLength);
                                    retry = false;
                                } else {
                                    retry = true;
                                }
                                break;
                            default:
                                retry = true;
                                break;
                        }
                    }
                } else {
                    Object[] logArgs = new Object[]{this.item.type, this.item.mediaId};
                    retry = true;
                }

                // Any path that produced a usable copy returns here without touching the network.
                if (!retry) {
                    return;
                }
            }

            Downloadable media = this.item.source;
            // From here on the file is downloaded; the entry is first saved with its cache file
            // name.
            String filePath = this.cache.getFilePath(this.item);
            this.item.fileName = this.cache.getFileName(this.item);
            this.repository.saveEntry(this.item);
            // 0 when the cache storage can be used, otherwise an error code
            int status;
            // Storage that is a PrioritizedItem supplies its own code; any other storage maps
            // cancelled to 1.
            if (this.cache.storage instanceof PrioritizedItem) {
                status = ((PrioritizedItem) this.cache.storage).getPriority();
            } else if (!this.cache.storage.isCancelled()) {
                status = 0;
            } else {
                status = 1;
            }
            if (status != 0) {
                // Unusable storage is reported as a network-style error built from the code, and
                // no transfer starts.
                this.item.notifyError(NetworkExceptionFactory.createNetworkException(status, this.item));
            } else {
                (new Object[1])[0] = media.getMediaId();
                this.item.notifyStarted();
                // The throttle is held for the whole transfer and released in the finally block,
                // including when an exception returns early.
                this.throttle.acquire();
                long startTime = SystemClock.elapsedRealtime();

                try {
                    // An abort before any request only records an aborted transfer of the bytes
                    // counted so far.
                    if (this.aborted) {
                        this.reporter.reportTransfer(this.bytesWritten, Duration.of(SystemClock.elapsedRealtime() - startTime, TimeUnit.MILLISECONDS), this.item, null, true);
                    } else {
                        if (this.useStreaming) {
                            this.writeStreamTo(filePath);
                        } else if (!this.aborted) {
                            (new Object[1])[0] = this.item.localPath;
                            HttpRequest request = this.urlResolver.createRequest(this.item.localPath);
                            // The synchro cache needs at least 153,600 bytes left after the file:
                            // 1,000,000 free with 900,000 recorded leaves 100,000 and fails.
                            // Unreadable free space returns -1, which also fails.
                            if (this.cache.label.equals("synchro") && (freeSpaceOf(this.cache.getRootDir()) - this.item.downloaded) < 153600L) {
                                this.item.notifyFailure(new NotEnoughDiskSpaceException());
                            } else {
                                this.file = new File(filePath);
                                File myParentFolder = this.file.getParentFile();
                                myParentFolder.mkdirs();
                                ResumableDownloader myDl = new ResumableDownloader(this.userAgent, this.file, EventBus.getDefault());
                                FileOutputStream fOut = null;

                                try {
                                    // Without streaming, any existing file is truncated and the
                                    // whole resource is fetched in one call, with -1 passed for
                                    // both range bounds.
                                    fOut = new FileOutputStream(this.file);
                                    this.transferRange(request, -1L, -1L, fOut, myDl);
                                    // The length is known only after the transfer, so
                                    // contentLength is taken from the bytes written and the
                                    // reported fraction is 1.0 whenever any byte arrived.
                                    this.contentLength = this.bytesWritten;
                                    double bytesProgress = (double) this.bytesWritten * 1.0D / (double) this.contentLength;
                                    this.item.notifyProgress(bytesProgress, this.contentLength);
                                } finally {
                                    IoUtils.closeQuietly(fOut);
                                }
                            }
                        }
                        this.reporter.reportTransfer(this.bytesWritten, Duration.of(SystemClock.elapsedRealtime() - startTime, TimeUnit.MILLISECONDS), this.item, null, false);
                    }
                } catch (Exception e) {
                    // Any failure saves the entry as partial, so a later job resumes it through
                    // the same-cache branch. It reports the error and returns before the
                    // completion checks and the cache refresh.
                    this.item.notifyFailure(e);
                    this.item.status = DownloadEntry.Status.PARTIAL_DOWNLOAD;
                    this.repository.saveEntry(this.item);
                    this.reporter.reportTransfer(this.bytesWritten, Duration.of(SystemClock.elapsedRealtime() - startTime, TimeUnit.MILLISECONDS), this.item, e, false);
                    return;
                } finally {
                    this.throttle.release();
                }

                // An abort after the transfer keeps what was written as a partial download.
                if (this.aborted) {
                    this.item.notifyFinished();
                    this.item.status = DownloadEntry.Status.PARTIAL_DOWNLOAD;
                    this.repository.saveEntry(this.item);
                } else {
                    File downloadedFile = this.cache.getFile(this.item);
                    // An empty file is a failure even without an exception; its entry is
                    // deleted.
                    if (downloadedFile.length() == 0L) {
                        this.repository.deleteEntries(Collections.singletonList(this.item));
                        this.item.notifyFailure(new IOException());
                    } else {
                        this.item.timestamp = System.currentTimeMillis();
                        this.item.downloaded = downloadedFile.length();
                        this.item.status = DownloadEntry.Status.DOWNLOADED;
                        this.repository.saveEntry(this.item);
                        this.item.notifyCompleted(this.contentLength);
                        // Observers of the cache are flushed only after a successful download.
                        this.cache.flushObservers();
                    }
                }

                // Entries with NOW priority refresh their cache after any outcome that reaches
                // this point.
                if (this.item.priority == DownloadEntry.Priority.NOW) {
                    DownloadCache.refreshCache(this.item.cacheName);
                }
            }

        }
    }

    /**
     * Returns the available bytes as available blocks times block size, creating the directory
     * first if it is absent; any exception gives -1.
     */
    private static long freeSpaceOf(File file) {
        if(!file.exists()) {
            file.mkdirs();
        }

        try {
            StatFs stats = new StatFs(file.getAbsolutePath());
            // Both factors are widened to long before multiplying, so large volumes can't overflow
            // int: 4,096-byte blocks times 1,000,000 blocks is 4,096,000,000, which is beyond
            // int's range.
            long blockSize = (long)stats.getBlockSize();
            long availableBlocks = (long)stats.getAvailableBlocks();
            return availableBlocks * blockSize;
        } catch (Exception e) {
            return -1L;
        }
    }

    /**
     * Downloads the media in byte ranges sized by quality, appending to a partial file, until
     * bytesWritten reaches contentLength or the job is aborted.
     */
    private void writeStreamTo(String outFilePath) throws IOException, InterruptedException {
        if(!this.aborted) {
            HttpRequest msg;
            Object[] logArgs;
            (new Object[1])[0] = this.item.localPath;
            HttpRequest resource = this.urlResolver.createRequest(this.item.localPath);
            // HEAD (or GET) follows redirects and gives the total size; the ranges are then
            // requested from the resolved URL.
            FileHeadChecker.HeadResult head = this.fetchWithRetry(resource);
            this.contentLength = head.length;
            msg = this.urlResolver.createRequest(head.url);
            logArgs = new Object[]{Long.valueOf(this.contentLength)};
            // The loop needs a positive size in order to end, so a zero or unknown length is
            // rejected.
            if (this.contentLength <= 0L) {
                throw new EOFException("zero-length source media content is disallowed");
            } else {
                // The expected full size is recorded before the disk-space check, so the check
                // uses it.
                this.item.downloaded = this.contentLength;
                if (this.cache.label.equals("synchro") && (freeSpaceOf(this.cache.getRootDir()) - this.item.downloaded) < 153600L) {
                    // Wrapped in IOException to fit this method's throws clause; run() catches it
                    // and saves the entry as partial.
                    throw new IOException(new DownloadRunnable.NotEnoughDiskSpaceException());
                } else {
                    this.file = new File(outFilePath);
                    File myParentFolder = this.file.getParentFile();
                    myParentFolder.mkdirs();
                    ResumableDownloader myDl = new ResumableDownloader(this.userAgent, this.file, EventBus.getDefault(), new Stopwatch());
                    long part = 0L;
                    FileOutputStream out = null;

                    try {
                        // Resume: append to the file and count from its current length, so a
                        // 300,000-byte partial file makes the first range start at byte 300,000.
                        if(this.item.partial) {
                            out = new FileOutputStream(this.file, true);
                            this.bytesWritten = this.file.length();
                        } else {
                            out = new FileOutputStream(this.file);
                        }

                        while(true) {
                            if(this.bytesWritten < this.contentLength && !this.aborted) {
                                long next = this.bytesWritten;
                                // Range size per request depends on the audio quality
                                int quality = this.item.quality;
                                int chunkSize;
                                // Quality codes 10 and 11 use 204,800-byte ranges, 3 and 5 use
                                // 512,000, and all others use 307,200.
                                if (quality == 10 || quality == 11) {
                                    chunkSize = 204800;
                                } else if (quality == 1 || quality == 7) {
                                    chunkSize = 307200;
                                } else if (quality == 3 || quality == 5) {
                                    chunkSize = 512000;
                                } else {
                                    chunkSize = 307200;
                                }
                                // Inclusive end offset, capped at the end of the content: a length
                                // of 700,000 with 512,000-byte ranges gives 0–511,999 and then
                                // 512,000–699,999.
                                long partEnd = Math.min(this.contentLength, this.bytesWritten + chunkSize) - 1L;
                                long startTime = System.nanoTime();
                                Pair<HttpRequest, Long> result = this.transferRange(msg, next, partEnd, out, myDl);
                                part = result.second.longValue();
                                // The next range uses the request that transferRange returned,
                                // which is the mirror's after a retry.
                                msg = result.first;
                                long endTime = System.nanoTime();
                                // Elapsed nanoseconds become seconds, so bandwidth is in bytes per
                                // second: 100,000 bytes in 4 s is 25,000, below the 44,800
                                // threshold, which triggers the one-time step notification with
                                // that rate.
                                double seconds = (double)(endTime - startTime) / 1000000.0D / 1000.0D;
                                double bandwidth = (double)part / seconds;
                                if(!this.speedWarned && bandwidth < 44800.0D) {
                                    Object[] bandwidthLog = new Object[]{Integer.valueOf((int)bandwidth), Integer.valueOf(44800)};
                                    this.item.notifyStep((int)bandwidth);
                                    this.speedWarned = true;
                                }
                                continue;
                            }

                            // Leaving the loop sends a final progress report, which is below 1.0
                            // when the job was aborted early.
                            double progress = (double)this.bytesWritten * 1.0D / (double)this.contentLength;
                            this.item.notifyProgress(progress, this.contentLength);
                            long written = this.bytesWritten;
                            Object[] writtenLog = new Object[]{Long.valueOf(written), Long.valueOf(this.contentLength)};
                            long fileLength = (new File(outFilePath)).length();
                            Object[] fileLog = new Object[]{Long.valueOf(fileLength), Long.valueOf(this.contentLength)};
                            break;
                        }
                    } finally {
                        IoUtils.closeQuietly(out);
                    }

                }
            }
        }
    }

    /**
     * Makes up to 3 attempts with a back-off between them; the third IOException is rethrown to
     * the caller.
     */
    private FileHeadChecker.HeadResult fetchWithRetry(HttpRequest msg) throws IOException, InterruptedException {
        int connectionRetries = 0;

        while(true) {
            ++connectionRetries;

            try {
                return this.fetchHeadOrGet(msg);
            } catch (IOException e) {
                (new Object[1])[0] = Integer.valueOf(connectionRetries);
                if(connectionRetries >= 3) {
                    throw e;
                }

                this.backOff();
            }
        }
    }

    /**
     * A HEAD that throws, returns null or reports no positive length is replaced by a GET, whose
     * errors do propagate.
     */
    private FileHeadChecker.HeadResult fetchHeadOrGet(HttpRequest msg) throws IOException {
        FileHeadChecker.HeadResult headResult = null;

        try {
            headResult = this.fetcher.fetchHeadFollowingRedirects(msg, "HEAD", this.userAgent);
        } catch (Exception e) {
            // a failed HEAD request falls back to GET below
        }

        return headResult == null || headResult.length <= 0L ? this.fetcher.fetchHeadFollowingRedirects(msg, "GET", this.userAgent) : headResult;
    }

    /**
     * Downloads one range in up to 3 attempts, adding each successful part to this range's total
     * and to the job-wide counters. The returned pair carries the request to use next and the
     * bytes transferred.
     */
    private Pair<HttpRequest, Long> transferRange(HttpRequest msg, long rangeStart, long rangeEnd, OutputStream outputStream, ResumableDownloader downloader) throws IOException, InterruptedException {
        int communicationRetries = 0;
        long transferred = 0L;
        HttpRequest nextRequest = msg;
        int retryLimit = 3;
        boolean shouldRetry;

        do {
            Object[] attemptLog = new Object[]{Integer.valueOf(communicationRetries), Integer.valueOf(retryLimit)};
            shouldRetry = false;

            try {
                long partLength = downloader.download(nextRequest, rangeStart, rangeEnd, outputStream);
                transferred += partLength;
                this.bytesWritten += partLength;
                this.bytesSinceProgress += partLength;
                // Progress is reported only after more than the lock's buffer size has arrived
                // since the last report, and only while the length is known.
                if(this.contentLength > 0L && this.bytesSinceProgress > (long)this.throttle.getBufferSize()) {
                    double progress = (double)this.bytesWritten * 1.0D / (double)this.contentLength;
                    this.item.notifyProgress(progress, this.contentLength);
                    this.bytesSinceProgress = 0L;
                }
            } catch (Exception e) {
                // Retries are counted per call, so every range gets its own three attempts; the
                // third failure is rethrown.
                ++communicationRetries;
                if(communicationRetries >= retryLimit) {
                    throw e;
                }

                shouldRetry = true;
                this.backOff();
                if(this.mirror != null) {
                    // After a failure, the retry, and later ranges through the returned request,
                    // switch to the mirror's request.
                    nextRequest = this.mirror.getCache();
                }
            }
        } while(shouldRetry);

        return new Pair<>(nextRequest, transferred);
    }

    private void backOff() throws InterruptedException {
        // Sleeps in 100 ms steps while time is below 4,096, which is 41 steps or about 4.1 s, and
        // stops early once aborted is set.
        for(int time = 0; time < 4096 && !this.aborted; time += 100) {
            Thread.sleep(100L);
        }

    }

    @Override
    public final int compareTo(Object another) {
        // Casts its argument, so comparing with anything other than a DownloadRunnable throws
        // ClassCastException.
        return this.compareByItem((DownloadRunnable) another);
    }

    /**
     * An inner class, so each instance is tied to the runnable that creates it.
     */
    public class NotEnoughDiskSpaceException extends Exception {
    }

    public static final class DownloadMarker {
    }

}
