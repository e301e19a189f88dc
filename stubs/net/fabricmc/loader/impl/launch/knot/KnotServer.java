// Stand-in for Fabric Loader's server launcher: applies the mods' mixins, runs their main entrypoints, then starts the server.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * Finds mods only as fabric.mod.json files on the classpath, reads mixin configs and main
 * entrypoints only as plain strings, and skips the dependency checks and server entrypoints that
 * real Fabric Loader handles.
 */
public final class KnotServer {
    public static void main(String[] args) throws Exception {
        MixinBootstrap.init();
        List<String> entrypoints = new ArrayList<>();
        for (URL url : Collections.list(KnotServer.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                if (mod.has("mixins")) {
                    mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
                }
                if (mod.has("entrypoints") && mod.getAsJsonObject("entrypoints").has("main")) {
                    mod.getAsJsonObject("entrypoints").getAsJsonArray("main").forEach(entrypoint -> entrypoints.add(entrypoint.getAsString()));
                }
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        ClassLoader loader = MixinServiceKnot.createClassLoader();
        for (String entrypoint : entrypoints) {
            Object mod = loader.loadClass(entrypoint).getConstructor().newInstance();
            mod.getClass().getMethod("onInitialize").invoke(mod);
        }
        loader.loadClass("net.minecraft.server.MinecraftServer").getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
