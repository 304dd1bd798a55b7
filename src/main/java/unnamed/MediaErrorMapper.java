/*
 * Picks a code for a track from its quality map, and as a Parcelable TrackUrlFactory carries no
 * state through a parcel. getErrorCode returns 1 when the quality under key 1 has a positive key
 * or a non-empty label. Failing that, it returns 11 for special-type tracks, or, for tracks with
 * formats, the first code in AudioCodecs.allCodes present in the map, and otherwise -1.
 * createMetadata returns a DownloadItem built from an empty string.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MediaErrorMapper implements TrackUrlFactory {
    
    private static final String TAG = MediaErrorMapper.class.getCanonicalName();
    public static final Parcelable.Creator<MediaErrorMapper> CREATOR = new Parcelable.Creator<MediaErrorMapper>() {
        
        @Override
        public final MediaErrorMapper[] newArray(int size) {
            return new MediaErrorMapper[size];
        }
        
        @Override
        public final MediaErrorMapper createFromParcel(Parcel in) {
            // The parcel is not read and writeToParcel writes nothing, so an unparcelled copy is
            // simply a fresh instance.
            return new MediaErrorMapper((byte) 0);
        }
    };
    
    @NonNull
    @Override
    public final DownloadItem createMetadata(@NonNull Track4 track) {
        new TrackUrlBuilder();
        DownloadItem request = new DownloadItem("");
        Object[] logArgs = new Object[]{track.getTitle(), request};
        return request;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public final int getErrorCode(@NonNull Track4 track) {
        (new Object[1])[0] = AudioCodecs.codecName(1);
        int error = -1;
		ConcurrentHashMap<Integer, CompositeKey> qualities = track.getQualities();
		if (hasValue(qualities)) {
            error = 1;
        } else if (hasValue(qualities)) {
            error = 1;
        }
        
        if (error < 0) {
            if (track.isSpecialType()) {
                error = 11;
            } else if (track.hasFormats()) {
                // The search order follows allCodes, not the map. With allCodes {a, b, c} and map
                // keys {c, b}, the result is b.
                int[] codecs = AudioCodecs.allCodes;
                Map codes = track.getQualities();
                int i = 0;
                int length = codecs.length;
                
                int found;
                while (true) {
                    if (i >= length) {
                        found = -1;
                        break;
                    }
                    
                    int c = codecs[i];
                    // The int is boxed to Integer, which matches the map's Integer keys.
                    if (codes.containsKey(c)) {
                        found = c;
                        break;
                    }
                    
                    ++i;
                }
                
                error = found;
            }
        }
        
        Object[] resultArgs = new Object[]{AudioCodecs.codecName(error), track.getUniqueId()};
        return error;
    }
    
    private static boolean hasValue(Map<Integer, CompositeKey> qualities) {
		// Only the entry under key 1 is checked, and a missing entry counts as no value.
		CompositeKey quality = qualities.get(1);
		return quality != null && (quality.key > 0L || !TextUtils.isEmpty(quality.label));
	}
    
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
    }
    
    public MediaErrorMapper() {
    }
    
    protected MediaErrorMapper(byte unused) {
    }
    
}
