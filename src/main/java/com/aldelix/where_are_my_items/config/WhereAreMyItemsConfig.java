/*
 * Builds a Forge config spec with one "client" section that holds the RGBA outline color for a
 * located container and two barrel switches. SPEC is built only after every value is defined and
 * the section is popped.
 */
package com.aldelix.where_are_my_items.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class WhereAreMyItemsConfig {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    /**
     * Red, green and blue are integers that the render mixin divides by 255, so the default of 255
     * becomes 1.0. Alpha is a double that is passed on as a float without scaling.
     */
    public static final ForgeConfigSpec.ConfigValue<Integer> LOCATOR_COLOR_R;
    public static final ForgeConfigSpec.ConfigValue<Integer> LOCATOR_COLOR_G;
    public static final ForgeConfigSpec.ConfigValue<Integer> LOCATOR_COLOR_B;
    public static final ForgeConfigSpec.ConfigValue<Double> LOCATOR_COLOR_A;

    public static final ForgeConfigSpec.ConfigValue<Boolean> CACHE_BARRELS;
    public static final ForgeConfigSpec.ConfigValue<Boolean> RENDER_BARREL_BEACON;

    static {
        BUILDER.push("client");

        BUILDER.comment("The color of the outline when locating a container (RGBA)");
        LOCATOR_COLOR_R = BUILDER.comment("Red").define("locatorColorR", 255);
        LOCATOR_COLOR_G = BUILDER.comment("Green").define("locatorColorG", 255);
        LOCATOR_COLOR_B = BUILDER.comment("Blue").define("locatorColorB", 255);
        LOCATOR_COLOR_A = BUILDER.comment("Alpha").define("locatorColorA", 1.0);

        CACHE_BARRELS = BUILDER.comment("Remember items stored in barrels").define("cacheBarrels", true);
        RENDER_BARREL_BEACON = BUILDER.comment("Barrel beacons have some render issues").define("renderBarrelBeacon", true);

        // Closes the "client" section so that build sees balanced pushes and pops.
        BUILDER.pop();

        SPEC = BUILDER.build();
    }

}
