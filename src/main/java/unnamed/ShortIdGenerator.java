/*
 * Produces an id string from two consent flags and a time in tenths of a second. encodeId joins
 * fixed-width binary fields: the header 000001, the time twice at 36 bits each, the value 59 at 12
 * bits, and one of four fixed bit blocks chosen by the flags. It then pads the bits to whole
 * bytes, turns them into bytes through BigInteger and Base64-encodes them in URL-safe form with no
 * padding or line breaks. Companion.generateId supplies the current time.
 */
package unnamed;

import android.util.Base64;

import java.math.BigInteger;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// builds a Base64url-encoded bit string from the consent flags and a timestamp
public final class ShortIdGenerator {

public static final Companion Companion = new Companion((byte) 0);

private ShortIdGenerator() {}

// the byte parameter only marks this constructor
public ShortIdGenerator(byte marker) {
    this();
}

/**
 * Left-pads the base-2 digits of n with zeros to width, so n 5 and width 8 give 00000101. A longer
 * result is returned unchanged, so a time of 2^36 or more would lengthen the string and shift
 * every later field. A negative n keeps its leading minus sign.
 */
private static String toPaddedBinary(long n, int width) {
    String bits = Long.toString(n, 2);
    int pad = width - bits.length();
    if (pad > 0) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pad; i++) {
            sb.append('0');
        }
        sb.append(bits);
        String str = sb.toString();
        Intrinsics.checkNotNullExpressionValue(str, "builder.toString()");
        return str;
    } else {
        Intrinsics.checkNotNullExpressionValue(bits, "bits");
        return bits;
    }
}

/**
 * Appends num zeros; a num of zero or less appends nothing.
 */
private static String padRight(String base, int num) {
    StringBuilder sb = new StringBuilder(base);
    for (int i = 0; i < num; i++) {
        sb.append('0');
    }
    return sb.toString();
}

public static String encodeId(boolean statistics, boolean targeted, long deciseconds) {

    String time2 = toPaddedBinary(deciseconds, 36);
    String time3 = toPaddedBinary(deciseconds, 36);

    final String payload = toPaddedBinary(59, 12);

    final String statisticsId = "00000000000100001001010001001000000001010011111000000000000000000000000000101101110111101111111111111111111111111011111111111101101111110111111111001111111111111111100110111101110110111001001111101000101010100111111100101010001101010101100111000110001000010100001001";

    final String noStatisticsNoAdsId = "00000000000100001001010001001000000001010000000000000000000000000000000000101101110111101111111111111111111111111011111111111101101111110111111111001111111111111111100110111101110110111001001111101000101010100111111100101010001101010101100111000110001000010100001001";

    final String statisticsNoAdsId = "00000000000100001001010001001000000001010010001000000000000000000000000000101101110111101111111111111111111111111011111111111101101111110111111111001111111111111111100110111101110110111001001111101000101010100111111100101010001101010101100111000110001000010100001001";

    final String noStatisticsAdsId = "00000000000100001001010001001000000001010001110000000000000000000000000000101101110111101111111111111111111111111011111111111101101111110111111111001111111111111111100110111101110110111001001111101000101010100111111100101010001101010101100111000110001000010100001001";

    final String userConsent = "000001";
    String idByUserConsent = "";

    if (statistics && targeted) idByUserConsent = statisticsId;
    else {
        // Exactly one flag is set here: statistics alone picks statisticsNoAdsId, and targeted
        // alone picks noStatisticsAdsId.
        if (statistics || targeted) {
            idByUserConsent = !targeted ? statisticsNoAdsId : noStatisticsAdsId;
        } else {
            idByUserConsent = noStatisticsNoAdsId;
        }
    }

    String deviceId = userConsent + time2 + time3 + payload + idByUserConsent;
    // Pads to the next multiple of 8. A length of 90 gives 97 % 8 = 1 and 8 - 1 - 1 = 6 zeros, for
    // 96 bits. A length of 96 gives 0 zeros and 97 gives 7, so the pad is always between 0 and 7.
    String paddedId = padRight(deviceId, (8 - ((7 + deviceId.length()) % 8)) - 1);

    if ((paddedId.length() % 8) != 0) { return null; }

    // The header's 1 bit sits in the first byte with that byte's top bit clear, so the byte is
    // nonzero and positive. toByteArray therefore yields exactly length / 8 bytes, with no byte
    // dropped and no sign byte added.
    String rawEncoded = Base64.encodeToString(new BigInteger(paddedId, 2).toByteArray(),
                                              Base64.DEFAULT);

    // Base64.DEFAULT pads with = and breaks long output into lines, so these replacements switch
    // to the URL-safe alphabet and remove the padding and the newlines.
    rawEncoded = StringsKt.replace(rawEncoded, "+", "-", false);
    String encoded = rawEncoded;
    encoded = StringsKt.replace(encoded, "/", "_", false);
    encoded = StringsKt.replace(encoded, "=", "", false);

    return StringsKt.replace(encoded, "\n", "", false);
}


public static final class Companion {

    private Companion() {}

    // the byte parameter only marks this constructor
    public Companion(byte marker) {
        this();
    }

    public static String generateId(boolean statistics, boolean targeted) {
        // Integer division truncates to whole tenths of a second.
        long deciseconds = System.currentTimeMillis() / 100;
        new ShortIdGenerator((byte) 0);
        return ShortIdGenerator.encodeId(statistics, targeted, deciseconds);
    }

}

}
