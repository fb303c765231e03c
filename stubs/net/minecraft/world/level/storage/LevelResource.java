// Stand-in for Minecraft 1.20.1's LevelResource (a file of the world folder).
package net.minecraft.world.level.storage;

public record LevelResource(String id) {
    public static final LevelResource f_78178_ = new LevelResource("level.dat"); // LEVEL_DATA_FILE
}
