// Stands in for Forge's sides.
package net.minecraftforge.fml.relauncher;

public enum Side { CLIENT, SERVER }
