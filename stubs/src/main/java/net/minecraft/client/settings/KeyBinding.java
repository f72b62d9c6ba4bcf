// Stands in for the game.
package net.minecraft.client.settings;

public class KeyBinding {
    public final int keyCode;
    public int pressTime;

    // The game shows the two names, from the mod's lang file, in its controls screen.
    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    public boolean func_151468_f() {
        if (pressTime == 0) {
            return false;
        }
        pressTime--;
        return true;
    }
}
