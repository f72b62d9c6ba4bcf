// Stands in for the game.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BufferBuilder {
    private final List<Object> vertex = new ArrayList<>();

    public void func_181668_a(int glMode, String format) {
        GlStateManager.record("begin", glMode, format);
    }

    public BufferBuilder func_181662_b(double x, double y, double z) {
        vertex.addAll(Arrays.asList(x, y, z));
        return this;
    }

    public BufferBuilder func_187315_a(double u, double v) {
        vertex.addAll(Arrays.asList(u, v));
        return this;
    }

    public BufferBuilder func_181666_a(float red, float green, float blue, float alpha) {
        vertex.addAll(Arrays.asList(red, green, blue, alpha));
        return this;
    }

    public void func_181675_d() {
        // Logged as one call, where the game writes it into the buffer.
        GlStateManager.record("vertex", vertex.toArray());
        vertex.clear();
    }
}
