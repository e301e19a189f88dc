/*
 * Stores a parolee's profile as a class_3330 entry together with the officer profile, and converts
 * both to and from JSON. The two-profile constructor copies each profile down to its id and name.
 * The JSON constructor parses the same object through getProfileFromJson twice for the parolee and
 * once for the officer. method_24896 writes the matching shape back: a top-level uuid and name,
 * plus a nested officerProfile object holding its own uuid and name.
 */
package welrarel.parole.classes;

import com.google.gson.JsonObject;
import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.class_3330;

import org.jetbrains.annotations.Nullable;

public class ParoleeEntry extends class_3330<GameProfile> {
    @Nullable
    private final GameProfile key;
    private final GameProfile officerProfile;

    @Nullable
    GameProfile getKey() {
        return key;
    }

    public ParoleeEntry(@Nullable GameProfile paroleeProfile, @Nullable GameProfile officerProfile) {
        super(paroleeProfile);
        // The new GameProfile copies carry only id and name, so no other data on the passed
        // profiles is kept.
        this.key = new GameProfile(paroleeProfile.getId(), paroleeProfile.getName());
        this.officerProfile = new GameProfile(officerProfile.getId(), officerProfile.getName());
    }

    public GameProfile getParoleeProfile() {
        return this.key;
    }

    public GameProfile getOfficerProfile() {
        return this.officerProfile;
    }

    public ParoleeEntry(JsonObject jsonObject) {
        // The parent receives its own parsed profile, a separate object from the one stored in
        // key, although both are read from the same fields.
        super(getProfileFromJson(jsonObject, false));
        this.key = getProfileFromJson(jsonObject, false);
        this.officerProfile = getProfileFromJson(jsonObject, true);
    }

    protected void method_24896(JsonObject jsonObject) {
        // With a null key, as after a failed parse, nothing is added to the object.
        if (this.getKey() != null) {
            jsonObject.addProperty("uuid", this.getKey().getId().toString());
            jsonObject.addProperty("name", this.getKey().getName());
            JsonObject officerProfileJSON = new JsonObject();
            officerProfileJSON.addProperty("uuid", officerProfile.getId().toString());
            officerProfileJSON.addProperty("name", officerProfile.getName());
            jsonObject.add("officerProfile", officerProfileJSON);
        }
    }

    @Nullable
    private static GameProfile getProfileFromJson(JsonObject jsonObject, boolean getOfficerProfile) {
        // All three top-level keys and both nested keys must exist even when only the parolee is
        // wanted, so a record whose officerProfile lacks a name yields null for both profiles.
        if (jsonObject.has("uuid") && jsonObject.has("name") && jsonObject.has("officerProfile")) {
            JsonObject officerProfileJSON = jsonObject.getAsJsonObject("officerProfile");
            if (!(officerProfileJSON.has("uuid") && officerProfileJSON.has("name"))) {
                return null;
            }
            if (getOfficerProfile) {
                String uuid = officerProfileJSON.get("uuid").getAsString();
                UUID parsedUuid;
                try {
                    // Any parse failure, for example the uuid string "abc", returns null instead
                    // of propagating.
                    parsedUuid = UUID.fromString(uuid);
                } catch (Throwable e) {
                    return null;
                }

                return new GameProfile(parsedUuid, officerProfileJSON.get("name").getAsString());
            }

            // Reached only when getOfficerProfile is false, so the top-level fields describe the
            // parolee.
            String uuid = jsonObject.get("uuid").getAsString();
            UUID parsedUuid;
            try {
                parsedUuid = UUID.fromString(uuid);
            } catch (Throwable e) {
                return null;
            }

            return new GameProfile(parsedUuid, jsonObject.get("name").getAsString());
        } else {
            return null;
        }
    }
}
