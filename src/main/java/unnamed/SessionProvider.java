/*
 * Declares a status lookup and a sign-in call, either of which may throw.
 */
package unnamed;

public interface SessionProvider {
   SessionStatus fetchStatus() throws Throwable;

   SignInResult signIn(SignInMethod signInMethod) throws Throwable;
}
