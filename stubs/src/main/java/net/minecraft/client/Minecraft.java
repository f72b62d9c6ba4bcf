// Stands in for the game: one client, its player in a world, and the state that the mod reads.
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.profiler.Profiler;
import net.minecraft.util.math.RayTraceResult;

public class Minecraft {
    private static Minecraft instance;
    public final GameSettings field_71474_y = new GameSettings();
    public EntityPlayerSP field_71439_g = new EntityPlayerSP();
    public WorldClient field_71441_e = new WorldClient();
    public final Profiler field_71424_I = new Profiler();
    public final PlayerControllerMP field_71442_b = new PlayerControllerMP();
    public RayTraceResult field_71476_x;
    public Entity field_147125_j;
    public int displayWidth = 854;
    public int displayHeight = 480;

    public Minecraft() {
        instance = this;
        field_71439_g.posY = 64;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    // Frames are drawn on whole ticks.
    public float func_184121_ak() {
        // Always 0, where the game gives the part of the tick that has passed.
        return 0.0F;
    }

    public TextureManager func_110434_K() {
        // A new manager per call; the game keeps one.
        return new TextureManager();
    }

    public Entity func_175606_aa() {
        return field_71439_g;
    }
}
