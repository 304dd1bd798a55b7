/*
 * Builds an implicit intent whose action is the app's package name followed by ".GO_TO_PLAYER";
 * FLAG_ACTIVITY_NEW_TASK allows it to be started from a context that is not an activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class PlayerIntents {

    public static Intent createPlayerIntent(Context context) {
        Intent intent = new Intent(context.getPackageName() + ".GO_TO_PLAYER");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
