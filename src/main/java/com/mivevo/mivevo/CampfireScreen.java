/*
 * Client screen for the campfire: it draws the game's furnace background and paints flat gray over
 * its slots, flame and arrow. It then draws a single framed fuel slot and a flame whose height
 * follows the remaining fuel. The text on the right switches between permanent, fueled and empty
 * states. Every value shown is read from the synced properties of CampfireScreenHandler.
 */
package com.mivevo.mivevo;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_465;

@Environment(EnvType.CLIENT)
public class CampfireScreen extends class_465<CampfireScreenHandler> {

    private static final class_2960 TEXTURE =
            class_2960.method_60655("minecraft", "textures/gui/container/furnace.png");

    private static final int GRAY   = 0xFFC6C6C6;

    public CampfireScreen(CampfireScreenHandler handler, class_1661 inv, class_2561 title) {
        super(handler, inv, title);
        // The panel is 166 pixels tall; the inventory label sits 94 pixels above the bottom, at y
        // 72, just over the player slots that start at y 84 in the handler.
        this.field_2779 = 166;
        this.field_25270 = field_2779 - 94;
    }

    @Override
    protected void method_2389(class_332 ctx, float delta, int mx, int my) {
        ctx.method_25290(class_1921::method_62277, TEXTURE, field_2776, field_2800, 0.0F, 0.0F, field_2792, field_2779, 256, 256);

        // Paint over the furnace texture's slots, flame and arrow
        ctx.method_25294(field_2776 + 55, field_2800 + 16, field_2776 + 77, field_2800 + 38, GRAY);
        ctx.method_25294(field_2776 + 55, field_2800 + 34, field_2776 + 77, field_2800 + 70, GRAY);
        ctx.method_25294(field_2776 + 78, field_2800 + 32, field_2776 + 137, field_2800 + 54, GRAY);

        // Fuel slot
        ctx.method_25294(field_2776 + 78, field_2800 + 33, field_2776 + 98, field_2800 + 53, 0xFF373737);
        // A dark 20×20 frame with a lighter 18×18 inside spans x 78–98 and y 33–53, around the
        // handler's fuel slot at 79,34.
        ctx.method_25294(field_2776 + 79, field_2800 + 34, field_2776 + 97, field_2800 + 52, 0xFF8B8B8B);

        // Burning fire indicator
        int fuel = field_2797.getFuel();
        int maxFuel = field_2797.getMaxFuel();
        boolean perm = field_2797.isPermanent();
        if (perm || fuel > 0) {
            // The flame is 14 pixels tall when permanent; otherwise it scales with fuel/maxFuel
            // and is never shorter than 1. For example, fuel 300 of 1200 gives 14*300/1200 = 3.
            // getMaxFuel never returns less than 1, so this is never a division by zero.
            int h = perm ? 14 : Math.max(1, 14 * fuel / maxFuel);
            // The sprite is read from v = 14 - h and moved down by the same amount, so the flame
            // shrinks from the top while its base stays in place.
            ctx.method_25290(class_1921::method_62277, TEXTURE, field_2776 + 81, field_2800 + 16 + (14 - h), 176.0F, 14 - h, 14, h, 256, 256);
        }
    }

    @Override
    protected void method_2388(class_332 ctx, int mx, int my) {
        ctx.method_51439(field_22793, field_22785, field_25267, field_25268, 0x404040, false);
        ctx.method_51439(field_22793, field_29347, field_25269, field_25270, 0x404040, false);

        // Right side info
        boolean perm  = field_2797.isPermanent();
        int     stage = field_2797.getPower();
        int     fuel  = field_2797.getFuel();

        if (perm) {
            // Text starts at x 103, to the right of the fuel slot, in coordinates relative to the
            // panel.
            ctx.method_51439(field_22793, class_2561.method_43470("✦ PERMANENT"), 103, 34, 0xFFAA00, false);
            ctx.method_51439(field_22793, class_2561.method_43470("0.25 HP / 2s"), 103, 44, 0xFFCC77, false);
        } else if (fuel > 0) {
            String[] names = {"", "Weak", "Stable", "Strong", "Max"};
            // Math.min keeps any stage above 4 on the "Max" label.
            ctx.method_51439(field_22793, class_2561.method_43470("Stage " + stage + " – " + names[Math.min(stage,4)]), 103, 34, 0xFF6633, false);
            // Fuel is in ticks, so dividing by 20 gives seconds; for example, 600 ticks shows "30s
            // left".
            ctx.method_51439(field_22793, class_2561.method_43470((fuel/20) + "s left"), 103, 44, 0xFF9955, false);
        } else {
            ctx.method_51439(field_22793, class_2561.method_43470("No fuel"), 103, 34, 0x888888, false);
            ctx.method_51439(field_22793, class_2561.method_43470("64 Coal"), 103, 44, 0x666666, false);
            ctx.method_51439(field_22793, class_2561.method_43470("= Perm."), 103, 54, 0x666666, false);
        }
    }

    @Override
    public void method_25394(class_332 ctx, int mx, int my, float delta) {
        super.method_25394(ctx, mx, my, delta);
        // The tooltip for the hovered slot is drawn after the full render, so it appears on top of
        // everything else.
        method_2380(ctx, mx, my);
    }
}
