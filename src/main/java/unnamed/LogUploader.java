/*
 * Sends LogItem payloads straight to the LogTransport when connected, or stores them through
 * LogFileStore in subdirectory "0" when offline. Stored files are later drained back through the
 * transport in batches. A failed online send falls back to writing the offline payload to disk,
 * and offline writes trigger flush once the stored total exceeds maxTotalSize. The sending flag,
 * set under lock, allows only one drain at a time, and each drain step is chained from the
 * previous send's callback. A file that fails is renamed with an attempt suffix and deleted once
 * that suffix reaches 3.
 */
package unnamed;

import java.io.File;
import java.util.List;

/**
 * Отсылка из файлов очередных пачек.
 */
public class LogUploader {

    private static final String TAG = "";
    private final LogFileStore store;
    private final Object lock = new Object();
    private final boolean enabled;
    private LogTransport transport;
    private boolean sending = false;
    /**
     * batchCount counts the batches handed to the transport during one drain. index is the
     * position in the sorted file listing to read next.
     */
    private int batchCount, index;

    public LogUploader(LogFileStore store, LogTransport transport) {
        this.store = store;
        this.transport = transport;
        this.enabled = true;
    }

    public final void enqueue(LogItem item) {
        // The item counts as online only if the transport reports both connectivity and readiness,
        // and the payload requested depends on that flag.
        final boolean isOnline = this.isConnected() && this.enabled;
        final String channel = item.getChannel();
        this.transport.getCurrentTime();
        final String payload = item.getPayload(isOnline);
        if (payload == null) {
            return;
        }
        if (isOnline) {
            // send online
            this.transport.getCurrentTime();
            // The offline form of the payload is captured up front so that a failed online send
            // can still be saved to disk.
            final String data = item.getPayload(false);
            this.transport.send(item, new LogCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure() {
                    if (data != null) {
                        store.write(channel, data, "0");
                    }
                }
            });
        } else {
            // write offline
            this.store.write(channel, payload, "0");
            synchronized (this.lock) {
                final LogFileStore store = this.store;
                final long overflow = store.getTotalSize("0");
                // Flushes only when the numeric files in "0" plus the store root exceed
                // maxTotalSize (32 KB), and never while a drain is already running.
                final boolean shouldFlush = overflow > store.maxTotalSize;
                if (shouldFlush && !sending) {
                    this.flush();
                }
            }
        }
    }

    public final void flush() {
        if (!this.isConnected()) {
            return;
        }
        synchronized (this.lock) {
            if (sending) {
                return;
            }
            sending = true;
        }
        // Counters are reset only after sending was claimed above, so a second flush cannot reset
        // them in the middle of a drain.
        batchCount = index = 0;
        this.drain(null);
    }

    /**
     * Рекурсивная функция для отправки батчей из файлов
     *
     * @param callback закрутка обратных подключений транспорта
     */
    private void drain(final LogUploadCallback callback) {
        while (true) {
            // getLogFile also locks the file. After a success, index is not advanced: the sent
            // file is deleted, so the next file moves into the same position in the sorted
            // listing.
            final LogFileStore.LogFile logFile = store.getLogFile("0", index);
            if (logFile == null) {
                // no more logs
                sending = false;
                return;
            }
            final List<String> data = logFile.lines;
            if (data.isEmpty()) {
                // пустой файл удаляем и берём следующий
                logFile.delete();
                // A file without a separator has no lines, so it is deleted without sending and
                // the same index is read again.
                continue;
            }
            batchCount += 1;
            transport.sendBatch(data, new LogCallback() {
                @Override
                public void onSuccess() {
                    // успешная отправка, лог можно удалять
                    logFile.delete();
                    // The loop continues through this callback rather than the while loop, so each
                    // batch waits for the previous send to finish.
                    drain(callback);
                }

                @Override
                public void onFailure() {
                    // неудачная отправка: переименовываем файл с номером попытки
                    synchronized (store.lock) {
                        final int logIndex = logFile.getIndex();
                        // The attempt number comes from the name's suffix: a name without a dot
                        // reports 0, so the first failure renames 12345 to 12345.1.
                        final int rollIndex = logIndex < 0 ? 1 : (logIndex + 1);
                        // The lock is released before renaming. If the rename succeeds, the lock
                        // is taken again on the new path so LOCKED_FILES stays keyed by the file's
                        // current path.
                        logFile.unlockFile();
                        File fileToRename = new File(logFile.file.getAbsolutePath() + "." + rollIndex);
                        if (logFile.file.renameTo(fileToRename)) {
                            // update file address
                            logFile.file = fileToRename;
                            logFile.index = rollIndex;
                            LogFileStore.lockFile(logFile.file);
                        }
                    }
                    // после трёх попыток файл удаляется
                    if (logFile.getIndex() >= 3) {
                        // Deleted on the third failure of a file that began without a suffix. If
                        // the rename failed, the previously parsed index is kept.
                        logFile.delete();
                    }
                    // Skips past the file that was kept so the next step reads the following one.
                    index++;
                    drain(callback);
                }
            });
            return;
        }
    }

    //**********************************************************************************************
    //                                          HELPER
    //**********************************************************************************************

    private boolean isConnected() {
        // Both conditions are required, and enqueue and flush use this result to choose between
        // sending and storing.
        return this.transport.isOnline() && this.transport.isReadyToSend();
    }

    //**********************************************************************************************
    //                                          INTERFACE
    //**********************************************************************************************

    public interface LogUploadCallback {

    }
}
