// The start: plays Fabric Loader and the game for the mod's two entrypoints, and no more.
package com.mivevo.example;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivevo.mivevo.CampHealMod;
import com.mivevo.mivevo.CampfireScreenHandler;
import com.mivevo.mivevo.block.CampHealBlock;
import com.mivevo.mivevo.blockentity.CampHealBlockEntity;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_3929;
import net.minecraft.class_3965;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_9129;
import net.minecraft.class_9779;

/**
 * main plays one session of the mod from end to end: it places a fire, fuels it through its
 * screen, and reopens that screen the way a client would. It then burns the fire for a number of
 * ticks and prints the block's state, the player's health, the particles and the HUD text.
 */
public class CampHealStart {

    /** Runs the main, then the client entrypoints that fabric.mod.json names, as Fabric Loader does. */
    public static void load() throws ReflectiveOperationException {
        // Reads fabric.mod.json from the classpath root. If that resource or its entrypoints
        // object is missing, these lines fail with a NullPointerException.
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                CampHealStart.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("entrypoints");
        // Every main entrypoint is initialised before any client one, so client code can rely on
        // what the main ones register. Each entry must be a class name string whose class has a
        // no-argument constructor and implements the matching interface.
        for (JsonElement main : entrypoints.getAsJsonArray("main"))
            ((ModInitializer) Class.forName(main.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        for (JsonElement client : entrypoints.getAsJsonArray("client"))
            ((ClientModInitializer) Class.forName(client.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
    }

    /** args: [block] [item] [count] [health] [ticks] */
    public static void main(String[] args) throws ReflectiveOperationException {
        // Arguments overwrite these defaults by position: {"permanent_camp_fire", "stick"} gives
        // permanent_camp_fire, stick, 3, 10, 200. Any argument past the fifth is dropped.
        String[] a = {"camp_heal_fire", "coal", "3", "10", "200"};
        System.arraycopy(args, 0, a, 0, Math.min(args.length, a.length));
        // Must run before the block lookup below, which depends on the registrations the
        // entrypoints make.
        load();

        class_3218 world = new class_3218();
        class_2338 pos = new class_2338(0, 64, 0);
        // The block name is looked up under the mod's namespace, while the item name further down
        // is looked up under minecraft.
        world.method_8501(pos, class_7923.field_41175.get(class_2960.method_60655(CampHealMod.MOD_ID, a[0])).method_9564());
        class_3222 player = new class_3222(world);
        // One block from the fire, within healing reach as in the tests.
        player.setPosition(1, 64, 0);
        // The player clamps health to 0..20, so an argument of 30 starts at full health.
        player.method_6033(Float.parseFloat(a[3]));
        player.method_31548().method_5447(0, new class_1799(class_7923.field_41178.get(class_2960.method_60655("minecraft", a[1])), Integer.parseInt(a[2])));

        // Use the block, shift-click hotbar slot 0 (handler slot 28) into the fuel slot, close the screen.
        world.method_8320(pos).onUse(world, player, new class_3965(pos));
        player.currentScreenHandler.method_7601(player, 28);
        // Closing is what turns the slot's contents into fuel and sends the stage message, so the
        // action bar is read only after it.
        player.closeHandledScreen();
        // Prints - when no message has reached the player.
        System.out.println("action bar: " + (player.lastMessage == null ? "-" : player.lastMessage.getString()));
        System.out.println("hotbar slot 0: " + player.method_31548().method_5438(0));

        // Use it again: the client builds its handler from the position sent through the codec and shows the screen.
        class_310 client = class_310.method_1551();
        // The client singleton gets a client world and player built over the server ones; they
        // must be set before the client tick and HUD events fire below.
        client.field_1687 = new class_1937(world);
        client.field_1724 = new class_746(client.field_1687, player);
        // The server opens its handler for the player. The following lines replay what a client
        // does with it: they encode the opening data with the type's codec and decode it into a
        // fresh handler with sync id 1.
        world.method_8320(pos).onUse(world, player, new class_3965(pos));
        CampHealBlockEntity be = (CampHealBlockEntity) world.method_8321(pos);
        @SuppressWarnings("unchecked")
        var type = (ExtendedScreenHandlerType<CampfireScreenHandler, class_2338>) CampHealMod.CAMPFIRE_HANDLER_TYPE;
        class_9129 buf = new class_9129();
        type.getPacketCodec().encode(buf, be.getScreenOpeningData(player));
        CampfireScreenHandler handler = type.create(1, client.field_1724.method_31548(), buf);
        // Copies each synced value by index, as property syncing would, so the screen draws the
        // block entity's current numbers.
        for (int i = 0; i < be.propertyDelegate.method_17389(); i++) handler.setProperty(i, be.propertyDelegate.method_17390(i));
        class_332 screen = new class_332(320, 240);
        // Builds the screen through the factory registered for this type and draws it once into
        // screen, whose lines record each draw call.
        class_3929.create(type, handler, client.field_1724.method_31548(), be.method_5476()).method_25394(screen, 0, 0, 0);
        screen.lines.forEach(line -> System.out.println("screen: " + line));
        // Closes the handler that the second use opened on the server side.
        player.closeHandledScreen();

        // Each game tick is the world tick followed by the client end-tick listeners, in that
        // order. The default of 200 ticks covers five healing pulses of 40 ticks each.
        for (int t = Integer.parseInt(a[4]); t > 0; t--) {
            world.tick();
            ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
        }
        class_332 hud = new class_332(320, 240);
        // The HUD is drawn once, after the last tick; in the tests its healing banner appears only
        // while the player stands near a lit fire.
        HudRenderCallback.EVENT.invoker().onHudRender(hud, new class_9779());
        System.out.println("LIT: " + world.method_8320(pos).method_11654(CampHealBlock.LIT) + ", fuel left: " + be.fuelTicks
                + ", stage: " + be.powerLevel + ", health: " + player.method_6032());
        System.out.println("particles: " + world.particles);
        System.out.println("hud: " + hud.lines);
    }
}
