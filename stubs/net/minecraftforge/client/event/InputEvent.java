// Stand-in for Forge 47's InputEvent.
package net.minecraftforge.client.event;

public class InputEvent {
    public static class Key extends InputEvent {
    }
}
