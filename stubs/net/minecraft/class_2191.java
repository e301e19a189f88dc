// Stand-in for Minecraft's game profile argument (class_2191): a player name, resolved through the server's user cache.
package net.minecraft;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Collection;
import java.util.List;

public class class_2191 implements ArgumentType<String> {
    public static class_2191 method_9329() {
        return new class_2191();
    }

    public static Collection<GameProfile> method_9330(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return List.of(context.getSource().method_9211().getProfile(context.getArgument(name, String.class)));
    }

    @Override
    public String parse(String word) {
        return word;
    }
}
