// Stand-in for Minecraft's ClientPlayerEntity (class_746): a position, and messages printed.
package net.minecraft;

public record class_746(double method_23317, double method_23318, double method_23321) {
    public void method_7353(class_2561 message, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.string());
    }
}
