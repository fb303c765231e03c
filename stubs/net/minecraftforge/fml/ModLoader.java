// Stand-in for Forge 47's loading (FML) of one client mod from its classes folder.
package net.minecraftforge.fml;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.jar.Manifest;
import java.util.stream.Stream;

import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.common.Mod;

import org.spongepowered.asm.mixin.Mixin;

public class ModLoader {
    public static final EventBus MOD_BUS = new EventBus(), FORGE_BUS = new EventBus();
    public static final List<String> MODS = new ArrayList<>();
    public static final List<Class<?>> MIXINS = new ArrayList<>();

    // finds the mod in its mods.toml, takes the mixins of the config that its manifest names, constructs it,
    // registers the @Mod.EventBusSubscriber classes of its package and posts RegisterKeyMappingsEvent
    public static void load(Class<?> modClass) throws Exception {
        String modid = modClass.getAnnotation(Mod.class).value();
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        // A plain text search for the modId entry, where FML parses the TOML and checks its
        // fields.
        if (!Files.readString(root.resolve("META-INF/mods.toml")).contains("modId=\"" + modid + "\"")) throw new IllegalStateException(modid + " is not in mods.toml");
        String mixinConfig = new Manifest(Files.newInputStream(root.resolve("META-INF/MANIFEST.MF"))).getMainAttributes().getValue("MixinConfigs");
        JsonObject config = JsonParser.parseString(Files.readString(root.resolve(mixinConfig))).getAsJsonObject();
        // Mixin classes are only loaded and checked for @Mixin, never applied, whereas the Mixin
        // library rewrites their target classes.
        for (JsonElement name : config.getAsJsonArray("client")) {
            Class<?> mixin = Class.forName(config.get("package").getAsString() + "." + name.getAsString());
            if (!mixin.isAnnotationPresent(Mixin.class)) throw new IllegalStateException(mixin + " has no @Mixin");
            MIXINS.add(mixin);
        }
        modClass.getConstructor().newInstance();
        try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.').replace(".class", "");
                Mod.EventBusSubscriber subscriber = Class.forName(name, false, modClass.getClassLoader()).getAnnotation(Mod.EventBusSubscriber.class);
                // Checks only mod id and bus, where Forge also skips subscribers not marked for
                // the running side.
                if (subscriber != null && subscriber.modid().equals(modid)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? MOD_BUS : FORGE_BUS).register(Class.forName(name));
                }
            }
        }
        MODS.add(modid);
        MOD_BUS.post(new RegisterKeyMappingsEvent());
    }
}
