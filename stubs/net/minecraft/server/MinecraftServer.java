// Stand-in for Minecraft's MinecraftServer: the integrated server, serving the client's world.
package net.minecraft.server;

import net.minecraft.class_1937;
import net.minecraft.class_5321;

public record MinecraftServer(class_1937 world) {
    public class_1937 method_3847(class_5321<class_1937> key) {
        return world.method_27983().equals(key) ? world : null;
    }
}
