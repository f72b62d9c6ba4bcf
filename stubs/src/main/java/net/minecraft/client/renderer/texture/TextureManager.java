// Stands in for the game.
package net.minecraft.client.renderer.texture;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void func_110577_a(ResourceLocation texture) {
        // Logs only; binds nothing.
        GlStateManager.record("bindTexture", texture);
    }
}
