// Stands in for the Fabric loader, as the system class loader.
package net.fabricmc.loader;

import java.io.*;
import java.net.URL;
import java.util.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class GameClassLoader extends ClassLoader {
    /**
     * Left to the parent: Mixin and what it runs on, and this loader.
     */
    private static final List<String> PARENT_FIRST = List.of("org.spongepowered.", "org.objectweb.", "com.google.",
            "net.fabricmc.");
    private static final List<ModInitializer> ENTRYPOINTS = new ArrayList<>();
    private IMixinTransformer transformer;

    public GameClassLoader(ClassLoader parent) {
        super(parent);
    }

    public static List<ModInitializer> getEntrypoints() {
        return ENTRYPOINTS;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null && PARENT_FIRST.stream().noneMatch(name::startsWith)) {
                URL url = getResource(name.replace('.', '/') + ".class");
                // The JDK's own classes come from its runtime image.
                if (url != null && !url.getProtocol().equals("jrt")) {
                    // Mods are set up lazily here, on the first class this loader defines, whereas
                    // Fabric runs main entrypoints during game startup.
                    start();
                    try (InputStream in = url.openStream()) {
                        byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                        loaded = defineClass(name, bytes, 0, bytes.length);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
            }
            return loaded != null ? loaded : super.loadClass(name, resolve);
        }
    }

    private void start() {
        if (transformer != null) {
            return;
        }
        MixinBootstrap.init();
        List<String> mains = new ArrayList<>();
        try {
            for (URL url : Collections.list(getResources("fabric.mod.json"))) {
                try (InputStreamReader in = new InputStreamReader(url.openStream())) {
                    JsonObject mod = new JsonParser().parse(in).getAsJsonObject();
                    // Entries must be plain strings and both arrays must exist, or this throws;
                    // Fabric also accepts object entries and mods without these keys.
                    mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
                    mod.getAsJsonObject("entrypoints").getAsJsonArray("main").forEach(main -> mains.add(main.getAsString()));
                }
            }
            transformer = LoaderMixinService.transformerFactory.createTransformer();
            for (String main : mains) {
                ModInitializer mod = (ModInitializer) loadClass(main).getDeclaredConstructor().newInstance();
                mod.onInitialize();
                ENTRYPOINTS.add(mod);
            }
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
