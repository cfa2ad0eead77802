/*
 * Tests drive the mod as a player would. Each builds a fresh server world with one fire at POS,
 * spawns players by x position and uses the block. Fuel reaches the fire only when its screen
 * closes, so most tests call fuel, then advance the world with tick and read the block entity's
 * fields. The screen and HUD are checked through the text lines that class_332 records. The static
 * initializer runs the entrypoints once, so everything is registered before any test.
 */
package com.mivevo.mivevo;

import static org.junit.jupiter.api.Assertions.*;

import com.mivevo.example.CampHealStart;
import com.mivevo.mivevo.block.CampHealBlock;
import com.mivevo.mivevo.blockentity.CampHealBlockEntity;
import java.util.List;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

class CampHealTest {

    static {
        // A static block cannot throw a checked exception, so a failed load is rethrown as
        // ExceptionInInitializerError and the test class fails to initialise.
        try {
            CampHealStart.load();
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Every fire sits here. Players at x=1 or x=-1 are within healing reach, and one at x=5 is
     * not.
     */
    private static final class_2338 POS = new class_2338(0, 64, 0);

    private static class_2960 id(String path) { return class_2960.method_60655(CampHealMod.MOD_ID, path); }

    private static class_3218 world(class_2248 block) {
        class_3218 world = new class_3218();
        world.method_8501(POS, block.method_9564());
        return world;
    }

    /**
     * Constructing the player adds it to the world's player list, so every player made here is
     * seen by the fire. Health above 20 is clamped to 20.
     */
    private static class_3222 player(class_3218 world, double x, float health) {
        class_3222 player = new class_3222(world);
        player.setPosition(x, 64, 0);
        player.method_6033(health);
        return player;
    }

    /**
     * Throws ClassCastException if the block at POS carries no CampHealBlockEntity.
     */
    private static CampHealBlockEntity be(class_1937 world) { return (CampHealBlockEntity) world.method_8321(POS); }

    /**
     * Uses the block in the player's own world, with the hit placed on POS itself.
     */
    private static void use(class_1657 player) { player.method_37908().method_8320(POS).onUse(player.method_37908(), player, new class_3965(POS)); }

    /** Uses the block, shift-clicks hotbar slot 0 (handler slot 28) into the fuel slot and closes the screen. */
    private static void fuel(class_1657 player, class_1792 item, int count) {
        // Overwrites hotbar slot 0, so anything the caller put there is lost.
        player.method_31548().method_5447(0, new class_1799(item, count));
        use(player);
        player.currentScreenHandler.method_7601(player, 28);
        player.closeHandledScreen();
    }

    private static void tick(class_3218 world, int ticks) { for (int t = 0; t < ticks; t++) world.tick(); }

    private static boolean lit(class_1937 world) { return world.method_8320(POS).method_11654(CampHealBlock.LIT); }

    /** The fuel screen as the client shows it for the synced values fuel, max fuel, stage, permanent. */
    private static List<String> render(int... values) {
        // Built straight from POS, as a client would after decoding the opening data, with no
        // world or block entity behind it.
        CampfireScreenHandler handler = new CampfireScreenHandler(1, new class_1661(), POS);
        // Indices left out keep the handler's own values; render(0, 600, 1, 0) is the empty fire.
        for (int i = 0; i < values.length; i++) handler.setProperty(i, values[i]);
        class_332 ctx = new class_332(320, 240);
        class_3929.create(CampHealMod.CAMPFIRE_HANDLER_TYPE, handler, new class_1661(), class_2561.method_43471("container.mivevo.campfire"))
                .method_25394(ctx, 0, 0, 0);
        return ctx.lines;
    }

    /**
     * Matching by prefix lets a check ignore the tail of a draw line, such as the texture source
     * position.
     */
    private static boolean drew(List<String> lines, String prefix) { return lines.stream().anyMatch(l -> l.startsWith(prefix)); }

    @Test
    void loadingRegistersBlocksItemsTypesAndTabEntries() {
        assertSame(CampHealMod.CAMP_HEAL_BLOCK, class_7923.field_41175.get(id("camp_heal_fire")));
        assertSame(CampHealMod.CAMP_HEAL_PERM_BLOCK, class_7923.field_41175.get(id("permanent_camp_fire")));
        assertSame(CampHealMod.CAMP_HEAL_BLOCK, ((class_1747) class_7923.field_41178.get(id("camp_heal_fire"))).getBlock());
        assertSame(CampHealMod.CAMP_HEAL_PERM_BLOCK, ((class_1747) class_7923.field_41178.get(id("permanent_camp_fire"))).getBlock());
        assertSame(CampHealMod.CAMP_HEAL_BE_TYPE, class_7923.field_41181.get(id("camp_heal_fire")));
        assertSame(CampHealMod.CAMPFIRE_HANDLER_TYPE, class_7923.field_41187.get(id("campfire")));
        // The soul campfire and stick stand for the game's own tab; both mod items are inserted
        // right after the soul campfire.
        assertEquals(List.of(class_1802.field_23842, CampHealMod.CAMP_HEAL_ITEM, CampHealMod.CAMP_HEAL_PERM_ITEM, class_1802.field_8600),
                ItemGroupEvents.displayEntries(class_7706.field_40197, List.of(class_1802.field_23842, class_1802.field_8600)));
    }

    @Test
    void clientLoadingRegistersTheScreenAndCutoutRendering() {
        assertInstanceOf(CampfireScreen.class, class_3929.create(CampHealMod.CAMPFIRE_HANDLER_TYPE,
                new CampfireScreenHandler(1, new class_1661(), POS), new class_1661(), class_2561.method_43470("")));
        // Both fires are put on the same render layer.
        assertEquals(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.layers.get(CampHealMod.CAMP_HEAL_BLOCK));
        assertEquals(class_1921.method_23581(), BlockRenderLayerMap.INSTANCE.layers.get(CampHealMod.CAMP_HEAL_PERM_BLOCK));
    }

    @Test
    void usingOpensTheFuelScreenOnTheServerOnly() {
        class_3218 world = world(CampHealMod.CAMP_HEAL_PERM_BLOCK);
        class_3222 player = player(world, 1, 20);
        // The permanent block opens the screen too: the server reports success and the player's
        // handler becomes a CampfireScreenHandler.
        assertEquals(class_1269.field_5812, world.method_8320(POS).onUse(world, player, new class_3965(POS)));
        assertInstanceOf(CampfireScreenHandler.class, player.currentScreenHandler);

        class_1937 client = new class_1937(world);
        class_746 clientPlayer = new class_746(client, player);
        // The client world also reports success but opens nothing; only the server side opens the
        // handler.
        assertEquals(class_1269.field_5812, client.method_8320(POS).onUse(client, clientPlayer, new class_3965(POS)));
        assertNull(clientPlayer.currentScreenHandler);
    }

    @Test
    void fuelSlotTakesFuelOnlyAndShiftClickMovesBothWays() {
        class_3222 player = player(world(CampHealMod.CAMP_HEAL_BLOCK), 1, 20);
        player.method_31548().method_5447(0, new class_1799(class_1802.field_8665, 5));
        use(player);
        class_1703 handler = player.currentScreenHandler;
        // Handler slot 0 is the fire's fuel slot. Hotbar slot n sits at handler slot 28 + n, as
        // the uses of 28 and 29 show.
        class_1735 fuelSlot = handler.field_7761.get(0);
        assertTrue(fuelSlot.method_7680(new class_1799(class_1802.field_8600, 1)));
        assertTrue(fuelSlot.method_7680(new class_1799(class_1802.field_8713, 1)));
        // Stick and coal are accepted; the soul campfire is not fuel.
        assertFalse(fuelSlot.method_7680(new class_1799(class_1802.field_23842, 1)));

        handler.method_7601(player, 28);
        assertEquals(5, fuelSlot.method_7677().method_7947());
        assertTrue(player.method_31548().method_5438(0).method_7960());
        // Shift-clicking the fuel slot sends the stack to inventory slot 8, the end of the hotbar,
        // not back to the empty slot 0 it came from.
        handler.method_7601(player, 0);
        assertTrue(fuelSlot.method_7677().method_7960());
        assertEquals(5, player.method_31548().method_5438(8).method_7947());
    }

    @Test
    void closingTheScreenAppliesFuelAndAddsUpOverTwoClosings() {
        class_3218 world = world(CampHealMod.CAMP_HEAL_BLOCK);
        class_3222 player = player(world, 1, 20);
        // Three coal give 1500 ticks, 500 each, and 1500 / 20 = 75 s is shown with stage 3.
        fuel(player, class_1802.field_8713, 3);
        assertEquals(1500, be(world).fuelTicks);
        assertEquals(3, be(world).powerLevel);
        assertEquals("Stage 3 — Strong | 75s", player.lastMessage.getString());
        assertTrue(player.method_31548().method_5438(0).method_7960());
        // The fire's slot is emptied, because its stack became fuelTicks.
        assertTrue(be(world).method_5438(0).method_7960());

        // Two of field_8118 add 600, or 300 each. The total of 2100 ticks is 105 s and stage 4, so
        // the stage follows the new total, not the last addition.
        fuel(player, class_1802.field_8118, 2);
        assertEquals(2100, be(world).fuelTicks);
        assertEquals("Stage 4 — Maximum | 105s", player.lastMessage.getString());
    }

    @Test
    void permanentTakesSixtyFourCoalOrCharcoalHealsSlowlyAndStaysLit() {
        class_3218 world = world(CampHealMod.CAMP_HEAL_BLOCK);
        class_3222 player = player(world, 1, 10);
        // 63 coal only add 63 x 500 = 31500 ticks and leave the fire non-permanent.
        fuel(player, class_1802.field_8713, 63);
        assertFalse(be(world).permanent);
        assertEquals(31500, be(world).fuelTicks);

        world = world(CampHealMod.CAMP_HEAL_BLOCK);
        player = player(world, 1, 10);
        // A full stack of 64 of field_8665 turns the fire permanent.
        fuel(player, class_1802.field_8665, 64);
        assertTrue(be(world).permanent);
        assertEquals("✦ Permanent Campfire! Heals forever.", player.lastMessage.getString());
        assertTrue(player.method_31548().method_5438(0).method_7960());
        tick(world, 40);
        assertTrue(lit(world));
        // A permanent fire keeps no fuel ticks yet stays lit. Its pulse at tick 40 heals 0.25,
        // half of the 0.5 a stage 1 fire gives.
        assertEquals(0, be(world).fuelTicks);
        assertEquals(10.25f, player.method_6032());
        assertEquals(List.of("flame x6", "smoke x3", "large_smoke x2"), world.particles);

        world = world(CampHealMod.CAMP_HEAL_BLOCK);
        player = player(world, 1, 10);
        player.creative = true;
        class_1799 stack = new class_1799(class_1802.field_8713, 64);
        // Putting the stack straight into the block entity skips the shift-click.
        be(world).method_5447(0, stack);
        use(player);
        player.closeHandledScreen();
        assertTrue(be(world).permanent);
        // A creative player's stack is not used up: the same stack still holds 64 after closing.
        assertEquals(64, stack.method_7947());
    }

    @Test
    void closingHandsBackWhatIsNotFuelOrHasNoFireToGoTo() {
        class_3218 world = world(CampHealMod.CAMP_HEAL_BLOCK);
        class_3222 player = player(world, 1, 20);
        // An item that is not fuel, left in the fire's slot, goes back to the player's hotbar slot
        // 0 on closing.
        be(world).method_5447(0, new class_1799(class_1802.field_23842, 1));
        use(player);
        player.closeHandledScreen();
        assertEquals("1 minecraft:soul_campfire", player.method_31548().method_5438(0).toString());
        assertTrue(be(world).method_5438(0).method_7960());

        CampHealBlockEntity gone = be(world);
        player.method_31548().method_5447(1, new class_1799(class_1802.field_8713, 3));
        use(player);
        // Handler slot 29 is hotbar slot 1.
        player.currentScreenHandler.method_7601(player, 29);
        // The block is removed while the screen is open: closing then returns the coal to hotbar
        // slot 1, and the old block entity gets no fuel.
        world.method_8501(POS, class_1937.AIR);
        player.closeHandledScreen();
        assertEquals("3 minecraft:coal", player.method_31548().method_5438(1).toString());
        assertTrue(gone.method_5438(0).method_7960());
        assertEquals(0, gone.fuelTicks);
    }

    @Test
    void burningLightsTheFireWhileFuelLasts() {
        class_3218 world = world(CampHealMod.CAMP_HEAL_BLOCK);
        fuel(player(world, 1, 20), class_1802.field_8600, 1);
        assertFalse(lit(world));
        // The fire lights on the first tick after fuelling, not on closing. One stick gives 100
        // ticks, and one of them is burnt here.
        tick(world, 1);
        assertTrue(lit(world));
        assertEquals(99, be(world).fuelTicks);
        assertEquals(15, world.method_8320(POS).getLuminance());
        tick(world, 99);
        assertTrue(lit(world));
        // Fuel reached 0 on the previous tick yet the block stayed lit; this 101st tick puts it
        // out.
        tick(world, 1);
        assertFalse(lit(world));
        assertEquals(0, world.method_8320(POS).getLuminance());
        // The permanent block's default state already gives light 15.
        assertEquals(15, CampHealMod.CAMP_HEAL_PERM_BLOCK.method_9564().getLuminance());
    }

    @Test
    void stagesFollowFuelLeftWhenAddedAndAsItBurns() {
        // Each pair holds fuel left and the expected stage: 599 is stage 1, 600 stage 2, 1799
        // stage 3 and 1800 stage 4.
        int[][] stages = {{599, 1}, {600, 2}, {1799, 3}, {1800, 4}};
        for (int[] s : stages) {
            CampHealBlockEntity added = be(world(CampHealMod.CAMP_HEAL_BLOCK));
            // addFuel(ticks, count) adds ticks x count, as the saving test's 500 x 3 = 1500 shows.
            added.addFuel(s[0], 1);
            assertEquals(s[1], added.powerLevel, s[0] + " added");
            class_3218 world = world(CampHealMod.CAMP_HEAL_BLOCK);
            // One tick more than s[0], burnt once, leaves exactly s[0], so this half checks that
            // the stage is recomputed as fuel burns down.
            be(world).addFuel(s[0] + 1, 1);
            world.tick();
            assertEquals(s[1], be(world).powerLevel, s[0] + " burnt");
        }
    }

    @Test
    void healingPulsesEveryFortyTicksByStage() {
        class_3218 world = world(CampHealMod.CAMP_HEAL_BLOCK);
        class_3222 player = player(world, 1, 10);
        fuel(player, class_1802.field_8600, 1);
        // Pulses come every 40 ticks. Nothing happens after 39, and at 40 a stage 1 fire heals 0.5
        // and spawns 3 flame and 1 smoke.
        tick(world, 39);
        assertEquals(10f, player.method_6032());
        assertTrue(world.particles.isEmpty());
        tick(world, 1);
        assertEquals(10.5f, player.method_6032());
        assertEquals(List.of("flame x3", "smoke x1"), world.particles);
    }

    @Test
    void healingReachesThreeQualifyingPlayersUpToMaxHealth() {
        class_3218 world = world(CampHealMod.CAMP_HEAL_BLOCK);
        // The creative, spectator, full-health, out-of-reach and left players take none of the
        // three places. If any of them had, third would not have been healed, so the cap counts
        // qualifying players only.
        player(world, 1, 10).creative = true;
        player(world, 1, 10).spectator = true;
        class_3222 full = player(world, 1, 20);
        class_3222 outside = player(world, 5, 10);
        CampHealBlock.onPlayerLeave(player(world, 1, 10).method_5667());
        // first starts at 19.5 and stops at 20 instead of 21. The stage 3 pulse from 3 coal gives
        // 1.5.
        class_3222 first = player(world, 1, 19.5f), second = player(world, -1, 10), third = player(world, 1, 10), fourth = player(world, 1, 10);
        fuel(first, class_1802.field_8713, 3);
        tick(world, 40);
        assertEquals(20f, first.method_6032());
        assertEquals(11.5f, second.method_6032());
        assertEquals(11.5f, third.method_6032());
        assertEquals(10f, fourth.method_6032());
        assertEquals(10f, outside.method_6032());
        assertEquals(20f, full.method_6032());
        assertEquals(List.of("flame x9", "smoke x4", "large_smoke x3"), world.particles);
    }

    @Test
    void leavingALitFireStopsHealingForTwoHundredTicks() {
        class_3218 world = world(CampHealMod.CAMP_HEAL_BLOCK);
        // A second, unfuelled fire out of reach: the cooldown still runs down once a tick.
        world.method_8501(new class_2338(0, 64, 20), CampHealMod.CAMP_HEAL_BLOCK.method_9564());
        class_3222 player = player(world, 1, 10);
        fuel(player, class_1802.field_8713, 1);
        class_310 client = class_310.method_1551();
        client.field_1687 = new class_1937(world);
        client.field_1724 = new class_746(client.field_1687, player);
        class_332 hud = new class_332(320, 240);
        for (double x : new double[] {1, 10, 1}) {
            player.setPosition(x, 64, 0);
            tick(world, 1);
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
            HudRenderCallback.EVENT.invoker().onHudRender(hud, null);
        }
        // Near, away (nothing drawn), near again.
        assertEquals(List.of("centered 160,160 #ff6633 ✦ Campfire Healing ✦", "centered 160,160 #ff6633 ✦ Campfire Healing ✦"), hud.lines);
        // Left at tick 2: the pulses at ticks 40 to 200 pass the player by, the one at 240 heals.
        tick(world, 197);
        // 3 + 197 = 200 ticks so far, and the player is still at 10.
        assertEquals(10f, player.method_6032());
        tick(world, 40);
        // At tick 240 the single coal (500 ticks, stage 1) heals 0.5.
        assertEquals(10.5f, player.method_6032());
    }

    @Test
    void fuelScreenShowsTitlesFlameAndStage() {
        // 1500 of 1500 draws the full 14x14 flame, and 75 s is 1500 / 20.
        List<String> lines = render(1500, 1500, 3, 0);
        assertTrue(lines.containsAll(List.of("text 8,6 #404040 Camp Fire", "text 8,72 #404040 container.inventory",
                "text 103,34 #ff6633 Stage 3 – Strong", "text 103,44 #ff9955 75s left")));
        assertTrue(drew(lines, "texture 81,16 14x14 from 176,0 "));
    }

    @Test
    void fuelScreenFlameHeightAndNoFuelText() {
        // A permanent fire draws the full flame even with 0 fuel left.
        assertTrue(drew(render(0, 600, 2, 1), "texture 81,16 14x14 "));
        assertTrue(drew(render(0, 600, 2, 1), "text 103,34 #ffaa00 ✦ PERMANENT"));
        // The flame's height is fuel / max x 14, drawn up from y 16 + 14 - height. 300 of 600
        // gives 7 high at y 23, and 1 of 600 still gets 1 pixel at y 29.
        assertTrue(drew(render(1, 600, 1, 0), "texture 81,29 14x1 "));
        assertTrue(drew(render(300, 600, 1, 0), "texture 81,23 14x7 "));
        List<String> empty = render(0, 600, 1, 0);
        assertTrue(drew(empty, "text 103,34 #888888 No fuel"));
        // With no fuel and no permanence, no flame texture is drawn at all.
        assertFalse(drew(empty, "texture 81,"));
    }

    @Test
    void savingAndLoadingKeepsTheFireAndFallsBackToDefaults() {
        CampHealBlockEntity saved = be(world(CampHealMod.CAMP_HEAL_BLOCK));
        // 500 x 3 = 1500 fuel, and maxFuel follows it to 1500.
        saved.addFuel(500, 3);
        saved.permanent = true;
        saved.method_5447(0, new class_1799(class_1802.field_8600, 2));
        CampHealBlockEntity loaded = new CampHealBlockEntity(POS, CampHealMod.CAMP_HEAL_PERM_BLOCK.method_9564());
        loaded.read(saved.createNbt(null), null);
        assertEquals(List.of(1500, 1500, 3, 1), List.of(loaded.fuelTicks, loaded.maxFuel, loaded.powerLevel, loaded.permanent ? 1 : 0));
        assertEquals("2 minecraft:stick", loaded.method_5438(0).toString());

        // An empty tag resets every field to its default: 0 fuel, max 1, stage 1, not permanent.
        loaded.read(new class_2487(), null);
        assertEquals(List.of(0, 1, 1, 0), List.of(loaded.fuelTicks, loaded.maxFuel, loaded.powerLevel, loaded.permanent ? 1 : 0));
        class_2487 noMax = new class_2487();
        // A stored MaxFuel of 0 is raised to 1 on reading.
        noMax.method_10569("MaxFuel", 0);
        loaded.read(noMax, null);
        assertEquals(1, loaded.maxFuel);
    }

    @Test
    void campfireDataRisesAStageEveryThirdAddition() {
        // CampfireData's stage rises by one on every third addFuel call, from 1 to 2 after three
        // calls, while each call adds its ticks.
        CampfireData data = new CampfireData();
        assertFalse(data.isActive());
        data.addFuel(100);
        data.addFuel(100);
        assertEquals(1, data.powerLevel);
        data.addFuel(100);
        assertEquals(2, data.powerLevel);
        assertEquals(300, data.fuelTicks);
        assertTrue(data.isActive());
        // The heal amount is 1.0 at stage 2, and PERMANENT_HEAL once the data is permanent.
        assertEquals(1.0f, data.getHealAmount());
        data.permanent = true;
        assertEquals(CampfireData.PERMANENT_HEAL, data.getHealAmount());
    }
}
