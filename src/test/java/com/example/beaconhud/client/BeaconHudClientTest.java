/*
 * Runs the mod as Main loads it and checks what its HUD draws. Each test builds a fresh client
 * from the shared beacon scene plus its own world lines, runs a frame, and compares the recorded
 * draw calls or just their texts; the last test sends real V key presses through xdotool and reads
 * the printed action-bar messages.
 */
package com.example.beaconhud.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFWNativeX11;

/** The HUD and V, through the mod as Main loads it, on world lines split at ';'. */
class BeaconHudClientTest {
    /** A beacon on a 3x3 iron layer, the player 4 blocks away looking at it. */
    private static final String BEACON =
            "fill 0 64 0 0 64 0 beacon;fill -1 63 -1 1 63 1 iron_block;player 0.5 65 4.5;look 0 64 0;";

    /**
     * Once for all tests, since the events keep their listeners in static lists that nothing
     * clears.
     */
    @BeforeAll
    static void loadMod() throws Exception {
        Main.loadEntrypoints();
    }

    private static class_310 start(String lines) {
        return Main.start(List.of((BEACON + lines).split(";")));
    }

    /** The texts that one frame draws, one a line. */
    private static String texts(String lines) {
        // Drops the background fill and keeps what follows the colour: "text 8 18 #FFFFFFFF Tier:
        // 1 / 4" gives "Tier: 1 / 4"; a frame with no calls gives "".
        return String.join("\n", Main.frame(start(lines)).stream().skip(1).map(call -> call.split(" ", 5)[4]).toList());
    }

    @Test
    void loadedModDrawsTheBox() {
        // The right edge 126 equals 8, plus 114 for "Primary: Jump Boost" (19 characters at 6
        // pixels each), plus 4.
        assertEquals(List.of("fill 4 4 126 60 #80000000", "text 8 8 #FF66E0FF Beacon",
                "text 8 18 #FFFFFFFF Tier: 1 / 4", "text 8 28 #FFCCCCCC Range: 20m",
                "text 8 38 #FFAAFF77 Primary: Jump Boost", "text 8 48 #FFAAFF77 Secondary: Haste"),
                Main.frame(start("effects 0 64 0 jump_boost haste")));
    }

    @Test
    void tierCountsCompleteLayersAndStopsAtAGap() {
        // The iron and gold layers complete tiers 1 and 2; stone at one corner of the emerald
        // layer stops the count, so the full diamond layer below adds nothing.
        assertEquals("Beacon\nTier: 2 / 4\nRange: 30m\nEffects: none / unopened",
                texts("fill -2 62 -2 2 62 2 gold_block;fill -3 61 -3 3 61 3 emerald_block;"
                        + "fill 3 61 3 3 61 3 stone;fill -4 60 -4 4 60 4 diamond_block"));
        // One stone in the iron layer gives tier 0 despite the full gold layer, and only two lines
        // are drawn.
        assertEquals("Beacon\nTier: 0 (incomplete base)", texts("fill 1 63 1 1 63 1 stone;fill -2 62 -2 2 62 2 gold_block"));
    }

    @Test
    void withNoServerEffectsAreReadFromTheClient() {
        // With no secondary effect set, no Secondary line is drawn.
        assertEquals("Beacon\nTier: 1 / 4\nRange: 20m\nPrimary: Regeneration", texts("effects 0 64 0 regeneration;multiplayer"));
    }

    @Test
    void nothingIsDrawnOffTheBeaconTooFarOrWithTheHudHidden() {
        // 0 63 0 is the iron block under the beacon and 0 70 0 is air, a miss.
        for (String line : List.of("look 0 63 0", "look 0 70 0", "player 0.5 64.5 8.6", "hidehud"))
            assertEquals("", texts(line), line);
    }

    /** Runs xdotool (V through the X server), then ten ticks; returns what the last drew. */
    private static List<String> ticks(class_310 client, String xdotool) throws Exception {
        assertEquals(0, new ProcessBuilder(("xdotool " + xdotool).split(" ")).inheritIO().start().waitFor());
        List<String> drawn = null;
        for (int i = 0; i < 10; i++) {
            drawn = Main.frame(client);
            Thread.sleep(50);
        }
        return drawn;
    }

    @Test
    void holdingVTogglesOnceAndPressingAgainTurnsItBackOn() throws Exception {
        class_310 client = start("");
        PrintStream stdout = System.out;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        System.setOut(new PrintStream(shown, true));
        try {
            // Focuses the client's GLFW window, found by its X11 id, so xdotool's key events reach
            // it; --sync waits until it has focus.
            ticks(client, "windowfocus --sync " + GLFWNativeX11.glfwGetX11Window(client.method_22683().method_4490()));
            assertEquals(List.of(), ticks(client, "keydown v"));
            // Ten ticks with V held printed exactly one OFF message.
            assertEquals("[action bar] BeaconHUD: OFF\n", shown.toString());
            ticks(client, "keyup v");
            ticks(client, "keydown v");
            assertNotEquals(List.of(), ticks(client, "keyup v"));
            // With a screen open, the V press and release below must print nothing, as the last
            // assertion checks.
            client.field_1755 = new class_437(); // V typed in chat
            ticks(client, "keydown v");
            ticks(client, "keyup v");
            assertEquals("[action bar] BeaconHUD: OFF\n[action bar] BeaconHUD: ON\n", shown.toString());
        } finally {
            System.setOut(stdout);
        }
    }
}
