// Stands in for the renderer's OpenGL binding: records each call.
package org.lwjgl.opengl;

import net.minecraft.client.renderer.GlStateManager;

public class GL11 {
    public static final int GL_LINE_LOOP = 2;
    public static final int GL_QUADS = 7;

    public static void glLineWidth(float width) {
        GlStateManager.record("glLineWidth", width);
    }
}
