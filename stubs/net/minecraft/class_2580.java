// Stand-in for Minecraft's BeaconBlockEntity (class_2580): its effects, null when none is set.
package net.minecraft;

public class class_2580 extends class_2586 {
    public class_6880<?> primary;
    public class_6880<?> secondary;
}
