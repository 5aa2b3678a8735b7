// Stand-in for Minecraft's BlockHitResult (class_3965): on a block, or a miss.
package net.minecraft;

public record class_3965(class_240 method_17783, class_2338 method_17777) implements class_239 {}
