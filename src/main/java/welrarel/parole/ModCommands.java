/*
 * Builds the /parole command tree when the Fabric command registration event fires, with add and
 * remove subcommands under it. add reads two profile arguments, officer first and parolee second,
 * and passes the first profile of each to Functions.addParolee. remove takes a key string, offers
 * suggestions from Functions.paroles, and passes the string to Functions.removeParole. The three
 * nodes are built on their own and linked together only at the end.
 */
package welrarel.parole;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.tree.LiteralCommandNode;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2172;
import net.minecraft.class_2191;
import net.minecraft.class_2561;

public class ModCommands {
    public static void register() {
        NTRDealsParole.LOGGER.info("Registering commands for: " + NTRDealsParole.MOD_ID);
        CommandRegistrationCallback.EVENT.register((dispatcher, access, environment) -> {
            // Every literal and argument node repeats requires with method_9259(3), so the same
            // check applies at each level of the tree.
            LiteralCommandNode<class_2168> paroleStart = class_2170.method_9247("parole").requires(source -> source.method_9259(3)).build();

            // Add Function.
            LiteralCommandNode<class_2168> paroleAdd = class_2170.method_9247("add").requires(source -> source.method_9259(3))
                    .then(class_2170.method_9244("officer", class_2191.method_9329()).requires(source -> source.method_9259(3))
                            .then(class_2170.method_9244("parolee", class_2191.method_9329()).requires(source -> source.method_9259(3))
                                    .executes(context -> {
                                        if (class_2191.method_9330(context, "officer").stream().toList().getFirst() instanceof GameProfile officer) {
                                            if (class_2191.method_9330(context, "parolee").stream().toList().getFirst() instanceof GameProfile parolee) {
                                                if (officer != parolee) {
                                                    return Functions.addParolee(parolee.getName(), parolee.getId(), officer.getName(), officer.getId(), context.getSource().method_9211().method_3760());
                                                }
                                            }
                                        }

                                        // This line runs when either profile test or the identity
                                        // comparison fails; the error text goes to the source and
                                        // the command returns 0.
                                        context.getSource().method_9213(class_2561.method_30163("Error with command"));
                                        return 0;
                                    }))).build();

            // Remove Entry.
            LiteralCommandNode<class_2168> paroleRemove = class_2170.method_9247("remove").requires(source -> source.method_9259(3))
                    .then(class_2170.method_9244("officer-parolee", StringArgumentType.string()).requires(source -> source.method_9259(3))
                            .suggests((context, builder) -> class_2172.method_9253(Functions.paroles.method_14636(), builder))
                            .executes(context -> {
                                // getString yields a String, so the pattern only rules out null;
                                // removeParole always returns 1 in either case.
                                if (StringArgumentType.getString(context, "officer-parolee") instanceof String name) {
                                    return Functions.removeParole(name);
                                }
                                return 0;
                            })).build();

            // paroleStart has no executes of its own, so only /parole add and /parole remove run
            // code.
            dispatcher.getRoot().addChild(paroleStart);
            paroleStart.addChild(paroleAdd);
            paroleStart.addChild(paroleRemove);
        });
    }
}
