/*
 * Stores the entries keyed by GameProfile in a file through class_3331. Each JSON object it reads
 * is turned back into an entry by building a ParoleeEntry from it.
 */
package welrarel.parole.classes;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.io.File;

import net.minecraft.class_3330;
import net.minecraft.class_3331;

public class ParoleeList extends class_3331<GameProfile, ParoleeEntry> {
    public ParoleeList(File file) {
        super(file);
    }

    @Override
    protected class_3330<GameProfile> method_14642(JsonObject jsonObject) {
        return new ParoleeEntry(jsonObject);
    }

    @Override
    public String[] method_14636() {
        return super.method_14636();
    }
}
