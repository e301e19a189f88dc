/*
 * Runs the parole mod end to end. Most tests start a separate JVM on the KnotServer class from the
 * test's own classpath, in a fresh temp directory, and write console lines to its input. They then
 * check the merged output text and the parole-list.json that the run leaves behind. The file
 * persists between start calls inside one test, and the restart test relies on that. The last test
 * skips the process: it fires the command registration event on a fresh dispatcher to check
 * permission levels.
 */
package welrarel.parole;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_7157;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

// Each job runs as the README starts the server: the Fabric Loader stand-in in its own java process, fed console lines.
class ParoleJobsTest {
    /**
     * JUnit gives each test a new empty directory, so parole-list.json is absent when a test
     * begins and is shared only by the start calls inside that test.
     */
    @TempDir
    Path dir;

    private String start(String... lines) throws IOException, InterruptedException {
        // Uses the test's own java binary and classpath, so the child process sees the same mod,
        // stubs and libraries.
        Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.fabricmc.loader.impl.launch.knot.KnotServer")
                .directory(dir.toFile()).redirectErrorStream(true).start();
        // Joins the lines with newlines and ends with one, so the last command is terminated too;
        // start("stop") writes "stop\n".
        server.getOutputStream().write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        // Closing stdin gives the server end of input after the last line. The tests that send no
        // stop need the process to exit at that point, because readAllBytes below waits until the
        // process closes its output.
        server.getOutputStream().close();
        // redirectErrorStream merges stderr into this stream, so stack traces show up in the
        // failure messages.
        String output = new String(server.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, server.waitFor(), output);
        return output;
    }

    /**
     * Throws if the file is missing or an entry lacks a field. Returns the officer-parolee strings
     * in file order and checks that each entry's two UUIDs differ.
     */
    private List<String> storedPairs() throws IOException {
        List<String> pairs = new ArrayList<>();
        for (JsonElement entry : JsonParser.parseString(Files.readString(dir.resolve("parole-list.json"))).getAsJsonArray()) {
            String parolee = entry.getAsJsonObject().get("paroleeUUID").getAsString();
            assertFalse(parolee.equals(entry.getAsJsonObject().get("officerUUID").getAsString()));
            pairs.add(entry.getAsJsonObject().get("officer-parolee").getAsString());
        }
        return pairs;
    }

    @Test
    void startLoadsTheModAndMakesTheParoleFile() throws Exception {
        String output = start("stop");
        assertTrue(output.contains("Registering commands for: ntrdeals-parole"), output);
        assertTrue(output.contains("ParolesFile Made! :)"), output);
        assertTrue(Files.exists(dir.resolve("parole-list.json")));
    }

    @Test
    void addStoresPairsOnceAndKicksAParoleeWhoseOfficerIsOffline() throws Exception {
        // Bob is online when Alice-Bob is added with Alice offline, so Bob is kicked. Carol and
        // Dave are both online, so nobody is kicked. The stored list shows that neither Erin-Bob
        // nor Frank-Frank is kept, and the names are stored lowercase.
        String output = start("join Bob", "parole add Alice Bob", "join Carol", "join Dave", "parole add Carol Dave",
                "parole add Erin Bob", "parole add Frank Frank");
        assertTrue(output.contains("Bob was kicked: Added to parole list while officer offline."), output);
        assertFalse(output.contains("Dave was kicked"), output);
        assertTrue(output.contains("Error with command"), output);
        assertEquals(List.of("alice-bob", "carol-dave"), storedPairs());
    }

    @Test
    void removeDropsThePairAndTabSuggestsStoredPairs() throws Exception {
        // A tab after "remove " asks for completions. The trailing newline in the expected text
        // pins the exact list, which holds both pairs before the removal and only carol-dave after
        // it.
        String output = start("parole add Alice Bob", "parole add Carol Dave", "parole remove \t",
                "parole remove alice-bob", "parole remove \t");
        assertTrue(output.contains("Completions: alice-bob carol-dave\n"), output);
        assertTrue(output.contains("Completions: carol-dave\n"), output);
        assertEquals(List.of("carol-dave"), storedPairs());
    }

    @Test
    void paroleeIsRefusedAtLoginWhileTheOfficerIsOffline() throws Exception {
        String output = start("parole add Alice Bob", "join Bob", "join Erin", "join Alice", "join Bob");
        assertTrue(output.contains("Bob was refused: Officer not online."), output);
        assertTrue(output.contains("Erin joined the game"), output);
        // Equal first and last positions mean at most one such line. The next assertion rules out
        // none: with no line, the index is -1 and Alice's index cannot be below it.
        assertEquals(output.indexOf("Bob joined the game\n"), output.lastIndexOf("Bob joined the game\n"), output);
        assertTrue(output.indexOf("Alice joined the game\n") < output.indexOf("Bob joined the game\n"), output);
    }

    @Test
    void officerIsToldWhenTheParoleeJoins() throws Exception {
        String output = start("parole add Alice Bob", "join Alice", "join Erin", "join Bob");
        assertTrue(output.contains("[Alice action bar] (red) Bob joined the game.\n[Alice sound] minecraft:block.note_block.bell"), output);
        // The period marks the officer's action-bar form, so Erin, who has no officer, triggers no
        // notice.
        assertFalse(output.contains("Erin joined the game."), output);
    }

    @Test
    void officerIsToldWhenTheParoleeLeaves() throws Exception {
        String output = start("parole add Alice Bob", "join Alice", "join Bob", "leave Bob");
        assertTrue(output.contains("[Alice action bar] (green) Bob left the game.\n[Alice sound] minecraft:block.note_block.chime"), output);
    }

    @Test
    void officerLeavingKicksTheirOnlineParolees() throws Exception {
        // Alice has two parolees and both are kicked when she leaves; Erin's officer Dave stays
        // online, so Erin remains.
        String output = start("parole add Alice Bob", "parole add Alice Carol", "parole add Dave Erin",
                "join Alice", "join Bob", "join Carol", "join Dave", "join Erin", "leave Alice");
        assertTrue(output.contains("Bob was kicked: Officer left the server."), output);
        assertTrue(output.contains("Carol was kicked: Officer left the server."), output);
        assertFalse(output.contains("Erin was kicked"), output);
    }

    @Test
    void pairsSurviveARestart() throws Exception {
        // The first run only stores the pair; the second run in the same directory must load it
        // instead of making a new file.
        start("parole add Alice Bob");
        // Bob is refused before Alice is online, the completions show the reloaded pair, and Bob
        // gets in after Alice joins.
        String output = start("join Bob", "parole remove \t", "join Alice", "join Bob");
        assertFalse(output.contains("ParolesFile Made"), output);
        assertTrue(output.contains("Bob was refused: Officer not online."), output);
        assertTrue(output.contains("Completions: alice-bob\n"), output);
        assertTrue(output.contains("Bob joined the game\n"), output);
    }

    @Test
    void sourcesBelowLevelThreeCannotUseParole() throws Exception {
        // Runs in process with no server: the mod registers on the static event, whose invoker
        // then fills a fresh dispatcher.
        new NTRDealsParole().onInitialize();
        CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157(), class_2170.class_5364.DEDICATED);
        // The source has no server and permission level 2; method_9259 allows any required level
        // up to the source's own.
        class_2168 player = new class_2168(null, 2);
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("parole add Alice Bob", player));
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("parole remove alice-bob", player));
        // A level 3 source with no server gets 1 from remove, even for a pair this dispatcher
        // never added.
        assertEquals(1, dispatcher.execute("parole remove alice-bob", new class_2168(null, 3)));
    }
}
