/*
 * Gives every sign-in method one parcel layout. The first string written is the subclass's type
 * tag, and the subclass's own fields follow it. CREATOR reads that tag and passes the rest of the
 * parcel to the CREATOR of the matching parcel helper. A subclass must therefore call
 * super.writeToParcel before writing its own fields, and its tag must be one of the four strings
 * tested here.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the ways to sign in. Parcels start with the type tag written by writeToParcel, and
 * CREATOR dispatches on that tag to the parcel helper of the subclass.
 */
public abstract class SignInMethod implements Parcelable {
   public static final Parcelable.Creator<SignInMethod> CREATOR = new Parcelable.Creator<SignInMethod>() {
      @Override
      public final SignInMethod[] newArray(int size) {
         return new SignInMethod[size];
      }

      @Override
      public final SignInMethod createFromParcel(Parcel source) {
         Intrinsics.checkParameterIsNotNull(source, "source");
         // The tag string is read here, so the helper CREATOR starts reading at the subclass
         // fields.
         String type = source.readString();
         if ("credentials".equals(type)) {
            return CredentialsParcelHelper.CREATOR.createFromParcel(source);
         } else if ("arl".equals(type)) {
            return ArlParcelHelper.CREATOR.createFromParcel(source);
         } else if ("offline".equals(type)) {
            return OfflineParcelHelper.CREATOR.createFromParcel(source);
         } else if ("api_auth".equals(type)) {
            return ApiAuthTokenParcelHelper.CREATOR.createFromParcel(source);
         }
         // Any other tag throws, including a null one, and no partial object is returned.
         throw new IllegalStateException("Unknown type " + type);
      }
   };

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      Intrinsics.checkParameterIsNotNull(dest, "dest");
      dest.writeString(this.getType());
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public abstract String getType();

   private SignInMethod() {
   }

   /**
    * The marker is never read. This constructor is the only one a subclass can reach, because the
    * no-argument constructor is private.
    */
   public SignInMethod(byte marker) {
      this();
   }
}
