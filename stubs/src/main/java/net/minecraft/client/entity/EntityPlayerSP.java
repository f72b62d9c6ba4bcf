// Stands in for the game's player.
package net.minecraft.client.entity;

import net.minecraft.entity.EntityLivingBase;

public class EntityPlayerSP extends EntityLivingBase {
    // A bare hand attacks at speed 4, so its cooldown fills in 20 / 4 ticks.
    private static final float COOLDOWN_TICKS = 5;
    public int ticksSinceLastSwing = 5;

    public float func_184825_o(float adjustTicks) {
        return Math.min(1, (ticksSinceLastSwing + adjustTicks) / COOLDOWN_TICKS);
    }
}
