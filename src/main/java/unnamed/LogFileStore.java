package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.FileLock;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Хранилище лог файлов
 */
public class LogFileStore {

    private static final String TAG = LogFileStore.class.getSimpleName();

    /**
     * Разделитель кусков в пейлоаде
     */
    public static final String SEPARATOR = "#";

    /**
     * Фильтр для листинга файлов в директории: только файлы с числовым именем
     */
    private static final FileFilter NUMERIC_FILE_FILTER = new FileFilter() {
        @Override public boolean accept(File file) {
            if (!file.isFile()) {
                return false;
            }
            final String fileName = file.getName();
            return fileName.matches("[0-9]+");
        }
    };
    /**
     * Мапа залоченных файлов: путь к файлу -> открытый файл и его лок
     */
    static final Map<String, Pair<RandomAccessFile, FileLock>> LOCKED_FILES = new Hashtable<>();
    /**
     * Общий лок на листинг файлов, создание нового файла, запись в файл и переименование файла
     */
   final Object lock = new Object();
    private final File directory;
    final int maxTotalSize = 32 * 1024; // 32k max for files
    private final int maxFileSize = 32 * 1024; // 32k max per file
    private boolean available;

    /**
     * Конструктор.
     *
     * @param context    контекст приложения
     * @param subDirName поддиректория для нужд отладочного логирования
     */
    public LogFileStore(Context context, String subDirName) {
        this.directory = new File(context.getFilesDir(), String.format(Locale.US, "", subDirName));
        this.available = this.directory.exists() || this.directory.mkdirs();
        if (!this.available) {
            LogReporter.report(new IOException("Can't use log handler directory " + this.directory.getAbsolutePath()));
        }
    }

    //**********************************************************************************************
    //                                      PUBLIC
    //**********************************************************************************************

    /**
     * Запись в фаил очередного сообщения.
     *
     * @param id      имя канала
     * @param payload отправляемые данные
     * @param subDir  подкаталога в котором будет храниться лог
     */
    final void write(String id, String payload, String subDir) {
        if (!this.available) {
            return;
        }
        synchronized (this.lock) {
            // list files b4 write
            final File[] files = this.listFiles(subDir, false);
            File touchedFile = (files.length <= 0 ? null : files[files.length - 1]);
            // if file exceeded get new one
            if ((touchedFile == null ? false : (touchedFile.length() > this.maxFileSize))) {
                touchedFile = null;
            }
            if (touchedFile == null ? false : LOCKED_FILES.containsKey(touchedFile.getAbsolutePath())) {
                // file is locked (being sent), write into a new one
                touchedFile = null;
            }
            if (touchedFile == null) {
                touchedFile = new File(this.getSubDirectory(subDir), Long.toString(System.currentTimeMillis()));
            }
            final byte[] payloadData = buildPayload(id, payload);
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(touchedFile, true);
                out.write(payloadData, 0, payloadData.length);
                out.flush();
                out.getFD().sync();
            } catch (FileNotFoundException e) {
                // файл не открылся, сообщение теряется
            } catch (IOException e) {
                // запись не удалась, сообщение теряется
            } finally {
                IoUtils.closeQuietly(out);
            }
        }
    }

    /**
     * Получить файл лога по номеру и залочить его
     *
     * @param subdir под каталог
     * @param index  поисковый номер
     * @return {@link LogFile} или {@code null}
     */
    final LogFile getLogFile(String subdir, int index) {
        synchronized (this.lock) {
            final File[] files = this.listFiles(subdir, true);
            if (index > files.length - 1) {
                return null;
            }
            final File file = files[index];
            assert file != null;
            lockFile(file);
            return new LogFile(file);
        }
    }

    /**
     * Суммарный размер файлов логов
     *
     * @param subdir под каталог
     * @return размер в байтах
     */
    final long getTotalSize(String subdir) {
        synchronized (this.lock) {
            final File[] files = this.listFiles(subdir, true);
            long totalSize = 0L;
            for (File file : files) {
                totalSize += file.length();
            }
            return totalSize;
        }
    }

    /**
     * Попытка лочить файл.
     *
     * @param f файл которых пытаем лочить
     * @return {@code true} если файл залочен сейчас, {@code false} если он уже был залочен или лок не получен
     */
    static boolean lockFile(final File f) {
        final String path = f.getAbsolutePath();
        if (LOCKED_FILES.containsKey(path)) {
            return false;
        }
        RandomAccessFile out = null;
        try {
            out = new RandomAccessFile(f, "rw");
            final FileLock lock = out.getChannel()
                    .tryLock();
            if (lock != null) {
                LOCKED_FILES.put(path,
                        new Pair<>(out, lock));
                return true;
            }
        } catch (IOException e) {
            IoUtils.closeQuietly(out);
        }
        return false;
    }

    /**
     * Читаем все байты из файла
     *
     * @param file файл
     * @return пустой массив при ошибках или пустом файле, иначе содержимое файла
     */
    private byte[] readFile(File file) {
        byte[] out = null;
        BufferedInputStream in = null;
        try {
            if (!file.exists()) {
                return new byte[0];
            }
            in = new BufferedInputStream(new FileInputStream(file));
            out = StreamUtils.readFully(in, maxFileSize);
        } catch (FileNotFoundException e1) {
            // файла нет, вернём пустой массив
        } finally {
            IoUtils.closeQuietly(in);
        }
        return out == null ? new byte[0] : out;
    }

    //**********************************************************************************************
    //                                      INTERNAL
    //**********************************************************************************************

    private File[] listFiles(String subdir, boolean main) {
        final File sub = getSubDirectory(subdir);
        File[] dirFile = sub.listFiles(NUMERIC_FILE_FILTER);
        if (dirFile == null) {
            dirFile = new File[0];
        }
        if (main) {
            // добавляем файлы из корня хранилища
            File[] rootFile = this.directory != sub ? this.directory.listFiles(NUMERIC_FILE_FILTER) : dirFile;
            if (rootFile != dirFile) {
                if (rootFile == null) {
                    rootFile = new File[0];
                }
                final File[] files = new File[dirFile.length + rootFile.length];
                System.arraycopy(dirFile, 0, files, 0, dirFile.length);
                System.arraycopy(rootFile, 0, files, dirFile.length, rootFile.length);
                dirFile = files;
            }
        }
        if (dirFile.length > 1) {
            Arrays.sort(dirFile);
        }
        return dirFile;
    }

    /**
     * Подготовка поддиректории для логов.
     * - Всегда возвращает существующую директорию
     * - при ошибке или пустом имени возвращает корень хранилища
     *
     * @param subDirName имя поддиректории
     * @return поддиректорию или корень хранилища если не удалось (или указано null)
     */
    private File getSubDirectory(final String subDirName) {
        if (!TextUtils.isEmpty(subDirName)) {
            final File subDirectoryCandidate = new File(directory,
                    String.format(Locale.US, "", subDirName));
            if (!subDirectoryCandidate.exists()) {
                if (subDirectoryCandidate.mkdirs()) {
                    return subDirectoryCandidate;
                }
            } else if (subDirectoryCandidate.isDirectory()) {
                return subDirectoryCandidate;
            }
        }
        return this.directory;
    }

    private static byte[] buildPayload(final String id, final String payload) {
        final String data;
        if (id == null) {
            data = payload + SEPARATOR;
        } else {
            data = String.format(Locale.US,
                    "{\"channel\":\"%s\",\"params\":%s}%c",
                    id,
                    payload,
                    '#'
            );
        }
        try {
            return applyXor(data).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogReporter.report(e);
            return new byte[0];
        }
    }

    /**
     * Побайтовый XOR строки; повторное применение возвращает исходные данные
     */
    private static String applyXor(final String data) {
        final byte[] bytes = data.getBytes();
        final byte[] result = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            result[i] = (byte) (bytes[i] ^ 0x37);
        }
        return new String(result);
    }

    //**********************************************************************************************
    //                                      OUT DATA
    //**********************************************************************************************

    public final class LogFile {

        /**
         * записи, прочитанные из файла
         */
        final List<String> lines;
        /**
         * номер попытки отправки из суффикса имени файла
         */
        int index = -1;
        /**
         * файл лога
         */
        File file;

        public LogFile(File file) {
            this.file = file;
            final byte[] bytes = LogFileStore.this.readFile(file);
            final String data = applyXor(new String(bytes));
            final int contains;
            if ((contains = data.lastIndexOf(SEPARATOR.charAt(0))) != -1) {
                this.lines = Arrays.asList(data.substring(0, contains).split(SEPARATOR));
            } else {
                this.lines = Collections.emptyList();
            }
        }

        /**
         * Удалить файл и снять с него лок
         */
        public final void delete() {
            synchronized (LogFileStore.this.lock) {
                file.delete();
                unlockFile();
            }
        }

        public final int getIndex() {
            synchronized (LogFileStore.this.lock) {
                if (this.index < 0) {
                    final String fileName = file.getName();
                    final int lastDotIndex = fileName.lastIndexOf('.');
                    if (lastDotIndex < 0) {
                        this.index = 0;
                    } else {
                        final String fileIndex = fileName.substring(lastDotIndex + 1);
                        try {
                            this.index = Integer.parseInt(fileIndex);
                        } catch (NumberFormatException ignore) {
                            this.index = -1;
                        }
                    }
                }
            }
            return this.index;
        }

        void unlockFile() {
            final String stringPath = file.getAbsolutePath();
            final Pair<RandomAccessFile, FileLock> remove = LOCKED_FILES.get(stringPath);
            if (remove == null) {
                return;
            }
            try {
                remove.second.release();
                remove.first.close();
            } catch (ClosedChannelException ignore) {
                // канал уже закрыт
            } catch (IOException ignore) {
                // не удалось снять лок, всё равно убираем из мапы
            }
            LOCKED_FILES.remove(stringPath);
        }
    }
}
