// Stands in for the game.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public enum Type { MISS, BLOCK, ENTITY }

    public final Type type;
    public final Vec3d field_72307_f;
    public Entity entity;

    /**
     * Side and pos are dropped; the game keeps both.
     */
    public RayTraceResult(Type type, Vec3d hit, EnumFacing side, BlockPos pos) {
        this.type = type;
        this.field_72307_f = hit;
    }

    public RayTraceResult(Entity entity, Vec3d hit) {
        this(Type.ENTITY, hit, null, null);
        this.entity = entity;
    }

    @Override
    public String toString() {
        return type + " at " + field_72307_f + (entity != null ? ", " + entity : "");
    }
}
