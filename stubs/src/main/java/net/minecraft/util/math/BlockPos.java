// Stands in for the game.
package net.minecraft.util.math;

public class BlockPos {
    public final int x;
    public final int y;
    public final int z;

    public BlockPos(Vec3d vec) {
        x = (int) Math.floor(vec.field_72450_a);
        y = (int) Math.floor(vec.field_72448_b);
        z = (int) Math.floor(vec.field_72449_c);
    }
}
