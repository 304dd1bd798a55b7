/*
 * Base Parcelable for sign-up methods: a parcel starts with the subtype's type string, and the
 * shared CREATOR reads that string to choose the subtype's creator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public abstract class SignUpMethod implements Parcelable {
   public static final SignUpMethod.SignUpMethodMarker MARKER = new SignUpMethod.SignUpMethodMarker((byte) 0);
   public static final Parcelable.Creator<SignUpMethod> CREATOR = new Parcelable.Creator<SignUpMethod>() {
      @Override
      public final SignUpMethod[] newArray(int size) {
         return new SignUpMethod[size];
      }

      @Override
      public final SignUpMethod createFromParcel(Parcel source) {
         Intrinsics.checkParameterIsNotNull(source, "source");
         // The string is read first, matching the order in which writeToParcel writes it, and the
         // rest of the parcel goes to the subtype creator.
         String type = source.readString();
         if (type != null) {
            // Only "form_sign_up" is recognized, and it needs both the hash test and equals to
            // pass; a null or any other type falls through to the IllegalStateException.
            if (type.hashCode() == -1831792670 && type.equals("form_sign_up")) {
               Object method = FormSignUpParcelHelper.formSignUpCreator.createFromParcel(source);
               Intrinsics.checkExpressionValueIsNotNull(method, "PaperParcelFormSignUp.CR\u2026.createFromParcel(source)");
               return (SignUpMethod)method;
            }
         }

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

   private SignUpMethod() {
   }

   /**
    * The only non-private constructor, so subclasses must pass a byte through it.
    */
   public SignUpMethod(byte marker) {
      this();
   }

   public static final class SignUpMethodMarker {
      private SignUpMethodMarker() {
      }

      public SignUpMethodMarker(byte marker) {
         this();
      }
   }
}
