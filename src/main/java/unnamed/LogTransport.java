package unnamed;

import java.util.List;

/**
 * Взаимосвязь с конкретным фреймворком
 */
public interface LogTransport {

    /**
     * Есть ли подключение
     *
     * @return {@code true} если подключение есть
     */
    boolean isOnline();

    /**
     * Флаг готовности к обработке транзакции.
     *
     * @return {@code true} отправлять можно сейчас
     */
    boolean isReadyToSend();

    /**
     * Текущее время.
     *
     * @return Timestamp
     */
    long getCurrentTime();

    /**
     * Отправка данных на конкретный движок
     *
     * @param log      лог для отправки
     * @param callback коллбек
     */
    void send(LogItem log, LogCallback callback);

    /**
     * Отправка пачки на конкретный бэк
     *
     * @param batch    пачка записей
     * @param callback коллбек
     */
    void sendBatch(List<String> batch, LogCallback callback);
}
