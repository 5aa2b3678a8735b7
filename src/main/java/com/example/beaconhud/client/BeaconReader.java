package com.example.beaconhud.client;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_2580;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;

/**
 * Reads a beacon block entity's configured effects. The effect fields are
 * resolved once by type rather than by name: every declared field whose type
 * is a registry entry, taken in declaration order as primary, then secondary.
 */
public final class BeaconReader {
    private BeaconReader() {}

    private static Field[] effectFields = null; // [primary, secondary]
    private static boolean initTried = false;

    private static synchronized void init() {
        if (initTried) return;
        // Set before scanning, so a failed scan is never retried.
        initTried = true;
        try {
            List<Field> found = new ArrayList<>();
            for (Field f : class_2580.class.getDeclaredFields()) {
                if (class_6880.class.isAssignableFrom(f.getType())) {
                    f.setAccessible(true);
                    found.add(f);
                }
            }
            // With no matching fields, effectFields stays null and every read returns null.
            if (!found.isEmpty()) effectFields = found.toArray(new Field[0]);
        } catch (Throwable ignored) {
            // leave null; read() then returns null
        }
    }

    /** Returns [primaryEffectId, secondaryEffectId] (either may be null), or null on failure. */
    public static class_2960[] read(class_2580 be) {
        // init rechecks the flag under its lock, so the scan runs at most once.
        if (!initTried) init();
        if (effectFields == null) return null;
        try {
            Object primary = effectFields[0].get(be);
            // If only one matching field exists, the secondary is always null.
            Object secondary = effectFields.length > 1 ? effectFields[1].get(be) : null;
            return new class_2960[]{idOf(primary), idOf(secondary)};
        } catch (Throwable t) {
            return null;
        }
    }

    private static class_2960 idOf(Object holder) {
        // A null or non-holder value gives a null id.
        if (!(holder instanceof class_6880<?>)) return null;
        try {
            Optional<? extends class_5321<?>> key = ((class_6880<?>) holder).method_40230();
            // A holder without a key also gives null.
            return key.map(class_5321::method_29177).orElse(null);
        } catch (Throwable t) {
            return null;
        }
    }
}
