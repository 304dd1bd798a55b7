/*
 * Holds a sign-in method made of a user id and an arl string, both required to be non-null, with
 * value equality over the pair and the type tag "arl". It can be built directly or from a UserSso.
 * When parcelled, it writes its own fields after the parent's.
 */
package unnamed;

import android.os.Parcel;
import kotlin.jvm.internal.Intrinsics;

public final class Arl extends SignInMethod {
	public final String arl;
	public final String userId;
	public static final Marker MARKER = new Marker((byte) 0);

	public final void writeToParcel(Parcel parcel, int i) {
		Intrinsics.checkParameterIsNotNull(parcel, "dest");
		super.writeToParcel(parcel, i);
		// Runs after super.writeToParcel, so this class's fields follow the parent's in the
		// parcel.
		ArlParcelHelper.writeToParcel(this, parcel, i);
	}

	@Override
	public final String getType() {
		return "arl";
	}

	public final boolean equals(Object obj) {
		if (this != obj) {
			if (obj instanceof Arl) {
				Arl arl = (Arl) obj;
				if (Intrinsics.areEqual((Object) this.userId, (Object) arl.userId)
						&& Intrinsics.areEqual((Object) this.arl, (Object) arl.arl)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	public final int hashCode() {
		String str = this.userId;
		int i = 0;
		// Example: userId "a" hashes to 97 and arl "b" hashes to 98, giving 97 * 31 + 98 = 3105.
		int hashCode = (str != null ? str.hashCode() : 0) * 31;
		String str2 = this.arl;
		if (str2 != null) {
			i = str2.hashCode();
		}
		return hashCode + i;
	}

	public final String toString() {
		return "ArlSignIn(userId=" + this.userId + ", arl=" + this.arl + ")";
	}

	public Arl(String userId, String arl) {
		super((byte)0);
		Intrinsics.checkParameterIsNotNull(userId, "userId");
		Intrinsics.checkParameterIsNotNull(arl, "arl");
		this.userId = userId;
		this.arl = arl;
	}

	public static final class Marker {
		private Marker() {
		}

		public Marker(byte b) {
			this();
		}
	}

	public Arl(UserSso userSSO) {
		this(requireUserSso(userSSO).userId, userSSO.arl);
	}

	// Checks the argument before the delegating constructor reads its fields.
	private static UserSso requireUserSso(UserSso userSSO) {
		Intrinsics.checkParameterIsNotNull(userSSO, "userSSO");
		return userSSO;
	}
}
