// Stand-in for Minecraft 1.21.5's HandledScreen (class_465), folding in Screen; fields start at the game's values.
package net.minecraft;

public abstract class class_465<T extends class_1703> {
    protected final T field_2797;
    protected final class_327 field_22793 = class_310.method_1551().field_1772;
    protected final class_2561 field_22785, field_29347;
    protected int field_2792 = 176, field_2779 = 166;
    protected int field_25267 = 8, field_25268 = 6, field_25269 = 8, field_25270 = field_2779 - 94;
    /**
     * Both stay 0 here, since no init step centres the panel as the game does.
     */
    protected int field_2776, field_2800;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        field_2797 = handler;
        field_22785 = title;
        field_29347 = inventory.method_5476();
    }

    protected abstract void method_2389(class_332 ctx, float delta, int mouseX, int mouseY);

    protected void method_2388(class_332 ctx, int mouseX, int mouseY) {
        ctx.method_51439(field_22793, field_22785, field_25267, field_25268, 0x404040, false);
        ctx.method_51439(field_22793, field_29347, field_25269, field_25270, 0x404040, false);
    }

    /** The tooltip of the stack in the slot under the mouse. */
    protected void method_2380(class_332 ctx, int mouseX, int mouseY) {
        for (class_1735 slot : field_2797.field_7761) {
            int dx = mouseX - field_2776 - slot.x, dy = mouseY - field_2800 - slot.y;
            // Counts only the 16 by 16 square, where the game also takes a one-pixel border.
            if (slot.method_7681() && dx >= 0 && dx < 16 && dy >= 0 && dy < 16) ctx.lines.add("tooltip " + slot.method_7677());
        }
    }

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        method_2389(ctx, delta, mouseX, mouseY);
        method_2388(ctx, mouseX, mouseY);
    }
}
