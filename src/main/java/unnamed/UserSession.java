/*
 * Parcelable value for a signed-in user: a user id, an arl string and a License, all required.
 * Parcel writing and the CREATOR come from PaperParcelUserSession, and equals, hashCode and
 * toString cover all three fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class UserSession implements Parcelable {
   public static final UserSession.UserSessionMarker MARKER = new UserSession.UserSessionMarker((byte) 0);
   public static final Parcelable.Creator<UserSession> CREATOR;
   public final String arl;
   public final License license;
   public final String userId;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      PaperParcelUserSession.writeToParcel(this, parcel, flags);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   /**
    * Rejects null for every argument, then rejects an empty userId; an empty arl is still
    * accepted.
    */
   public UserSession(String userId, String arl, License license) {
      Intrinsics.checkParameterIsNotNull(userId, "userId");
      Intrinsics.checkParameterIsNotNull(arl, "arl");
      Intrinsics.checkParameterIsNotNull(license, "license");
      this.userId = userId;
      this.arl = arl;
      this.license = license;
      // The empty check runs after the fields are assigned, but the throw still keeps any caller
      // from receiving the object; for example new UserSession("", a, l) throws
      // IllegalArgumentException.
      boolean isEmpty = false;
      if (this.userId.length() == 0) {
         isEmpty = true;
      }

      if (isEmpty) {
         throw new IllegalArgumentException("UserId cannot be empty");
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof UserSession) {
            UserSession session = (UserSession)other;
            if (Intrinsics.areEqual((Object)this.userId, (Object)session.userId) && Intrinsics.areEqual((Object)this.arl, (Object)session.arl) && Intrinsics.areEqual(this.license, session.license)) {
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
      // Works out to 961·h(userId) + 31·h(arl) + h(license); with hashes 2, 3 and 4 that is 1922 +
      // 93 + 4 = 2019. The null branches give 0 but cannot occur, since the final fields passed
      // the constructor checks.
      int hash = 31 * (userId != null ? userId.hashCode() : 0);
      String arl = this.arl;
      hash = 31 * (hash + (arl != null ? arl.hashCode() : 0));
      License license = this.license;
      return hash + (license != null ? license.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "UserSession(userId=" + this.userId + ", arl=" + this.arl + ", license=" + this.license + ")";
   }

   static {
      // Taken from the parcel helper when the class loads; a null creator makes class
      // initialization fail.
      Parcelable.Creator<UserSession> creator = PaperParcelUserSession.CREATOR;
      Intrinsics.checkExpressionValueIsNotNull(creator, "PaperParcelUserSession.CREATOR");
      CREATOR = creator;
   }

   public static final class UserSessionMarker {
      private UserSessionMarker() {
      }

      public UserSessionMarker(byte marker) {
         this();
      }
   }
}
