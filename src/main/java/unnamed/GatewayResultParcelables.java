/*
 * Moves a GatewayAuthMappersKeys through an Android Parcel using PaperParcel adapters. Each enum
 * type gets an EnumAdapter, and that adapter is wrapped in a ListAdapter. writeToParcel writes the
 * apiAuthKeys list and then the userAuthKeys list. CREATOR reads the two lists back in that same
 * order, so both sides have to change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import paperparcel.TypeAdapter;
import paperparcel.internal.EnumAdapter;
import paperparcel.internal.ListAdapter;
import paperparcel.internal.Utils;

final class GatewayResultParcelables {
  static final TypeAdapter<ConfigKey> configKeyAdapter = new EnumAdapter<>(ConfigKey.class);
  /**
   * The list adapter reuses the per-enum adapter for every element, so list and element encoding
   * stay consistent.
   */
  static final TypeAdapter<List<ConfigKey>>
      configKeyListAdapter = new ListAdapter<>(
      Utils.nullSafeClone(configKeyAdapter));
  static final TypeAdapter<UserDataKey> userDataKeyAdapter = new EnumAdapter<>(UserDataKey.class);
  static final TypeAdapter<List<UserDataKey>>
      userDataKeyListAdapter = new ListAdapter<>(
      Utils.nullSafeClone(userDataKeyAdapter));

  static final Parcelable.Creator<GatewayAuthMappersKeys> CREATOR =
      new Parcelable.Creator<GatewayAuthMappersKeys>() {
        @Override
        public GatewayAuthMappersKeys[] newArray(int size) {
          return new GatewayAuthMappersKeys[size];
        }

        @Override
        public GatewayAuthMappersKeys createFromParcel(Parcel parcel) {
          // The read order mirrors writeToParcel. Swapping these two lines would hand ConfigKey
          // data to the UserDataKey adapter.
          List<ConfigKey> apiAuthKeys = configKeyListAdapter.readFromParcel(parcel);
          List<UserDataKey> userAuthKeys = userDataKeyListAdapter.readFromParcel(parcel);
          return new GatewayAuthMappersKeys(apiAuthKeys, userAuthKeys);
        }
      };

  static void writeToParcel(GatewayAuthMappersKeys self, Parcel parcel, int flags) {
    configKeyListAdapter.writeToParcel(self.apiAuthKeys, parcel, flags);
    userDataKeyListAdapter.writeToParcel(self.userAuthKeys, parcel, flags);
  }
}
