// Stands in for the game's renderer: draws nothing and records each call, in order, with its arguments.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GlStateManager {
    public static final List<List<Object>> calls = new ArrayList<>();

    public enum SourceFactor { ONE, ONE_MINUS_DST_COLOR }

    public enum DestFactor { ZERO, ONE_MINUS_SRC_COLOR }

    /**
     * Logs every call even when the state is unchanged, where the game's manager skips GL calls
     * that change nothing.
     */
    public static void record(String name, Object... args) {
        List<Object> call = new ArrayList<>();
        call.add(name);
        call.addAll(Arrays.asList(args));
        calls.add(call);
    }

    public static void func_179094_E() {
        record("pushMatrix");
    }

    public static void func_179121_F() {
        record("popMatrix");
    }

    public static void func_179109_b(float x, float y, float z) {
        record("translate", x, y, z);
    }

    public static void func_179131_c(float red, float green, float blue, float alpha) {
        record("color", red, green, blue, alpha);
    }

    public static void func_179147_l() {
        record("enableBlend");
    }

    public static void func_187428_a(SourceFactor srcColor, DestFactor dstColor, SourceFactor srcAlpha, DestFactor dstAlpha) {
        record("blendFuncSeparate", srcColor, dstColor, srcAlpha, dstAlpha);
    }

    public static void func_179141_d() {
        record("enableAlpha");
    }

    public static void func_179090_x() {
        record("disableTexture2D");
    }

    public static void func_179098_w() {
        record("enableTexture2D");
    }

    public static void func_179132_a(boolean flag) {
        record("depthMask", flag);
    }
}
