// Stand-in for Minecraft 1.20.1's ServerData (a server in the list).
package net.minecraft.client.multiplayer;

public class ServerData {
    public final String f_105363_; // ip

    public ServerData(String ip) {
        this.f_105363_ = ip;
    }
}
