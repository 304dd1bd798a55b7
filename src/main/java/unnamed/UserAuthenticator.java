/*
 * Contract for a step that authenticates the user of an API session, returning a UserAuthResult or
 * throwing any Throwable.
 */
package unnamed;

public interface UserAuthenticator {
    UserAuthResult authenticate(ApiSession apiSession) throws Throwable;
}
