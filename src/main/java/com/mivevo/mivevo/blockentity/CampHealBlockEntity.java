package com.mivevo.mivevo.blockentity;

import com.mivevo.mivevo.CampHealMod;
import com.mivevo.mivevo.CampfireScreenHandler;

import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3913;
import net.minecraft.class_7225;

/**
 * Stores the Camp Heal Block's fuel, power level, permanent flag and inventory.
 *
 * Heal per 2-s pulse by power stage:
 *   0 — OFF     : 0.0 HP
 *   1 — MINIMAL : 0.5 HP
 *   2 — VANILLA : 1.0 HP
 *   3 — MEDIUM  : 1.5 HP
 *   4 — BEST    : 2.0 HP
 *
 * Permanent mode = always lit with no fuel requirement, healing PERMANENT_HEAL per pulse.
 */
public class CampHealBlockEntity extends class_2586
        implements class_1263, ExtendedScreenHandlerFactory<class_2338> {

    // ── Property indices ──────────────────────────────────────────────────────
    public static final int PROP_FUEL      = 0;
    /**
     * These indices are the slots synced to the screen. PROP_COUNT must stay one past the highest
     * index.
     */
    public static final int PROP_MAX_FUEL  = 1;
    public static final int PROP_STAGE     = 2;   // power level (0-4)
    public static final int PROP_PERMANENT = 3;   // 0/1
    public static final int PROP_COUNT     = 4;

    // ── Heal per 2-s pulse per power stage (index = powerLevel) ──────────────
    public static final float[] HEAL_PER_STAGE = {
            0.0f,   // 0 — OFF
            0.5f,   // 1 — MINIMAL
            1.0f,   // 2 — VANILLA
            1.5f,   // 3 — MEDIUM
            2.0f,   // 4 — BEST
    };
    /**
     * Used instead of the stage table whenever permanent is set, whatever powerLevel holds.
     */
    public static final float PERMANENT_HEAL = 0.25f; // very slow, never depletes
    /**
     * Multiplies max health to set the heal ceiling. At 1.0 healing stops at full health.
     */
    public static final float MAX_HEAL_PCT   = 1.0f;  // never heal above 100 % HP

    public static final int    MAX_PLAYERS   = 3;

    /** Radius for player scan (blocks) */
    public static final double RADIUS = 3.5;

    // ── Inventory (1 slot) ────────────────────────────────────────────────────
    private final class_2371<class_1799> inventory =
            class_2371.method_10213(1, class_1799.field_8037);

    // ── State ─────────────────────────────────────────────────────────────────
    /** Remaining fuel ticks. */
    public int  fuelTicks   = 0;
    /**
     * Starts at 1, and loading never reads it below 1. It is a high-water mark that stays put when
     * fuel runs out.
     */
    public int  maxFuel     = 1; // largest fuel total seen so far
    /** Current power index 0-4 */
    public int  powerLevel  = 1;
    public boolean permanent = false;

    // ── Property delegate ─────────────────────────────────────────────────────
    public final class_3913 propertyDelegate = new class_3913() {
        @Override
        public int method_17390(int idx) {
            // Unknown indices read as 0.
            return switch (idx) {
                case PROP_FUEL      -> fuelTicks;
                case PROP_MAX_FUEL  -> maxFuel;
                case PROP_STAGE     -> powerLevel;
                case PROP_PERMANENT -> permanent ? 1 : 0;
                default -> 0;
            };
        }
        @Override
        public void method_17391(int idx, int v) {
            // Writes to unknown indices are ignored.
            switch (idx) {
                case PROP_FUEL      -> fuelTicks  = v;
                case PROP_MAX_FUEL  -> maxFuel    = v;
                case PROP_STAGE     -> powerLevel = v;
                case PROP_PERMANENT -> permanent  = v != 0;
            }
        }
        @Override
        public int method_17389() { return PROP_COUNT; }
    };

    public CampHealBlockEntity(class_2338 pos, class_2680 state) {
        super(CampHealMod.CAMP_HEAL_BE_TYPE, pos, state);
    }

    /** Whether the block is considered "on" (has fuel or is permanent). */
    public boolean isActive() {
        return permanent || fuelTicks > 0;
    }

    /** Heal amount for the current power stage. */
    public float getHealAmount() {
        // Permanent mode overrides the stage. Stages above 4 use the stage-4 amount.
        return permanent ? PERMANENT_HEAL : HEAL_PER_STAGE[Math.min(powerLevel, 4)];
    }

    /** Adds fuel for the given number of items and recalculates the power level. */
    public void addFuel(int fuelDurationTicks, int count) {
        // Each item adds its duration. For example, 1600 ticks × 2 items = 3200, giving stage
        // min(4, 3200 / 600 + 1) = 4.
        fuelTicks += fuelDurationTicks * count;
        // Rises when fuel is added and is never lowered by burning.
        maxFuel = Math.max(maxFuel, fuelTicks);
        // One power level per 30 s of fuel
        powerLevel = Math.min(4, Math.max(1, fuelTicks / (30 * 20) + 1));
        method_5431();
    }

    public void makePermanent() {
        permanent = true;
        // In permanent mode the tick neither burns fuel nor recomputes the stage, so stage 2 stays
        // fixed. In the code here it affects only particles, since healing uses PERMANENT_HEAL.
        powerLevel = 2;
        fuelTicks  = 0;
        method_5431();
    }

    // ── ScreenHandler integration ─────────────────────────────────────────────
    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.mivevo.campfire");
    }

    @Override
    public class_2338 getScreenOpeningData(class_3222 player) {
        // The block position is sent to the client when the screen opens.
        return field_11867;
    }

    @Override
    public class_1703 createMenu(int syncId, class_1661 inv, class_1657 player) {
        return new CampfireScreenHandler(syncId, inv, this);
    }

    // ── NBT ───────────────────────────────────────────────────────────────────
    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 regs) {
        super.method_11007(nbt, regs);
        class_1262.method_5426(nbt, inventory, regs);
        // These keys must match the ones read in method_11014.
        nbt.method_10569("FuelTicks",  fuelTicks);
        nbt.method_10569("MaxFuel",    maxFuel);
        nbt.method_10569("PowerLevel", powerLevel);
        nbt.method_10556("Permanent", permanent);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 regs) {
        super.method_11014(nbt, regs);
        class_1262.method_5429(nbt, inventory, regs);
        // Missing keys fall back to the same defaults as the field initialisers.
        fuelTicks  = nbt.method_10550("FuelTicks").orElse(0);
        maxFuel    = Math.max(1, nbt.method_10550("MaxFuel").orElse(1));
        powerLevel = nbt.method_10550("PowerLevel").orElse(1);
        permanent  = nbt.method_10577("Permanent").orElse(false);
    }

    // ── Inventory ─────────────────────────────────────────────────────────────
    public int  method_5439()                        { return 1; }
    /**
     * There is a single slot, so only slot 0 decides emptiness.
     */
    public boolean method_5442()                     { return inventory.get(0).method_7960(); }
    public class_1799 method_5438(int slot)          { return inventory.get(slot); }
    public class_1799 method_5434(int s, int n)      { return class_1262.method_5430(inventory, s, n); }
    public class_1799 method_5441(int s)             { return class_1262.method_5428(inventory, s); }
    public void method_5447(int s, class_1799 st)    { inventory.set(s, st); }
    public boolean method_5443(class_1657 p)         { return true; }
    public void method_5448()                        { inventory.clear(); }
}
