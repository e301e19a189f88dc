// Stand-in for Minecraft's player manager (class_3324): the online players and the login check.
package net.minecraft;

import com.mojang.authlib.GameProfile;

import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.jetbrains.annotations.Nullable;

public class class_3324 {
    private final class_3335 field_14344 = new class_3335();
    private final class_3317 ipBanList = new class_3317();
    private final List<class_3222> field_14351 = new ArrayList<>();
    protected final int field_14347;

    public class_3324(int maxPlayers) {
        this.field_14347 = maxPlayers;
    }

    // The stand-in server has no whitelist: every profile is on it.
    public boolean method_14587(GameProfile profile) {
        return true;
    }

    public class_3317 method_14585() {
        return ipBanList;
    }

    // Only operators bypass the player limit, and the stand-in server has none.
    public boolean method_14609(GameProfile profile) {
        return false;
    }

    @Nullable
    public class_3222 method_14602(UUID uuid) {
        for (class_3222 player : field_14351) {
            if (player.method_5667().equals(uuid)) {
                return player;
            }
        }
        return null;
    }

    public List<class_3222> method_14571() {
        return field_14351;
    }

    @Nullable
    public class_2561 method_14586(SocketAddress address, GameProfile profile) {
        if (field_14351.size() >= field_14347 && !method_14609(profile)) {
            return class_2561.method_43470("The server is full!");
        }
        return null;
    }
}
