// Stand-in for Forge 47's TickEvent.
package net.minecraftforge.event;

public class TickEvent {
    public static class ClientTickEvent extends TickEvent {
    }
}
