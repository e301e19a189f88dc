// Stand-in for Minecraft's server player (class_3222): what the mod sends a player is printed on the console.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

/**
 * Prints messages and sounds rather than sending packets; sound category, volume and pitch go
 * unused.
 */
public class class_3222 {
    public final class_3244 field_13987;
    private final GameProfile profile;

    public class_3222(MinecraftServer server, GameProfile profile) {
        this.profile = profile;
        this.field_13987 = new class_3244(server, this);
    }

    public UUID method_5667() {
        return profile.getId();
    }

    public class_2561 method_5477() {
        return class_2561.method_30163(profile.getName());
    }

    public GameProfile method_7334() {
        return profile;
    }

    public void method_43502(class_2561 message, boolean actionBar) {
        System.out.println("[" + profile.getName() + (actionBar ? " action bar] " : " chat] ") + message);
    }

    public void method_17356(String sound, class_3419 category, float volume, float pitch) {
        System.out.println("[" + profile.getName() + " sound] " + sound);
    }
}
