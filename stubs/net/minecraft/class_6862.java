// Stand-in for Minecraft's TagKey (class_6862), holding its members' ids.
package net.minecraft;

import java.util.Set;

public record class_6862<T>(Set<class_2960> ids) {}
