package com.mivevo.mivevo.block;

import com.mivevo.mivevo.CampHealMod;
import com.mivevo.mivevo.blockentity.CampHealBlockEntity;
import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

/**
 * Camp Heal Block — use the block to open the fuel GUI.
 *
 * LIT state = whether fuel is burning; set/cleared each server tick.
 * Scans for nearby players every 40 ticks (2 s) for healing.
 * Max 3 players healed per scan.
 */
public class CampHealBlock extends class_2237 {

    /**
     * Boolean block-state property. The constructor defaults it to false, and serverTick switches
     * it on and off as fuel comes and goes.
     */
    public static final class_2746 LIT =
            class_2746.method_11825("lit");

    /**
     * The codec always rebuilds the block with default settings, so it does not carry the settings
     * passed to the constructor.
     */
    private static final MapCodec<CampHealBlock> CODEC =
            MapCodec.unit(() -> new CampHealBlock(class_4970.class_2251.method_9637()));

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    // ── Per-player heal cooldown ──
    // Maps player UUID → remaining cooldown ticks before they may be healed again
    private static final Map<UUID, Integer> healCooldown = new HashMap<>();
    // Game time the cooldowns were last ticked down at, so every loaded block together counts once
    private static long cooldownTickedAt = -1;

    public CampHealBlock(class_4970.class_2251 settings) {
        super(settings);
        // LIT already exists here because method_9515 registers it while the super constructor
        // runs.
        method_9590(method_9595().method_11664().method_11657(LIT, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(LIT);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new CampHealBlockEntity(pos, state);
    }

    @Override
    protected class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    // ── Interaction ───────────────────────────────────────────────────────────

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos,
                                      class_1657 player, class_3965 hit) {
        // The client reports success without acting. Only the server opens the fuel screen.
        if (world.method_8608()) return class_1269.field_5812;
        class_2586 be = world.method_8321(pos);
        if (be instanceof CampHealBlockEntity campBe && player instanceof class_3222 sp) {
            sp.method_17355(campBe);
        }
        return class_1269.field_5812;
    }

    // ── Server tick — ticker lambda is (World, BlockPos, BlockState, BlockEntity) ──

    @Override
    @SuppressWarnings("unchecked")
    public <T extends class_2586> class_5558<T> method_31645(
            class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker on the client, so fuel burn and healing run only on the server.
        if (world.method_8608()) return null;
        return method_31618(type,
                CampHealMod.CAMP_HEAL_BE_TYPE,
                (wld, pos, blkState, be) ->
                        serverTick((class_3218) wld, pos, blkState, be));
    }

    private static void serverTick(class_3218 world, class_2338 pos,
                                   class_2680 state, CampHealBlockEntity be) {
        // ── Tick down per-player heal cooldowns, once per game tick ────────
        if (world.method_8510() != cooldownTickedAt) {
            cooldownTickedAt = world.method_8510();
            healCooldown.replaceAll((uuid, cd) -> Math.max(0, cd - 1));
        }

        // ── Fuel consumption ──────────────────────────────────────────────
        if (be.permanent) {
            // Permanent = always lit, no fuel needed
            ensureLit(world, pos, state);
        } else {
            // With no fuel the block goes dark and returns before the heal pulse, so an unfuelled
            // block never heals.
            if (be.fuelTicks <= 0) {
                // Fuel ran out — extinguish
                if (state.method_11654(LIT)) world.method_8501(pos, state.method_11657(LIT, false));
                return;
            }
            // Fuel is burned before the stage is recomputed. For example, 1200 left becomes 1199,
            // and 1199 / 600 + 1 gives stage 2. Anything under 600 gives stage 1, and 1800 or more
            // is capped at stage 4.
            be.fuelTicks--;
            // One power level per 30 s of remaining fuel
            be.powerLevel = Math.min(4, Math.max(1, (be.fuelTicks / (30 * 20)) + 1));
            // Marks the entity as changed so the reduced fuel is saved.
            be.method_5431();
            ensureLit(world, pos, state);
        }

        // Only heal every 40 ticks (2 s)
        if (world.method_8510() % 40 != 0) return;

        // ── Particle burst & healing scan ─────────────────────────────────
        spawnParticles(world, pos, be.powerLevel, be.permanent);

        // Expands the 1×1×1 block box by 3.5 on every side, giving an 8×8×8 box centred on the
        // block.
        class_238 scan = new class_238(pos).method_1014(CampHealBlockEntity.RADIUS);
        List<class_3222> nearby = world.method_8390(
                class_3222.class, scan,
                p -> !p.method_31481()
                        && !p.method_68878()
                        && !p.method_7325());

        int healed = 0;
        for (class_3222 p : nearby) {
            // Only players actually healed count toward the limit. Players on cooldown or at full
            // health don't use up a place, so list order decides who is healed when more than
            // three qualify.
            if (healed >= CampHealBlockEntity.MAX_PLAYERS) break;

            UUID uuid = p.method_5667();
            // Skip players still on cooldown
            if (healCooldown.getOrDefault(uuid, 0) > 0) continue;

            // The cap is max health times MAX_HEAL_PCT, for example 20 × 1.0 = 20.
            float max = p.method_6063() * CampHealBlockEntity.MAX_HEAL_PCT;
            float cur = p.method_6032();
            if (cur >= max) continue;

            float amt = be.getHealAmount();
            // Clamped to the cap. For example, at 19.5 HP with a 1.0 heal and a cap of 20, health
            // is set to 20.
            p.method_6033(Math.min(cur + amt, max));
            healed++;
        }
    }

    /**
     * Writes the block state only when LIT actually changes, so no block update is sent on every
     * tick.
     */
    private static void ensureLit(class_3218 world, class_2338 pos, class_2680 state) {
        if (!state.method_11654(LIT)) world.method_8501(pos, state.method_11657(LIT, true));
    }

    private static void spawnParticles(class_3218 world, class_2338 pos,
                                       int stage, boolean permanent) {
        double cx = pos.method_10263() + 0.5;
        double cy = pos.method_10264() + 0.7;
        double cz = pos.method_10260() + 0.5;

        // Stage 4 spawns 12 of the first particle and 6 of the second. Stage 1 spawns 3 and 1,
        // because of integer division.
        int amount = stage * 3;
        world.method_65096(class_2398.field_11240,
                cx, cy, cz, amount, 0.25, 0.1, 0.25, 0.02);

        world.method_65096(class_2398.field_11251,
                cx, cy + 0.3, cz, amount / 2, 0.2, 0.1, 0.2, 0.01);

        // A permanent block stays at stage 2 but still shows the top particle layer.
        if (stage >= 3 || permanent) {
            // Stage 3+ or permanent: extra particles higher up
            world.method_65096(class_2398.field_11237,
                    cx, cy + 0.7, cz, stage, 0.2, 0.1, 0.2, 0.005);
        }
    }

    /**
     * Called when a player leaves — puts them on a 200-tick heal cooldown.
     */
    public static void onPlayerLeave(UUID uuid) {
        // Overwrites any cooldown already held. This is 200 ticks, about 10 s at 20 ticks per
        // second if the entry drops by one each tick.
        healCooldown.put(uuid, 200);
    }
}
