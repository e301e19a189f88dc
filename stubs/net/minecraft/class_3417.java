// Stand-in for Minecraft's sound events (class_3417): the sounds the mod plays, by id.
package net.minecraft;

public class class_3417 {
    public static final String field_14664 = "minecraft:block.note_block.bell";
    public static final String field_14541 = "minecraft:block.note_block.chime";
}
