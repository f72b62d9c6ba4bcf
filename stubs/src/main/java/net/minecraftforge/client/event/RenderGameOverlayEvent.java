// Stands in for Forge.
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

public class RenderGameOverlayEvent {
    /**
     * Forge has many more element types.
     */
    public enum ElementType { ALL, CROSSHAIRS }

    public static class Pre extends Event {
        private final ElementType type;

        public Pre(ElementType type) {
            this.type = type;
        }

        public ElementType getType() {
            return type;
        }
    }
}
