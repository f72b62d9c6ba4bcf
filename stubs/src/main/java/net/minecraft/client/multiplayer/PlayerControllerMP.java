// Stands in for the game.
package net.minecraft.client.multiplayer;

public class PlayerControllerMP {
    public boolean creative;

    public float func_78757_d() {
        return creative ? 5.0F : 4.5F;
    }

    public boolean func_78749_i() {
        return creative;
    }
}
