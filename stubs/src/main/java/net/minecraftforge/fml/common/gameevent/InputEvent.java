// Stands in for Forge.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class InputEvent {
    public static class KeyInputEvent extends Event {
    }
}
