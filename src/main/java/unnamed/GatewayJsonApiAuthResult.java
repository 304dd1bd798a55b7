/*
 * Holds a JSON node already narrowed to the api-auth keys and lets it travel as an Android
 * Parcelable. The constructor rejects a null node, and equality and hashing depend on that node
 * alone. Writing a parcel is delegated to NodeHolderParcelables, and rebuilding one goes through
 * the delegate's CREATOR, which is installed when the class loads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.JsonNode;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mapped result of api auth request. Created by filtering raw response json by given keys.
 */
public final class GatewayJsonApiAuthResult implements android.os.Parcelable {

   public static final unnamed.GatewayJsonApiAuthResult.Companion companion = new unnamed.GatewayJsonApiAuthResult.Companion((byte) 0);

   public static final Parcelable.Creator<unnamed.GatewayJsonApiAuthResult> CREATOR;

   public GatewayJsonApiAuthResult(JsonNode filteredNode) {
      super();
      Intrinsics.checkParameterIsNotNull(filteredNode, "filteredNode");
      this.filteredNode = filteredNode;
   }

   @Override
   public final void writeToParcel(Parcel receiver, int flags) {
      // A null parcel throws NullPointerException here instead of reaching the delegate.
      if (receiver == null) {
         Intrinsics.throwNpe();
      }
      NodeHolderParcelables.writeToParcel(this, receiver);
   }

   @Override
   public final int describeContents() {
      // 0 tells Android that the parcel carries no file descriptors or other special objects.
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      // The same reference returns true without comparing. Otherwise the other object must be this
      // exact type, and its node must match under Intrinsics.areEqual, which counts two nulls as
      // equal.
      if (this != other) {
         compare:
         {
            if (other instanceof unnamed.GatewayJsonApiAuthResult) {
               unnamed.GatewayJsonApiAuthResult that = (unnamed.GatewayJsonApiAuthResult) other;
               if (Intrinsics.areEqual(this.filteredNode, that.filteredNode)) {
                  break compare;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public final int hashCode() {
      // Must stay in step with equals, which compares only filteredNode through
      // Intrinsics.areEqual. A null node hashes to 0.
      int fallback = 0;
      JsonNode node = this.filteredNode;
      int hash;
      if (node != null) {
         hash = node.hashCode();
      } else {
         hash = fallback;
      }

      return hash;
   }

   @Override
   public final String toString() {
      return "GatewayJsonApiAuthResult(filteredNode=" + this.filteredNode + ")";
   }

   /**
    * Filtered result json node
    */
   final JsonNode filteredNode;

   static {
      // Android reads this static CREATOR to rebuild instances, so it must be non-null. The check
      // throws during class initialisation if the delegate hands back no creator.
      Parcelable.Creator<unnamed.GatewayJsonApiAuthResult> creator = NodeHolderParcelables.CREATOR;
      Intrinsics.checkExpressionValueIsNotNull(creator, "PaperParcelGatewayJsonApiAuthResult.CREATOR");
      CREATOR = creator;
   }

   public static final class Companion {
      private Companion() {
         super();
      }

      public Companion(byte marker) {
         this();
      }
   }
}
