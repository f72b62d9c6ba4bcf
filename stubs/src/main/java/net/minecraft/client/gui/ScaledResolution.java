// Stands in for the game.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int width;
    private final int height;

    public ScaledResolution(Minecraft mc) {
        int scale = 1;
        // Automatic: grows while the screen keeps at least 320x240 scaled pixels.
        while (mc.displayWidth / (scale + 1) >= 320 && mc.displayHeight / (scale + 1) >= 240) {
            scale++;
        }
        width = (int) Math.ceil((double) mc.displayWidth / scale);
        height = (int) Math.ceil((double) mc.displayHeight / scale);
    }

    public int func_78326_a() {
        return width;
    }

    public int func_78328_b() {
        return height;
    }
}
