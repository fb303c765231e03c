// Stand-in for Minecraft 1.20.1's I18n (en_us only).
package net.minecraft.client.resources.language;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;

import net.minecraftforge.fml.ModLoader;

public class I18n {
    // the name that a loaded mod's lang file gives the key; the mod's resources need their pack.mcmeta
    public static String get(String key) {
        for (String modid : ModLoader.MODS) {
            if (I18n.class.getResource("/pack.mcmeta") == null) break;
            // A mod without en_us.json throws here, unlike Minecraft.
            JsonObject names = JsonParser.parseReader(new InputStreamReader(I18n.class.getResourceAsStream("/assets/" + modid + "/lang/en_us.json"))).getAsJsonObject();
            if (names.has(key)) return names.get(key).getAsString();
        }
        return key;
    }
}
