// Stand-in for Minecraft's Window (class_1041): a real GLFW window, titled "Minecraft", with no OpenGL.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public record class_1041(long method_4490) {
    public static class_1041 open() {
        GLFW.glfwInit();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        long handle = GLFW.glfwCreateWindow(854, 480, "Minecraft", 0, 0);
        return new class_1041(handle);
    }
}
