/*
 * Builds an explicit Intent for JukeboxService that carries the boolean extra EXOPLAYER_2 set to
 * true.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.garlemex.core.jukebox.JukeboxService;

public final class JukeboxIntents {
	
	@NonNull
	public static Intent createIntent(Context context) {
		return new Intent(context, JukeboxService.class).putExtra("EXOPLAYER_2", true);
	}
}
