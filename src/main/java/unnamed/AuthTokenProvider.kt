/*
 * Turns the encrypted gateway auth token of the current API session into a GatewayAuthToken.
 * getAuthToken takes the encrypted string from tokenSource and decrypts it with the key store of a
 * lazily created SessionKeyHolder. It then splits the result at fixed offsets into a 64-character
 * token and three keys, and AES-encrypts the hex form of the token to build the user info token.
 * Any failure along the way reaches callers as AuthTokenNotReadyException. Factory builds
 * providers whose token source reads an ApiSession supplier, and BlockingApiSessionSource supplies
 * sessions by waiting for the first one.
 */
package unnamed

import android.content.Context
import com.garlemex.core.auth.api.gateway.AuthTokenNotReadyException
import unnamed.Logger2 as Logger
import unnamed.MemoizeKt.memoize
import unnamed.SessionKeyHolder as AuthTokenDecryptor

class AuthTokenProvider private constructor(
    context: Context,
    private val tokenSource: () -> String,
) {

    /**
     * Created on the first decryption, not at construction.
     */
    private val authTokenDecryptor by lazy { AuthTokenDecryptor(context) }
    private val tokenProvider = memoize { gatewayAuthToken: String ->
        val decryptor = authTokenDecryptor
        Logger.logDebug(TAG, "extracting auth token")
        val decrypted = decryptor.keyStore.decrypt(gatewayAuthToken)
        Logger.logDebug(TAG, "Token decrypted")
        // Split by position: chars 0-63 are the token, 64-79 and 80-95 are keys, and the rest is
        // the stream key, so for a 112-character string the stream key is the last 16 chars.
        // Shorter input throws StringIndexOutOfBoundsException, which getAuthToken wraps.
        val token = decrypted.substring(0, 64)
        Logger.logDebug(TAG, "Token decrypted(64 chars)")
        val userTokenKeyHex = decrypted.substring(64, 80)
        Logger.logDebug(TAG, "Token key decrypted(16 chars)")
        val userInfoKey = decrypted.substring(80, 96)
        Logger.logDebug(TAG, "user info key decrypted(16 chars)")
        val streamTokenKey = decrypted.substring(96)
        Logger.logDebug(TAG, "Stream key decrypted(16 chars)")
        // The user info token is the token's characters as hex, AES-encrypted with the key from
        // chars 64-79, then hex-encoded again.
        val aes = AesCipher(userTokenKeyHex)
        val message = Strings.charsToHex(token)
        val userInfoToken = Strings.bytesToHex(aes.encrypt(message))
        GatewayAuthToken(
            decryptor.key,
            userInfoKey,
            userInfoToken,
            streamTokenKey,
        )
    }

    /**
     * Decrypts the gateway auth token of the current API session
     *
     * @return GatewayAuthToken
     * @throws AuthTokenNotReadyException
     */
    fun getAuthToken(): GatewayAuthToken {
        return try {
            tokenProvider(tokenSource())
        } catch (throwable: Throwable) {
            // Rethrows an AuthTokenNotReadyException as it is and wraps anything else in one, so
            // callers handle a single exception type.
            throw (throwable as? AuthTokenNotReadyException) ?: AuthTokenNotReadyException(throwable)
        }
    }

    fun asTokenObservable(): UserKeyProvider {
        return GatewayUserInfoKeyProvider(this)
    }

    class Factory(private val context: Context) {
        fun create(apiSession: () -> ApiSession): AuthTokenProvider {
            return AuthTokenProvider(
                context = context,
                tokenSource = {
                    apiSession().gatewayAuthToken?.takeIf { it.isNotEmpty() }
                        ?: throw AuthTokenNotReadyException()
                }
            )
        }

        class BlockingApiSessionSource(private val authInterface: AuthInterface) {

            fun getApiSession(): ApiSession {
                MainThreadCheck.checkMainThread("Cannot do this on the main thread. Please defer your call")
                // blockingFirst blocks the calling thread until the session stream emits, which is
                // why the main-thread check comes first.
                return authInterface.observeSession().blockingFirst()
            }
        }
    }

    private companion object {
        private const val TAG = "AuthTokenDecryptor"
    }

}
