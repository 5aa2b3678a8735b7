// Stand-in for Minecraft's client start and Fabric Loader: runs the mod's entrypoints on a world file.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Optional;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.lwjgl.glfw.GLFW;

public class Main {
    /** {@code Main WORLD_FILE}: prints what the HUD draws when that changes. */
    public static void main(String[] args) throws Exception {
        loadEntrypoints();
        class_310 client = start(Files.readAllLines(Path.of(args[0])));
        List<String> last = null;
        while (!GLFW.glfwWindowShouldClose(client.method_22683().method_4490())) {
            List<String> drawn = frame(client);
            if (!drawn.equals(last)) System.out.println(drawn.isEmpty() ? "(nothing drawn)" : String.join("\n", drawn));
            last = drawn;
            Thread.sleep(50);
        }
    }

    /** Creates and calls each "main" entrypoint, then each "client" one. */
    public static void loadEntrypoints() throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(
                Main.class.getResourceAsStream("/fabric.mod.json"))).getAsJsonObject().getAsJsonObject("entrypoints");
        // Takes each entry as a plain class name; Fabric Loader also accepts objects with an
        // adapter and Class::member references.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();
    }

    private static Object create(JsonElement name) throws Exception {
        return Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
    }

    /** The client in the world that the lines describe. */
    public static class_310 start(List<String> lines) {
        class_310 client = new class_310();
        class_1937 world = client.field_1687 = new class_1937();
        client.field_1724 = new class_746(0, 0, 0);
        client.server = new MinecraftServer(world);
        class_2338 look = null;
        for (String line : lines) {
            String[] w = line.trim().split("\\s+");
            switch (w[0]) {
                case "fill" -> {
                    int[] n = new int[6];
                    for (int i = 0; i < 6; i++) n[i] = Integer.parseInt(w[i + 1]);
                    class_2248 block = new class_2248(class_2960.of(w[7]));
                    for (int x = Math.min(n[0], n[3]); x <= Math.max(n[0], n[3]); x++)
                        for (int y = Math.min(n[1], n[4]); y <= Math.max(n[1], n[4]); y++)
                            for (int z = Math.min(n[2], n[5]); z <= Math.max(n[2], n[5]); z++) {
                                class_2338 p = new class_2338(x, y, z);
                                world.blocks.put(p, new class_2680(block));
                                if (block.id().method_12832().equals("beacon")) world.blockEntities.put(p, new class_2580());
                            }
                }
                case "effects" -> {
                    class_2580 beacon = (class_2580) world.method_8321(pos(w));
                    beacon.primary = effect(w[4]);
                    beacon.secondary = w.length > 5 ? effect(w[5]) : null;
                }
                case "player" -> client.field_1724 = new class_746(
                        Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3]));
                case "look" -> look = pos(w);
                case "hidehud" -> client.field_1690.field_1842 = true;
                case "multiplayer" -> client.server = null;
                case "chat" -> client.field_1755 = new class_437();
                case "" -> { }
                default -> throw new IllegalArgumentException("Unknown world command: " + line);
            }
        }
        client.window = class_1041.open();
        boolean air = world.method_8320(look).equals(class_1937.AIR);
        // The crosshair target is the "look" block whatever the player's position or facing, a hit
        // unless that block is air, where the game raycasts from the player.
        client.field_1765 = new class_3965(air ? class_239.class_240.field_1333 : class_239.class_240.field_1332, look);
        return client;
    }

    private static class_2338 pos(String[] w) {
        return new class_2338(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
    }

    private static class_6880<?> effect(String id) {
        return new class_6880<>(Optional.of(new class_5321<>(class_2960.of(id))));
    }

    /** One tick and frame; returns what was drawn. */
    public static List<String> frame(class_310 client) {
        GLFW.glfwPollEvents();
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) listener.onEndTick(client);
        class_332 context = new class_332();
        // Tick delta is always 0 here and each frame runs exactly one tick, unlike the game.
        for (HudRenderCallback listener : HudRenderCallback.EVENT.listeners) listener.onHudRender(context, 0f);
        return context.drawn;
    }
}
