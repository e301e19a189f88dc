/*
 * On each player join, if the player is a parolee and their officer is online, sends the officer a
 * styled join message through method_43502 with true and plays sound field_14664 at volume and
 * pitch 1.0.
 */
package welrarel.parole.events;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import welrarel.parole.Functions;

public class PlayerJoined {
    public static void register() {
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            class_3222 player = handler.method_32311();
            if (Functions.isParolee(player.method_5667())) {
                // The isParolee check guarantees an entry exists for this lookup, and the
                // instanceof both tests that the officer is online and binds them.
                if (server.method_3760().method_14602(Functions.getOfficerUUID(player.method_5667())) instanceof class_3222 officer) {
                    officer.method_43502(class_2561.method_43470(player.method_5477().getString() + " joined the game.").method_27694(style -> style.method_10977(class_124.field_1061)), true);
                    officer.method_17356(class_3417.field_14664, class_3419.field_15250, 1.0f, 1.0f);
                }
            }
        });
    }
}
