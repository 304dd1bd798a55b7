/*
 * Fills a User from a user JSON object: ObjectDeserializer creates it through createValue and
 * offers each field to readFields, which stores known names and returns false for those it leaves
 * unconsumed.
 */
package unnamed;

import android.text.TextUtils;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;

import java.io.IOException;

public final class UserDeserializer extends ObjectDeserializer {
   private JsonDeserializer<Long> longDeserializer;

   @Override
   protected final boolean readFields(Object o, JsonParser jp, DeserializationContext ctxt) throws IOException {
      User user = (User)o;
      // Each storing case consumes its value and returns true; the cases that break fall to the
      // final return false.
      switch(jp.getCurrentName()) {
         case "USER_ID":
            user.id = jp.getValueAsString();
            return true;
         case "__TYPE__":
            user.type = jp.getValueAsString();
            return true;
         case "FIRSTNAME":
            user.firstname = jp.getValueAsString();
            return true;
         case "LASTNAME":
            user.lastname = jp.getValueAsString();
            return true;
         case "BLOG_NAME":
         case "DISPLAY_NAME":
            // the first of both names wins
            if (TextUtils.isEmpty(user.name)) {
               user.name = jp.getValueAsString();
               return true;
            }
            // Once name is set, a later BLOG_NAME or DISPLAY_NAME is not read and returns false,
            // leaving it to the caller.
            break;
         case "BIRTHDAY":
            user.birthday = this.longDeserializer.deserialize(jp, ctxt);
            return true;
         case "SEX":
            user.gender = jp.getValueAsString();
            return true;
         case "USER_PICTURE":
            user.picture = jp.getValueAsString();
            return true;
         case "COUNTRY_NAME":
            user.country = jp.getValueAsString();
            return true;
         case "COUNTRY":
            user.lang = jp.getValueAsString();
            return true;
         case "VANITY_URL":
            break;
         case "PRIVATE":
            user.privateProfile = jp.getValueAsBoolean();
            return true;
         case "IS_FOLLOW":
            // Unlike PRIVATE, IS_FOLLOW is bound through readValueAs, so databind's boolean
            // coercion applies instead of getValueAsBoolean's lenient reading.
            user.isFollowing = jp.readValueAs(boolean.class);
            return true;
         case "EMAIL":
            // Contact fields use getValueAsString(), which gives null for a null or non-scalar
            // value.
            user.email = jp.getValueAsString();
            return true;
         case "ADDRESS":
            user.address = jp.getValueAsString();
            return true;
         case "ZIP":
            user.zipCode = jp.getValueAsString();
            return true;
         case "CITY":
            user.city = jp.getValueAsString();
            return true;
         case "PHONE":
            user.phone = jp.getValueAsString();
            return true;
         case "NB_FOLLOWERS":
            // Follower and following counts read -1 when the value is missing or not numeric, so
            // -1 marks a count that could not be read.
            user.nbFollowers = jp.getValueAsInt(-1);
            return true;
         case "NB_FOLLOWINGS":
            user.nbFollowing = jp.getValueAsInt(-1);
            return true;
         default:
            return false;
      }

      return false;
   }

   public UserDeserializer(JsonDeserializer<Long> longDeserializer) {
      this.longDeserializer = longDeserializer;
   }

   @Override
   protected final Object createValue() {
      return new User();
   }
}
