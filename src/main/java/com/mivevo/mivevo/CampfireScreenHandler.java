/*
 * A menu with one fuel slot plus the player's 36 inventory slots, built in two ways. On the server
 * it wraps the campfire block entity, which provides both the slot's inventory and the synced
 * values. On the client it wraps a one-slot placeholder inventory and a local array that receives
 * the synced values. Both constructors add the properties first and the fuel slot before the
 * player slots, so slot 0 is always fuel, as the shift-click code expects. When the menu closes on
 * the server, whatever is in the fuel slot goes to CampHealMod.applyFuel, and the slot is then
 * cleared.
 */
package com.mivevo.mivevo;

import com.mivevo.mivevo.blockentity.CampHealBlockEntity;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_3913;

public class CampfireScreenHandler extends class_1703 {

    private final class_1263 fuelInv;
    private final class_3913 props;
    /**
     * Used when the menu closes to look up the block entity; on the client this value is the
     * position decoded by POS_CODEC.
     */
    public  final class_2338  campfirePos;

    /** Server-side constructor, backed by the campfire block entity */
    public CampfireScreenHandler(int syncId, class_1661 playerInv, CampHealBlockEntity be) {
        super(CampHealMod.CAMPFIRE_HANDLER_TYPE, syncId);
        this.fuelInv    = be;
        this.props      = be.propertyDelegate;
        this.campfirePos = be.method_11016();
        // The property indexes come from the PROP_ constants in CampHealBlockEntity, which both
        // sides share.
        this.method_17360(props);
        addFuelSlot();
        addPlayerSlots(playerInv);
    }

    /** Client-side constructor, built from the synced block position */
    public CampfireScreenHandler(int syncId, class_1661 playerInv, class_2338 pos) {
        super(CampHealMod.CAMPFIRE_HANDLER_TYPE, syncId);
        this.fuelInv    = new class_1277(1);
        this.props      = new class_3913() {
            // Sized by PROP_COUNT so that both sides agree on how many values are synced; every
            // value reads 0 until the first sync arrives.
            private final int[] data = new int[CampHealBlockEntity.PROP_COUNT];
            public int method_17390(int i)          { return data[i]; }
            public void method_17391(int i, int v)  { data[i] = v; }
            public int method_17389()               { return data.length; }
        };
        this.campfirePos = pos;
        this.method_17360(props);
        addFuelSlot();
        addPlayerSlots(playerInv);
    }

    private void addFuelSlot() {
        // This filter admits only items that applyFuel knows how to use.
        this.method_7621(new class_1735(fuelInv, 0, 79, 34) {
            @Override public boolean method_7680(class_1799 s) {
                return CampHealMod.FUEL_ITEMS.containsKey(s.method_7909())
                        || s.method_7909() == class_1802.field_8713
                        || s.method_7909() == class_1802.field_8665;
            }
        });
    }

    private void addPlayerSlots(class_1661 inv) {
        // Slots 1–27 map to inventory indexes 9–35 in three rows 18 pixels apart, starting at y
        // 84. For example, row 1, column 2 is index 20 at x 44, y 102. The hotbar (indexes 0–8)
        // follows at y 142 as slots 28–36.
        for (int row = 0; row < 3; row++)
            for (int col = 0; col < 9; col++)
                this.method_7621(new class_1735(inv, col + row*9 + 9, 8 + col*18, 84 + row*18));
        for (int col = 0; col < 9; col++)
            this.method_7621(new class_1735(inv, col, 8 + col*18, 142));
    }

    /**
     * Always returns true, so the menu stays usable at any distance from the campfire.
     */
    @Override public boolean method_7597(class_1657 player) { return true; }

    /**
     * Called when the player closes the GUI; applies the item in the
     * fuel slot to the campfire.
     */
    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        // The client copy holds only the placeholder inventory, so fuel is applied on the server
        // side alone.
        if (player.method_37908().method_8608()) return;

        class_1799 fuel = fuelInv.method_5438(0);
        if (fuel.method_7960()) return;

        // The block may have been broken or replaced while the menu was open, so the block
        // entity's type is checked before use.
        class_2586 be = player.method_37908().method_8321(campfirePos);
        if (be instanceof CampHealBlockEntity campBe) {
            CampHealMod.applyFuel(player, campBe, fuel);
        } else {
            // Return item if block entity not found
            if (!player.method_68878()) {
                player.method_31548().method_7398(fuel.method_7972());
            }
        }
        // The slot is emptied after either branch, so the same stack cannot be applied a second
        // time.
        fuelInv.method_5447(0, class_1799.field_8037);
    }

    // Shift-click support
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        // Returning an empty stack tells the caller that nothing more can move.
        class_1799 result = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(index);
        if (!slot.method_7681()) return result;
        class_1799 stack = slot.method_7677();
        result = stack.method_7972();

        if (index == 0) {
            // From slot 0, items go to slots 1 through the last slot, filled from the end first;
            // from any player slot, only slot 0 is tried.
            if (!this.method_7616(stack, 1, this.field_7761.size(), true)) return class_1799.field_8037;
        } else {
            if (!this.method_7616(stack, 0, 1, false)) return class_1799.field_8037;
        }

        if (stack.method_7960()) slot.method_53512(class_1799.field_8037);
        else slot.method_7668();

        // If the count is unchanged, nothing moved, and the empty result ends the transfer.
        if (stack.method_7947() == result.method_7947()) return class_1799.field_8037;
        slot.method_7667(player, stack);
        return result;
    }

    // Property accessors (synced to client)
    public int getFuel()    { return props.method_17390(CampHealBlockEntity.PROP_FUEL); }
    /**
     * Clamped to at least 1 so that CampfireScreen's flame height calculation never divides by
     * zero, even before the first sync.
     */
    public int getMaxFuel() { return Math.max(1, props.method_17390(CampHealBlockEntity.PROP_MAX_FUEL)); }
    public int getPower()   { return props.method_17390(CampHealBlockEntity.PROP_STAGE); }
    public boolean isPermanent() { return props.method_17390(CampHealBlockEntity.PROP_PERMANENT) != 0; }
}
