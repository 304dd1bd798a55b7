/*
 * Defines a source that returns one sign-up result and may throw, and the value type it returns,
 * which wraps one non-null arl string and compares by it alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface AuthResultSource {
   AuthResultSource.Result fetchResult() throws Throwable;

   public static final class Result {
      final String arl;

      public Result(String arl) {
         Intrinsics.checkParameterIsNotNull(arl, "arl");
         this.arl = arl;
      }

      @Override
      public final boolean equals(Object other) {
         if (this != other) {
            if (other instanceof AuthResultSource.Result) {
               AuthResultSource.Result result = (AuthResultSource.Result)other;
               if (Intrinsics.areEqual((Object)this.arl, (Object)result.arl)) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public final int hashCode() {
         // The null branch gives 0, but the constructor rejects a null arl and the field is final,
         // so the hash is always arl.hashCode().
         String arl = this.arl;
         int hash;
         if (arl != null) {
            hash = arl.hashCode();
         } else {
            hash = 0;
         }

         return hash;
      }

      @Override
      public final String toString() {
         return "Result(arl=" + this.arl + ")";
      }
   }
}
