/*
 * Converts between stored column values and model values: a nullable epoch-millisecond Long
 * becomes a Date, and a list of strings is joined into one comma-separated string and split back.
 * Every converter maps null to null, and the DAOs call these static methods while reading and
 * writing rows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

public final class Converters {
    public static Date toDate(Long timestamp) {
        // The Long is taken as milliseconds since the epoch, which is how Date(long) reads it.
        return timestamp == null ? null : new Date(timestamp.longValue());
    }

    public static String joinCommaSeparated(List<String> list) {
        // Joins with "," and no prefix, suffix or limit, so ["US","DE"] gives "US,DE" and an empty
        // list gives "". Elements that contain a comma are not escaped, so they come back as
        // separate elements when split.
        return list != null ? CollectionsKt.joinToString((Iterable) list, (CharSequence) ",", "", "", -1, "...", null) : null;
    }

    public static List<String> splitCommaSeparated(String value) {
        if (value != null) {
            CharSequence sequence = (CharSequence) value;
            String[] delimiters = {","};
            Intrinsics.checkParameterIsNotNull(sequence, "receiver$0");
            Intrinsics.checkParameterIsNotNull(delimiters, "delimiters");
            int start = 0;
            String delimiter = delimiters[0];
            if (delimiter.length() != 0) {
                // split on every occurrence of the single non-empty delimiter
                int index = StringsKt.indexOf(sequence, delimiter, 0, false);
                // With no comma the whole input becomes the single element, so "" yields [""]
                // rather than an empty list.
                if (index == -1) {
                    return CollectionsKt.listOf(sequence.toString());
                }
                ArrayList<String> parts = new ArrayList<>(10);
                // Each pass takes the text up to the next comma and moves start past it. For "a,b"
                // the loop adds "a" and sets start to 2; no further comma is found, and the line
                // after the loop adds "b". A trailing comma, as in "a,", adds a final empty
                // string.
                do {
                    parts.add(sequence.subSequence(start, index).toString());
                    start = delimiter.length() + index;
                    index = StringsKt.indexOf(sequence, delimiter, start, false);
                } while (index != -1);
                parts.add(sequence.subSequence(start, sequence.length()).toString());
                return (List) parts;
            }
            // empty delimiter: split along the ranges between delimiter matches
            Sequence<IntRange> ranges = SequencesKt.sequenceOf(StringsKt.getIndices(sequence)); // not reached: the only delimiter is ","
            Intrinsics.checkParameterIsNotNull(ranges, "receiver$0");
            Iterable iterable = (Iterable) SequencesKt.asIterable(ranges);
            Collection<String> collection = (Collection) new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (IntRange range : (Iterable<IntRange>) iterable) {
                collection.add(StringsKt.substring(sequence, range));
            }
            return (List) collection;
        }
        return null;
    }
}
