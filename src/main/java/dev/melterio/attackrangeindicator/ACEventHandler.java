/*
 * Draws the mod's attack indicator and, optionally, its own crosshair during the pre-render phase
 * of the in-game overlay, and flips the enabled flag when a key is pressed. Both overlay steps run
 * only for the crosshair element, only while ACConfig.enabled is set, and only when two game
 * settings pass their checks (one false, one equal to zero). The indicator is drawn first. Then,
 * if removeVanilla is set, the crosshair texture region is drawn with an inverting blend and the
 * event is cancelled so the vanilla crosshair is skipped. State is shared through the static
 * fields of ACConfig and AttackRangeIndicator.
 */
package dev.melterio.attackrangeindicator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import org.lwjgl.opengl.GL11;

public class ACEventHandler {
    @SubscribeEvent
    public void onScreenUpdate(RenderGameOverlayEvent.Pre event) {
        // The pointed entity is looked up on every overlay event, for all element types, before
        // the type check filters them.
        Entity pointedEntity = AttackRangeIndicator.getMouseOver(Minecraft.func_71410_x().func_184121_ak());
        Minecraft mc = Minecraft.func_71410_x();

        // Integer halves of these sizes place both drawings; on a 427 by 240 scaled screen they
        // are 213 and 120.
        ScaledResolution scaledResolution = new ScaledResolution(mc);
        int width = scaledResolution.func_78326_a();
        int height = scaledResolution.func_78328_b();

        // Render our mod's indicator
        if (ACConfig.enabled && !AttackRangeIndicator.gameSettings.field_74330_P && AttackRangeIndicator.gameSettings.field_74320_O == 0 && event.getType() == RenderGameOverlayEvent.ElementType.CROSSHAIRS) {
            // The indicator shows whenever an entity is pointed at. With removeVanilla on, it also
            // shows without a target while func_184825_o(0) is below 1, standing in for the
            // removed vanilla indicator.
            if (pointedEntity != null || (ACConfig.removeVanilla && mc.field_71439_g.func_184825_o(0) < 1)) {
                GlStateManager.func_179094_E();
                GlStateManager.func_179109_b(width / 2, height / 2, -90.0F);
                AttackRangeIndicator.renderPoly();
                GlStateManager.func_179121_F();
            }
        }

        // Draw the crosshair ourselves with an inverting blend function and cancel the vanilla one
        if (ACConfig.enabled && !AttackRangeIndicator.gameSettings.field_74330_P && AttackRangeIndicator.gameSettings.field_74320_O == 0 && event.getType() == RenderGameOverlayEvent.ElementType.CROSSHAIRS) {
            if (ACConfig.removeVanilla) {
                GlStateManager.func_179094_E();
                GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                mc.func_110434_K().func_110577_a(Gui.field_110324_m);
                GlStateManager.func_179147_l();

                // The colour factors invert the background. With a white texel over a background
                // channel of 0.25, the result is 1 × (1 − 0.25) + 0.25 × (1 − 1) = 0.75. Alpha
                // uses ONE and ZERO, so the source alpha replaces the destination alpha.
                GlStateManager.func_187428_a(
                        GlStateManager.SourceFactor.ONE_MINUS_DST_COLOR,
                        GlStateManager.DestFactor.ONE_MINUS_SRC_COLOR,
                        GlStateManager.SourceFactor.ONE,
                        GlStateManager.DestFactor.ZERO);
                GlStateManager.func_179141_d();

                // The 16 by 16 quad starts 7 pixels left of and above the centre, so at centre 213
                // it spans x 206 to 222.
                drawTexturedModalRect(width / 2 - 7, height / 2 - 7);
                GlStateManager.func_179121_F();
                // Cancelling happens only in this branch, so with removeVanilla off the vanilla
                // crosshair still draws.
                event.setCanceled(true);
            }
        }

    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        // Checked on every key input event; saveConfig runs right after the flip so the config
        // system receives the new value.
        if (AttackRangeIndicator.toggleKey.func_151468_f()) {
            ACConfig.enabled = !ACConfig.enabled;
            ACConfig.saveConfig();
        }
    }

    /**
     * Draws a 16 by 16 quad at depth -90 that samples the top-left 16 by 16 pixels of the bound
     * texture. texelSize is 1/256, so 16 × 0.00390625 = 0.0625 is the far texture coordinate. The
     * vertices run bottom-left, bottom-right, top-right, top-left.
     */
    private void drawTexturedModalRect(int x, int y) {
        float texelSize = 0.00390625F;
        int width = 16;
        int height = 16;
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        bufferbuilder.func_181662_b(x, y + height, -90.0D).func_187315_a(0, height * texelSize).func_181675_d();
        bufferbuilder.func_181662_b(x + width, y + height, -90.0D).func_187315_a(width * texelSize, height * texelSize).func_181675_d();
        bufferbuilder.func_181662_b(x + width, y, -90.0D).func_187315_a(width * texelSize, 0).func_181675_d();
        bufferbuilder.func_181662_b(x, y, -90.0D).func_187315_a(0, 0).func_181675_d();
        tessellator.func_78381_a();
    }
}
