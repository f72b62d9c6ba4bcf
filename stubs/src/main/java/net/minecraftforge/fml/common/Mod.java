// Stands in for Forge.
package net.minecraftforge.fml.common;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;

@Retention(RUNTIME)
public @interface Mod {
    String modid();
    /**
     * Forge gives these defaults; here each is required.
     */
    String name();
    String version();
    String acceptedMinecraftVersions();

    @Retention(RUNTIME)
    @interface EventHandler {
    }

    @Retention(RUNTIME)
    @interface EventBusSubscriber {
        String modid();
    }
}
