// Stands in for Forge.
package net.minecraftforge.fml.common.eventhandler;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;

/**
 * Forge's priority and receiveCanceled are absent.
 */
@Retention(RUNTIME)
public @interface SubscribeEvent {
}
