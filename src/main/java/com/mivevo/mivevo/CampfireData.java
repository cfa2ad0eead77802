package com.mivevo.mivevo;

public class CampfireData {

    /** 1 = Weak, 2 = Stable, 3 = Strong, 4 = Max */
    public int powerLevel = 1;

    /** Remaining fuel in ticks */
    public int fuelTicks = 0;

    /** True if permanent (64 coal) */
    public boolean permanent = false;

    /** Duration per power level in ticks */
    public static final int[] POWER_DURATION = {0, 400, 600, 800, 1000};

    /** Heal HP at each level */
    public static final float[] HEAL_PER_STAGE = {0f, 0.5f, 1.0f, 1.5f, 2.0f};

    /** Permanent campfire heal amount (very slow) */
    public static final float PERMANENT_HEAL = 0.25f;

    /** Max healing from this source: 80% of max HP */
    public static final float MAX_HEAL_PERCENT = 0.8f;

    public int fuelAdded = 0;

    public boolean isActive() {
        return permanent || fuelTicks > 0;
    }

    public float getHealAmount() {
        if (permanent) return PERMANENT_HEAL;
        return HEAL_PER_STAGE[Math.min(powerLevel, 4)];
    }

    public void addFuel(int ticks) {
        fuelTicks += ticks;
        fuelAdded++;
        // The level rises by one every third addition and caps at 4. It is 1 after 1–2 additions,
        // 2 after 3, and 4 after 9 or more.
        powerLevel = Math.min(4, 1 + fuelAdded / 3);
    }
}
