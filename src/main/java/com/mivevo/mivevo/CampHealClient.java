/*
 * Client-side setup for the campfire blocks: it links the campfire screen handler type to
 * CampfireScreen and puts both campfire blocks on a cutout render layer. Each client tick, it
 * scans a box around the player for a lit campfire of either kind. The scan result is stored in
 * wasNearFire. The tick callback writes that flag and the HUD callback reads it to decide whether
 * to draw the healing banner. When the flag goes from true to false, CampHealBlock.onPlayerLeave
 * is called for that player.
 */
package com.mivevo.mivevo;

import com.mivevo.mivevo.block.CampHealBlock;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1921;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_3929;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class CampHealClient implements ClientModInitializer {

    /**
     * Result of the latest scan; it starts false, so the first tick can never report a leave.
     */
    private boolean wasNearFire = false;

    @Override
    public void onInitializeClient() {
        // Register campfire screen UI
        class_3929.method_17542(CampHealMod.CAMPFIRE_HANDLER_TYPE, CampfireScreen::new);

        // Cutout rendering so campfire visual renders correctly
        BlockRenderLayerMap.INSTANCE.putBlock(CampHealMod.CAMP_HEAL_BLOCK,      class_1921.method_23581());
        BlockRenderLayerMap.INSTANCE.putBlock(CampHealMod.CAMP_HEAL_PERM_BLOCK, class_1921.method_23581());

        // Client tick: detect when the player leaves the range of a lit campfire
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Returns early while no player or world is loaded, leaving wasNearFire at its last
            // value.
            if (client.field_1724 == null || client.field_1687 == null) return;
            class_746 player = client.field_1724;

            // Check if player is near any lit campfire (4 blocks horizontally, 2 vertically)
            class_2338 pos = player.method_24515();
            boolean nearFire = false;
            // The labelled break leaves all three loops at the first match, so at most 9*5*9 = 405
            // positions are checked per tick.
            outer:
            for (int dx = -4; dx <= 4; dx++) {
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dz = -4; dz <= 4; dz++) {
                        class_2338 check = pos.method_10069(dx, dy, dz);
                        var state = client.field_1687.method_8320(check);
                        // Either block counts only while its LIT property is true, so an unlit
                        // permanent block is ignored like an unlit normal one.
                        if ((state.method_26204() == CampHealMod.CAMP_HEAL_BLOCK ||
                             state.method_26204() == CampHealMod.CAMP_HEAL_PERM_BLOCK)
                             && state.method_11654(CampHealBlock.LIT)) {
                            nearFire = true;
                            break outer;
                        }
                    }
                }
            }

            // Player left the fire area
            if (wasNearFire && !nearFire) {
                // Runs only on the true-to-false change, once per departure, not on every tick
                // spent away from a fire.
                CampHealBlock.onPlayerLeave(player.method_5667());
            }
            wasNearFire = nearFire;
        });

        // HUD indicator while near a lit campfire
        HudRenderCallback.EVENT.register((ctx, delta) -> {
            var client = class_310.method_1551();
            // Draws nothing unless the last scan found a lit campfire; the text is centred at half
            // the screen width, 80 pixels up from the bottom.
            if (client.field_1724 == null || !wasNearFire) return;
            ctx.method_25300(
                    client.field_1772,
                    "✦ Campfire Healing ✦",
                    ctx.method_51421() / 2,
                    ctx.method_51443() - 80,
                    0xFF6633);
        });
    }
}
