// Stand-in for Minecraft's play network handler (class_3244): the server's connection to one player.
package net.minecraft;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.server.MinecraftServer;

public class class_3244 implements PacketSender {
    private final MinecraftServer server;
    private final class_3222 player;

    public class_3244(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    public class_3222 method_32311() {
        return player;
    }

    /**
     * Prints the kick and calls server.disconnect instead of sending a disconnect packet.
     */
    public void method_52396(class_2561 reason) {
        System.out.println(player.method_7334().getName() + " was kicked: " + reason.getString());
        server.disconnect(this);
    }
}
