// Stands in for Forge.
package net.minecraftforge.fml.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class ConfigChangedEvent {
    /**
     * Forge's version also carries a config id and restart flags.
     */
    public static class OnConfigChangedEvent extends Event {
        private final String modID;

        public OnConfigChangedEvent(String modID) {
            this.modID = modID;
        }

        public String getModID() {
            return modID;
        }
    }
}
