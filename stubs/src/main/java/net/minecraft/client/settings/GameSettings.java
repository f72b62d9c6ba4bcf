// Stands in for the game.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class GameSettings {
    public boolean field_74330_P;
    public int field_74320_O;
    public final List<KeyBinding> keyBindings = new ArrayList<>();
}
