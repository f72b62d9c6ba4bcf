/*
 * Holds the mod's settings as static fields that Forge's annotation-driven config system reads and
 * writes under the mod id "attackrangeindicator", with annotations giving each entry a display
 * name, description and allowed range. The event handler reads these fields directly, and
 * saveConfig syncs the in-memory values through ConfigManager. A nested subscriber calls
 * saveConfig whenever a config-changed event arrives for this mod id, so edits made in the config
 * screen are synced without a restart.
 */
package dev.melterio.attackrangeindicator;

import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.Config.Comment;
import net.minecraftforge.common.config.Config.Name;
import net.minecraftforge.common.config.Config.RangeDouble;
import net.minecraftforge.common.config.Config.RangeInt;
import net.minecraftforge.common.config.Config.Type;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent.OnConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Config(modid = "attackrangeindicator")
public class ACConfig {
    @Name("Enabled")
    @Comment({"Simple way to toggle all features", "(without restarting)"})
    public static boolean enabled = true;

    @Name("Indicator Color")
    @Comment("Color of the indicator")
    public static Color color = new Color();

    /**
     * Uses the same 0 to 255 scale as the Color channels.
     */
    @Name("Opacity")
    @Comment("Works with the alpha of the color")
    @RangeInt(min = 0, max = 255)
    public static int opacity = 255;

    @Name("Rotation")
    @RangeInt(min = 0, max = 359)
    public static int rotation = 180;

    /**
     * The range allows zero, so any code using this value must cope with a count of 0 as well as
     * up to 1024.
     */
    @Name("Number of Points")
    @Comment("Number of points to render in the indicator")
    @RangeInt(min = 0, max = 1024)
    public static int numPoints = 3;

    @Name("X Scale")
    @RangeDouble(min = 0, max = 4)
    @Comment("Scale the display")
    public static double xScale = 1.7;

    @Name("Y Scale")
    @RangeDouble(min = 0, max = 4)
    @Comment("Scale the display")
    public static double yScale = 1.7;

    @Name("Thickness")
    @RangeDouble(min = 0, max = 10)
    @Comment("Thickness of the indicator")
    public static double thickness = 2;

    @Name("X Offset")
    @Comment("Offset relative to the center of the screen")
    public static double xOffset = 0.5;

    @Name("Y Offset")
    @Comment("Offset relative to the center of the screen")
    public static double yOffset = 0.5;

    @Name("Blending")
    @Comment("Instead of simply drawing a color to the screen, blend the colors of the background, just like the crosshair effect. Note that the selected color may act funky if it is not white")
    public static boolean blending = true;

    @Name("Remove Vanilla Indicator")
    @Comment("Remove the vanilla attack range indicator")
    public static boolean removeVanilla = true;

    @Name("Cooldown Color Fade")
    @Comment("Fade the color of the attack indicator based on the current attack cooldown. This is recommended to be enabled when the \"Remove Vanilla Indicator\" setting is also enabled.")
    public static boolean fadeColorCooldown = true;

    /**
     * Defaults to the same all-255 channels as color, so the two differ only once one is edited.
     */
    @Name("Fade Color")
    @Comment("Color that the fade begins at")
    public static Color fadeColor = new Color();

    @Name("Cooldown Scaling")
    @Comment("Scales the indicator based on the attack cooldown")
    public static boolean scaleCooldown = true;

    /**
     * Each Color is a separate instance, so color and fadeColor are edited independently; the
     * config system nests its four channels under the owning entry and keeps each within 0 to 255.
     */
    public static final class Color {
        @Comment("Red channel of the color")
        @RangeInt(min = 0, max = 255)
        public int red = 255;

        @Comment("Green channel of the color")
        @RangeInt(min = 0, max = 255)
        public int green = 255;

        @Comment("Blue channel of the color")
        @RangeInt(min = 0, max = 255)
        public int blue = 255;

        @Comment("Alpha channel of the color")
        @RangeInt(min = 0, max = 255)
        public int alpha = 255;
    }

    public static void saveConfig() {
        ConfigManager.sync("attackrangeindicator", Type.INSTANCE);
    }

    /**
     * The annotation registers the static handler method automatically, so the class needs no
     * instance or manual registration.
     */
    @Mod.EventBusSubscriber(modid = "attackrangeindicator")
    private static class ConfigHandler {
        @SubscribeEvent
        public static void onConfigChanged(OnConfigChangedEvent event) {
            // Config-changed events arrive for every mod's config screen, so only this mod's id
            // triggers a sync.
            if (event.getModID().equals("attackrangeindicator")) {
                saveConfig();
            }
        }
    }
}
