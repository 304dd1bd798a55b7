/*
 * Moves a GatewayJsonUserAuthResult through an Android Parcel. writeToParcel stores its
 * filteredNode with JsonNodeParcelizer, and CREATOR wraps the node it reads back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.JsonNode;

final class ResultNodeParcelables {
  static final Parcelable.Creator<GatewayJsonUserAuthResult> CREATOR =
      new Parcelable.Creator<GatewayJsonUserAuthResult>() {
        @Override
        public GatewayJsonUserAuthResult[] newArray(int size) {
          return new GatewayJsonUserAuthResult[size];
        }

        @Override
        public GatewayJsonUserAuthResult createFromParcel(Parcel parcel) {
          // The cast assumes the parcel holds what writeJsonNode wrote, at this position.
          JsonNode jsonNode = (JsonNode) JsonNodeParcelizer.INSTANCE.readFromParcel(parcel);
          return new GatewayJsonUserAuthResult(jsonNode);
        }
      };

  static void writeToParcel(GatewayJsonUserAuthResult self, Parcel parcel) {
    JsonNodeParcelizer.INSTANCE.writeJsonNode(self.filteredNode, parcel);
  }
}
