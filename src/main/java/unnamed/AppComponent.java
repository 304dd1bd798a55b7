/*
 * Declares the injection targets App and SynchroService, exposes a Player, and offers a Builder
 * that takes the App before build() creates the component.
 */
package unnamed;

import com.garlemex.app.App;
import com.garlemex.radio.synchro.SynchroService;

public interface AppComponent {
	void injectApp(App app);
	void injectSynchroService(SynchroService synchroService);

	Player getPlayer();
	
	/**
	 * Builds the {@link AppComponent}.
	 */
	interface Builder {

		public Builder app(App application);

		public AppComponent build();
	}

}
