/*
 * Moves a GatewayJsonApiAuthResult through an Android Parcel by writing its filteredNode with
 * JsonNodeParcelizer and reading one JsonNode back into a new result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.databind.JsonNode;

final class NodeHolderParcelables {
  static final Parcelable.Creator<GatewayJsonApiAuthResult> CREATOR =
      new Parcelable.Creator<GatewayJsonApiAuthResult>() {
        @Override
        public GatewayJsonApiAuthResult[] newArray(int size) {
          return new GatewayJsonApiAuthResult[size];
        }

        @Override
        public GatewayJsonApiAuthResult createFromParcel(Parcel parcel) {
          // The read value is cast to JsonNode, so the parcel must hold what writeJsonNode wrote,
          // at this position.
          JsonNode jsonNode = (JsonNode) JsonNodeParcelizer.INSTANCE.readFromParcel(parcel);
          return new GatewayJsonApiAuthResult(jsonNode);
        }
      };

  static void writeToParcel(GatewayJsonApiAuthResult self, Parcel parcel) {
    JsonNodeParcelizer.INSTANCE.writeJsonNode(self.filteredNode, parcel);
  }
}
