/*
 * Contract for checking an api session and either turning it into a sign-in result or throwing.
 */
package unnamed;

public interface SessionChecker {
    SignInResult validate(ApiSession session) throws Throwable;
}
