package com.mivevo.mivevo;

import static org.junit.jupiter.api.Assertions.*;

import com.mivevo.example.CampHealStart;
import java.util.List;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class CampHealTest {

    static {
        try {
            CampHealStart.load();
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static class_2960 id(String path) { return class_2960.method_60655(CampHealMod.MOD_ID, path); }

    @Test
    void loadingRegistersBlocksItemsTypesAndTabEntries() {
        assertSame(CampHealMod.CAMP_HEAL_BLOCK, class_7923.field_41175.get(id("camp_heal_fire")));
        assertSame(CampHealMod.CAMP_HEAL_PERM_BLOCK, class_7923.field_41175.get(id("permanent_camp_fire")));
        assertSame(CampHealMod.CAMP_HEAL_BLOCK, ((class_1747) class_7923.field_41178.get(id("camp_heal_fire"))).getBlock());
        assertSame(CampHealMod.CAMP_HEAL_PERM_BLOCK, ((class_1747) class_7923.field_41178.get(id("permanent_camp_fire"))).getBlock());
        assertSame(CampHealMod.CAMP_HEAL_BE_TYPE, class_7923.field_41181.get(id("camp_heal_fire")));
        assertSame(CampHealMod.CAMPFIRE_HANDLER_TYPE, class_7923.field_41187.get(id("campfire")));
        assertEquals(List.of(class_1802.field_23842, CampHealMod.CAMP_HEAL_ITEM, CampHealMod.CAMP_HEAL_PERM_ITEM, class_1802.field_8600),
                ItemGroupEvents.displayEntries(class_7706.field_40197, List.of(class_1802.field_23842, class_1802.field_8600)));
    }
}
