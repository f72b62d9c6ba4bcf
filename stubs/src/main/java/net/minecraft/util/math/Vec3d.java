// Stands in for the game.
package net.minecraft.util.math;

public class Vec3d {
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vec3d(double x, double y, double z) {
        field_72450_a = x;
        field_72448_b = y;
        field_72449_c = z;
    }

    public double func_72438_d(Vec3d vec) {
        return Math.sqrt(Math.pow(vec.field_72450_a - field_72450_a, 2) + Math.pow(vec.field_72448_b - field_72448_b, 2)
                + Math.pow(vec.field_72449_c - field_72449_c, 2));
    }

    public Vec3d func_72441_c(double x, double y, double z) {
        return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
    }

    @Override
    public String toString() {
        return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
    }
}
