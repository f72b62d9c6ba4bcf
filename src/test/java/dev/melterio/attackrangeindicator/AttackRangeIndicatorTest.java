/*
 * Runs the mod from target/classes inside the stub game. Each test begins in start(), which
 * restores the config file to the bytes saved on the first run. It then reloads the client with
 * one living entity 2.5 ahead of the player, who stands at y 64 facing +Z. Tests change settings
 * or the world, post Forge events or call Main.frame, and then read back the calls GlStateManager
 * logged or the pick fields on Minecraft.
 */
package dev.melterio.attackrangeindicator;

import static dev.melterio.attackrangeindicator.AttackRangeIndicator.*;
import static org.junit.Assert.*;

import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.client.event.RenderGameOverlayEvent.Pre;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent.OnConfigChangedEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent.KeyInputEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.junit.Before;
import org.junit.Test;

// Starts the game with the mod's default settings and a living entity 2.5 ahead.
public class AttackRangeIndicatorTest {
    private static Path file;
    private static byte[] defaults;

    @Before
    public void start() throws Exception {
        // The first test makes a temporary config folder, loads and saves, and keeps those bytes
        // as the defaults written back before every load.
        if (file == null) {
            ConfigManager.configDir = Files.createTempDirectory("config");
            file = ConfigManager.configDir.resolve("attackrangeindicator.cfg");
            load();
            ACConfig.saveConfig();
            defaults = Files.readAllBytes(file);
        }
        Files.write(file, defaults);
        load();
    }

    private void load() throws Exception {
        // A client load makes a new Minecraft and a new event bus, so earlier world changes and
        // handlers are gone.
        Main.load(Paths.get("target/classes"), Side.CLIENT);
        add(new EntityLivingBase(), 2.5);
    }

    private Entity add(Entity entity, double z) {
        // At the player's y of 64 the 1.8-high box spans 64 to 65.8, across the eye line at 65.62;
        // z sets the distance ahead.
        entity.posY = 64;
        entity.posZ = z;
        mc.field_71441_e.entities.add(entity);
        return entity;
    }

    private String drawn() {
        return GlStateManager.calls.toString();
    }

    private void nothingDrawn() {
        assertFalse(Main.frame());
        assertEquals("[]", drawn());
    }

    // The loop's vertices: [vertex, x, y, z, red, green, blue, alpha].
    private List<List<Object>> loop() {
        // Coloured vertices log 8 entries, the name plus 3 position and 4 colour values;
        // position-and-texture ones log 6 and are left out.
        return GlStateManager.calls.stream().filter(call -> call.size() == 8).collect(Collectors.toList());
    }

    private double first(int value) {
        return ((Number) loop().get(0).get(value)).doubleValue();
    }

    @Test
    public void loadsOnClientWithTheToggleKey() {
        assertSame(toggleKey, gameSettings.keyBindings.get(0));
        assertEquals(14, toggleKey.keyCode);
    }

    @Test
    public void loadsOnServerWithOnlyAWarning() throws Exception {
        StringWriter log = new StringWriter();
        Appender appender = WriterAppender.createAppender(null, null, log, "test", false, true);
        appender.start();
        ((Logger) LogManager.getLogger("attackrangeindicator")).addAppender(appender);
        Main.load(Paths.get("target/classes"), Side.SERVER);
        assertTrue(log.toString().contains("client-side mod"));
        // A server load makes no new client, so the count staying 1 shows it added no key; its
        // fresh event bus then draws nothing.
        assertEquals(1, gameSettings.keyBindings.size());
        nothingDrawn();
    }

    @Test
    public void drawsTheIndicatorOnlyForTheCrosshairsInFirstPersonWhileEnabled() {
        Main.frame();
        assertEquals(3, loop().size());
        // The 854 x 480 display scales by 2, since 854 / 3 is below 320, to 427 x 240, whose
        // halves 213 and 120 are the translate's x and y.
        assertTrue(drawn().contains("[translate, 213.0, 120.0, -90.0], [disableTexture2D], [depthMask, false], [glLineWidth, 2.0]"));
        assertTrue(drawn().contains("[glLineWidth, 1.0], [depthMask, true], [enableTexture2D]"));
        ACConfig.numPoints = 0;
        Main.frame();
        assertTrue(loop().isEmpty());
        GlStateManager.calls.clear();
        MinecraftForge.EVENT_BUS.post(new Pre(ElementType.ALL));
        assertEquals("[]", drawn());
        gameSettings.field_74320_O = 1;
        nothingDrawn();
        gameSettings.field_74330_P = true;
        gameSettings.field_74320_O = 0;
        nothingDrawn();
        gameSettings.field_74330_P = false;
        ACConfig.enabled = false;
        nothingDrawn();
    }

    @Test
    public void followsTheAttackCooldownAndBlending() {
        ACConfig.fadeColor.red = 0;
        // With no target and one tick since the swing, the stub cooldown is (1 + the mod's
        // adjustment) / 5; the red and y asserted are what fading and scaling give there.
        mc.field_71441_e.entities.clear();
        mc.field_71439_g.ticksSinceLastSwing = 1;
        Main.frame();
        assertEquals(0.4, first(4), 1e-6);
        assertEquals(0.5 + 8.5 * 0.4, first(2), 1e-6);
        assertEquals(1.0, first(7), 0);
        assertTrue(drawn().contains("ONE_MINUS_SRC_COLOR, ONE, ZERO], [enableAlpha], [draw]"));
        ACConfig.fadeColorCooldown = false;
        ACConfig.scaleCooldown = false;
        ACConfig.blending = false;
        // With fading, scaling and blending off, red is full, y is the whole 9.0 and alpha is 128
        // / 255, about 0.502.
        ACConfig.opacity = 128;
        Main.frame();
        assertEquals(1.0, first(4), 0);
        assertEquals(9.0, first(2), 1e-9);
        assertEquals(128 / 255.0, first(7), 1e-6);
        assertFalse(drawn().contains("ZERO], [enableAlpha], [draw]"));
    }

    @Test
    public void replacesTheVanillaCrosshair() {
        mc.field_71441_e.entities.clear();
        // The vanilla crosshair is cancelled and redrawn from the icons texture, its first vertex
        // at the centre 213, 120 less 7 on each axis.
        assertTrue(Main.frame());
        assertTrue(loop().isEmpty());
        assertTrue(drawn().contains("[bindTexture, textures/gui/icons.png], [enableBlend], [blendFuncSeparate, ONE_MINUS_DST_COLOR"));
        assertTrue(drawn().contains("[vertex, 206.0, 113.0"));
        ACConfig.removeVanilla = false;
        nothingDrawn();
    }

    @Test
    public void keyTogglesAndTheStateSurvivesARestart() throws Exception {
        MinecraftForge.EVENT_BUS.post(new KeyInputEvent());
        assertTrue(ACConfig.enabled);
        // One pending press makes func_151468_f true once, toggling the mod off and saving that;
        // the reload then reads off despite enabled being set true in memory.
        toggleKey.pressTime++;
        MinecraftForge.EVENT_BUS.post(new KeyInputEvent());
        ACConfig.enabled = true;
        load();
        nothingDrawn();
    }

    @Test
    public void settingsLoadRefuseOutOfRangeAndSyncForThisModOnly() throws Exception {
        // Opacity 300 is out of range and refused, so 255 stays, while 5 points is taken.
        Files.write(file, "Number\\ of\\ Points=5\nOpacity=300\n".getBytes());
        load();
        assertEquals(5, ACConfig.numPoints);
        assertEquals(255, ACConfig.opacity);
        ACConfig.opacity = 7;
        MinecraftForge.EVENT_BUS.post(new OnConfigChangedEvent("othermod"));
        assertTrue(new String(Files.readAllBytes(file)).contains("Opacity=300"));
        MinecraftForge.EVENT_BUS.post(new OnConfigChangedEvent("attackrangeindicator"));
        assertTrue(new String(Files.readAllBytes(file)).contains("Opacity=7"));
    }

    @Test
    public void picksTheNearestEntityBeforeABlockBehind() {
        // The frame's box, z 1.2 to 1.8, comes before the living entity at 2.5 and the block at z
        // 4 to 5, so it becomes pointed entity and mouse-over.
        Entity frame = add(new EntityItemFrame(), 1.5);
        mc.field_71441_e.blocks.add(new BlockPos(new Vec3d(0, 65, 4)));
        assertSame(frame, getMouseOver(0));
        assertSame(frame, mc.field_147125_j);
        assertSame(frame, mc.field_71476_x.entity);
    }

    @Test
    public void pointsAtNoPlainEntityAndAtTheBoxHoldingTheEye() {
        Entity plain = add(new Entity(), 1.5);
        assertSame(plain, getMouseOver(0));
        assertSame(plain, mc.field_71476_x.entity);
        assertNull(mc.field_147125_j);
        // At z 0.1 the box spans -0.2 to 0.4 and holds the eye, so it is picked and the hit's y is
        // the eye's 64 + 1.62.
        Entity inside = add(new EntityLivingBase(), 0.1);
        assertSame(inside, getMouseOver(0));
        assertEquals(65.62, mc.field_71476_x.field_72307_f.field_72448_b, 1e-9);
    }

    @Test
    public void picksNothingBehindABlockOrPastSurvivalReachOrWithoutAWorld() {
        // This block spans z 1 to 2 across the eye line, before the entity's near face at 2.2, so
        // the pick is null and the result BLOCK.
        mc.field_71441_e.blocks.add(new BlockPos(new Vec3d(0, 65, 1)));
        assertNull(getMouseOver(0));
        assertEquals("BLOCK", mc.field_71476_x.type.name());
        mc.field_71441_e.blocks.clear();
        // At 3.8 the near face is z 3.5, past survival reach: nothing is picked and the MISS lies
        // at that face.
        mc.field_71441_e.entities.get(0).posZ = 3.8;
        assertNull(getMouseOver(0));
        assertEquals("MISS", mc.field_71476_x.type.name());
        assertEquals(3.5, mc.field_71476_x.field_72307_f.field_72449_c, 1e-9);
        // In creative the entity at 5.5, near face 5.2, is picked.
        mc.field_71442_b.creative = true;
        mc.field_71441_e.entities.get(0).posZ = 5.5;
        assertNotNull(getMouseOver(0));
        mc.field_71441_e = null;
        assertNull(getMouseOver(0));
    }
}
