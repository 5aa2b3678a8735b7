// Stand-in for Minecraft's World (class_1937), the client's and the server's: blocks, air elsewhere.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    public static final class_2680 AIR = new class_2680(new class_2248(class_2960.of("air")));

    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /**
     * Always the overworld key here; Minecraft returns the world's own dimension key.
     */
    public class_5321<class_1937> method_27983() {
        return new class_5321<>(class_2960.of("overworld"));
    }
}
