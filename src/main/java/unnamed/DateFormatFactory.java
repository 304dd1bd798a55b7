package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

final class DateFormatFactory extends dye implements dxu {
    public static final DateFormatFactory INSTANCE = new DateFormatFactory();

    @Override
    public final Object a() {
        // Uses the default locale at the moment a() runs, so month abbreviations follow the device
        // language.
        return new SimpleDateFormat("MMM dd yyyy", Locale.getDefault());
    }

    DateFormatFactory() {
        super(0);
    }
}
