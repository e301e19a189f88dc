/*
 * Holds every parole record in one static ParoleList bound to parole-list.json and answers lookups
 * over it by parolee or officer UUID. Each query walks the collection from method_14632 in order,
 * so the first match wins. register must run before the queries: it creates the file when it is
 * missing, and calls method_14630 on the list only when the file already exists. addParolee
 * refuses a parolee UUID that already matches an entry, while an officer UUID may appear in many
 * entries.
 */
package welrarel.parole;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3324;

import welrarel.parole.classes.ParoleEntry;
import welrarel.parole.classes.ParoleList;

public class Functions {
    public static final File PAROLES_FILE = new File("parole-list.json");
    /**
     * Shared with ModCommands, which reads it for remove suggestions, and with the join and leave
     * handlers through the static queries below.
     */
    public static final ParoleList paroles = new ParoleList(PAROLES_FILE);

    public static void register() throws IOException {
        if (!PAROLES_FILE.exists()) {
            try {
                if (PAROLES_FILE.createNewFile()) {
                    NTRDealsParole.LOGGER.info("ParolesFile Made! :)");
                }
            } catch (IOException e) {
                // A failed create is rethrown unchecked, so the declared IOException can only come
                // from the method_14630 call.
                throw new RuntimeException(e);
            }
        } else {
            paroles.method_14630();
        }
    }

    /**
     * Collects every entry for the officer, unlike getEntryFromOfficer, which stops at the first;
     * an officer with no parolees yields an empty list, never null.
     */
    public static List<ParoleEntry> getParoleesFromOfficer(UUID officerID) {
        List<ParoleEntry> paroleEntries = new ArrayList<>();
        for (ParoleEntry entry : paroles.method_14632()) {
            if (entry.officerUUIDEquals(officerID)) {
                paroleEntries.add(entry);
            }
        }
        return paroleEntries;
    }

    public static boolean isParolee(UUID paroleeID) {
        for (ParoleEntry entry : paroles.method_14632()) {
            if (entry.uuidEquals(paroleeID)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isOfficer(UUID officerID) {
        for (ParoleEntry entry : paroles.method_14632()) {
            if (entry.officerUUIDEquals(officerID)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when no entry matches, which is why PlayerJoined calls isParolee first.
     */
    public static UUID getOfficerUUID(UUID paroleeID) {
        for (ParoleEntry entry : paroles.method_14632()) {
            if (entry.uuidEquals(paroleeID)) {
                return entry.getOfficerUUID();
            }
        }
        return null;
    }

    /**
     * The return value, 1 for added and 0 when the parolee UUID already has an entry, becomes the
     * command result. The notice goes out only when the parolee is online and the officer lookup
     * returns null.
     */
    public static int addParolee(String paroleeName, UUID paroleeUUID, String officerName, UUID officerUUID, class_3324 playerManager) {
        if (!isParolee(paroleeUUID)) {
            paroles.method_14633(new ParoleEntry(paroleeName, paroleeUUID, officerName, officerUUID));
            if (playerManager.method_14602(paroleeUUID) instanceof class_3222 parolee) {
                if (playerManager.method_14602(officerUUID) == null) {
                    parolee.field_13987.method_52396(class_2561.method_43470("Added to parole list while officer offline."));
                }
            }
            return 1;
        }
        return 0;
    }

    /**
     * The name should be a key built by ParoleEntry, such as "kit-ren"; 1 comes back whether or
     * not any entry had that key.
     */
    public static int removeParole(String name) {
        paroles.method_14635(name);
        return 1;
    }

    public static ParoleEntry getEntry(UUID paroleeID) {
        for (ParoleEntry entry : paroles.method_14632()) {
            if (entry.uuidEquals(paroleeID)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Only the first matching entry in method_14632 order is returned; getParoleesFromOfficer
     * gives all of them.
     */
    public static ParoleEntry getEntryFromOfficer(UUID officerID) {
        for (ParoleEntry entry : paroles.method_14632()) {
            if (entry.officerUUIDEquals(officerID)) {
                return entry;
            }
        }
        return null;
    }

}
