/*
 * A class_3331 of String-keyed ParoleEntry records over the given file, in which method_14642
 * rebuilds each record from its JsonObject.
 */
package welrarel.parole.classes;

import com.google.gson.JsonObject;

import java.io.File;

import net.minecraft.class_3330;
import net.minecraft.class_3331;

public class ParoleList extends class_3331<String, ParoleEntry> {

    public ParoleList(File file) {
        super(file);
    }

    @Override
    protected class_3330<String> method_14642(JsonObject json) {
        return new ParoleEntry(json);
    }
}
