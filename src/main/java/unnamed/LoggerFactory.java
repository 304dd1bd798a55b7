package unnamed;

/**
 * Makes the app's loggers; the long value is handed to each new logger.
 */
public final class LoggerFactory {

    public final Logger createLogger(long flags) {
        return new LogcatLogger(flags);
    }
}
