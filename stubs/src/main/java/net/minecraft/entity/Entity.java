// Stands in for the game's entity: a 0.6 x 1.8 x 0.6 box standing at its position.
package net.minecraft.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

public class Entity {
    public double posX;
    public double posY;
    public double posZ;
    public float rotationYaw;
    public float rotationPitch;
    public boolean spectator;

    public AxisAlignedBB func_174813_aQ() {
        return new AxisAlignedBB(posX - 0.3, posY, posZ - 0.3, posX + 0.3, posY + 1.8, posZ + 0.3);
    }

    public Vec3d func_174824_e(float partialTicks) {
        // Ignores partialTicks and puts every eye 1.62 up, where the game blends positions by it
        // and uses each entity's eye height.
        return new Vec3d(posX, posY + 1.62, posZ);
    }

    // Yaw 0 faces +Z and 90 faces -X; a positive pitch looks down.
    public Vec3d func_70676_i(float partialTicks) {
        double yaw = Math.toRadians(rotationYaw);
        double pitch = Math.toRadians(rotationPitch);
        return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public RayTraceResult func_174822_a(double distance, float partialTicks) {
        Vec3d eye = func_174824_e(partialTicks);
        Vec3d look = func_70676_i(partialTicks);
        Vec3d end = eye.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance);
        RayTraceResult nearest = null;
        for (BlockPos pos : Minecraft.func_71410_x().field_71441_e.blocks) {
            RayTraceResult hit = new AxisAlignedBB(pos.x, pos.y, pos.z, pos.x + 1, pos.y + 1, pos.z + 1).func_72327_a(eye, end);
            if (hit != null && (nearest == null || eye.func_72438_d(hit.field_72307_f) < eye.func_72438_d(nearest.field_72307_f))) {
                nearest = hit;
            }
        }
        return nearest;
    }

    public boolean func_70067_L() {
        // True for all here; the game's base Entity gives false.
        return true;
    }

    public float func_70111_Y() {
        return 0.0F;
    }

    // Nothing rides here, so each entity is the lowest of its own stack.
    public Entity func_184208_bv() {
        return this;
    }

    public boolean canRiderInteract() {
        return false;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " at " + posX + " " + posY + " " + posZ;
    }
}
