package unnamed;

import java.util.List;

import io.reactivex.Single;

/**
 * Accounts signed in on the vendor's other apps, offered for "Continue as ..." sign-in.
 */
public interface SsoProvider {
    Single<List<UserSso>> getSsoAccounts();
}
