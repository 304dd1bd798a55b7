/*
 * Defines a Binder interface for the sign-in calls and both of its sides. Stub is the receiving
 * side: a service subclasses it, and onTransact unpacks each numbered call from the incoming
 * parcel, invokes the matching method and writes the reply. Proxy is the calling side: each method
 * writes the interface descriptor and its argument, calls transact on the remote binder, rethrows
 * any remote exception through readException and reads the result. asInterface picks between the
 * two sides. Both sides mark each optional object with a leading int, 1 for present or 0 for null,
 * and must agree on the transaction numbers.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AuthAidl extends IInterface {
	void logout() throws RemoteException;

	AidlResult signIn(SignInMethod signInMethod) throws RemoteException;

	AidlResult restoreSession(ApiSession apiSession) throws RemoteException;

	void updateKeys(GatewayAuthMappersKeys gatewayAuthMappersKeys) throws RemoteException;

	abstract class Stub extends Binder implements AuthAidl {
		static final class Proxy implements AuthAidl {

			/**
			 * Binder of the other side that every call is sent through; it is set once in the
			 * constructor.
			 */
			private IBinder remote;

			public final IBinder asBinder() {
				return remote;
			}

			public final void logout() throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken("com.garlemex.core.auth.AuthAidl");
					remote.transact(Stub.TRANSACTION_logout, obtain, obtain2, 0);
					obtain2.readException();
				} finally {
					// These calls sit in finally so both parcels go back to the pool even when
					// transact or readException throws.
					obtain2.recycle();
					obtain.recycle();
				}
			}

			public final AidlResult signIn(SignInMethod signInMethod) throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken("com.garlemex.core.auth.AuthAidl");
					// A nullable argument is written as 1 followed by the object's fields, or as a
					// lone 0, matching the readInt check in onTransact.
					if (signInMethod != null) {
						obtain.writeInt(1);
						signInMethod.writeToParcel(obtain, 0);
					} else {
						obtain.writeInt(0);
					}
					remote.transact(Stub.TRANSACTION_signIn, obtain, obtain2, 0);
					obtain2.readException();
					// The reply carries the same 1/0 presence marker before the result, so a 0
					// yields null.
					return obtain2.readInt() != 0 ? (AidlResult) AidlResult.CREATOR.createFromParcel(obtain2) : null;
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			public final AidlResult restoreSession(ApiSession apiSession) throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken("com.garlemex.core.auth.AuthAidl");
					if (apiSession != null) {
						obtain.writeInt(1);
						apiSession.writeToParcel(obtain, 0);
					} else {
						obtain.writeInt(0);
					}
					remote.transact(Stub.TRANSACTION_restoreSession, obtain, obtain2, 0);
					obtain2.readException();
					return obtain2.readInt() != 0 ? (AidlResult) AidlResult.CREATOR.createFromParcel(obtain2) : null;
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			public final void updateKeys(GatewayAuthMappersKeys gatewayAuthMappersKeys) throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken("com.garlemex.core.auth.AuthAidl");
					if (gatewayAuthMappersKeys != null) {
						obtain.writeInt(1);
						gatewayAuthMappersKeys.writeToParcel(obtain, 0);
					} else {
						obtain.writeInt(0);
					}
					remote.transact(Stub.TRANSACTION_updateKeys, obtain, obtain2, 0);
					obtain2.readException();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			Proxy(IBinder iBinder) {
				remote = iBinder;
			}
		}
		public Stub() {
			attachInterface(this, "com.garlemex.core.auth.AuthAidl");
		}

		public static AuthAidl asInterface(IBinder iBinder) {
			if (iBinder == null) {
				return null;
			}
			// queryLocalInterface returns the Stub itself when the binder lives in this process,
			// so no parcelling happens; a remote binder gets wrapped in a Proxy.
			IInterface queryLocalInterface = iBinder.queryLocalInterface("com.garlemex.core.auth.AuthAidl");
			if (queryLocalInterface == null || !(queryLocalInterface instanceof AuthAidl)) {
				return new Proxy(iBinder);
			}
			return (AuthAidl) queryLocalInterface;
		}

		public IBinder asBinder() {
			return this;
		}
		public static final int TRANSACTION_logout = 1;

		@Override
		public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
			// Any code other than this value is dispatched below; for this value the method only
			// writes the descriptor string into the reply.
			if (i != 1598968902) {
				GatewayAuthMappersKeys gatewayAuthMappersKeys = null;
				SignInMethod signInMethod = null;
				ApiSession apiSession = null;
				switch (i) {
					case TRANSACTION_logout /*1*/:
						// enforceInterface rejects a parcel whose leading descriptor differs from
						// the one the Proxy writes.
						parcel.enforceInterface("com.garlemex.core.auth.AuthAidl");
						logout();
						parcel2.writeNoException();
						return true;
					case TRANSACTION_signIn /*2*/:
						parcel.enforceInterface("com.garlemex.core.auth.AuthAidl");
						if (parcel.readInt() != 0) {
							signInMethod = (SignInMethod) SignInMethod.CREATOR.createFromParcel(parcel);
						}
						AidlResult signIn = signIn(signInMethod);
						parcel2.writeNoException();
						if (signIn != null) {
							// TRANSACTION_logout is just the int 1 here: it serves as the presence
							// marker and as the flag passed to writeToParcel.
							parcel2.writeInt(TRANSACTION_logout);
							signIn.writeToParcel(parcel2, TRANSACTION_logout);
						} else {
							parcel2.writeInt(0);
						}
						return true;
					case TRANSACTION_restoreSession /*3*/:
						parcel.enforceInterface("com.garlemex.core.auth.AuthAidl");
						if (parcel.readInt() != 0) {
							apiSession = (ApiSession) ApiSession.CREATOR.createFromParcel(parcel);
						}
						AidlResult restoreSession = restoreSession(apiSession);
						parcel2.writeNoException();
						if (restoreSession != null) {
							parcel2.writeInt(TRANSACTION_logout);
							restoreSession.writeToParcel(parcel2, TRANSACTION_logout);
						} else {
							parcel2.writeInt(0);
						}
						return true;
					case TRANSACTION_updateKeys /*4*/:
						parcel.enforceInterface("com.garlemex.core.auth.AuthAidl");
						if (parcel.readInt() != 0) {
							gatewayAuthMappersKeys = (GatewayAuthMappersKeys) GatewayAuthMappersKeys.CREATOR.createFromParcel(parcel);
						}
						updateKeys(gatewayAuthMappersKeys);
						parcel2.writeNoException();
						return true;
					default:
						// Unknown codes go to Binder's default handling.
						return super.onTransact(i, parcel, parcel2, i2);
				}
			}
			parcel2.writeString("com.garlemex.core.auth.AuthAidl");
			return true;
		}
		/**
		 * These numbers must match the ones the Proxy sends; renumbering one side alone makes
		 * calls reach the wrong method.
		 */
		public static final int TRANSACTION_signIn = 2;
		public static final int TRANSACTION_restoreSession = 3;
		public static final int TRANSACTION_updateKeys = 4;
	}
}
