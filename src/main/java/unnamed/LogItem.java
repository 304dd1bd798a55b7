package unnamed;

/**
 * Сущность, которая отдаёт данные для отправки
 */
public interface LogItem {

    /**
     * Получить данные
     *
     * @param isOnline отправлять они онлайн или нет
     * @return строка
     */
    String getPayload(boolean isOnline);

    /**
     * @return канал для отправки данных
     */
    String getChannel();
}
