// Stands in for the game.
package net.minecraft.util.math;

public class MathHelper {
    public static double func_151238_b(double lower, double upper, double slide) {
        return lower + (upper - lower) * Math.max(0, Math.min(1, slide));
    }
}
