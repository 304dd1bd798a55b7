/*
 * Builds an HTTP request from a NetworkLabels description: the subtype label is the URL, the type
 * label an optional JSON body and the state label the tag. The constructor reads paging values out
 * of that JSON body; getNetworkTask picks POST when there is a body or file and GET otherwise, and
 * getResponseParser builds the body itself, multipart when a file with a known MIME type exists.
 * prepareCacheEntry copies the start offset into the cache entry and clears the one-shot checksum
 * parameter.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class MultipartRequest<T> extends BaseRequest<T> {
   /**
    * Sent as a checksum parameter only while non-empty; cleared once a cache entry is prepared.
    */
   private String checksum;
   private NetworkLabels requestInfo;
   private String tag;
   private String jsonBody;
   private String filePath;
   /**
    * Copied into the cache key's fromCache flag.
    */
   private boolean retainResponse;

   public MultipartRequest(NetworkLabels requestInfo, DataSource2<CachedResponse, T> converter, CachePolicy policy, String urlOverride) {
      super(converter, policy, urlOverride);
      this.requestInfo = requestInfo;
      this.tag = requestInfo.getStateLabel();
      this.jsonBody = requestInfo.getTypeLabel();
      this.filePath = null;
      this.retainResponse = true;
      // Only a non-empty body is parsed; a fresh ObjectMapper is built for each request.
      if (!Strings.isEmpty((CharSequence)this.jsonBody)) {
         ObjectMapper objectMapper = new ObjectMapper();

         try {
            JsonNode bodyNode = objectMapper.readTree(this.jsonBody);

            // paging values are taken from the body unless already set
            for(Iterator<Map.Entry<String, JsonNode>> fields = bodyNode.fields(); fields.hasNext(); ) {
               Map.Entry<String, JsonNode> entry = fields.next();
               String name = entry.getKey();
               // Keys match case-insensitively and -1 means unset, so the first matching key sets
               // each value; e.g. {"start":20,"limit":50} gives sequenceNumber 20 and retryCount
               // 50, and a non-numeric value gives 0.
               if (this.sequenceNumber == -1 && "start".equalsIgnoreCase(name)) {
                  this.sequenceNumber = entry.getValue().asInt(0);
               } else if (this.retryCount == -1 && ("nb".equalsIgnoreCase(name) || "count".equalsIgnoreCase(name) || "limit".equalsIgnoreCase(name))) {
                  this.retryCount = entry.getValue().asInt(0);
               }
            }
         } catch (IOException e) {
            // Malformed JSON stops the scan, but the body text is still sent as is.
            return;
         }
      }

   }

   @Override
   public final Uri buildUrl() {
      return Uri.parse(this.requestInfo.getSubtypeLabel());
   }

   @Override
   public final void addParams(List<Pair<String, String>> params) {
      super.addParams(params);
      if (!Strings.isEmpty((CharSequence)this.checksum)) {
         params.add(Pair.create("checksum", this.checksum));
      }

   }

   @Override
   public final void prepareCacheEntry(CacheReader headersReader, CacheEntry2 entry) {
      super.prepareCacheEntry(headersReader, entry);
      // With no start key sequenceNumber stays -1, which is stored here as 0.
      entry.startTime = this.sequenceNumber == -1 ? 0 : this.sequenceNumber;
      this.checksum = null;
   }

   @Override
   public final RequestBody getResponseParser() {
      RequestBody body = null;
      if (!Strings.isEmpty((CharSequence)this.jsonBody)) {
         body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), this.jsonBody);
      }

      if (!Strings.isEmpty((CharSequence)this.filePath)) {
         MimeTypeMap
            mimeTypeMap = MimeTypeMap.getSingleton();
         String filePath = this.filePath;
         File imageFile = new File(filePath);
         if (imageFile.exists()) {
            // The extension is the text after the last dot, lower-cased, e.g. photo.JPG gives jpg;
            // a name without a dot is used whole.
            String mimeType = mimeTypeMap.getMimeTypeFromExtension(filePath.substring(filePath.lastIndexOf('.') + 1).toLowerCase());
            MediaType mediaType = null;
            if (!TextUtils.isEmpty(mimeType)) {
               mediaType = MediaType.parse(mimeType);
            }

            // An unknown extension skips multipart and falls back to the plain JSON body or null.
            if (mediaType != null) {
               MultipartBody.Builder builder = new MultipartBody.Builder();
               MediaType type = MultipartBody.FORM;
               // These checks repeat the builder's own validation of the multipart type; FORM
               // passes both.
               if (type == null) {
                  throw new NullPointerException("type == null");
               }

               if (!type.type().equals("multipart")) {
                  throw new IllegalArgumentException("multipart != ".concat(String.valueOf(type)));
               }

               builder.setType(type);
               String filename = imageFile.getName();
               RequestBody fileBody = RequestBody.create(mediaType, imageFile);

               // Builds a header like form-data; name="file"; filename="photo.jpg".
               StringBuilder disposition = new StringBuilder("form-data; name=");
               appendQuotedString(disposition, "file");
               if (filename != null) {
                  disposition.append("; filename=");
                  appendQuotedString(disposition, filename);
               }

               MultipartBody.Part imagePart = MultipartBody.Part.create(Headers.of("Content-Disposition", disposition.toString()), fileBody);
               MultipartBody.Builder multipartBuilder = builder.addPart(imagePart);
               if (body != null) {
                  // The JSON part carries no extra headers; its content type comes from the body.
                  MultipartBody.Part bodyPart = MultipartBody.Part.create(null, body);
                  multipartBuilder.addPart(bodyPart);
               }

               return multipartBuilder.build();
            }
         }
      }

      return body;
   }

   @Override
   public final CacheEntry2 createCacheKey() {
      CacheEntry2 key = super.createCacheKey();
      key.fromCache = this.retainResponse;
      return key;
   }

   @Override
   public final HttpMethod getNetworkTask() {
      return !Strings.isEmpty((CharSequence)this.jsonBody)
            ? HttpMethod.POST
            : (!Strings.isEmpty((CharSequence)this.filePath) ? HttpMethod.POST : HttpMethod.GET);
   }

   @Override
   public final Object getRequestBody() {
      // Both this and getPath return the state label captured in the constructor.
      return this.tag;
   }

   @Override
   public final String getPath() {
      return this.tag;
   }

   /** Appends key as a quoted string, escaping line breaks and quotes, as form-data headers want. */
   private static void appendQuotedString(StringBuilder target, String key) {
      // For example a"b becomes "a%22b", keeping the header value on one line within its quotes.
      target.append('"');
      for (int i = 0; i < key.length(); i++) {
         char ch = key.charAt(i);
         if (ch == '\n') {
            target.append("%0A");
         } else if (ch == '\r') {
            target.append("%0D");
         } else if (ch == '"') {
            target.append("%22");
         } else {
            target.append(ch);
         }
      }
      target.append('"');
   }
}
