// Stand-in for Minecraft's banned IP list (class_3317); the stand-in server bans no address.
package net.minecraft;

import java.net.SocketAddress;

public class class_3317 {
    public boolean method_14527(SocketAddress address) {
        return false;
    }
}
