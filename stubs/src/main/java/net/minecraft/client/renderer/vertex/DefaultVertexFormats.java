// Stands in for the game.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final String field_181707_g = "POSITION_TEX";
    public static final String field_181706_f = "POSITION_COLOR";
}
