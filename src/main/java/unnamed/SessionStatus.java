/*
 * Carries a refreshed session and two optional gateway answers between processes through
 * PaperParcel adapters. CREATOR rebuilds an instance by reading the fields in the same order
 * writeToParcel writes them: the API session first, as a required value, then each gateway answer,
 * which may be absent.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.Utils;

/**
 * Parcelable result of a session refresh: the new API session and the two filtered gateway
 * answers, which are null when the matching gateway call did not run.
 */
public final class SessionStatus implements Parcelable {
   /**
    * One adapter per field; each wraps the field type's own CREATOR. CREATOR and writeToParcel
    * share them so both sides use the same encoding.
    */
   static final TypeAdapter<ApiSession> API_SESSION_ADAPTER = new ParcelableAdapter<ApiSession>(ApiSession.CREATOR);
   static final TypeAdapter<GatewayJsonApiAuthResult> API_AUTH_ADAPTER = new ParcelableAdapter<GatewayJsonApiAuthResult>(GatewayJsonApiAuthResult.CREATOR);
   static final TypeAdapter<GatewayJsonUserAuthResult> USER_AUTH_ADAPTER = new ParcelableAdapter<GatewayJsonUserAuthResult>(GatewayJsonUserAuthResult.CREATOR);

   public static final Parcelable.Creator<SessionStatus> CREATOR = new Parcelable.Creator<SessionStatus>() {
      @Override
      public SessionStatus createFromParcel(Parcel in) {
         // The session is read without a presence marker. This works only because writeToParcel
         // never writes a null here, which the constructor's null check ensures.
         ApiSession apiSession = API_SESSION_ADAPTER.readFromParcel(in);
         // The nullable reads must stay in this order, matching writeToParcel. Swapping them would
         // read one gateway answer's bytes as the other's.
         GatewayJsonApiAuthResult apiAuth = Utils.readNullable(in, API_AUTH_ADAPTER);
         GatewayJsonUserAuthResult userAuth = Utils.readNullable(in, USER_AUTH_ADAPTER);
         return new SessionStatus(apiSession, apiAuth, userAuth);
      }

      @Override
      public SessionStatus[] newArray(int size) {
         return new SessionStatus[size];
      }
   };

   public final ApiSession apiSession;
   public final GatewayJsonApiAuthResult filteredApiAuthNode;
   public final GatewayJsonUserAuthResult filteredUserAuthNode;

   public SessionStatus(ApiSession apiSession, GatewayJsonApiAuthResult filteredApiAuthNode, GatewayJsonUserAuthResult filteredUserAuthNode) {
      // Throws at once on a null session, so a parcel is never written with a missing required
      // field.
      Intrinsics.checkParameterIsNotNull(apiSession, "apiSession");
      this.apiSession = apiSession;
      this.filteredApiAuthNode = filteredApiAuthNode;
      this.filteredUserAuthNode = filteredUserAuthNode;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      API_SESSION_ADAPTER.writeToParcel(this.apiSession, dest, flags);
      // The nullable writes let either gateway answer be null. The reader restores that null in
      // the same position.
      Utils.writeNullable(this.filteredApiAuthNode, dest, flags, API_AUTH_ADAPTER);
      Utils.writeNullable(this.filteredUserAuthNode, dest, flags, USER_AUTH_ADAPTER);
   }

   @Override
   public final int describeContents() {
      return 0;
   }
}
