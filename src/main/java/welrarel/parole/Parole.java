/*
 * Keeps a parole list of entries that each pair a parolee profile with an officer profile, stored
 * in paroles.json through a ParoleeList. register must run first: it loads the file if it exists,
 * or creates it if not. Every lookup then scans the entries from method_14632 in order and stops
 * at the first match, comparing stored profiles against copies that hold only an id and a name.
 */
package welrarel.parole;

import com.mojang.authlib.GameProfile;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_2561;
import net.minecraft.class_3222;

import welrarel.parole.classes.ParoleeEntry;
import welrarel.parole.classes.ParoleeList;

public class Parole {
    public static final File PAROLEE_FILE = new File("paroles.json");
    public static final ParoleeList paroles = new ParoleeList(PAROLEE_FILE);

    /**
     * Builds a new profile from just the id and name, so the equals checks below compare
     * like-built profiles.
     */
    public static GameProfile getBaseProfile(GameProfile baseProfile) {
        return new GameProfile(baseProfile.getId(), baseProfile.getName());
    }

    /**
     * If the file is missing, it creates an empty file and skips loading; otherwise it loads the
     * existing contents through method_14630.
     */
    public static void register() throws IOException {
        if (!PAROLEE_FILE.exists()) {
            try {
                // createNewFile returns false if the file appeared in the meantime, so the log
                // line is skipped but nothing fails.
                if (PAROLEE_FILE.createNewFile())
                    NTRDealsParole.LOGGER.info("ParoleeFile Made! :)");
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        } else {
            paroles.method_14630();
        }
    }

    public static boolean isParolee(class_3222 serverPlayer) {
        for (ParoleeEntry paroleeEntry : paroles.method_14632()) {
            // The assert is only checked when assertions are enabled; with an empty list, this
            // returns false.
            assert paroleeEntry.getParoleeProfile() != null;
            // Builds the profile from method_5667 and the string of method_5477, in place of
            // getBaseProfile.
            if (Objects.equals(paroleeEntry.getParoleeProfile(), new GameProfile(serverPlayer.method_5667(), serverPlayer.method_5477().getString()))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isParolee(GameProfile gameProfilePlayer) {
        // Reduces the caller's profile to id and name before comparing.
        gameProfilePlayer = getBaseProfile(gameProfilePlayer);
        for (ParoleeEntry paroleeEntry : paroles.method_14632()) {
            assert paroleeEntry.getParoleeProfile() != null;
            if (Objects.equals(paroleeEntry.getParoleeProfile(), gameProfilePlayer)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOfficer(class_3222 serverPlayer) {
        for (ParoleeEntry paroleeEntry : paroles.method_14632()) {
            assert paroleeEntry.getOfficerProfile() != null;
            if (Objects.equals(paroleeEntry.getOfficerProfile(), new GameProfile(serverPlayer.method_5667(), serverPlayer.method_5477().getString()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Officers are not unique across entries, so only the first entry naming this officer is
     * returned; null if none.
     */
    public static ParoleeEntry getEntryFromOfficer(class_3222 officer) {
        GameProfile officerProfile = Parole.getBaseProfile(officer.method_7334());
        for (ParoleeEntry entry : paroles.method_14632()) {
            assert entry.getOfficerProfile() != null;
            if (entry.getOfficerProfile().equals(officerProfile)) {
                return entry;
            }
        }
        return null;
    }

    public static ParoleeEntry getEntry(class_3222 parolee) {
        GameProfile paroleeProfile = Parole.getBaseProfile(parolee.method_7334());
        for (ParoleeEntry entry : paroles.method_14632()) {
            assert entry.getParoleeProfile() != null;
            if (entry.getParoleeProfile().equals(paroleeProfile))
                return entry;
        }
        return null;
    }

    public static ParoleeEntry getEntry(GameProfile parolee) {
        GameProfile paroleeProfile = Parole.getBaseProfile(parolee);
        for (ParoleeEntry entry : paroles.method_14632()) {
            assert entry.getParoleeProfile() != null;
            if (entry.getParoleeProfile().equals(paroleeProfile))
                return entry;
        }
        return null;
    }

    /**
     * checkProfile is compared as given, so callers should pass an id-and-name profile; returns
     * the matching player or null.
     */
    public static class_3222 isOnline(GameProfile checkProfile, List<class_3222> players) {
        for (class_3222 player : players) {
            if (getBaseProfile(player.method_7334()).equals(checkProfile))
                return player;
        }
        return null;
    }

    /**
     * Returns 1 if an entry was found and removed, or 0 when the profile has no entry.
     */
    public static Integer removeParolee(GameProfile paroleeProfile) {
        if (getEntry(paroleeProfile) instanceof ParoleeEntry entry) {
            paroles.method_14638(entry);
            return 1;
        }
        return 0;
    }

    public static Integer addParolee(GameProfile officer, GameProfile parolee, List<class_3222> onlinePlayers) {
        // The duplicate check is by name only. A parolee whose name is already listed returns 0
        // and nothing is added.
        if (!Arrays.stream(getParoleeNames()).toList().contains(parolee.getName())) {
            paroles.method_14633(new ParoleeEntry(parolee, officer));
            //if officer offline, send message to parolee
            if (isOnline(officer, onlinePlayers) == null && isOnline(parolee, onlinePlayers) instanceof class_3222 paroleePlayer) {
                paroleePlayer.field_13987.method_52396(class_2561.method_43470("Added to parole list while officer offline."));
            }
            return 1;
        }
        return 0;
    }

    /**
     * Names come out in the same order that method_14632 yields the entries.
     */
    public static String[] getParoleeNames() {
        List<String> names = new ArrayList<>();
        for (ParoleeEntry entry : paroles.method_14632()) {
            assert entry.getParoleeProfile() != null;
            names.add(
                    entry.getParoleeProfile().getName()
            );
        }
        return names.toArray(new String[0]);
    }

}
