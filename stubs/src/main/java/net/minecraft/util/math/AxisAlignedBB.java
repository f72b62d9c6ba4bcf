// Stands in for the game.
package net.minecraft.util.math;

public class AxisAlignedBB {
    private final double[] min;
    private final double[] max;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        min = new double[] {x1, y1, z1};
        max = new double[] {x2, y2, z2};
    }

    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        return new AxisAlignedBB(min[0] + Math.min(x, 0), min[1] + Math.min(y, 0), min[2] + Math.min(z, 0),
                max[0] + Math.max(x, 0), max[1] + Math.max(y, 0), max[2] + Math.max(z, 0));
    }

    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(min[0] - x, min[1] - y, min[2] - z, max[0] + x, max[1] + y, max[2] + z);
    }

    public AxisAlignedBB func_186662_g(double d) {
        return func_72314_b(d, d, d);
    }

    public boolean intersects(AxisAlignedBB box) {
        for (int i = 0; i < 3; i++) {
            if (box.max[i] <= min[i] || box.min[i] >= max[i]) {
                return false;
            }
        }
        return true;
    }

    public boolean func_72318_a(Vec3d vec) {
        return intersects(new AxisAlignedBB(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c, vec.field_72450_a, vec.field_72448_b, vec.field_72449_c));
    }

    // Clips the segment to each axis' slab; one that starts inside does not enter.
    public RayTraceResult func_72327_a(Vec3d from, Vec3d to) {
        double[] a = {from.field_72450_a, from.field_72448_b, from.field_72449_c};
        double[] d = {to.field_72450_a - a[0], to.field_72448_b - a[1], to.field_72449_c - a[2]};
        double enter = 0;
        double exit = 1;
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0) {
                if (a[i] < min[i] || a[i] > max[i]) {
                    return null;
                }
            } else {
                double t1 = (min[i] - a[i]) / d[i];
                double t2 = (max[i] - a[i]) / d[i];
                enter = Math.max(enter, Math.min(t1, t2));
                exit = Math.min(exit, Math.max(t1, t2));
            }
        }
        // Starting inside gives null here, where the game's method gives the point where the
        // segment leaves through a face.
        if (enter > exit || func_72318_a(from)) {
            return null;
        }
        // No face is recorded, where the game's result names the one hit.
        return new RayTraceResult(RayTraceResult.Type.BLOCK, from.func_72441_c(d[0] * enter, d[1] * enter, d[2] * enter), null, null);
    }
}
