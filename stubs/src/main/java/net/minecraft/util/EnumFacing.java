// Stands in for the game's block face.
package net.minecraft.util;

public enum EnumFacing {
}
