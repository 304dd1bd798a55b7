/*
 * Supplies the current UserInfoKey; ParamsEncryptor asks for it on every encrypt call.
 */
package unnamed;

public interface UserKeyProvider {
    UserInfoKey provideUserKey();
}
