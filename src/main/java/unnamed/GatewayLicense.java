/*
 * Models the license response as Jackson reads it from JSON. A top-level record of seven nullable
 * fields nests an Options record of 24 nullable fields, which nests AudioQualities (five string
 * lists) and SoundQuality (five flags). Jackson builds each level through a static @JsonCreator
 * factory that forwards to the class's companion and then to the plain constructor, and unknown
 * keys are skipped at every level. Each class compares, hashes and prints itself field by field,
 * and nested records take part through their own equals, hashCode and toString.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * License response as returned by the Gateway.
 */
@JsonIgnoreProperties(
   ignoreUnknown = true
)
public final class GatewayLicense {

   /**
    * This is the shared, stateless instance that the static factory forwards to. The byte argument
    * only selects the constructor that can reach the private one, and its value is never read.
    */
   public static final unnamed.GatewayLicense.Companion companion = new unnamed.GatewayLicense.Companion((byte) 0);

   @com.fasterxml.jackson.annotation.JsonCreator
   public static final unnamed.GatewayLicense createFromGateway(@com.fasterxml.jackson.annotation.JsonProperty("CONTENT_KEY") String contentKey, @com.fasterxml.jackson.annotation.JsonProperty("DEVICE_SERIAL") String deviceSerial, @com.fasterxml.jackson.annotation.JsonProperty("EXPIRATION_TIMESTAMP") Long expirationTimestampMs, @com.fasterxml.jackson.annotation.JsonProperty("OFFER_TYPE") Integer offerType, @com.fasterxml.jackson.annotation.JsonProperty("OPTIONS") unnamed.GatewayLicense.Options options, @com.fasterxml.jackson.annotation.JsonProperty("SERVER_TIMESTAMP") Long serverTimestampMs, @com.fasterxml.jackson.annotation.JsonProperty("USER_ID") Integer userId) {
      // Forwarding keeps construction in one place, the companion, which passes the seven values
      // to the constructor in this same order.
      return companion.createFromGateway(contentKey, deviceSerial, expirationTimestampMs, offerType, options, serverTimestampMs, userId);
   }

   /**
    * Compares by value over all seven fields. Anything that is not a GatewayLicense, including
    * null, compares unequal.
    */
   @Override
   public final boolean equals(java.lang.Object other) {
      boolean result;
      // Identity returns true at once, without reading any field.
      if (this != other) {
         boolean fieldsEqual;
         compare: {
            if (other instanceof unnamed.GatewayLicense) {
               unnamed.GatewayLicense that = (unnamed.GatewayLicense) other;
               // Fields are compared in declaration order, and the chain stops at the first
               // mismatch. Intrinsics.areEqual counts two nulls as equal and otherwise calls
               // equals, so boxed numbers compare by value and options compares deeply through
               // Options.equals.
               if (Intrinsics.areEqual((Object) this.contentKey, (Object) that.contentKey) && Intrinsics.areEqual((Object) this.deviceSerial, (Object) that.deviceSerial) && Intrinsics.areEqual(this.expirationTimestampMs, that.expirationTimestampMs) && Intrinsics.areEqual(this.offerType, that.offerType) && Intrinsics.areEqual(this.options, that.options) && Intrinsics.areEqual(this.serverTimestampMs, that.serverTimestampMs) && Intrinsics.areEqual(this.userId, that.userId)) {
                  fieldsEqual = true;
                  break compare;
               }
            }

            // Reached when the other object is a different type or any field differs.
            fieldsEqual = false;
         }

         // fieldsEqual true returns directly; false falls to result = false and the shared return
         // below.
         if (fieldsEqual) {
            return true;
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }

   /**
    * Uses a 31-multiplier scheme. The total starts at 0, and for each field in declaration order
    * the field's hash is added (0 when null) and the total is multiplied by 31. The last field,
    * userId, is added without a final multiply. Example: with only offerType = 1 and userId = 2
    * set, the totals run 0, 0, 0, 31, 961, 29791 and finish at 29791 + 2 = 29793. int arithmetic
    * wraps silently on overflow.
    */
   @Override
   public final int hashCode() {
      int fallback = 0;
      String text = this.contentKey;
      int contentKeyHash;
      if (text != null) {
         contentKeyHash = text.hashCode();
      } else {
         contentKeyHash = 0;
      }

      // Adding 0 seeds the running total, so the first field's hash is simply multiplied by 31.
      int step = (contentKeyHash + 0) * 31;
      text = this.deviceSerial;
      int deviceSerialHash;
      if (text != null) {
         deviceSerialHash = text.hashCode();
      } else {
         deviceSerialHash = 0;
      }

      // step and result take turns holding the running total; the two names stand for the same
      // quantity.
      int result = (deviceSerialHash + step) * 31;
      Long timestamp = this.expirationTimestampMs;
      int expirationHash;
      if (timestamp != null) {
         // Long.hashCode combines the high and low 32 bits with XOR, so both halves of the
         // timestamp affect the hash.
         expirationHash = timestamp.hashCode();
      } else {
         expirationHash = 0;
      }

      step = (result + expirationHash) * 31;
      Integer number = this.offerType;
      int offerTypeHash;
      if (number != null) {
         // Integer.hashCode is the int value itself, so offerType 1 contributes exactly 1 before
         // the multiply.
         offerTypeHash = number.hashCode();
      } else {
         offerTypeHash = 0;
      }

      result = (step + offerTypeHash) * 31;
      unnamed.GatewayLicense.Options licenseOptions = this.options;
      int optionsHash;
      // The nested Options contributes its own 24-field hash. This keeps the outer hash consistent
      // with equals, which compares options deeply.
      if (licenseOptions != null) {
         optionsHash = licenseOptions.hashCode();
      } else {
         optionsHash = 0;
      }

      step = (optionsHash + result) * 31;
      timestamp = this.serverTimestampMs;
      int serverTimestampHash;
      if (timestamp != null) {
         serverTimestampHash = timestamp.hashCode();
      } else {
         serverTimestampHash = 0;
      }

      // The operands are written in the other order here, but addition commutes, so the running
      // total is the same as with step + hash.
      result = (serverTimestampHash + step) * 31;
      number = this.userId;
      int userIdHash;
      if (number != null) {
         userIdHash = number.hashCode();
      } else {
         userIdHash = fallback;
      }

      // Changing the field order in this chain would change every hash value, but equal objects
      // would still hash alike as long as all seven fields stay included.
      return userIdHash + result;
   }

   @Override
   public final java.lang.String toString() {
      // Prints every field by name in declaration order, showing null as the text null. options is
      // expanded through Options.toString, which in turn prints the license token and both nested
      // records.
      return "GatewayLicense(contentKey=" + this.contentKey + ", deviceSerial=" + this.deviceSerial + ", expirationTimestampMs=" + this.expirationTimestampMs + ", offerType=" + this.offerType + ", options=" + this.options + ", serverTimestampMs=" + this.serverTimestampMs + ", userId=" + this.userId + ")";
   }

   /**
    * Stores each argument as given, with no null checks, so every field may be null. Code outside
    * Jackson can build instances directly, using the same parameter order as the factory.
    */
   public GatewayLicense(String contentKey, String deviceSerial, Long expirationTimestampMs, Integer offerType, Options options, Long serverTimestampMs, Integer userId) {
      super();
      this.contentKey = contentKey;
      this.deviceSerial = deviceSerial;
      this.expirationTimestampMs = expirationTimestampMs;
      this.offerType = offerType;
      this.options = options;
      this.serverTimestampMs = serverTimestampMs;
      this.userId = userId;
   }

   /**
    * contentKey and userId are private, unlike the rest, yet both still take part in equals,
    * hashCode and toString.
    */
   private final String contentKey;
   final String deviceSerial;
   /**
    * This boxed Long comes from EXPIRATION_TIMESTAMP. It is separate from the Integer
    * expirationTimestamp inside Options, and this file never compares the two.
    */
   final Long expirationTimestampMs;
   final Integer offerType;
   final unnamed.GatewayLicense.Options options;
   final Long serverTimestampMs;
   private final Integer userId;

   /**
    * Holds the OPTIONS object of the license response. Like the outer record it is immutable in
    * its references, accepts null for every field and ignores unknown JSON keys.
    */
   @JsonIgnoreProperties(
      ignoreUnknown = true
   )
   public static final class Options {

      /**
       * This stateless companion instance receives the factory call; the byte argument is unused.
       */
      public static final unnamed.GatewayLicense.Options.Companion companion = new unnamed.GatewayLicense.Options.Companion((byte) 0);

      /**
       * Jackson's creator for the nested OPTIONS object. The 24 parameters map to snake_case JSON
       * keys, and audio_qualities and sound_quality are built through the AudioQualities and
       * SoundQuality factories. Any key absent from the JSON reaches this method as null.
       */
      @com.fasterxml.jackson.annotation.JsonCreator
      public static final unnamed.GatewayLicense.Options createFromGateway(@com.fasterxml.jackson.annotation.JsonProperty("ads_audio") java.lang.Boolean adsAudio, @com.fasterxml.jackson.annotation.JsonProperty("ads_display") java.lang.Boolean adsDisplay, @com.fasterxml.jackson.annotation.JsonProperty("audio_qualities") unnamed.GatewayLicense.Options.AudioQualities audioQualities, @com.fasterxml.jackson.annotation.JsonProperty("sound_quality") unnamed.GatewayLicense.Options.SoundQuality soundQuality, @com.fasterxml.jackson.annotation.JsonProperty("can_subscribe") java.lang.Boolean canSubscribe, @com.fasterxml.jackson.annotation.JsonProperty("can_subscribe_family") java.lang.Boolean canSubscribeFamily, @com.fasterxml.jackson.annotation.JsonProperty("default_download_on_network") java.lang.Boolean defaultDownloadOnNetwork, @com.fasterxml.jackson.annotation.JsonProperty("expiration_timestamp") java.lang.Integer expirationTimestamp, @com.fasterxml.jackson.annotation.JsonProperty("hq") java.lang.Boolean hq, @com.fasterxml.jackson.annotation.JsonProperty("license_token") java.lang.String licenseToken, @com.fasterxml.jackson.annotation.JsonProperty("lossless") java.lang.Boolean lossless, @com.fasterxml.jackson.annotation.JsonProperty("offline") java.lang.Boolean offline, @com.fasterxml.jackson.annotation.JsonProperty("preview") java.lang.Boolean preview, @com.fasterxml.jackson.annotation.JsonProperty("radio") java.lang.Boolean radio, @com.fasterxml.jackson.annotation.JsonProperty("radio_skips") java.lang.Integer radioSkips, @com.fasterxml.jackson.annotation.JsonProperty("show_subscription_section") java.lang.Boolean showSubscriptionSection, @com.fasterxml.jackson.annotation.JsonProperty("streaming") java.lang.Boolean streaming, @com.fasterxml.jackson.annotation.JsonProperty("streaming_duration") java.lang.Integer streamingDuration, @com.fasterxml.jackson.annotation.JsonProperty("streaming_group") java.lang.String streamingGroup, @com.fasterxml.jackson.annotation.JsonProperty("streaming_used") java.lang.Integer streamingUsed, @com.fasterxml.jackson.annotation.JsonProperty("timestamp") java.lang.Integer timestamp, @com.fasterxml.jackson.annotation.JsonProperty("too_many_devices") java.lang.Boolean tooManyDevices, @com.fasterxml.jackson.annotation.JsonProperty("limited_offline") java.lang.Boolean limitedOffline, @com.fasterxml.jackson.annotation.JsonProperty("limited_offline_playlist_ids") java.util.List<String> limitedOfflinePlaylistIds) {
         // The argument order must match the companion's parameter order exactly. Many
         // neighbouring parameters share a type, such as the runs of Boolean flags, so a swap
         // would compile and silently misassign fields.
         return companion.createFromGateway(adsAudio, adsDisplay, audioQualities, soundQuality, canSubscribe, canSubscribeFamily, defaultDownloadOnNetwork, expirationTimestamp, hq, licenseToken, lossless, offline, preview, radio, radioSkips, showSubscriptionSection, streaming, streamingDuration, streamingGroup, streamingUsed, timestamp, tooManyDevices, limitedOffline, limitedOfflinePlaylistIds);
      }

      /**
       * Compares by value across all 24 fields, in constructor-parameter order.
       */
      @Override
      public final boolean equals(java.lang.Object other) {
         // Always true; it only carries the result of the matched path out of the labelled blocks.
         boolean equalResult = true;
         boolean result;
         if (this != other) {
            // The inner block sets fieldsEqual. A match breaks out of matched and returns
            // equalResult, and a mismatch returns false before reaching it.
            matched: {
               boolean fieldsEqual;
               compare: {
                  if (other instanceof unnamed.GatewayLicense.Options) {
                     unnamed.GatewayLicense.Options that = (unnamed.GatewayLicense.Options) other;
                     // Compares field by field, null-safe, and stops at the first difference. The
                     // nested records compare through their own equals, and
                     // limitedOfflinePlaylistIds compares as a List, so element order matters.
                     if (Intrinsics.areEqual(this.adsAudio, that.adsAudio) && Intrinsics.areEqual(this.adsDisplay, that.adsDisplay) && Intrinsics.areEqual(this.audioQualities, that.audioQualities) && Intrinsics.areEqual(this.soundQuality, that.soundQuality) && Intrinsics.areEqual(this.canSubscribe, that.canSubscribe) && Intrinsics.areEqual(this.canSubscribeFamily, that.canSubscribeFamily) && Intrinsics.areEqual(this.defaultDownloadOnNetwork, that.defaultDownloadOnNetwork) && Intrinsics.areEqual(this.expirationTimestamp, that.expirationTimestamp) && Intrinsics.areEqual(this.hq, that.hq) && Intrinsics.areEqual((Object) this.licenseToken, (Object) that.licenseToken) && Intrinsics.areEqual(this.lossless, that.lossless) && Intrinsics.areEqual(this.offline, that.offline) && Intrinsics.areEqual(this.preview, that.preview) && Intrinsics.areEqual(this.radio, that.radio) && Intrinsics.areEqual(this.radioSkips, that.radioSkips) && Intrinsics.areEqual(this.showSubscriptionSection, that.showSubscriptionSection) && Intrinsics.areEqual(this.streaming, that.streaming) && Intrinsics.areEqual(this.streamingDuration, that.streamingDuration) && Intrinsics.areEqual((Object) this.streamingGroup, (Object) that.streamingGroup) && Intrinsics.areEqual(this.streamingUsed, that.streamingUsed) && Intrinsics.areEqual(this.timestamp, that.timestamp) && Intrinsics.areEqual(this.tooManyDevices, that.tooManyDevices) && Intrinsics.areEqual(this.limitedOffline, that.limitedOffline) && Intrinsics.areEqual(this.limitedOfflinePlaylistIds, that.limitedOfflinePlaylistIds)) {
                        fieldsEqual = true;
                        break compare;
                     }
                  }

                  fieldsEqual = false;
               }

               if (fieldsEqual) {
                  break matched;
               }

               result = false;
               return result;
            }

            result = equalResult;
            return result;
         }

         result = true;
         return result;
      }

      /**
       * Uses the same scheme as the outer hash over 24 fields in constructor order: add each
       * field's hash (0 for null), then multiply by 31, leaving the last field unmultiplied.
       * Boolean contributes 1231 for true and 1237 for false, so false and null hash differently,
       * just as equals tells them apart. Example: if only limitedOfflinePlaylistIds is non-null,
       * the result is exactly that list's hash.
       */
      @Override
      public final int hashCode() {
         int fallback = 0;
         Boolean flag = this.adsAudio;
         int adsAudioHash;
         if (flag != null) {
            adsAudioHash = flag.hashCode();
         } else {
            adsAudioHash = 0;
         }

         // With 24 fields, the first hash is multiplied by 31 twenty-three times, and the product
         // wraps around in int arithmetic without error.
         int result = (adsAudioHash + 0) * 31;
         flag = this.adsDisplay;
         int adsDisplayHash;
         if (flag != null) {
            adsDisplayHash = flag.hashCode();
         } else {
            adsDisplayHash = 0;
         }

         int step = (result + adsDisplayHash) * 31;
         unnamed.GatewayLicense.Options.AudioQualities qualities = this.audioQualities;
         int audioQualitiesHash;
         // Nested records hash through their own hashCode, consistent with equals comparing them
         // deeply.
         if (qualities != null) {
            audioQualitiesHash = qualities.hashCode();
         } else {
            audioQualitiesHash = 0;
         }

         result = (step + audioQualitiesHash) * 31;
         unnamed.GatewayLicense.Options.SoundQuality sound = this.soundQuality;
         int soundQualityHash;
         if (sound != null) {
            soundQualityHash = sound.hashCode();
         } else {
            soundQualityHash = 0;
         }

         step = (result + soundQualityHash) * 31;
         flag = this.canSubscribe;
         int canSubscribeHash;
         if (flag != null) {
            canSubscribeHash = flag.hashCode();
         } else {
            canSubscribeHash = 0;
         }

         result = (step + canSubscribeHash) * 31;
         flag = this.canSubscribeFamily;
         int canSubscribeFamilyHash;
         if (flag != null) {
            canSubscribeFamilyHash = flag.hashCode();
         } else {
            canSubscribeFamilyHash = 0;
         }

         step = (result + canSubscribeFamilyHash) * 31;
         flag = this.defaultDownloadOnNetwork;
         int defaultDownloadHash;
         if (flag != null) {
            defaultDownloadHash = flag.hashCode();
         } else {
            defaultDownloadHash = 0;
         }

         result = (step + defaultDownloadHash) * 31;
         Integer expirationValue = this.expirationTimestamp;
         int expirationHash;
         // expirationTimestamp is an Integer here, so its hash is its plain int value.
         if (expirationValue != null) {
            expirationHash = expirationValue.hashCode();
         } else {
            expirationHash = 0;
         }

         step = (result + expirationHash) * 31;
         flag = this.hq;
         int hqHash;
         if (flag != null) {
            hqHash = flag.hashCode();
         } else {
            hqHash = 0;
         }

         result = (step + hqHash) * 31;
         String text = this.licenseToken;
         int licenseTokenHash;
         // String.hashCode depends only on the characters, so equal tokens always produce equal
         // hashes.
         if (text != null) {
            licenseTokenHash = text.hashCode();
         } else {
            licenseTokenHash = 0;
         }

         step = (result + licenseTokenHash) * 31;
         flag = this.lossless;
         int losslessHash;
         if (flag != null) {
            losslessHash = flag.hashCode();
         } else {
            losslessHash = 0;
         }

         result = (step + losslessHash) * 31;
         flag = this.offline;
         int offlineHash;
         if (flag != null) {
            offlineHash = flag.hashCode();
         } else {
            offlineHash = 0;
         }

         step = (result + offlineHash) * 31;
         flag = this.preview;
         int previewHash;
         if (flag != null) {
            previewHash = flag.hashCode();
         } else {
            previewHash = 0;
         }

         result = (step + previewHash) * 31;
         flag = this.radio;
         int radioHash;
         if (flag != null) {
            radioHash = flag.hashCode();
         } else {
            radioHash = 0;
         }

         step = (result + radioHash) * 31;
         Integer number = this.radioSkips;
         int radioSkipsHash;
         if (number != null) {
            radioSkipsHash = number.hashCode();
         } else {
            radioSkipsHash = 0;
         }

         result = (step + radioSkipsHash) * 31;
         flag = this.showSubscriptionSection;
         int showSubscriptionHash;
         if (flag != null) {
            showSubscriptionHash = flag.hashCode();
         } else {
            showSubscriptionHash = 0;
         }

         step = (result + showSubscriptionHash) * 31;
         flag = this.streaming;
         int streamingHash;
         if (flag != null) {
            streamingHash = flag.hashCode();
         } else {
            streamingHash = 0;
         }

         result = (step + streamingHash) * 31;
         number = this.streamingDuration;
         int streamingDurationHash;
         if (number != null) {
            streamingDurationHash = number.hashCode();
         } else {
            streamingDurationHash = 0;
         }

         step = (result + streamingDurationHash) * 31;
         text = this.streamingGroup;
         int streamingGroupHash;
         if (text != null) {
            streamingGroupHash = text.hashCode();
         } else {
            streamingGroupHash = 0;
         }

         // The remaining steps write the field hash first; addition commutes, so the totals equal
         // the step + hash form used above.
         result = (streamingGroupHash + step) * 31;
         number = this.streamingUsed;
         int streamingUsedHash;
         if (number != null) {
            streamingUsedHash = number.hashCode();
         } else {
            streamingUsedHash = 0;
         }

         step = (streamingUsedHash + result) * 31;
         number = this.timestamp;
         int timestampHash;
         if (number != null) {
            timestampHash = number.hashCode();
         } else {
            timestampHash = 0;
         }

         result = (timestampHash + step) * 31;
         flag = this.tooManyDevices;
         int tooManyDevicesHash;
         if (flag != null) {
            tooManyDevicesHash = flag.hashCode();
         } else {
            tooManyDevicesHash = 0;
         }

         step = (tooManyDevicesHash + result) * 31;
         flag = this.limitedOffline;
         int limitedOfflineHash;
         if (flag != null) {
            limitedOfflineHash = flag.hashCode();
         } else {
            limitedOfflineHash = 0;
         }

         result = (limitedOfflineHash + step) * 31;
         List<String> playlistIds = this.limitedOfflinePlaylistIds;
         int playlistIdsHash;
         // List.hashCode is defined by the List contract over the elements in order, so equal
         // lists of different implementations hash alike.
         if (playlistIds != null) {
            playlistIdsHash = playlistIds.hashCode();
         } else {
            playlistIdsHash = fallback;
         }

         // The final field is added without multiplying, which closes the chain.
         return playlistIdsHash + result;
      }

      @Override
      public final java.lang.String toString() {
         // Prints all 24 fields in constructor order, null as the text null, and the nested
         // records through their own toString. The last label reads limitedOfflinePlaylistsId
         // rather than the field's name.
         return "Options(adsAudio=" + this.adsAudio + ", adsDisplay=" + this.adsDisplay + ", audioQualities=" + this.audioQualities + ", soundQuality=" + this.soundQuality + ", canSubscribe=" + this.canSubscribe + ", canSubscribeFamily=" + this.canSubscribeFamily + ", defaultDownloadOnNetwork=" + this.defaultDownloadOnNetwork + ", expirationTimestamp=" + this.expirationTimestamp + ", hq=" + this.hq + ", licenseToken=" + this.licenseToken + ", lossless=" + this.lossless + ", offline=" + this.offline + ", preview=" + this.preview + ", radio=" + this.radio + ", radioSkips=" + this.radioSkips + ", showSubscriptionSection=" + this.showSubscriptionSection + ", streaming=" + this.streaming + ", streamingDuration=" + this.streamingDuration + ", streamingGroup=" + this.streamingGroup + ", streamingUsed=" + this.streamingUsed + ", timestamp=" + this.timestamp + ", tooManyDevices=" + this.tooManyDevices + ", limitedOffline=" + this.limitedOffline + ", limitedOfflinePlaylistsId=" + this.limitedOfflinePlaylistIds + ")";
      }

      /**
       * Stores all 24 arguments as given, without null checks or copies. The playlist list is held
       * by reference, so if the caller later changes that list, this object sees the change.
       */
      public Options(Boolean adsAudio, Boolean adsDisplay, AudioQualities audioQualities, SoundQuality soundQuality, Boolean canSubscribe, Boolean canSubscribeFamily, Boolean defaultDownloadOnNetwork, Integer expirationTimestamp, Boolean hq, String licenseToken, Boolean lossless, Boolean offline, Boolean preview, Boolean radio, Integer radioSkips, Boolean showSubscriptionSection, Boolean streaming, Integer streamingDuration, String streamingGroup, Integer streamingUsed, Integer timestamp, Boolean tooManyDevices, Boolean limitedOffline, List<String> limitedOfflinePlaylistIds) {
         super();
         this.adsAudio = adsAudio;
         this.adsDisplay = adsDisplay;
         this.audioQualities = audioQualities;
         this.soundQuality = soundQuality;
         this.canSubscribe = canSubscribe;
         this.canSubscribeFamily = canSubscribeFamily;
         this.defaultDownloadOnNetwork = defaultDownloadOnNetwork;
         this.expirationTimestamp = expirationTimestamp;
         this.hq = hq;
         this.licenseToken = licenseToken;
         this.lossless = lossless;
         this.offline = offline;
         this.preview = preview;
         this.radio = radio;
         this.radioSkips = radioSkips;
         this.showSubscriptionSection = showSubscriptionSection;
         this.streaming = streaming;
         this.streamingDuration = streamingDuration;
         this.streamingGroup = streamingGroup;
         this.streamingUsed = streamingUsed;
         this.timestamp = timestamp;
         this.tooManyDevices = tooManyDevices;
         this.limitedOffline = limitedOffline;
         this.limitedOfflinePlaylistIds = limitedOfflinePlaylistIds;
      }

      /**
       * Fields are declared alphabetically except soundQuality, which comes last. equals, hashCode
       * and toString follow the constructor order, so declaration order has no effect on
       * behaviour.
       */
      final Boolean adsAudio;
      final Boolean adsDisplay;
      final unnamed.GatewayLicense.Options.AudioQualities audioQualities;
      final Boolean canSubscribe;
      final Boolean canSubscribeFamily;
      final Boolean defaultDownloadOnNetwork;
      /**
       * Private fields such as this one are still read by equals, hashCode and toString in this
       * class.
       */
      private final Integer expirationTimestamp;
      final Boolean hq;
      final String licenseToken;
      final Boolean limitedOffline;
      final List<String> limitedOfflinePlaylistIds;
      final Boolean lossless;
      final Boolean offline;
      final Boolean preview;
      final Boolean radio;
      final Integer radioSkips;
      final Boolean showSubscriptionSection;
      final Boolean streaming;
      private final Integer streamingDuration;
      final String streamingGroup;
      private final Integer streamingUsed;
      private final Integer timestamp;
      final Boolean tooManyDevices;
      final unnamed.GatewayLicense.Options.SoundQuality soundQuality;

      /**
       * Maps the audio_qualities object: five lists of strings, one per key. Each list is kept as
       * Jackson built it and is null when its key is absent.
       */
      @JsonIgnoreProperties(
         ignoreUnknown = true
      )
      public static final class AudioQualities {

         /**
          * Static companion instance reached by the static factory; the byte argument is not read.
          */
         public static final unnamed.GatewayLicense.Options.AudioQualities.Companion companion = new unnamed.GatewayLicense.Options.AudioQualities.Companion((byte) 0);

         /**
          * Jackson's creator for the nested object. It forwards the five lists unchanged, in
          * parameter order, through the companion.
          */
         @com.fasterxml.jackson.annotation.JsonCreator
         public static final unnamed.GatewayLicense.Options.AudioQualities createFromGateway(@com.fasterxml.jackson.annotation.JsonProperty("connected_device_streaming") java.util.List<String> connectedDeviceStreaming, @com.fasterxml.jackson.annotation.JsonProperty("mobile_download") java.util.List<String> mobileDownload, @com.fasterxml.jackson.annotation.JsonProperty("mobile_streaming") java.util.List<String> mobileStreaming, @com.fasterxml.jackson.annotation.JsonProperty("wifi_download") java.util.List<String> wifiDownload, @com.fasterxml.jackson.annotation.JsonProperty("wifi_streaming") java.util.List<String> wifiStreaming) {
            return companion.createFromGateway(connectedDeviceStreaming, mobileDownload, mobileStreaming, wifiDownload, wifiStreaming);
         }

         /**
          * Equal when the other object has the same type and all five lists match element by
          * element in order, with two missing lists counting as equal.
          */
         @Override
         public final boolean equals(java.lang.Object other) {
            boolean result;
            if (this != other) {
               compare: {
                  if (other instanceof unnamed.GatewayLicense.Options.AudioQualities) {
                     unnamed.GatewayLicense.Options.AudioQualities that = (unnamed.GatewayLicense.Options.AudioQualities) other;
                     if (Intrinsics.areEqual(this.connectedDeviceStreaming, that.connectedDeviceStreaming) && Intrinsics.areEqual(this.mobileDownload, that.mobileDownload) && Intrinsics.areEqual(this.mobileStreaming, that.mobileStreaming) && Intrinsics.areEqual(this.wifiDownload, that.wifiDownload) && Intrinsics.areEqual(this.wifiStreaming, that.wifiStreaming)) {
                        result = true;
                        break compare;
                     }
                  }

                  result = false;
               }

               // result is reused: true from the inner block returns at once, and false falls
               // through to the final return.
               if (result) {
                  return true;
               }

               result = false;
            } else {
               result = true;
            }

            return result;
         }

         /**
          * A five-field version of the same hash scheme. Example: with only
          * connectedDeviceStreaming set and its list hashing to h, the total is multiplied by 31
          * four times, giving h * 923521. A list set only in wifiStreaming adds its hash with no
          * multiplier.
          */
         @Override
         public final int hashCode() {
            int fallback = 0;
            List<String> values = this.connectedDeviceStreaming;
            int connectedHash;
            if (values != null) {
               connectedHash = values.hashCode();
            } else {
               connectedHash = 0;
            }

            int result = (connectedHash + 0) * 31;
            values = this.mobileDownload;
            int mobileDownloadHash;
            if (values != null) {
               mobileDownloadHash = values.hashCode();
            } else {
               mobileDownloadHash = 0;
            }

            int step = (result + mobileDownloadHash) * 31;
            values = this.mobileStreaming;
            int mobileStreamingHash;
            if (values != null) {
               mobileStreamingHash = values.hashCode();
            } else {
               mobileStreamingHash = 0;
            }

            result = (step + mobileStreamingHash) * 31;
            values = this.wifiDownload;
            int wifiDownloadHash;
            if (values != null) {
               wifiDownloadHash = values.hashCode();
            } else {
               wifiDownloadHash = 0;
            }

            step = (result + wifiDownloadHash) * 31;
            values = this.wifiStreaming;
            int wifiStreamingHash;
            if (values != null) {
               wifiStreamingHash = values.hashCode();
            } else {
               wifiStreamingHash = fallback;
            }

            return wifiStreamingHash + step;
         }

         @Override
         public final java.lang.String toString() {
            // Prints the five lists in constructor order, each through List.toString or as null.
            return "AudioQualities(connectedDeviceStreaming=" + this.connectedDeviceStreaming + ", mobileDownload=" + this.mobileDownload + ", mobileStreaming=" + this.mobileStreaming + ", wifiDownload=" + this.wifiDownload + ", wifiStreaming=" + this.wifiStreaming + ")";
         }

         /**
          * Keeps the five list references as passed, with no copying and no null checks.
          */
         public AudioQualities(List<String> connectedDeviceStreaming, List<String> mobileDownload, List<String> mobileStreaming, List<String> wifiDownload, List<String> wifiStreaming) {
            super();
            this.connectedDeviceStreaming = connectedDeviceStreaming;
            this.mobileDownload = mobileDownload;
            this.mobileStreaming = mobileStreaming;
            this.wifiDownload = wifiDownload;
            this.wifiStreaming = wifiStreaming;
         }

         final List<String> connectedDeviceStreaming;
         final List<String> mobileDownload;
         final List<String> mobileStreaming;
         final List<String> wifiDownload;
         final List<String> wifiStreaming;

         /**
          * Holds the real factory; the private constructor and the byte overload confine creation
          * to the static companion field.
          */
         public static final class Companion {
            private Companion() {
               super();
            }

            /**
             * This method is also annotated as a creator, but Jackson resolves creators on the
             * target class itself. Deserialisation therefore reaches it through the static
             * createFromGateway above.
             */
            @com.fasterxml.jackson.annotation.JsonCreator
            public final unnamed.GatewayLicense.Options.AudioQualities createFromGateway(@com.fasterxml.jackson.annotation.JsonProperty("connected_device_streaming") java.util.List<String> connectedDeviceStreaming, @com.fasterxml.jackson.annotation.JsonProperty("mobile_download") java.util.List<String> mobileDownload, @com.fasterxml.jackson.annotation.JsonProperty("mobile_streaming") java.util.List<String> mobileStreaming, @com.fasterxml.jackson.annotation.JsonProperty("wifi_download") java.util.List<String> wifiDownload, @com.fasterxml.jackson.annotation.JsonProperty("wifi_streaming") java.util.List<String> wifiStreaming) {
               return new unnamed.GatewayLicense.Options.AudioQualities(connectedDeviceStreaming, mobileDownload, mobileStreaming, wifiDownload, wifiStreaming);
            }

            public Companion(byte marker) {
               this();
            }
         }
      }

      /**
       * Maps the sound_quality object: five optional flags keyed low, standard, high, lossless and
       * reality, each null when its key is absent.
       */
      @JsonIgnoreProperties(
         ignoreUnknown = true
      )
      public static final class SoundQuality {

         public static final unnamed.GatewayLicense.Options.SoundQuality.Companion companion = new unnamed.GatewayLicense.Options.SoundQuality.Companion((byte) 0);

         /**
          * Jackson's creator for this object, forwarding the five flags through the companion in
          * parameter order.
          */
         @com.fasterxml.jackson.annotation.JsonCreator
         public static final unnamed.GatewayLicense.Options.SoundQuality createFromGateway(@com.fasterxml.jackson.annotation.JsonProperty("low") java.lang.Boolean low, @com.fasterxml.jackson.annotation.JsonProperty("standard") java.lang.Boolean standard, @com.fasterxml.jackson.annotation.JsonProperty("high") java.lang.Boolean high, @com.fasterxml.jackson.annotation.JsonProperty("lossless") java.lang.Boolean lossless, @com.fasterxml.jackson.annotation.JsonProperty("reality") java.lang.Boolean reality) {
            return companion.createFromGateway(low, standard, high, lossless, reality);
         }

         @Override
         public final boolean equals(java.lang.Object other) {
            boolean result;
            if (this != other) {
               boolean fieldsEqual;
               compare: {
                  if (other instanceof unnamed.GatewayLicense.Options.SoundQuality) {
                     unnamed.GatewayLicense.Options.SoundQuality that = (unnamed.GatewayLicense.Options.SoundQuality) other;
                     // All five flags must match under the null-safe comparison, so a null flag
                     // equals only another null flag, never false.
                     if (Intrinsics.areEqual(this.low, that.low) && Intrinsics.areEqual(this.standard, that.standard) && Intrinsics.areEqual(this.high, that.high) && Intrinsics.areEqual(this.lossless, that.lossless) && Intrinsics.areEqual(this.reality, that.reality)) {
                        fieldsEqual = true;
                        break compare;
                     }
                  }

                  fieldsEqual = false;
               }

               if (fieldsEqual) {
                  return true;
               }

               result = false;
            } else {
               result = true;
            }

            return result;
         }

         /**
          * Example: with only low = true, Boolean.hashCode gives 1231, and four multiplications by
          * 31 give 1231 * 923521 = 1136854351. With only reality = false, the hash is just 1237.
          */
         @Override
         public final int hashCode() {
            int fallback = 0;
            Boolean flag = this.low;
            int lowHash;
            if (flag != null) {
               lowHash = flag.hashCode();
            } else {
               lowHash = 0;
            }

            int result = (lowHash + 0) * 31;
            flag = this.standard;
            int standardHash;
            if (flag != null) {
               standardHash = flag.hashCode();
            } else {
               standardHash = 0;
            }

            int step = (result + standardHash) * 31;
            flag = this.high;
            int highHash;
            if (flag != null) {
               highHash = flag.hashCode();
            } else {
               highHash = 0;
            }

            result = (step + highHash) * 31;
            flag = this.lossless;
            int losslessHash;
            if (flag != null) {
               losslessHash = flag.hashCode();
            } else {
               losslessHash = 0;
            }

            step = (result + losslessHash) * 31;
            flag = this.reality;
            int realityHash;
            if (flag != null) {
               realityHash = flag.hashCode();
            } else {
               realityHash = fallback;
            }

            return realityHash + step;
         }

         @Override
         public final java.lang.String toString() {
            // Prints the five flags in constructor order, null as the text null.
            return "SoundQuality(low=" + this.low + ", standard=" + this.standard + ", high=" + this.high + ", lossless=" + this.lossless + ", reality=" + this.reality + ")";
         }

         /**
          * Stores the five flags as given; any of them may be null.
          */
         public SoundQuality(Boolean low, Boolean standard, Boolean high, Boolean lossless, Boolean reality) {
            super();
            this.low = low;
            this.standard = standard;
            this.high = high;
            this.lossless = lossless;
            this.reality = reality;
         }

         /**
          * Declared alphabetically; equals and hashCode use the constructor order instead, so this
          * order does not matter.
          */
         final Boolean high;
         final Boolean low;
         final Boolean lossless;
         final Boolean reality;
         final Boolean standard;

         /**
          * Stateless factory holder whose only instance is the static companion field.
          */
         public static final class Companion {
            private Companion() {
               super();
            }

            /**
             * Builds the record from the five flags without validating them.
             */
            @com.fasterxml.jackson.annotation.JsonCreator
            public final unnamed.GatewayLicense.Options.SoundQuality createFromGateway(@com.fasterxml.jackson.annotation.JsonProperty("low") java.lang.Boolean low, @com.fasterxml.jackson.annotation.JsonProperty("standard") java.lang.Boolean standard, @com.fasterxml.jackson.annotation.JsonProperty("high") java.lang.Boolean high, @com.fasterxml.jackson.annotation.JsonProperty("lossless") java.lang.Boolean lossless, @com.fasterxml.jackson.annotation.JsonProperty("reality") java.lang.Boolean reality) {
               return new unnamed.GatewayLicense.Options.SoundQuality(low, standard, high, lossless, reality);
            }

            public Companion(byte marker) {
               this();
            }
         }
      }

      /**
       * Companion for Options; its single instance is created once in the static field and holds
       * no state.
       */
      public static final class Companion {
         private Companion() {
            super();
         }

         @com.fasterxml.jackson.annotation.JsonCreator
         public final unnamed.GatewayLicense.Options createFromGateway(@com.fasterxml.jackson.annotation.JsonProperty("ads_audio") java.lang.Boolean adsAudio, @com.fasterxml.jackson.annotation.JsonProperty("ads_display") java.lang.Boolean adsDisplay, @com.fasterxml.jackson.annotation.JsonProperty("audio_qualities") unnamed.GatewayLicense.Options.AudioQualities audioQualities, @com.fasterxml.jackson.annotation.JsonProperty("sound_quality") unnamed.GatewayLicense.Options.SoundQuality soundQuality, @com.fasterxml.jackson.annotation.JsonProperty("can_subscribe") java.lang.Boolean canSubscribe, @com.fasterxml.jackson.annotation.JsonProperty("can_subscribe_family") java.lang.Boolean canSubscribeFamily, @com.fasterxml.jackson.annotation.JsonProperty("default_download_on_network") java.lang.Boolean defaultDownloadOnNetwork, @com.fasterxml.jackson.annotation.JsonProperty("expiration_timestamp") java.lang.Integer expirationTimestamp, @com.fasterxml.jackson.annotation.JsonProperty("hq") java.lang.Boolean hq, @com.fasterxml.jackson.annotation.JsonProperty("license_token") java.lang.String licenseToken, @com.fasterxml.jackson.annotation.JsonProperty("lossless") java.lang.Boolean lossless, @com.fasterxml.jackson.annotation.JsonProperty("offline") java.lang.Boolean offline, @com.fasterxml.jackson.annotation.JsonProperty("preview") java.lang.Boolean preview, @com.fasterxml.jackson.annotation.JsonProperty("radio") java.lang.Boolean radio, @com.fasterxml.jackson.annotation.JsonProperty("radio_skips") java.lang.Integer radioSkips, @com.fasterxml.jackson.annotation.JsonProperty("show_subscription_section") java.lang.Boolean showSubscriptionSection, @com.fasterxml.jackson.annotation.JsonProperty("streaming") java.lang.Boolean streaming, @com.fasterxml.jackson.annotation.JsonProperty("streaming_duration") java.lang.Integer streamingDuration, @com.fasterxml.jackson.annotation.JsonProperty("streaming_group") java.lang.String streamingGroup, @com.fasterxml.jackson.annotation.JsonProperty("streaming_used") java.lang.Integer streamingUsed, @com.fasterxml.jackson.annotation.JsonProperty("timestamp") java.lang.Integer timestamp, @com.fasterxml.jackson.annotation.JsonProperty("too_many_devices") java.lang.Boolean tooManyDevices, @com.fasterxml.jackson.annotation.JsonProperty("limited_offline") java.lang.Boolean limitedOffline, @com.fasterxml.jackson.annotation.JsonProperty("limited_offline_playlist_ids") java.util.List<String> limitedOfflinePlaylistIds) {
            // Passes all 24 values positionally to the Options constructor. Most neighbouring
            // parameters share a type, so reordering either list without the other compiles but
            // misassigns fields.
            return new unnamed.GatewayLicense.Options(adsAudio, adsDisplay, audioQualities, soundQuality, canSubscribe, canSubscribeFamily, defaultDownloadOnNetwork, expirationTimestamp, hq, licenseToken, lossless, offline, preview, radio, radioSkips, showSubscriptionSection, streaming, streamingDuration, streamingGroup, streamingUsed, timestamp, tooManyDevices, limitedOffline, limitedOfflinePlaylistIds);
         }

         public Companion(byte marker) {
            this();
         }
      }
   }

   /**
    * Companion for the outer record; it holds no state, and its factory is the one the static
    * createFromGateway calls.
    */
   public static final class Companion {
      private Companion() {
         super();
      }

      @com.fasterxml.jackson.annotation.JsonCreator
      public final unnamed.GatewayLicense createFromGateway(@com.fasterxml.jackson.annotation.JsonProperty("CONTENT_KEY") String contentKey, @com.fasterxml.jackson.annotation.JsonProperty("DEVICE_SERIAL") String deviceSerial, @com.fasterxml.jackson.annotation.JsonProperty("EXPIRATION_TIMESTAMP") Long expirationTimestampMs, @com.fasterxml.jackson.annotation.JsonProperty("OFFER_TYPE") Integer offerType, @com.fasterxml.jackson.annotation.JsonProperty("OPTIONS") unnamed.GatewayLicense.Options options, @com.fasterxml.jackson.annotation.JsonProperty("SERVER_TIMESTAMP") Long serverTimestampMs, @com.fasterxml.jackson.annotation.JsonProperty("USER_ID") Integer userId) {
         // The seven values reach the constructor in the order they arrive, with no checks.
         return new unnamed.GatewayLicense(contentKey, deviceSerial, expirationTimestampMs, offerType, options, serverTimestampMs, userId);
      }

      public Companion(byte marker) {
         this();
      }
   }
}
