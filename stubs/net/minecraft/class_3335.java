// Stand-in for Minecraft's banned profile list (class_3335); the stand-in server bans nobody.
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_3335 {
    public boolean method_14650(GameProfile profile) {
        return false;
    }
}
