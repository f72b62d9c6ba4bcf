// Stands in for the game.
package net.minecraft.client.entity;

import net.minecraft.entity.EntityLivingBase;

public class EntityPlayerSP extends EntityLivingBase {
    public int ticksSinceLastSwing = 5;

    // A bare hand attacks at speed 4, so its cooldown fills in 20 / 4 ticks.
    public float func_184825_o(float adjustTicks) {
        return Math.min(1, (ticksSinceLastSwing + adjustTicks) / 5.0F);
    }
}
