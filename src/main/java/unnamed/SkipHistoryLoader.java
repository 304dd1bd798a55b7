package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.LinkedList;

/**
 * Reads the skip time stamps kept under one setting of the queue store (comma separated, as
 * SkipHistorySaver writes them), the newest limit of them.
 */
final class SkipHistoryLoader extends CountedTask<LinkedList<Long>> {
    private final TrackDatabase queueStore;
    private final String key;
    private final int limit;

    SkipHistoryLoader(Context context, TrackDatabase queueStore, String key, int limit) {
        super(context);
        this.queueStore = queueStore;
        this.key = key;
        this.limit = limit;
    }

    @Override
    public LinkedList<Long> getResult() {
        LinkedList<Long> timestamps = new LinkedList<>();
        String value = queueStore.getStringValue(key);
        if (!TextUtils.isEmpty(value)) {
            for (String stamp : value.split(",")) {
                timestamps.addLast(Long.parseLong(stamp.trim()));
            }
        }
        while (timestamps.size() > limit) {
            timestamps.removeFirst();
        }
        return timestamps;
    }
}
