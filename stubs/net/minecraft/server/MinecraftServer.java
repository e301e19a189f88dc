// Stand-in for Minecraft's dedicated server: a console that connects players by name and runs commands.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_7157;

/**
 * Reads console lines and joins or removes offline-mode players by name, where the real server
 * takes network connections.
 */
public class MinecraftServer {
    /**
     * Fixed limit of 20, where the real server reads max-players from its properties.
     */
    private final class_3324 playerManager = new class_3324(20);
    private final Map<String, GameProfile> userCache = new HashMap<>();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public static void main(String[] args) throws IOException {
        new MinecraftServer().run(new BufferedReader(new InputStreamReader(System.in)));
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    // The user cache: one profile per name, with the offline-mode UUID of a name never seen before.
    public GameProfile getProfile(String name) {
        return userCache.computeIfAbsent(name.toLowerCase(Locale.ROOT), key ->
                new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name));
    }

    public void disconnect(class_3244 handler) {
        ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(handler, this);
        playerManager.method_14571().remove(handler.method_32311());
        System.out.println(handler.method_32311().method_7334().getName() + " left the game");
    }

    private void run(BufferedReader console) throws IOException {
        // Only the mods' commands are registered, and only once; the real server adds the built-in
        // commands as well.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.DEDICATED);
        class_2168 source = new class_2168(this, 4);
        System.out.println("Done! Type join <name>, leave <name>, a command, or stop.");
        // A bare stop line ends the loop here, not a registered command.
        for (String line = console.readLine(); line != null && !line.equals("stop"); line = console.readLine()) {
            String command = line.startsWith("/") ? line.substring(1) : line;
            try {
                if (line.startsWith("join ")) {
                    join(getProfile(line.substring(5).trim()));
                } else if (line.startsWith("leave ")) {
                    if (playerManager.method_14602(getProfile(line.substring(6).trim()).getId()) instanceof class_3222 player) {
                        disconnect(player.field_13987);
                    }
                } else if (line.endsWith("\t")) {
                    System.out.println("Completions: " + String.join(" ", dispatcher.getCompletions(command.substring(0, command.length() - 1), source)));
                } else if (!line.isBlank()) {
                    dispatcher.execute(command, source);
                }
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
        System.out.println("Stopping the server");
    }

    private void join(GameProfile profile) {
        class_2561 refusal = playerManager.method_14586(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), profile);
        if (refusal != null) {
            System.out.println(profile.getName() + " was refused: " + refusal.getString());
            return;
        }
        class_3222 player = new class_3222(this, profile);
        playerManager.method_14571().add(player);
        System.out.println(profile.getName() + " joined the game");
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, player.field_13987, this);
    }
}
