// Stand-in for Minecraft 1.20.1's Minecraft (the game client): no window, the player's input comes as plain calls.
package net.minecraft.client;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.ModLoader;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel f_91073_; // level
    public LocalPlayer f_91074_; // player
    public Screen f_91080_; // screen
    public final Font font = new Font();
    public final LevelRenderer levelRenderer = new LevelRenderer();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    // the window's size in GUI units, and the mouse in it
    public int width = 400, height = 240, mouseX, mouseY;
    private IntegratedServer singleplayerServer;
    private ServerData currentServer;

    public static Minecraft m_91087_() { return INSTANCE; } // getInstance
    public IntegratedServer m_91092_() { return singleplayerServer; } // getSingleplayerServer
    public ServerData m_91089_() { return currentServer; } // getCurrentServer

    /**
     * Unlike the game's setScreen, this stub never calls removed() on the old screen and leaves a
     * null screen null, where the game opens the title screen when no level is loaded.
     */
    public void m_91152_(Screen screen) { // setScreen
        f_91080_ = screen;
        if (screen != null) screen.init(this, width, height);
    }

    // enters a new world: singleplayer in saves/<worldFolder>, or else on the server at that address
    public void joinWorld(String worldFolder, String serverAddress) {
        singleplayerServer = worldFolder == null ? null : new IntegratedServer(Path.of("saves", worldFolder));
        currentServer = serverAddress == null ? null : new ServerData(serverAddress);
        f_91073_ = new ClientLevel();
        f_91074_ = new LocalPlayer();
        m_91152_(null);
    }

    public void pressKey(int key) {
        for (KeyMapping mapping : keyMappings) if (mapping.key == key && mapping.context.isActive()) mapping.clickCount++;
        ModLoader.FORGE_BUS.post(new InputEvent.Key());
    }

    public void tick() {
        if (f_91080_ != null) f_91080_.m_86600_();
        if (f_91073_ != null) f_91073_.gameTime++;
        // Posts one ClientTickEvent per tick, where Forge posts one at the start and one at the
        // end.
        ModLoader.FORGE_BUS.post(new TickEvent.ClientTickEvent());
    }

    public void moveMouse(int x, int y) {
        mouseX = x;
        mouseY = y;
    }

    public void click(int x, int y) {
        moveMouse(x, y);
        if (f_91080_ != null) f_91080_.m_6375_(x, y, 0);
    }

    public void type(String text) {
        for (char c : text.toCharArray()) f_91080_.charTyped(c);
    }

    public GuiGraphics renderScreen() {
        GuiGraphics graphics = new GuiGraphics();
        f_91080_.m_88315_(graphics, mouseX, mouseY, 0);
        return graphics;
    }
}
