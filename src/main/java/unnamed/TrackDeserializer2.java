/*
 * Builds a Track, or a subtype chosen by newTrack, from a JSON object by walking its fields and
 * offering each to parseField, which subclasses override to add fields before delegating here.
 * Fields parseField does not consume are skipped, except FALLBACK, whose object is parsed in a
 * second pass over the same track with isFallback set. After all passes a rights hash is computed
 * from the finished track.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.Date;

public class TrackDeserializer2<T extends Track> extends JsonDeserializer {
   /**
    * Turns rights and date values into Long; its format rules come from the instance the caller
    * supplies.
    */
   private JsonDeserializer<Long> longDeserializer;

   @Override
   public Object deserialize(JsonParser parser, DeserializationContext context) throws IOException {
      return this.parseTrack(parser, context);
   }

   public TrackDeserializer2(JsonDeserializer<Long> longDeserializer) {
      this.longDeserializer = longDeserializer;
   }

   /**
    * Public entry point; the parser may sit on START_OBJECT or on the first FIELD_NAME.
    */
   public final T parseTrack(JsonParser json, DeserializationContext context) throws IOException {
      T track = this.newTrack();
      parseFields(track, json, context, false);
      return track;
   }

   private void parseFields(T track, JsonParser json, DeserializationContext context, boolean isFallback) throws IOException {
      // Stepping past START_OBJECT or a FIELD_NAME leaves the parser on the first value, as the
      // loop expects; getCurrentName then gives that value's field name.
      JsonToken tok = json.getCurrentToken();
      if (tok == JsonToken.START_OBJECT || tok == JsonToken.FIELD_NAME) {
         tok = json.nextValue();
      }

      JsonNode fallback = null;

      // The loop ends at this object's END_OBJECT, so any nested value must be fully consumed,
      // either by the field handler or by skipChildren.
      for (; tok != JsonToken.END_OBJECT; tok = json.nextValue()) {
         if (!this.parseField(track, json, context, isFallback)) {
            switch(json.getCurrentName()) {
               case "FALLBACK":
                  // Only the last FALLBACK in the object is kept.
                  fallback = json.readValueAsTree();
                  break;
               default:
                  // skipChildren skips a whole nested object or array and does nothing for a
                  // scalar.
                  json.skipChildren();
            }
         }
      }

      if (fallback != null) {
         // the fallback fills the track, then its id is kept apart and the main id restored
         String id = track.id;
         json = fallback.traverse(json.getCodec());
         json.nextToken();
         // In this second pass, fields that check isFallback fill only null values, while fields
         // without that check, such as title, take the fallback's value. A FALLBACK inside the
         // fallback is handled by the same recursion.
         this.parseFields(track, json, context, true);
         track.fallbackId = track.id;
         track.id = id;
      }

      // Computed last, after the fallback pass, so it covers the final values; the recursive
      // call's hash is overwritten here.
      track.rightsHash = Track.sourceHash(track);
   }

   /**
    * Subclasses return their own Track subtype; the cast is unchecked.
    */
   protected T newTrack() {
      return (T) new Track();
   }

   /**
    * Returns true when the field was consumed, including nested values; false sends the name back
    * to parseFields.
    */
   protected boolean parseField(T track, JsonParser json, DeserializationContext context, boolean isFallback) throws IOException {
      switch (json.getCurrentName()) {
         case "UPLOAD_ID": {
            String uploadId = json.getValueAsString(null);
            // uploads are stored under a "-"-prefixed id
            if (uploadId != null && !"0".equals(uploadId)) {
               track.id = "-".concat(String.valueOf(uploadId));
            }
            return true;
         }
         case "SNG_ID":
            // A null or non-scalar value keeps the current id.
            track.id = json.getValueAsString(track.id);
            return true;
         case "RIGHTS": {
            JsonToken tok = json.getCurrentToken();
            // A non-object value is not read further; an object is walked up to its own
            // END_OBJECT.
            if (tok == JsonToken.START_OBJECT || tok == JsonToken.FIELD_NAME) {
               tok = json.nextValue();
            } else {
               return true;
            }
            for (; tok != JsonToken.END_OBJECT; tok = json.nextValue()) {
               switch (json.getCurrentName()) {
                  case "STREAM_SUB":
                     track.rightsStreamSub = this.longDeserializer.deserialize(json, context);
                     break;
                  case "STREAM_ADS":
                     track.rightsStreamAds = this.longDeserializer.deserialize(json, context);
                     break;
                  case "DOWNLOAD_ALC":
                     track.rightsDownloadAlc = this.longDeserializer.deserialize(json, context);
                     break;
                  default:
                     json.skipChildren();
                     break;
               }
            }
            return true;
         }
         case "SNG_TITLE":
            track.title = json.getText();
            return true;
         case "DURATION":
            // Non-numeric values read as 0 here and in the other numeric fields read without an
            // explicit default.
            track.duration = json.getValueAsLong();
            return true;
         case "RANK_SNG":
            track.rank = json.getValueAsInt();
            return true;
         case "DISK_NUMBER": {
            int diskNumber = json.getValueAsInt();
            // the fallback only fills values that are still unset
            if (!isFallback || track.diskNumber == null) {
               track.diskNumber = diskNumber;
            }
            return true;
         }
         case "LYRICS_ID":
            track.lyricsId = json.getValueAsString();
            return true;
         case "ART_ID":
            // getText returns the raw token text, so a numeric ART_ID is kept as its digits.
            track.artistId = json.getText();
            return true;
         case "ART_NAME":
            track.artistName = json.getText();
            return true;
         case "ALB_ID":
            track.albumId = json.getText();
            return true;
         case "ALB_TITLE":
            track.albumTitle = json.getText();
            return true;
         case "FILESIZE_AAC_96":
            track.filesizeAac96 = json.getValueAsLong(0L);
            return true;
         case "FILESIZE_MP3_64":
            track.filesize64 = json.getValueAsLong(0L);
            return true;
         case "FILESIZE_MP3_128":
            track.filesize128 = json.getValueAsLong(0L);
            return true;
         case "FILESIZE_MP3_320":
            track.filesize320 = json.getValueAsLong(0L);
            return true;
         case "FILESIZE_MP3_MISC": {
            long filesize = json.getValueAsLong(0L);
            // Both FILESIZE_MP3_MISC and FILESIZE feed filesizeMisc; a zero or non-numeric value
            // leaves an earlier size in place.
            if (filesize > 0L) {
               track.filesizeMisc = filesize;
            }
            return true;
         }
         case "FILESIZE": {
            long filesize = json.getValueAsLong(0L);
            if (filesize > 0L) {
               track.filesizeMisc = filesize;
            }
            return true;
         }
         case "MEDIA_VERSION":
            track.mediaVersion = json.getValueAsInt(0);
            return true;
         case "ISRC":
            track.isrc = json.getValueAsString();
            return true;
         case "ALB_PICTURE":
            track.md5Image = json.getText();
            return true;
         case "MD5_ORIGIN":
            track.md5Origin = json.getText();
            return true;
         case "TRACK_NUMBER": {
            int trackNumber = json.getValueAsInt();
            if (!isFallback || track.trackPosition == null) {
               track.trackPosition = trackNumber;
            }
            return true;
         }
         case "DATE_START":
            track.rightsDateStart = this.longDeserializer.deserialize(json, context);
            return true;
         case "DATE_START_PREMIUM":
            track.rightsDateStartPremium = this.longDeserializer.deserialize(json, context);
            return true;
         case "STATUS":
            track.rightsStatus = json.getText();
            return true;
         case "S_MOD":
            track.rightsSmod = json.getText();
            return true;
         case "S_PREMIUM":
            track.rightsSPremium = json.getText();
            return true;
         case "UNSEEN":
            track.unseen = json.getBooleanValue();
            return true;
         case "VERSION":
            track.version = json.getText();
            return true;
         case "EXPLICIT_TRACK_CONTENT": {
            JsonToken tok = json.getCurrentToken();
            // Same nested-object walk as RIGHTS; unknown inner keys are skipped.
            if (tok == JsonToken.START_OBJECT || tok == JsonToken.FIELD_NAME) {
               tok = json.nextValue();
            } else {
               return true;
            }
            for (; tok != JsonToken.END_OBJECT; tok = json.nextValue()) {
               switch (json.getCurrentName()) {
                  case "EXPLICIT_LYRICS_STATUS":
                     track.explicitLyricsStatus = json.getValueAsInt(0);
                     break;
                  case "EXPLICIT_COVER_STATUS":
                     track.explicitCoverStatus = json.getValueAsInt(0);
                     break;
                  default:
                     json.skipChildren();
                     break;
               }
            }
            return true;
         }
         case "TRACK_TOKEN":
            track.trackToken = json.getText();
            return true;
         case "TRACK_TOKEN_EXPIRE":
            // sent in seconds
            track.trackTokenExpirationDate = new Date(json.getValueAsLong() * 1000L);
            return true;
         // Unknown names return false so parseFields can handle FALLBACK or skip the value.
         default:
            return false;
      }
   }
}
