// Stands in for Forge's main event bus.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.EventBus;

public class MinecraftForge {
    // A new one at each start of the game.
    public static EventBus EVENT_BUS = new EventBus();
}
