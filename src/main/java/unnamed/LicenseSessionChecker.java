/*
 * Validates a session before sign-in. It throws a logged-out error when there is no user session
 * and a license-expired error when the license has run out. Otherwise it reads the stored SSO
 * account and attaches it only if it belongs to the same user id.
 */
package unnamed;

import com.garlemex.core.auth.LicenseExpiredError;
import com.garlemex.core.auth.LoggedOutError;

import java.util.Objects;

/**
 * Checks that the session is logged in with a valid license, and attaches the SSO account
 * of the same user when there is one.
 */
public final class LicenseSessionChecker implements SessionChecker {

    private final AccountStore ssoProvider;

    private final CurrentTimeProviderHolder licenseExpirationChecker;

    public LicenseSessionChecker(
            AccountStore ssoProvider,
            CurrentTimeProviderHolder licenseExpirationChecker
    ) {
        this.ssoProvider = ssoProvider;
        this.licenseExpirationChecker = licenseExpirationChecker;
    }

    @Override
    public final SignInResult validate(ApiSession session) throws Throwable {
        if (!session.hasUserSession()) {
            throw new LoggedOutError();
        }

        CurrentTimeProviderHolder checker = this.licenseExpirationChecker;
        License license = session.getUserSession().license;
        // Server time is estimated as local now plus the license's stored delta. For example, now
        // 1000, delta 200 and expiry 1200 give 1200 < 1200, which is false, so an expiry equal to
        // server time already counts as expired.
        if (!(checker.systemCurrentTimeProvider.now() + license.deltaWithServerTimestampMs < license.expirationTimestampMs)) {
            throw new LicenseExpiredError();
        }

        AccountStore store = this.ssoProvider;
        String userId = session.getUserSession().userId;
        UserSso account = store.queryAccount(store.accountContract);
        UserSso userSso = account == null || !Objects.equals(account.userId, userId) ? null : account;
        return new SignInResult(session, userSso, null, null);
    }
}
