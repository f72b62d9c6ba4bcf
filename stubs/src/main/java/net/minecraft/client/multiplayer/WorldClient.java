// Stands in for the game.
package net.minecraft.client.multiplayer;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class WorldClient {
    public final List<Entity> entities = new ArrayList<>();
    public final List<BlockPos> blocks = new ArrayList<>();

    public List<Entity> func_175674_a(Entity except, AxisAlignedBB box, Predicate<? super Entity> filter) {
        List<Entity> list = new ArrayList<>();
        for (Entity entity : entities) {
            // A null filter throws here, unlike the game, which treats a null filter as accepting
            // every entity.
            if (entity != except && entity.func_174813_aQ().intersects(box) && filter.apply(entity)) {
                list.add(entity);
            }
        }
        return list;
    }
}
