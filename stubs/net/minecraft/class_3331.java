// Stand-in for Minecraft's stored user list (class_3331): entries kept by key, saved to a file as a JSON array.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps entries by key string, rewriting the whole file as a JSON array after each add or remove;
 * a failed write throws UncheckedIOException in this stub, unlike Minecraft, which logs a warning.
 */
public abstract class class_3331<K, V extends class_3330<K>> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final File file;
    private final Map<String, V> map = new LinkedHashMap<>();

    public class_3331(File file) {
        this.file = file;
    }

    protected abstract class_3330<K> method_14642(JsonObject json);

    public void method_14633(V entry) {
        map.put(entry.key.toString(), entry);
        save();
    }

    public void method_14635(K key) {
        map.remove(key.toString());
        save();
    }

    public void method_14638(class_3330<K> entry) {
        method_14635(entry.key);
    }

    public String[] method_14636() {
        return map.keySet().toArray(new String[0]);
    }

    public Collection<V> method_14632() {
        return map.values();
    }

    @SuppressWarnings("unchecked")
    public void method_14630() throws IOException {
        map.clear();
        JsonElement json = file.exists() ? JsonParser.parseString(Files.readString(file.toPath())) : null;
        if (json != null && json.isJsonArray()) {
            for (JsonElement element : json.getAsJsonArray()) {
                class_3330<K> entry = method_14642(element.getAsJsonObject());
                if (entry.key != null) {
                    map.put(entry.key.toString(), (V) entry);
                }
            }
        }
    }

    private void save() {
        JsonArray array = new JsonArray();
        for (V entry : map.values()) {
            JsonObject json = new JsonObject();
            entry.method_24896(json);
            array.add(json);
        }
        try {
            Files.writeString(file.toPath(), GSON.toJson(array));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
