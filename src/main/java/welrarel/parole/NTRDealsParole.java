/*
 * Fabric entry point that runs Functions.register for the parole file, then registers the commands
 * and the join and leave listeners in that order.
 */
package welrarel.parole;

import java.io.IOException;

import net.fabricmc.api.ModInitializer;

import welrarel.parole.events.PlayerJoined;
import welrarel.parole.events.PlayerLeave;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NTRDealsParole implements ModInitializer {
	public static final String MOD_ID = "ntrdeals-parole";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// An IOException here is rethrown unchecked, which ends initialization before any command
		// or listener is registered.
		try {
			Functions.register();
		} catch (IOException e) {
			throw new RuntimeException(e);
		}

		ModCommands.register();
		PlayerJoined.register();
		PlayerLeave.register();
	}
}
