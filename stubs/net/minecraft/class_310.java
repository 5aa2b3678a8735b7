// Stand-in for Minecraft's MinecraftClient (class_310).
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;

    public class_746 field_1724; // player
    public class_315 field_1690 = new class_315(); // options
    public class_1937 field_1687; // world
    public class_239 field_1765; // crosshair target
    public class_437 field_1755; // open screen
    public class_327 field_1772 = new class_327(); // text renderer
    public class_1041 window;
    public MinecraftServer server; // integrated, or null on another server

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public MinecraftServer method_1576() {
        return server;
    }
}
