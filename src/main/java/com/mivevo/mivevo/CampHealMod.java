/*
 * Common setup: registers the two campfire blocks and their block items. It also registers one
 * block entity type shared by both blocks, and a screen handler type that sends the campfire's
 * block position to the client. Both items are then added to a creative tab. FUEL_ITEMS maps each
 * accepted fuel item to its burn time in ticks. Both the fuel slot filter in CampfireScreenHandler
 * and applyFuel read that map. applyFuel runs on the server when the campfire menu closes, and it
 * either makes the campfire permanent, adds fuel, or hands a non-fuel item back.
 */
package com.mivevo.mivevo;

import com.mivevo.mivevo.block.CampHealBlock;
import com.mivevo.mivevo.blockentity.CampHealBlockEntity;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_3917;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CampHealMod implements ModInitializer {

    public static final String MOD_ID = "mivevo";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Assigned in onInitialize and null until then, so nothing may read these fields before mod
     * initialization.
     */
    public static class_2248 CAMP_HEAL_BLOCK;
    public static class_2248 CAMP_HEAL_PERM_BLOCK;

    public static class_1792 CAMP_HEAL_ITEM;
    public static class_1792 CAMP_HEAL_PERM_ITEM;

    public static class_2591<CampHealBlockEntity> CAMP_HEAL_BE_TYPE;
    public static class_3917<CampfireScreenHandler> CAMPFIRE_HANDLER_TYPE;

    /**
     * The two items that applyFuel accepts for the permanent upgrade (field_8713 and field_8665)
     * are also in this map at 500 ticks, so a stack of fewer than 64 of them burns as normal fuel.
     */
    public static final Map<class_1792, Integer> FUEL_ITEMS = new HashMap<>();
    /**
     * The stack size at or above which one of those two items makes the campfire permanent instead
     * of adding fuel; exactly this many are taken from the stack.
     */
    public static final int PERMANENT_COAL = 64;

    static {
        // Values are in ticks at 20 per second, as the status message divides by 20: 100 is 5 s,
        // 300 is 15 s, 500 is 25 s and 800 is 40 s.
        FUEL_ITEMS.put(class_1802.field_8600,  100);
        FUEL_ITEMS.put(class_1802.field_8118,  300);
        FUEL_ITEMS.put(class_1802.field_8113,  300);
        FUEL_ITEMS.put(class_1802.field_8191,  300);
        FUEL_ITEMS.put(class_1802.field_8842,  300);
        FUEL_ITEMS.put(class_1802.field_8651,  300);
        FUEL_ITEMS.put(class_1802.field_8404,  300);
        FUEL_ITEMS.put(class_1802.field_8665,  500);
        FUEL_ITEMS.put(class_1802.field_8713,  500);
        FUEL_ITEMS.put(class_1802.field_8583,  800);
        FUEL_ITEMS.put(class_1802.field_8684,  800);
        FUEL_ITEMS.put(class_1802.field_8170,  800);
        FUEL_ITEMS.put(class_1802.field_8125,  800);
        FUEL_ITEMS.put(class_1802.field_8820,  800);
        FUEL_ITEMS.put(class_1802.field_8652,  800);
        FUEL_ITEMS.put(class_1802.field_37512, 800);
        FUEL_ITEMS.put(class_1802.field_42692, 800);
    }

    @Override
    public void onInitialize() {
        LOGGER.info("[MiveVo] Initializing...");

        // Each key is passed into its block's settings through method_63500, so the key must exist
        // before the block is constructed; the id strings match the names given to registerBlock.
        class_5321<class_2248> blockKey   = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(MOD_ID, "camp_heal_fire"));
        class_5321<class_2248> permKey    = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(MOD_ID, "permanent_camp_fire"));

        // The light level follows the LIT property: 15 while lit, 0 while out.
        CAMP_HEAL_BLOCK = registerBlock("camp_heal_fire",
                new CampHealBlock(class_4970.class_2251.method_9637()
                        .method_63500(blockKey)
                        .method_31710(class_3620.field_15987)
                        .method_9626(class_2498.field_11547)
                        .method_9631(state -> state.method_11654(CampHealBlock.LIT) ? 15 : 0)
                        .method_22488()
                        .method_9632(2.0f)));

        // These are the same settings as the normal block, except for the map colour and a
        // constant light level of 15 that ignores LIT.
        CAMP_HEAL_PERM_BLOCK = registerBlock("permanent_camp_fire",
                new CampHealBlock(class_4970.class_2251.method_9637()
                        .method_63500(permKey)
                        .method_31710(class_3620.field_16026)
                        .method_9626(class_2498.field_11547)
                        .method_9631(state -> 15)
                        .method_22488()
                        .method_9632(2.0f)));

        // Item keys reuse the block ids in the item registry, so each block item shares its
        // block's id.
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "camp_heal_fire"));
        class_5321<class_1792> permItemKey = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "permanent_camp_fire"));

        CAMP_HEAL_ITEM = registerItem("camp_heal_fire",
                new class_1747(CAMP_HEAL_BLOCK, new class_1792.class_1793().method_63686(itemKey)));

        CAMP_HEAL_PERM_ITEM = registerItem("permanent_camp_fire",
                new class_1747(CAMP_HEAL_PERM_BLOCK, new class_1792.class_1793().method_63686(permItemKey)));

        // One block entity type covers both blocks, so either block gets a CampHealBlockEntity;
        // the type is registered under the normal block's id.
        CAMP_HEAL_BE_TYPE = class_2378.method_10230(class_7923.field_41181,
                class_2960.method_60655(MOD_ID, "camp_heal_fire"),
                FabricBlockEntityTypeBuilder.create(CampHealBlockEntity::new,
                        CAMP_HEAL_BLOCK, CAMP_HEAL_PERM_BLOCK).build());

        // Register GUI screen handler using BlockPos as extra data
        class_9139<class_9129, class_2338> POS_CODEC =
                class_9139.method_56438((pos, buf) -> buf.method_10807(pos), buf -> buf.method_10811());

        // POS_CODEC writes the block position on the server and reads it back on the client, where
        // ExtendedScreenHandlerType passes it to the CampfireScreenHandler constructor that takes
        // a position.
        CAMPFIRE_HANDLER_TYPE = class_2378.method_10230(class_7923.field_41187,
                class_2960.method_60655(MOD_ID, "campfire"),
                new ExtendedScreenHandlerType<>(CampfireScreenHandler::new, POS_CODEC));

        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
            // Both items go right after the field_23842 entry of that tab, with the normal item
            // first and the permanent item second.
            entries.addAfter(class_1802.field_23842, CAMP_HEAL_ITEM, CAMP_HEAL_PERM_ITEM);
        });

        LOGGER.info("[MiveVo] Ready!");
    }

    /**
     * Registers the block under MOD_ID:name and returns the same block, so the caller can assign
     * the result directly.
     */
    private static class_2248 registerBlock(String name, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(MOD_ID, name), block);
    }

    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, name), item);
    }

    /** Called when the campfire screen is closed with an item in the fuel slot */
    public static void applyFuel(class_1657 player, CampHealBlockEntity be, class_1799 stack) {
        // An empty stack changes nothing and sends no message.
        if (stack.method_7960()) return;

        // The permanent check comes before the fuel lookup, so 64 or more of either item never
        // count as fuel. For example, a stack of 70 takes this path and loses 64 items, but only
        // while player.method_68878() is false.
        if (stack.method_7947() >= PERMANENT_COAL && (stack.method_7909() == class_1802.field_8713 || stack.method_7909() == class_1802.field_8665)) {
            be.makePermanent();
            if (!player.method_68878()) stack.method_7934(PERMANENT_COAL);
            player.method_7353(class_2561.method_43470("✦ Permanent Campfire! Heals forever.").method_27692(class_124.field_1065), true);
            return;
        }

        Integer ticks = FUEL_ITEMS.get(stack.method_7909());
        // An item that is not in FUEL_ITEMS gets a copy handed back through the player's
        // inventory; the stack itself stays as it is, and the caller clears the slot afterwards.
        if (ticks == null) {
            // Not fuel – return item to player
            if (!player.method_68878()) {
                player.method_31548().method_7398(stack.method_7972());
            }
            return;
        }

        // The whole stack is burned: addFuel gets the per-item ticks and the item count, and the
        // stack is then emptied unless method_68878 is true.
        be.addFuel(ticks, stack.method_7947());
        if (!player.method_68878()) stack.method_7939(0);

        // Index 0 is blank because levels start at 1, and Math.min keeps a higher powerLevel on
        // "Maximum". The time shown is fuelTicks / 20, so 1000 ticks reads as 50s.
        String[] names = {"", "Weak", "Stable", "Strong", "Maximum"};
        int lv = be.powerLevel;
        player.method_7353(class_2561.method_43470("Stage " + lv + " — " + names[Math.min(lv, 4)] + " | " + be.fuelTicks / 20 + "s")
                .method_27692(class_124.field_1054), true);
    }
}
