/*
 * Holds a user's id, username, email and arl, all non-null. JSON goes through UserSsoSerializer
 * and UserSsoDeserializer, which use a versioned field layout, while Parcel writing and the
 * CREATOR come from PaperParcelUserSSO. equals and hashCode compare all four fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import kotlin.jvm.internal.Intrinsics;

/**
 * These annotations make Jackson use the custom pair, so the JSON carries a "json_version" field
 * and names the username "name" instead of using the Java field names.
 */
@JsonDeserialize(
   using = UserSsoDeserializer.class
)
@JsonSerialize(
   using = UserSsoSerializer.class
)
public final class UserSso implements Parcelable {
   public static final UserSso.UserSsoMarker MARKER = new UserSso.UserSsoMarker((byte) 0);
   public static final Parcelable.Creator<UserSso> CREATOR;
   public final String userId;
   public final String username;
   final String email;
   final String arl;

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      Intrinsics.checkParameterIsNotNull(dest, "dest");
      PaperParcelUserSSO.writeToParcel(this, dest, flags);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   /**
    * Every argument is null-checked, but empty strings pass; the deserializer relies on that when
    * it fills missing JSON fields with empty strings.
    */
   public UserSso(String userId, String username, String email, String arl) {
      Intrinsics.checkParameterIsNotNull(userId, "userId");
      Intrinsics.checkParameterIsNotNull(username, "username");
      Intrinsics.checkParameterIsNotNull(email, "email");
      Intrinsics.checkParameterIsNotNull(arl, "arl");
      this.userId = userId;
      this.username = username;
      this.email = email;
      this.arl = arl;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UserSso) {
            UserSso userSso = (UserSso)other;
            if (Intrinsics.areEqual((Object)this.userId, (Object)userSso.userId) && Intrinsics.areEqual((Object)this.username, (Object)userSso.username) && Intrinsics.areEqual((Object)this.email, (Object)userSso.email) && Intrinsics.areEqual((Object)this.arl, (Object)userSso.arl)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      String userId = this.userId;
      // Works out to 29791·h(userId) + 961·h(username) + 31·h(email) + h(arl), wrapping on int
      // overflow; four hashes equal to 1 give 30784.
      int hash = 31 * (userId != null ? userId.hashCode() : 0);
      String username = this.username;
      hash = 31 * (hash + (username != null ? username.hashCode() : 0));
      String email = this.email;
      hash = 31 * (hash + (email != null ? email.hashCode() : 0));
      String arl = this.arl;
      return hash + (arl != null ? arl.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // Labels the class UserSSO and prints every field, email and arl included, so logging this
      // object writes them out.
      return "UserSSO(userId=" + this.userId + ", username=" + this.username + ", email=" + this.email + ", arl=" + this.arl + ")";
   }

   static {
      Parcelable.Creator<UserSso> creator = PaperParcelUserSSO.CREATOR;
      Intrinsics.checkExpressionValueIsNotNull(creator, "PaperParcelUserSSO.CREATOR");
      CREATOR = creator;
   }

   public static final class UserSsoMarker {
      private UserSsoMarker() {
      }

      public UserSsoMarker(byte marker) {
         this();
      }
   }
}
