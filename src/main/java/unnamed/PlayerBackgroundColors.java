/*
 * Immutable pair of two int colour values with value equality, so instances with equal color1 and
 * color2 compare equal and hash alike.
 */
package unnamed;

public final class PlayerBackgroundColors {
   public final int color1;
   public final int color2;

   public PlayerBackgroundColors(int color1, int color2) {
      this.color1 = color1;
      this.color2 = color2;
   }

   @Override
   public boolean equals(Object object) {
      // Same reference is equal at once; otherwise only another PlayerBackgroundColors with both
      // fields equal matches, and null or other types give false.
      if(this != object) {
         if(object instanceof PlayerBackgroundColors) {
            PlayerBackgroundColors other = (PlayerBackgroundColors)object;
            boolean color1Equal;
            if(this.color1 == other.color1) {
               color1Equal = true;
            } else {
               color1Equal = false;
            }

            if(color1Equal) {
               boolean color2Equal;
               if(this.color2 == other.color2) {
                  color2Equal = true;
               } else {
                  color2Equal = false;
               }

               if(color2Equal) {
                  return true;
               }
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Example: color1 = 2 and color2 = 5 give 2 * 31 + 5 = 67; int overflow wraps, and equal
      // pairs still hash the same.
      return this.color1 * 31 + this.color2;
   }

   @Override
   public String toString() {
      return "PlayerBackgroundColors(color1=" + this.color1 + ", color2=" + this.color2 + ")";
   }
}
