// Stand-in for Minecraft's stored user entry (class_3330): one keyed entry of a class_3331 list.
package net.minecraft;

import com.google.gson.JsonObject;

import org.jetbrains.annotations.Nullable;

public abstract class class_3330<K> {
    @Nullable
    final K key;

    public class_3330(@Nullable K key) {
        this.key = key;
    }

    protected abstract void method_24896(JsonObject json);
}
