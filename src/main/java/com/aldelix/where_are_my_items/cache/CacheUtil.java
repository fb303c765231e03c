/*
 * Stores cached container contents as pretty-printed JSON, one file per world or server, under a
 * relative folder. Every public method first calls updateFileName, which sets the shared static
 * file_name. It then makes sure the file exists before reading or writing. Writes load the whole
 * file through read, change the list of ChestCache entries, and rewrite the file in full. Each
 * item is saved as its registry key and count, joined by "|".
 */
package com.aldelix.where_are_my_items.cache;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.aldelix.where_are_my_items.util.ContainerType;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.LevelResource;
import net.minecraftforge.registries.ForgeRegistries;

public class CacheUtil {

    private static final String file_path = "where_are_my_items-cache/";
    /**
     * Shared by all calls and overwritten by updateFileName on each use, so the target file
     * follows the current world or server.
     */
    private static String file_name = "cache.txt";

    public static void writeJsonFile(ContainerType containerType, BlockPos pos, List<ItemStack> itemStackList) {
        updateFileName();

        File file = new File(file_path + file_name);
        createFileIfNotExists(file);
        // Reading has to happen before the FileWriter below is opened, because opening it empties
        // the file and read would then find no data.
        ChestCacheData data = read();

        try {
            FileWriter writer = new FileWriter(file);

            if (data == null) data = new ChestCacheData(new ArrayList<ChestCache>());

            // get list of all item ids and their count
            List<String> list = new ArrayList<>();
            for (ItemStack s: itemStackList) {
                String key = String.valueOf(ForgeRegistries.ITEMS.getKey(s.m_41720_()));
                // For example, a stack of 12 becomes key + "|12".
                list.add(key+"|"+s.m_41613_());
            }

            // remove duplicate chest if exists
            ChestCache toReplace = data.getChestAt(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
            // Keeps at most one entry per position: the old entry is dropped before the new one is
            // added.
            if (toReplace != null) data.getChestCache().remove(toReplace);

            // add chest to cache
            data.getChestCache().add(
                    new ChestCache(
                            containerType,
                            pos.m_123341_(),
                            pos.m_123342_(),
                            pos.m_123343_(),
                            list
                    )
            );

            // turn into json and save
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(data);

            writer.write(json);
            writer.close();
        } catch (IOException e) {
            // Write failures are only printed, so the caller gets no signal that the cache on disk
            // is unchanged.
            e.printStackTrace();
        }
    }

    public static void removeChest(BlockPos chestBlockPos) {
        updateFileName();

        File file = new File(file_path + file_name);
        createFileIfNotExists(file);

        // read json
        ChestCacheData data = read();

        try {
            FileWriter writer = new FileWriter(file);

            // remove chest
            data.getChestCache().remove(data.getChestAt(chestBlockPos.m_123341_(), chestBlockPos.m_123342_(), chestBlockPos.m_123343_()));

            // turn into json and save
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String json = gson.toJson(data);

            writer.write(json);
            writer.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static ChestCacheData read() {
        updateFileName();

        File file = new File(file_path + file_name);
        createFileIfNotExists(file);

        // read json
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            // Lines are joined without separators, which is enough for JSON because line breaks
            // there are only whitespace.
            StringBuilder data = new StringBuilder();

            String line;
            while ((line = reader.readLine()) != null) {
                data.append(line);
            }

            Gson gson = new Gson();
            // An empty file parses to null, so this returns an empty ChestCacheData instead;
            // callers always get a non-null object.
            if (gson.fromJson(data.toString(), ChestCacheData.class) == null) return new ChestCacheData(new ArrayList<ChestCache>());
            return gson.fromJson(data.toString(), ChestCacheData.class);
        } catch (IOException e) {
            // Unlike the writers, read failures are rethrown unchecked, so they reach the caller.
            throw new RuntimeException(e);
        }
    }

    public static void updateFileName() {
        if (Minecraft.m_91087_().m_91092_() != null) {
            file_name = String.valueOf(Minecraft.m_91087_().m_91092_().m_129843_(LevelResource.f_78178_));
            // world folder name is the second to last path element
            String[] parts = file_name.split("[\\\\/]");
            // Splits on either slash kind, e.g. "a/MyWorld/." gives "MyWorld.txt".
            file_name = parts[parts.length-2];
            file_name = file_name+".txt";
        } else {
            assert Minecraft.m_91087_().m_91089_() != null;
            // a file name can't hold the port's colon on Windows
            file_name = Minecraft.m_91087_().m_91089_().f_105363_.replace(":", "_")+".txt";
        }
    }

    public static void createFileIfNotExists(File file) {
        if (!file.exists()) {
            // create file
            try {
                // The path always includes the cache folder, so a parent exists and is created if
                // missing before the file is made.
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
