/*
 * Draws a small top-left overlay describing the beacon the player is aiming at, with a key that
 * turns it on and off. A tick callback watches for the moment the V key goes down and flips the
 * shared flag in BeaconState. The render callback checks that flag every frame. It then confirms
 * the hit target is a beacon block within 8 blocks, counts the complete pyramid layers and reads
 * the effects through BeaconReader. Last, it draws a translucent box with one text line per entry.
 */
package com.example.beaconhud.client;

import com.example.beaconhud.BeaconHud;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2580;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3481;
import net.minecraft.class_3965;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

/**
 * Beacon HUD. While looking (within ~8 m) at a beacon block, shows a
 * very small heads-up display in the top-left corner:
 * <pre>
 *   Beacon
 *   Tier: 3 / 4
 *   Range: 40m
 *   Primary: Speed
 *   Secondary: Haste
 * </pre>
 */
public class BeaconHudClient implements ClientModInitializer {

    /** Key that toggles the HUD on/off: V. */
    private static final int TOGGLE_KEY = GLFW.GLFW_KEY_V;
    /**
     * Key state from the previous tick, so holding the key toggles only once, on the change from
     * up to down.
     */
    private static boolean wasDown = false;

    @Override
    public void onInitializeClient() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // With no window there is nothing to poll, and returning early also leaves wasDown as
            // it was.
            if (client.method_22683() == null) return;
            long handle = client.method_22683().method_4490();
            // While client.field_1755 is set, down is forced false, so the key cannot toggle then.
            boolean down = client.field_1755 == null && GLFW.glfwGetKey(handle, TOGGLE_KEY) == GLFW.GLFW_PRESS;
            if (down && !wasDown) {
                BeaconState.toggle();
                // The toggle has already happened; this null check only skips the confirmation
                // message.
                if (client.field_1724 != null) {
                    String state = BeaconState.isVisible() ? "ON" : "OFF";
                    client.field_1724.method_7353(class_2561.method_43470("BeaconHUD: " + state), true);
                }
            }
            // Updated on every tick that gets this far, so the next tick compares against this
            // one.
            wasDown = down;
        });

        // Any Throwable is logged rather than thrown, and a render that keeps failing logs again
        // on each frame.
        HudRenderCallback.EVENT.register((ctx, tc) -> {
            try {
                if (!BeaconState.isVisible()) return;
                class_310 mc = class_310.method_1551();
                if (mc == null) return;
                // When this option flag is true, the overlay is hidden.
                if (mc.field_1690 != null && mc.field_1690.field_1842) return;
                if (mc.field_1724 == null || mc.field_1687 == null) return;

                class_239 hr = mc.field_1765;
                if (hr == null || hr.method_17783() != class_239.class_240.field_1332) return;
                if (!(hr instanceof class_3965 bh)) return;
                class_2338 pos = bh.method_17777();
                if (!isBeacon(mc.field_1687, pos)) return;

                // Only show while the player is close enough to actually watch.
                double dx = mc.field_1724.method_23317() - (pos.method_10263() + 0.5);
                double dy = mc.field_1724.method_23318() - (pos.method_10264() + 0.5);
                double dz = mc.field_1724.method_23321() - (pos.method_10260() + 0.5);
                // Compares the squared distance to the block centre with 8 squared, so no square
                // root is needed; for example, offsets 6, 4 and 3 give 61, which is still shown.
                if (dx * dx + dy * dy + dz * dz > 64.0) return; // ~8 blocks

                int tier = computeTier(mc.field_1687, pos);

                List<Line> lines = new ArrayList<>();
                lines.add(new Line("Beacon", 0xFF66E0FF));
                if (tier >= 1) {
                    lines.add(new Line("Tier: " + tier + " / 4", 0xFFFFFFFF));
                    // Range is tier*10+10, so tier 1 gives 20m and tier 4 gives 50m.
                    lines.add(new Line("Range: " + (tier * 10 + 10) + "m", 0xFFCCCCCC));
                } else {
                    lines.add(new Line("Tier: 0 (incomplete base)", 0xFFFF8855));
                }

                class_2960[] fx = readEffects(mc, pos);
                // fx is null when no beacon block entity is found or the reader failed; the "none"
                // line is added only for a built pyramid.
                if (fx != null && (fx[0] != null || fx[1] != null)) {
                    if (fx[0] != null)
                        lines.add(new Line("Primary: " + pretty(fx[0]), 0xFFAAFF77));
                    if (fx[1] != null)
                        lines.add(new Line("Secondary: " + pretty(fx[1]), 0xFFAAFF77));
                } else if (tier >= 1) {
                    lines.add(new Line("Effects: none / unopened", 0xFF999999));
                }

                // Small translucent background + text in the top-left corner.
                final int pad = 4;
                final int lineH = 10;
                int textW = 0;
                for (Line l : lines) textW = Math.max(textW, mc.field_1772.method_1727(l.text));
                int boxW = textW + pad * 2;
                // For five lines this is 50 + 8 - 2 = 56 pixels high.
                int boxH = lineH * lines.size() + pad * 2 - 2;
                int x = 4, y = 4;
                // 0x80000000 is black at about half alpha.
                ctx.method_25294(x, y, x + boxW, y + boxH, 0x80000000);
                int ty = y + pad;
                for (Line l : lines) {
                    ctx.method_27535(mc.field_1772, class_2561.method_43470(l.text), x + pad, ty, l.color);
                    ty += lineH;
                }
            } catch (Throwable t) {
                BeaconHud.LOGGER.error("BeaconHud HUD render failed", t);
            }
        });
    }

    /**
     * One overlay row, with its text and ARGB colour.
     */
    private static final class Line {
        final String text;
        final int color;
        Line(String text, int color) { this.text = text; this.color = color; }
    }

    private static boolean isBeacon(class_1937 level, class_2338 pos) {
        try {
            // Only the id path is compared, not the namespace, and any exception counts as not a
            // beacon.
            class_2960 id = class_7923.field_41175.method_10221(level.method_8320(pos).method_26204());
            return id != null && "beacon".equals(id.method_12832());
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Counts the complete pyramid layers below the beacon: a 3x3 layer
     * directly below it, a 5x5 below that, a 7x7 below that, and a 9x9
     * below that.
     */
    private static int computeTier(class_1937 level, class_2338 beacon) {
        int tier = 0;
        // Layer L is the (2L+1) by (2L+1) square L blocks below the beacon, centred under it.
        for (int layer = 1; layer <= 4; layer++) {
            int y = beacon.method_10264() - layer;
            boolean complete = true;
            outer:
            for (int ox = -layer; ox <= layer; ox++) {
                for (int oz = -layer; oz <= layer; oz++) {
                    class_2338 p = new class_2338(
                            beacon.method_10263() + ox, y, beacon.method_10260() + oz);
                    // Every block in the square must pass the method_26164 check against
                    // class_3481.field_22275, and the first failure leaves both loops.
                    if (!level.method_8320(p).method_26164(class_3481.field_22275)) {
                        complete = false;
                        break outer;
                    }
                }
            }
            // Counting stops at the first incomplete layer, so if layers 1 and 2 are full and
            // layer 3 lacks one block, the result is 2 even when layer 4 is full.
            if (!complete) break;
            tier = layer;
        }
        return tier;
    }

    /** Returns [primary, secondary] effect ids on a beacon block entity, or null. */
    private static class_2960[] readEffects(class_310 mc, class_2338 pos) {
        // Returns null when neither level holds a beacon block entity at pos.
        class_2586 be = findBeaconBe(mc, pos);
        if (be instanceof class_2580 beacon) {
            return BeaconReader.read(beacon);
        }
        return null;
    }

    /** Prefer the integrated server's authoritative BE; fall back to client BE. */
    private static class_2586 findBeaconBe(
            class_310 mc, class_2338 pos) {
        if (mc.field_1687 == null) return null;
        MinecraftServer server = mc.method_1576();
        if (server != null) {
            try {
                // Exceptions while reaching the server side are swallowed, and the method falls
                // back to the client level.
                var sw = server.method_3847(mc.field_1687.method_27983());
                if (sw != null) {
                    var sbe = sw.method_8321(pos);
                    if (sbe instanceof class_2580)
                        return sbe;
                }
            } catch (Throwable ignored) {}
        }
        var cbe = mc.field_1687.method_8321(pos);
        if (cbe instanceof class_2580)
            return cbe;
        return null;
    }

    /** Converts e.g. {@code minecraft:haste} -> {@code Haste}. */
    private static String pretty(class_2960 id) {
        String path = id.method_12832();
        // Splitting on underscores and capitalising each part turns "jump_boost" into "Jump
        // Boost"; empty parts from doubled underscores are skipped.
        String[] parts = path.split("_");
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(p.charAt(0))).append(p.substring(1));
        }
        // If every part was empty, as with "_", the raw path is returned instead of an empty
        // string.
        return sb.length() == 0 ? path : sb.toString();
    }
}
