// Stand-in for Minecraft's BlockTags (class_3481).
package net.minecraft;

import java.util.Set;

public final class class_3481 {
    /**
     * Fixed members here; in Minecraft this tag's members come from loaded data.
     */
    public static final class_6862<class_2248> field_22275 = new class_6862<>(Set.of(
            class_2960.of("iron_block"), class_2960.of("gold_block"), class_2960.of("emerald_block"),
            class_2960.of("diamond_block"), class_2960.of("netherite_block")));
}
