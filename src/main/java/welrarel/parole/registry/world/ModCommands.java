/*
 * Registers a "parole" command with "add" and "remove" subcommands each time the command
 * registration event fires. Every node requires method_9259(3) to be true for the source. The add
 * path resolves two profile arguments and hands the first profile of each to parole, which appends
 * an entry to Parole.paroles. The nodes are built separately and linked under the dispatcher root
 * at the end.
 */
package welrarel.parole.registry.world;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2191;
import net.minecraft.class_2561;

import welrarel.parole.NTRDealsParole;
import welrarel.parole.Parole;
import welrarel.parole.classes.ParoleeEntry;

public class ModCommands {
    private static final SimpleCommandExceptionType ALREADY_REMOVED_EXCEPTION = new SimpleCommandExceptionType(
            class_2561.method_43470("could not remove player from parole")
    );

    public static void register() {
        NTRDealsParole.LOGGER.info("Registering commands for: ntrdeals-parole");

        // Runs once per registration event, so a fresh set of nodes is built and attached each
        // time.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {

            final var paroleStart = class_2170.method_9247("parole")
                    .requires(serverCommandSource -> serverCommandSource.method_9259(3))
                    .build();
            final var paroleAdd = class_2170.method_9247("add")
                    .requires(serverCommandSource -> serverCommandSource.method_9259(3))
                    .then(class_2170.method_9244("officer", class_2191.method_9329())
                            .requires(serverCommandSource -> serverCommandSource.method_9259(3))
                            .then(class_2170.method_9244("parolee", class_2191.method_9329())
                                    .requires(serverCommandSource -> serverCommandSource.method_9259(3))
                                    .executes(context -> {
                                        var officers = class_2191.method_9330(context, "officer");
                                        var parolees = class_2191.method_9330(context, "parolee");
                                        // only the first matched profile of each argument is used
                                        if (!officers.isEmpty() && !parolees.isEmpty()) {
                                            parole(officers.iterator().next(), parolees.iterator().next());
                                            return 1;
                                        }
                                        // Zero tells the dispatcher nothing was done: either
                                        // argument matched no profile, so no entry is added.
                                        return 0;
                                    })))
                    .build();
            final var paroleRemove = class_2170.method_9247("remove")
                    .requires(serverCommandSource -> serverCommandSource.method_9259(3))
                    .build();
            // Linking happens after every node is built, because the built nodes, not builders,
            // are what addChild accepts.
            dispatcher.getRoot().addChild(paroleStart);
            paroleStart.addChild(paroleAdd);
            paroleStart.addChild(paroleRemove);
        });
    }
    /**
     * Always returns 1 once the entry is appended. As in the mixin, the entry takes the parolee
     * before the officer.
     */
    private static int parole(GameProfile officer, GameProfile parolee) throws CommandSyntaxException {
        var entry = new ParoleeEntry(parolee, officer);
        Parole.paroles.method_14633(entry);

        return 1;
    }
}
