// Stand-in for Minecraft's Identifier (class_2960).
package net.minecraft;

public record class_2960(String method_12836, String method_12832) {
    public static class_2960 of(String id) {
        String[] parts = id.split(":", 2);
        // No character check here, unlike Minecraft, which rejects invalid ids.
        return parts.length == 1 ? new class_2960("minecraft", id) : new class_2960(parts[0], parts[1]);
    }
}
