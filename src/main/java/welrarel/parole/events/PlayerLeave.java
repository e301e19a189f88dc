/*
 * On each disconnect, tells the online counterparts of the leaving player. An officer leaving
 * sends a fixed message to each of their online parolees through field_13987, and a parolee
 * leaving sends their online officer a styled message and a sound. The officer branch is tested
 * first, so a player who is both an officer and a parolee only triggers the officer notices.
 */
package welrarel.parole.events;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import welrarel.parole.Functions;
import welrarel.parole.classes.ParoleEntry;

public class PlayerLeave {
    public static void register() {
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            class_3222 player = handler.method_32311();
            if (Functions.isOfficer(player.method_5667())) {
                // Every entry for this officer is visited, not just the first, and offline
                // parolees are skipped by the instanceof test.
                for (ParoleEntry entry : Functions.getParoleesFromOfficer(player.method_5667())) {
                    if (server.method_3760().method_14602(entry.getParoleeUUID()) instanceof class_3222 parolee) {
                        parolee.field_13987.method_52396(class_2561.method_43470("Officer left the server."));
                    }
                }
            } else if (Functions.isParolee(player.method_5667())) {
                // getEntry repeats the isParolee scan to fetch the record, so here the instanceof
                // only excludes a null result.
                if (Functions.getEntry(player.method_5667()) instanceof ParoleEntry entry) {
                    if (server.method_3760().method_14602(entry.getOfficerUUID()) instanceof class_3222 officer) {
                        officer.method_43502(class_2561.method_43470(player.method_5477().getString() + " left the game.").method_27694(style -> style.method_10977(class_124.field_1060)), true);
                        // The sound category, volume and pitch match the join handler, but the
                        // sound and formatting constants differ from it.
                        officer.method_17356(class_3417.field_14541, class_3419.field_15250, 1.0f, 1.0f);
                    }
                }
            }
        });
    }
}
