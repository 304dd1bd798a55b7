/*
 * Carries the outcome of a sign-in as a Parcelable value: a required ApiSession plus an optional
 * UserSso and two optional gateway result nodes. Parcel writing and the CREATOR both come from
 * PaperParcelSignInResult, so the parcel layout is defined there. Equality, hashing and toString
 * all cover the four fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SignInResult implements Parcelable {
   public static final SignInResult.SignInResultMarker MARKER = new SignInResult.SignInResultMarker((byte) 0);
   public static final Parcelable.Creator<SignInResult> CREATOR;
   public final ApiSession apiSession;
   public final UserSso userSso;
   final GatewayJsonApiAuthResult filteredApiAuthNode;
   final GatewayJsonUserAuthResult filteredUserAuthNode;

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      PaperParcelSignInResult.writeToParcel(this, parcel, flags);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   /**
    * Only apiSession is null-checked; the other three may be null, and equals and hashCode treat
    * two null fields as equal and a null field as hashing to 0.
    */
   public SignInResult(ApiSession apiSession, UserSso userSso, GatewayJsonApiAuthResult filteredApiAuthNode, GatewayJsonUserAuthResult filteredUserAuthNode) {
      Intrinsics.checkParameterIsNotNull(apiSession, "apiSession");
      this.apiSession = apiSession;
      this.userSso = userSso;
      this.filteredApiAuthNode = filteredApiAuthNode;
      this.filteredUserAuthNode = filteredUserAuthNode;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SignInResult) {
            SignInResult result = (SignInResult)other;
            if (Intrinsics.areEqual(this.apiSession, result.apiSession) && Intrinsics.areEqual(this.userSso, result.userSso) && Intrinsics.areEqual(this.filteredApiAuthNode, result.filteredApiAuthNode) && Intrinsics.areEqual(this.filteredUserAuthNode, result.filteredUserAuthNode)) {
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
      ApiSession apiSession = this.apiSession;
      // The hash works out to 31^3·a + 31^2·u + 31·f + g over the four field hashes; with every
      // field hash 1 that is 29791 + 961 + 31 + 1 = 30784, and int overflow simply wraps.
      int hash = 31 * (apiSession != null ? apiSession.hashCode() : 0);
      UserSso userSso = this.userSso;
      hash = 31 * (hash + (userSso != null ? userSso.hashCode() : 0));
      GatewayJsonApiAuthResult apiAuthNode = this.filteredApiAuthNode;
      hash = 31 * (hash + (apiAuthNode != null ? apiAuthNode.hashCode() : 0));
      GatewayJsonUserAuthResult userAuthNode = this.filteredUserAuthNode;
      return hash + (userAuthNode != null ? userAuthNode.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "SignInResult(apiSession=" + this.apiSession + ", userSSO=" + this.userSso + ", filteredApiAuthNode=" + this.filteredApiAuthNode + ", filteredUserAuthNode=" + this.filteredUserAuthNode + ")";
   }

   static {
      // The creator is taken from the parcel helper when the class loads; a null there makes
      // initialization of this class fail with an exception.
      Parcelable.Creator<SignInResult> creator = PaperParcelSignInResult.CREATOR;
      Intrinsics.checkExpressionValueIsNotNull(creator, "PaperParcelSignInResult.CREATOR");
      CREATOR = creator;
   }

   public static final class SignInResultMarker {
      private SignInResultMarker() {
      }

      public SignInResultMarker(byte marker) {
         this();
      }
   }
}
