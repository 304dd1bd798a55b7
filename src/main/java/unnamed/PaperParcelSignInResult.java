/*
 * Parcels SignInResult: writeToParcel writes the API session directly and then three optional
 * parts through Utils.writeNullable. CREATOR reads the parts back in the same order and rebuilds
 * the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import paperparcel.TypeAdapter;
import paperparcel.internal.ParcelableAdapter;
import paperparcel.internal.Utils;

/**
 * Parcel layout of SignInResult (the class PaperParcel generates for it): the API session, then
 * the nullable SSO account and the two filtered gateway answers, each behind a presence flag.
 */
final class PaperParcelSignInResult {
    /**
     * Each adapter hands the work to the nested type's own CREATOR, so the layouts of those types
     * sit inside this one.
     */
    static final TypeAdapter<ApiSession> API_SESSION_PARCELABLE_ADAPTER = new ParcelableAdapter<ApiSession>(ApiSession.CREATOR);
    static final TypeAdapter<UserSso> USER_SSO_PARCELABLE_ADAPTER = new ParcelableAdapter<UserSso>(UserSso.CREATOR);
    static final TypeAdapter<GatewayJsonApiAuthResult> API_AUTH_PARCELABLE_ADAPTER = new ParcelableAdapter<GatewayJsonApiAuthResult>(GatewayJsonApiAuthResult.CREATOR);
    static final TypeAdapter<GatewayJsonUserAuthResult> USER_AUTH_PARCELABLE_ADAPTER = new ParcelableAdapter<GatewayJsonUserAuthResult>(GatewayJsonUserAuthResult.CREATOR);

    static final Parcelable.Creator<SignInResult> CREATOR = new Parcelable.Creator<SignInResult>() {
        @Override
        public SignInResult createFromParcel(Parcel in) {
            // apiSession has no presence flag on either side, unlike the three parts after it.
            ApiSession apiSession = API_SESSION_PARCELABLE_ADAPTER.readFromParcel(in);
            // readNullable first reads the flag that writeNullable put down, and then the value,
            // so each flag stays paired with its own field.
            UserSso userSso = Utils.readNullable(in, USER_SSO_PARCELABLE_ADAPTER);
            GatewayJsonApiAuthResult apiAuth = Utils.readNullable(in, API_AUTH_PARCELABLE_ADAPTER);
            GatewayJsonUserAuthResult userAuth = Utils.readNullable(in, USER_AUTH_PARCELABLE_ADAPTER);
            // The two gateway answers go to the constructor in the same order as the filtered
            // fields are written below.
            return new SignInResult(apiSession, userSso, apiAuth, userAuth);
        }

        @Override
        public SignInResult[] newArray(int size) {
            return new SignInResult[size];
        }
    };

    private PaperParcelSignInResult() {
    }

    /**
     * The field names here differ from the locals on the read side: filteredApiAuthNode pairs with
     * apiAuth and filteredUserAuthNode with userAuth.
     */
    static void writeToParcel(SignInResult data, Parcel dest, int flags) {
        API_SESSION_PARCELABLE_ADAPTER.writeToParcel(data.apiSession, dest, flags);
        Utils.writeNullable(data.userSso, dest, flags, USER_SSO_PARCELABLE_ADAPTER);
        Utils.writeNullable(data.filteredApiAuthNode, dest, flags, API_AUTH_PARCELABLE_ADAPTER);
        Utils.writeNullable(data.filteredUserAuthNode, dest, flags, USER_AUTH_PARCELABLE_ADAPTER);
    }
}
