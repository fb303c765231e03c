/*
 * Entry class that Forge constructs for the mod id below; the constructor registers
 * WhereAreMyItemsConfig.SPEC as a client config, which has to happen before any of that config's
 * values can be read with get().
 */
package com.aldelix.where_are_my_items;

import com.aldelix.where_are_my_items.config.WhereAreMyItemsConfig;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(WhereAreMyItems.MODID)
public class WhereAreMyItems {
    public static final String MODID = "where_are_my_items";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    public WhereAreMyItems() {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, WhereAreMyItemsConfig.SPEC);
    }
}
