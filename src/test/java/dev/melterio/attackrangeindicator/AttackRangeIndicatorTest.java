package dev.melterio.attackrangeindicator;

import static org.junit.Assert.*;

import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.RenderGameOverlayEvent.ElementType;
import net.minecraftforge.client.event.RenderGameOverlayEvent.Pre;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent.OnConfigChangedEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.gameevent.InputEvent.KeyInputEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.junit.Before;
import org.junit.Test;

// Loads the mod as the stand-in game does, with a living entity 2.5 ahead, and posts game events.
public class AttackRangeIndicatorTest {
    private Minecraft mc;
    private Path file;

    @Before
    public void start() throws Exception {
        if (file == null) {
            ConfigManager.configDir = Files.createTempDirectory("config");
            file = ConfigManager.configDir.resolve("attackrangeindicator.cfg");
        }
        load(Side.CLIENT);
        add(new EntityLivingBase(), 2.5);
    }

    private void load(Side side) throws Exception {
        Main.load(Paths.get("target/classes"), side);
        mc = Minecraft.func_71410_x();
    }

    private boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    private void set(String name, Object value) {
        assertTrue(ConfigManager.set("attackrangeindicator", name, String.valueOf(value)));
    }

    private Entity add(Entity entity, double z) {
        entity.posY = 64;
        entity.posZ = z;
        mc.field_71441_e.entities.add(entity);
        return entity;
    }

    private void nothingDrawn() {
        assertFalse(Main.frame());
        assertEquals("[]", drawn());
    }

    // Without the crosshair replaced, a loop is drawn only when getMouseOver returned an entity.
    private boolean pointed() {
        set("Remove Vanilla Indicator", false);
        Main.frame();
        return !loop().isEmpty();
    }

    private String drawn() {
        return GlStateManager.calls.toString();
    }

    // The loop's vertices: [vertex, x, y, z, red, green, blue, alpha].
    private List<List<Object>> loop() {
        return GlStateManager.calls.stream().filter(call -> call.size() == 8).collect(Collectors.toList());
    }

    private double first(int value) {
        return ((Number) loop().get(0).get(value)).doubleValue();
    }

    @Test
    public void loadsOnClientWithTheToggleKey() {
        KeyBinding key = mc.field_71474_y.keyBindings.get(0);
        assertEquals(14, key.keyCode);
        assertEquals("Toggle Attack Range Indicator", Main.lang.get(key.description));
        assertEquals("Attack Range Indicator", Main.lang.get(key.category));
    }

    @Test
    public void loadsOnServerWithOnlyAWarning() throws Exception {
        StringWriter log = new StringWriter();
        Appender appender = WriterAppender.createAppender(null, null, log, "test", false, true);
        appender.start();
        ((Logger) LogManager.getLogger("attackrangeindicator")).addAppender(appender);
        load(Side.SERVER);
        assertTrue(log.toString().contains("client-side mod"));
        assertEquals(1, mc.field_71474_y.keyBindings.size());
        nothingDrawn();
    }

    @Test
    public void drawsTheIndicatorAtTheCentreWithItsPoints() {
        assertTrue(Main.frame());
        assertEquals(3, loop().size());
        assertEquals(9.0, first(2), 1e-9);
        assertTrue(drawn().contains("[translate, 213.0, 120.0, -90.0], [disableTexture2D], [depthMask, false], [glLineWidth, 2.0]"));
        assertTrue(drawn().contains("[draw], [glLineWidth, 1.0], [depthMask, true], [enableTexture2D]"));
        set("Number of Points", 0);
        Main.frame();
        assertEquals(0, loop().size());
    }

    @Test
    public void drawsNothingWhenDisabledHiddenInThirdPersonOrForAnotherElement() {
        GlStateManager.calls.clear();
        post(new Pre(ElementType.ALL));
        assertEquals("[]", drawn());
        set("Enabled", false);
        nothingDrawn();
        set("Enabled", true);
        mc.field_71474_y.field_74330_P = true;
        nothingDrawn();
        mc.field_71474_y.field_74330_P = false;
        mc.field_71474_y.field_74320_O = 1;
        nothingDrawn();
    }

    @Test
    public void followsTheAttackCooldownOnlyWhenSet() {
        set("Fade Color.red", 0);
        mc.field_71439_g.ticksSinceLastSwing = 1;
        Main.frame();
        assertEquals(0.4, first(4), 1e-6);
        assertEquals(0.5 + 8.5 * 0.4, first(2), 1e-6);
        assertEquals(1.0, first(7), 0);
        assertTrue(drawn().contains("ONE_MINUS_DST_COLOR, ONE_MINUS_SRC_COLOR, ONE, ZERO], [enableAlpha], [draw]"));
        set("Cooldown Color Fade", false);
        set("Cooldown Scaling", false);
        Main.frame();
        assertEquals(1.0, first(4), 0);
        assertEquals(9.0, first(2), 1e-9);
    }

    @Test
    public void withoutBlendingTheAlphaTakesOpacity() {
        set("Blending", false);
        set("Opacity", 128);
        assertTrue(pointed());
        assertEquals(128 / 255.0, first(7), 1e-6);
        assertFalse(drawn().contains("blendFunc"));
    }

    @Test
    public void replacesTheVanillaCrosshair() {
        mc.field_71441_e.entities.clear();
        assertTrue(Main.frame());
        assertEquals(0, loop().size());
        assertTrue(drawn().contains("[bindTexture, textures/gui/icons.png], [enableBlend], [blendFuncSeparate, ONE_MINUS_DST_COLOR"));
        assertTrue(drawn().contains("206.0, 113.0, -90.0, 0.0, 0.0]"));
        set("Remove Vanilla Indicator", false);
        nothingDrawn();
    }

    @Test
    public void keyTogglesAndTheStateSurvivesARestart() throws Exception {
        post(new KeyInputEvent());
        assertTrue(Main.frame());
        mc.field_71474_y.keyBindings.get(0).pressTime++;
        post(new KeyInputEvent());
        start();
        nothingDrawn();
    }

    @Test
    public void settingsLoadRefuseOutOfRangeAndSync() throws Exception {
        Files.write(file, "Number\\ of\\ Points=5\nOpacity=300\n".getBytes());
        start();
        Main.frame();
        assertEquals(5, loop().size());
        post(new OnConfigChangedEvent("othermod"));
        assertTrue(new String(Files.readAllBytes(file)).contains("Opacity=300"));
        post(new OnConfigChangedEvent("attackrangeindicator"));
        assertTrue(new String(Files.readAllBytes(file)).contains("Opacity=255"));
    }

    @Test
    public void picksTheNearestEntityBeforeABlockBehind() {
        Entity frame = add(new EntityItemFrame(), 1.5);
        mc.field_71441_e.blocks.add(new BlockPos(new Vec3d(0, 65, 4)));
        assertTrue(pointed());
        assertSame(frame, mc.field_147125_j);
        assertSame(frame, mc.field_71476_x.entity);
    }

    @Test
    public void aBlockInFrontHidesTheEntity() {
        mc.field_71441_e.blocks.add(new BlockPos(new Vec3d(0, 65, 1)));
        assertFalse(pointed());
        assertEquals(RayTraceResult.Type.BLOCK, mc.field_71476_x.type);
    }

    @Test
    public void survivalDropsHitsPastThreeBlocksAndCreativeReaches() {
        mc.field_71441_e.entities.get(0).posZ = 3.8;
        assertFalse(pointed());
        assertEquals(RayTraceResult.Type.MISS, mc.field_71476_x.type);
        assertEquals(3.5, mc.field_71476_x.field_72307_f.field_72449_c, 1e-9);
        mc.field_71442_b.creative = true;
        mc.field_71441_e.entities.get(0).posZ = 5.5;
        assertTrue(pointed());
    }

    @Test
    public void theEyeInsideABoxWinsAtDistanceZero() {
        Entity inside = add(new EntityLivingBase(), 0.1);
        assertTrue(pointed());
        assertSame(inside, mc.field_147125_j);
        assertEquals(65.62, mc.field_71476_x.field_72307_f.field_72448_b, 1e-9);
    }

    @Test
    public void aPlainEntityIsHitButNotPointedAt() {
        Entity plain = add(new Entity(), 1.5);
        assertTrue(pointed());
        assertSame(plain, mc.field_71476_x.entity);
        assertNull(mc.field_147125_j);
    }

    @Test
    public void noWorldOrNoViewEntityPicksNothing() {
        mc.field_71441_e = null;
        assertFalse(pointed());
        mc.field_71439_g = null;
        assertFalse(pointed());
    }
}
