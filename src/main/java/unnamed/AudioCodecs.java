package unnamed;

import java.util.TreeMap;

/**
 * Audio format codes of the player: the keys of a track's quality map (1 is MP3 128 kbps, 3 is
 * MP3 320 kbps, 10 the lossless file; Track2.TrackBuilder), the media_format of listening logs,
 * and the codes a livestream URL is filed under by bitrate (LivestreamDeserializer).
 */
public final class AudioCodecs {

    public static final int MP3_128 = 1;
    public static final int MP3_320 = 3;
    public static final int AAC_96 = 6;
    public static final int LOSSLESS = 10;

    /**
     * Codes in order of preference when a track offers several.
     */
    public static final int[] allCodes = {MP3_128, MP3_320, AAC_96, LOSSLESS};

    private AudioCodecs() {
    }

    public static String codecName(int code) {
        switch (code) {
            case MP3_128:
                return "MP3_128";
            case MP3_320:
                return "MP3_320";
            case AAC_96:
                return "AAC_96";
            case LOSSLESS:
                return "FLAC";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Bitrate in kbps to the code of an MP3 stream of that bitrate.
     */
    public static TreeMap<Integer, Integer> mp3BitrateToCode() {
        TreeMap<Integer, Integer> map = new TreeMap<>();
        map.put(128, MP3_128);
        map.put(320, MP3_320);
        return map;
    }

    /**
     * Bitrate in kbps to the code of an AAC stream of that bitrate.
     */
    public static TreeMap<Integer, Integer> aacBitrateToCode() {
        TreeMap<Integer, Integer> map = new TreeMap<>();
        map.put(96, AAC_96);
        return map;
    }
}
