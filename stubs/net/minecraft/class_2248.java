// Stand-in for Minecraft's Block (class_2248).
package net.minecraft;

public record class_2248(class_2960 id) {}
