// Stands in for the game's start: loads the mod as Forge does, then plays the game from typed commands.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.config.Config;
import net.minecraftforge.common.config.ConfigManager;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.EventBus;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;

public class Main {
    private static String modid;

    // Arguments: the mod's jar or classes folder, then client (the default) or server.
    public static void main(String[] args) throws Exception {
        Side side = args.length > 1 ? Side.valueOf(args[1].toUpperCase()) : Side.CLIENT;
        load(Paths.get(args[0]), side);
        if (side == Side.SERVER) {
            return;
        }
        Minecraft mc = Minecraft.func_71410_x();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] word = line.trim().split(" +");
            double[] number = Stream.of(word).skip(1).mapToDouble(w -> w.matches("-?[0-9.]+") ? Double.parseDouble(w) : 0).toArray();
            switch (word[0]) {
                case "entity":
                    Entity entity = word[1].equals("living") ? new EntityLivingBase() : word[1].equals("frame") ? new EntityItemFrame() : new Entity();
                    entity.posX = number[1];
                    entity.posY = number[2];
                    entity.posZ = number[3];
                    mc.field_71441_e.entities.add(entity);
                    break;
                case "block":
                    mc.field_71441_e.blocks.add(new BlockPos(new Vec3d(number[0], number[1], number[2])));
                    break;
                case "look":
                    mc.field_71439_g.rotationYaw = (float) number[0];
                    mc.field_71439_g.rotationPitch = (float) number[1];
                    break;
                case "creative":
                    mc.field_71442_b.creative = word[1].equals("on");
                    break;
                case "swing":
                    mc.field_71439_g.ticksSinceLastSwing = 0;
                    break;
                case "tick":
                    mc.field_71439_g.ticksSinceLastSwing += (int) number[0];
                    break;
                case "gui":
                    mc.field_71474_y.field_74330_P = word[1].equals("off");
                    break;
                case "view":
                    mc.field_71474_y.field_74320_O = (int) number[0];
                    break;
                case "key":
                    for (KeyBinding key : mc.field_71474_y.keyBindings) {
                        key.pressTime += key.keyCode == number[0] ? 1 : 0;
                    }
                    MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
                    break;
                case "config":
                    if (ConfigManager.set(modid, line.trim().substring(7, line.trim().lastIndexOf(' ')), word[word.length - 1])) {
                        MinecraftForge.EVENT_BUS.post(new ConfigChangedEvent.OnConfigChangedEvent(modid));
                    } else {
                        System.out.println("refused: " + line);
                    }
                    break;
                case "frame":
                    boolean cancelled = frame();
                    System.out.println("pointedEntity: " + mc.field_147125_j + "\nobjectMouseOver: " + mc.field_71476_x);
                    GlStateManager.calls.forEach(call -> System.out.println("  " + call));
                    System.out.println("vanilla crosshair: " + (cancelled ? "cancelled" : "drawn"));
                    break;
            }
        }
    }

    // One HUD frame, drawn afresh; true when the vanilla crosshair was cancelled.
    public static boolean frame() {
        GlStateManager.calls.clear();
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.ALL));
        // Posted even when ALL was cancelled, unlike Forge's HUD, which then draws no element.
        return MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(RenderGameOverlayEvent.ElementType.CROSSHAIRS));
    }

    // Starts the game on that side with the mod in that jar or classes folder.
    public static void load(Path mod, Side side) throws Exception {
        // A new bus per load drops earlier handlers; Forge keeps one bus for the whole game.
        MinecraftForge.EVENT_BUS = new EventBus();
        if (side == Side.CLIENT) {
            new Minecraft();
        }
        ClassLoader loader = new URLClassLoader(new URL[] {mod.toUri().toURL()}, Main.class.getClassLoader());
        Path root = Files.isDirectory(mod) ? mod : FileSystems.newFileSystem(mod, (ClassLoader) null).getPath("/");
        Class<?> modClass = null;
        for (Object file : Files.walk(root).filter(f -> f.toString().endsWith(".class")).toArray()) {
            Class<?> found = Class.forName(root.relativize((Path) file).toString().replace(".class", "").replace('/', '.'), false, loader);
            if (found.isAnnotationPresent(Config.class)) {
                ConfigManager.load(found);
            }
            if (found.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                // Registered whatever sides the annotation lists, where FML skips subscribers not
                // meant for the running side.
                MinecraftForge.EVENT_BUS.register(found);
            }
            if (found.isAnnotationPresent(Mod.class)) {
                modClass = found;
            }
        }
        modid = modClass.getAnnotation(Mod.class).modid();
        Object instance = modClass.newInstance();
        for (Object event : new Object[] {new FMLPreInitializationEvent(modid), new FMLInitializationEvent(side), new FMLPostInitializationEvent(side)}) {
            for (Method method : modClass.getMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.invoke(instance, event);
                }
            }
        }
    }
}
