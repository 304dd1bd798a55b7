/*
 * Lazy initializer that returns a new month-day-year formatter for the default locale on each
 * invoke. RatingHelper wraps it in a lazy, so one instance is made per helper.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DateFormatFactory extends Lambda implements Function0 {
    public static final DateFormatFactory INSTANCE = new DateFormatFactory();

    @Override
    public final Object invoke() {
        return new SimpleDateFormat("MMM dd yyyy", Locale.getDefault());
    }

    DateFormatFactory() {
        super(0);
    }
}
