/*
 * Describes one parole record, keyed by the string officer-parolee with both names lowercased,
 * that holds the parolee and officer UUIDs. It is built either from names and UUIDs when a parole
 * is added, or from a JsonObject through ParoleList. method_24896 writes the same three properties
 * under the same keys that the JSON constructor reads, so the two must stay in step. Functions
 * matches only on the UUIDs, while the remove command deals in the key string.
 */
package welrarel.parole.classes;

import com.google.gson.JsonObject;

import java.util.UUID;

import net.minecraft.class_3330;

public class ParoleEntry extends class_3330<String> {
    private final UUID paroleeUUID;
    private final UUID officerUUID;
    private final String paroleName;

    public ParoleEntry(String paroleeName, UUID paroleeUUID, String officerName, UUID officerUUID) {
        // Example: officer "Kit" and parolee "Ren" give the key "kit-ren", which is also kept in
        // paroleName for writing out; lowercasing follows the default locale.
        super(officerName.toLowerCase() + "-" + paroleeName.toLowerCase());
        this.paroleName = officerName.toLowerCase() + "-" + paroleeName.toLowerCase();
        this.paroleeUUID = paroleeUUID;
        this.officerUUID = officerUUID;
    }

    public ParoleEntry(JsonObject json) {
        // A missing key gives null fields rather than an exception, but UUID text that does not
        // parse makes UUID.fromString throw IllegalArgumentException.
        super(getNameFromJson(json));
        this.paroleName = getNameFromJson(json);
        this.paroleeUUID = getUUIDFromJson(json, true);
        this.officerUUID = getUUIDFromJson(json, false);
    }

    @Override
    protected void method_24896(JsonObject json) {
        // If any field is null, no properties are written at all, leaving the object empty.
        if (paroleName != null && paroleeUUID != null && officerUUID != null) {
            json.addProperty("officer-parolee", paroleName);
            json.addProperty("paroleeUUID", paroleeUUID.toString());
            json.addProperty("officerUUID", officerUUID.toString());
        }
    }

    private static UUID getUUIDFromJson(JsonObject json, boolean parolee) {
        // Both UUID keys must be present for either one to be read, so a record missing one of
        // them gets null for both.
        if (json.has("paroleeUUID") && json.has("officerUUID")) {
            if (parolee) {
                return UUID.fromString(json.get("paroleeUUID").getAsString());
            } else {
                return UUID.fromString(json.get("officerUUID").getAsString());
            }
        }
        return null;
    }

    private static String getNameFromJson(JsonObject json) {
        if (json.has("officer-parolee")) {
            return json.get("officer-parolee").getAsString();
        }
        return null;
    }

    /**
     * The argument must be non-null because equals is called on it; a null stored UUID never
     * matches.
     */
    public boolean uuidEquals(UUID paroleeID) {
        return paroleeID.equals(this.paroleeUUID);
    }

    public boolean officerUUIDEquals(UUID officerID) {
        return officerID.equals(this.officerUUID);
    }

    public UUID getParoleeUUID() {
        return this.paroleeUUID;
    }

    public UUID getOfficerUUID() {
        return this.officerUUID;
    }
}
