/*
 * Client-side Forge mod entry point that stores the Minecraft instance and a registered toggle key
 * during init, then registers ACEventHandler on the event bus in post-init. It also offers two
 * static helpers. renderPoly builds a closed line loop from ACConfig's shape, color and cooldown
 * settings and draws it. getMouseOver picks the entity along the view entity's look vector, writes
 * the result into mc.field_71476_x and mc.field_147125_j, and returns that entity. Both helpers
 * read the static mc, so they depend on initClient having run, and it runs before postInit
 * registers the handler.
 */
package dev.melterio.attackrangeindicator;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.util.EntitySelectors;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

/**
 * acceptedMinecraftVersions is the exact range [1.12.2], so FML accepts this mod only on that game
 * version.
 */
@Mod(modid = AttackRangeIndicator.MODID, name = AttackRangeIndicator.NAME, version = AttackRangeIndicator.VERSION, acceptedMinecraftVersions = "[1.12.2]")
public class AttackRangeIndicator {

    public static final String MODID = "attackrangeindicator";
    public static final String NAME = "Attack Range Indicator";
    public static final String VERSION = "1.0.1";

    /**
     * Set in preInit, which FML calls before the init handlers, so initServer can log through it.
     */
    private static Logger logger;
    /**
     * Null until initClient runs on the client; renderPoly and getMouseOver dereference it without
     * a null check.
     */
    protected static Minecraft mc;
    protected static GameSettings gameSettings;
    //The key for showing the Attack Range Indicator ingame.
    protected static KeyBinding toggleKey;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        logger = event.getModLog();
    }

    @Mod.EventHandler
    @SideOnly(Side.CLIENT)
    public void initClient(FMLInitializationEvent event) {
        // The @SideOnly annotation and this runtime side test both keep the body to the client.
        if (event.getSide() == Side.CLIENT) {
            //Get the minecraft instance and other useful variables.
            mc = Minecraft.func_71410_x();
            gameSettings = mc.field_71474_y;

            //Create and register the Attack Range Indicator toggle keybind, found in controls.
            toggleKey = new KeyBinding("attackrangeindicator:keybind.toggle", 14, "attackrangeindicator:category.attackrangeindicator");
            ClientRegistry.registerKeyBinding(toggleKey);
        }
    }

    @Mod.EventHandler
    @SideOnly(Side.SERVER)
    public void initServer(FMLInitializationEvent event) {
        // Only logs; nothing is registered on a server.
        if (event.getSide() == Side.SERVER) {
            logger.warn("Attack Range Indicator found in server! Attack Range Indicator is a client-side mod and will do nothing on a server.");
        }
    }

    @Mod.EventHandler
    @SideOnly(Side.CLIENT)
    public void postInit(FMLPostInitializationEvent event) {
        if (event.getSide() == Side.CLIENT) {
            // Registered in post-init, after initClient has already set mc and toggleKey.
            MinecraftForge.EVENT_BUS.register(new ACEventHandler());
        }
    }

    /**
     * Draws an ellipse-shaped loop centred on (xOffset, yOffset) at z 0, with radii 5·xScale and
     * 5·yScale, each times scaleModifier. Vertex i sits at angle 2πi/numPoints − 90° + rotation
     * degrees. With numPoints 4, rotation 0 and both scales 1, vertex 0 has cos 0 and sin −1, so
     * it lands at (xOffset, yOffset − 5).
     */
    public static void renderPoly() {
        // The cast applies before the division, so this is floating-point. For example, opacity
        // 128 gives about 0.502 rather than 0.
        double opacity = (double) ACConfig.opacity / 255;
        double thickness = ACConfig.thickness;
        int numPoints = ACConfig.numPoints;
        // Base radius, which xScale and yScale multiply.
        double defaultLength = 5;
        ACConfig.Color color = ACConfig.color;
        ACConfig.Color fadeColor = ACConfig.fadeColor;

        // Each modifier is 1 when its config flag is off, otherwise the value of
        // mc.field_71439_g.func_184825_o(1).
        float colorModifier = ACConfig.fadeColorCooldown ? mc.field_71439_g.func_184825_o(1) : 1;
        float scaleModifier = ACConfig.scaleCooldown ? mc.field_71439_g.func_184825_o(1) : 1;

        // Render!!
        GlStateManager.func_179090_x();
        // Paired with the later call, which passes true, so this state is restored once the loop
        // is drawn.
        GlStateManager.func_179132_a(false);
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        // Reset to 1.0 after the draw, so later line drawing is not left at this width.
        GL11.glLineWidth((float) thickness);
        if (ACConfig.blending) {
            // In this branch the vertex alpha is fixed at 1, so opacity and the color alpha
            // channels do not affect the vertices.
            bufferbuilder.func_181668_a(GL11.GL_LINE_LOOP, DefaultVertexFormats.field_181706_f);
            for (int i = 0; i < numPoints; i++) {
                bufferbuilder.func_181662_b(ACConfig.xOffset + (defaultLength * ACConfig.xScale * scaleModifier * Math.cos(2 * i * Math.PI / numPoints - Math.PI / 2 + ACConfig.rotation * Math.PI / 180)),
                                ACConfig.yOffset + (defaultLength * ACConfig.yScale * scaleModifier * Math.sin(2 * i * Math.PI / numPoints - Math.PI / 2 + ACConfig.rotation * Math.PI / 180)), 0)
                        .func_181666_a((float) MathHelper.func_151238_b(fadeColor.red, color.red, colorModifier) / 255, (float) MathHelper.func_151238_b(fadeColor.green, color.green, colorModifier) / 255, (float) MathHelper.func_151238_b(fadeColor.blue, color.blue, colorModifier) / 255, 1).func_181675_d();
            }
            // Blend state must be set before the draw below to take effect.
            GlStateManager.func_179147_l();
            // The separate blend factors set here are used for the draw at
            // tessellator.func_78381_a.
            GlStateManager.func_187428_a(GlStateManager.SourceFactor.ONE_MINUS_DST_COLOR, GlStateManager.DestFactor.ONE_MINUS_SRC_COLOR, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
            GlStateManager.func_179141_d();
        }
        else {
            // Same vertices as the blending branch, but each alpha is the func_151238_b result for
            // the two alpha channels divided by 255 and scaled by opacity. Each color channel is
            // also divided by 255 into the 0–1 range.
            bufferbuilder.func_181668_a(GL11.GL_LINE_LOOP, DefaultVertexFormats.field_181706_f);
            for (int i = 0; i < numPoints; i++) {
                bufferbuilder.func_181662_b(ACConfig.xOffset + (defaultLength * ACConfig.xScale * scaleModifier * Math.cos(2 * i * Math.PI / numPoints - Math.PI / 2 + ACConfig.rotation * Math.PI / 180)),
                                ACConfig.yOffset + (defaultLength * ACConfig.yScale * scaleModifier * Math.sin(2 * i * Math.PI / numPoints - Math.PI / 2 + ACConfig.rotation * Math.PI / 180)), 0)
                        .func_181666_a((float) MathHelper.func_151238_b(fadeColor.red, color.red, colorModifier) / 255, (float) MathHelper.func_151238_b(fadeColor.green, color.green, colorModifier) / 255, (float) MathHelper.func_151238_b(fadeColor.blue, color.blue, colorModifier) / 255, (float) (MathHelper.func_151238_b(fadeColor.alpha, color.alpha, colorModifier) / 255 * opacity)).func_181675_d();
            }
            GlStateManager.func_179141_d();
        }
        // Sends the buffered loop. It must come after the vertices are built and the GL state is
        // set.
        tessellator.func_78381_a();
        GL11.glLineWidth(1.0F);
        GlStateManager.func_179132_a(true);
        GlStateManager.func_179098_w();
    }

    /**
     * Returns null when mc.func_175606_aa() or mc.field_71441_e is null, or when no entity is
     * chosen. The chosen entity is written into mc.field_71476_x only when it beats the block hit.
     */
    public static Entity getMouseOver(float partialTicks) {
        Entity entity = mc.func_175606_aa();
        Entity pointedEntity = null;
        if (entity != null && mc.field_71441_e != null) {
            // Opened here and closed at the end; both calls must stay paired.
            mc.field_71424_I.func_76320_a("pick");
            // Cleared first so a stale value never survives a miss. It is set again below only
            // for EntityLivingBase or EntityItemFrame.
            mc.field_147125_j = null;
            // Starting reach, read from mc.field_71442_b.func_78757_d(). It feeds both the block
            // trace and the entity search.
            double reach = mc.field_71442_b.func_78757_d();
            // First holds the block-level result, which the entity result may replace further
            // down.
            mc.field_71476_x = entity.func_174822_a(reach, partialTicks);
            Vec3d eyePos = entity.func_174824_e(partialTicks);
            boolean extendedReach = false;
            double blockDistance = reach;

            // In this mode reach is forced to 6. Otherwise a reach above 3 sets extendedReach, and
            // below entity hits beyond 3 are dropped.
            if (mc.field_71442_b.func_78749_i()) {
                blockDistance = 6.0D;
                reach = blockDistance;
            } else if (reach > 3.0D) {
                extendedReach = true;
            }

            // blockDistance becomes the distance to the block hit, so an entity behind that block
            // loses the test below.
            if (mc.field_71476_x != null) {
                blockDistance = mc.field_71476_x.field_72307_f.func_72438_d(eyePos);
            }

            // The look vector uses 1.0F rather than partialTicks, while eyePos uses partialTicks.
            Vec3d look = entity.func_70676_i(1.0F);
            // End of the ray. For example, look (0, 0, 1) with reach 3 gives eyePos + (0, 0, 3).
            Vec3d reachEnd = eyePos.func_72441_c(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach);
            Vec3d hitVec = null;
            // The search box is the viewer's box stretched along the look vector by reach, then grown
            // by 1 on every side. Null entities and those failing func_70067_L are skipped.
            List<Entity> list = mc.field_71441_e.func_175674_a(entity, entity.func_174813_aQ().func_72321_a(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach).func_72314_b(1.0D, 1.0D, 1.0D), Predicates.and(EntitySelectors.field_180132_d, new Predicate<Entity>() {
                @Override
                public boolean apply(@Nullable Entity other) {
                    return other != null && other.func_70067_L();
                }
            }));
            // Starts at the block distance, so only entities nearer than the block hit can win,
            // apart from the eye-contained case.
            double entityDistance = blockDistance;

            for (int j = 0; j < list.size(); ++j) {
                Entity other = list.get(j);
                // Each candidate box is grown by that entity's own func_70111_Y() before the ray
                // test.
                AxisAlignedBB box = other.func_174813_aQ().func_186662_g(other.func_70111_Y());
                RayTraceResult intercept = box.func_72327_a(eyePos, reachEnd);
                // If the eye is inside the box, the entity is taken and entityDistance drops to 0.
                // hitVec is the intercept, or eyePos if the ray has no intercept.
                if (box.func_72318_a(eyePos)) {
                    if (entityDistance >= 0.0D) {
                        pointedEntity = other;
                        hitVec = intercept == null ? eyePos : intercept.field_72307_f;
                        entityDistance = 0.0D;
                    }
                } else if (intercept != null) {
                    double distance = eyePos.func_72438_d(intercept.field_72307_f);
                    // Once entityDistance is 0, any later intercepted entity passes this test. For
                    // example, A contains the eye and sets 0, then B is hit at 2.0, so B replaces
                    // A and entityDistance becomes 2.0.
                    if (distance < entityDistance || entityDistance == 0.0D) {
                        // An entity sharing func_184208_bv with the viewer and not allowing rider
                        // interaction is taken only while entityDistance is 0. It leaves entityDistance
                        // unchanged, so a later entity can still replace it.
                        if (other.func_184208_bv() == entity.func_184208_bv() && !other.canRiderInteract()) {
                            if (entityDistance == 0.0D) {
                                pointedEntity = other;
                                hitVec = intercept.field_72307_f;
                            }
                        } else {
                            pointedEntity = other;
                            hitVec = intercept.field_72307_f;
                            entityDistance = distance;
                        }
                    }
                }
            }

            // With extendedReach, an entity hit more than 3 away is dropped and the result becomes
            // a MISS at hitVec. For example, with reach 4.5 and a hit at 3.8, pointedEntity ends
            // up null.
            if (pointedEntity != null && extendedReach && eyePos.func_72438_d(hitVec) > 3.0D) {
                pointedEntity = null;
                mc.field_71476_x = new RayTraceResult(RayTraceResult.Type.MISS, hitVec, null, new BlockPos(hitVec));
            }

            // The entity result wins when it is nearer than the block hit or there is no block
            // result.
            if (pointedEntity != null && (entityDistance < blockDistance || mc.field_71476_x == null)) {
                mc.field_71476_x = new RayTraceResult(pointedEntity, hitVec);
                // Only these two types are also stored in mc.field_147125_j; other entities still
                // set mc.field_71476_x.
                if (pointedEntity instanceof EntityLivingBase || pointedEntity instanceof EntityItemFrame) {
                    mc.field_147125_j = pointedEntity;
                }
            }

            mc.field_71424_I.func_76319_b();
        }
        return pointedEntity;
    }

}
