/*
 * Interface for a sink that accepts, peeks at and flushes LogItem objects.
 */
package unnamed;

/**
 * Приёмник данных.
 */
public interface LogSink {

    LogItem peek();

    void write(LogItem item);

    void flush();
}
