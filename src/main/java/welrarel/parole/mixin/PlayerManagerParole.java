/*
 * Mixes into class_3324 a static parole list loaded from "paroles.json" in the working directory,
 * and an addToParoles method that appends one entry pairing a parolee with an officer.
 */
package welrarel.parole.mixin;

import com.mojang.authlib.GameProfile;

import java.io.File;

import net.minecraft.class_3324;

import welrarel.parole.classes.ParoleeEntry;
import welrarel.parole.classes.ParoleeList;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_3324.class)
public class PlayerManagerParole {
    @Unique
    private static final File PAROLEE_FILE = new File("paroles.json");
    @Unique
    private static final ParoleeList paroles = new ParoleeList(PAROLEE_FILE);

    @Unique
    public void addToParoles(GameProfile officer, GameProfile parolee) {
        // The constructor takes the parolee first and the officer second, the reverse of this
        // method's parameter order.
        ParoleeEntry entry = new ParoleeEntry(parolee, officer);
        paroles.method_14633(entry);
    }
}
