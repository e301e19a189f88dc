/*
 * Registers a callback that, on each command registration event, builds a "parole" literal node
 * with "add" and "remove" children and attaches it to the dispatcher root. The "add" subcommand
 * takes an officer argument and a parolee argument and hands the pair to Parole.addParolee. The
 * "remove" subcommand takes one parolee, suggests names from Parole.getParoleeNames and hands the
 * choice to Parole.removeParolee. Every node except the parolee argument under "remove" is gated
 * by method_9259(3) on the source.
 */
package welrarel.parole.classes;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.tree.LiteralCommandNode;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2191;
import net.minecraft.class_2561;

import welrarel.parole.NTRDealsParole;
import welrarel.parole.Parole;

public class ModCommands {

    public static void register() {
        NTRDealsParole.LOGGER.info("Registering commands for: ntrdeals-parole");
        // The lambda runs once per registration event, so fresh nodes are built each time instead
        // of being shared between dispatchers.
        CommandRegistrationCallback.EVENT.register((commandDispatcher, commandRegistryaccess, registrationenvironment) -> {

                // This node is built with no children; "add" and "remove" are attached below it
                // only after all three nodes exist.
                LiteralCommandNode<class_2168> paroleCMDStart = class_2170.method_9247("parole")
                        .requires(serverCommandSource -> serverCommandSource.method_9259(3)).build();

                LiteralCommandNode<class_2168> paroleAdd = class_2170.method_9247("add")
                        .requires(serverCommandSource -> serverCommandSource.method_9259(3))
                        .then(class_2170.method_9244("officer", class_2191.method_9329())
                                .requires(serverCommandSource -> serverCommandSource.method_9259(3))
                                .then(class_2170.method_9244("parolee", class_2191.method_9329())
                                        .requires(serverCommandSource -> serverCommandSource.method_9259(3))
                                        .executes(commandcontext -> {
                                            // Only the first resolved profile of each argument is
                                            // used, so if an argument matches several players the
                                            // others are ignored.
                                            if (class_2191.method_9330(commandcontext, "officer").stream().toList().getFirst() instanceof GameProfile officer) {
                                                if (class_2191.method_9330(commandcontext, "parolee").stream().toList().getFirst() instanceof GameProfile parolee) {
                                                    // This is a reference comparison, so the pair is
                                                    // rejected only when both arguments yield the very
                                                    // same GameProfile object.
                                                    if (officer != parolee) {
                                                        // The return value of addParolee becomes the command
                                                        // result, and its third argument is obtained from
                                                        // the source through method_9211, method_3760 and
                                                        // method_14571.
                                                        return Parole.addParolee(officer, parolee,
                                                                commandcontext.getSource().method_9211().method_3760().method_14571());
                                                    }
                                                }
                                            }
                                            // Reached when either profile is not a GameProfile or
                                            // both are the same object; the error is sent through
                                            // method_9213 and 0 is returned.
                                            commandcontext.getSource().method_9213(class_2561.method_30163("Error with command"));
                                            return 0;
                                        })
                                )
                        ).build();

                LiteralCommandNode<class_2168> paroleRemove = class_2170.method_9247("remove")
                        .requires(serverCommandSource -> serverCommandSource.method_9259(3))
                        .then(class_2170.method_9244("parolee", class_2191.method_9329())
                                .suggests((context, builder) -> class_2172.method_9253(Parole.getParoleeNames(), builder))
                                .executes(commandcontext -> {
                                    if (class_2191.method_9330(commandcontext, "parolee").stream().toList().getFirst() instanceof GameProfile parolee) {
                                        return Parole.removeParolee(parolee);
                                    }
                                    // Unlike the "add" path, this failure path returns 0 without
                                    // sending any message.
                                    return 0;
                                })
                        ).build();

                // The "parole" node goes onto the root before its children are linked, and both
                // children hang off it, so reaching either one also requires passing the parent's
                // method_9259(3) check.
                commandDispatcher.getRoot().addChild(paroleCMDStart);
                paroleCMDStart.addChild(paroleAdd);
                paroleCMDStart.addChild(paroleRemove);
        });
    }

}
