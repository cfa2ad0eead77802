// Stand-in for Minecraft 1.21.5's BlockEntityType (class_2591).
package net.minecraft;

import java.util.Set;

public class class_2591<T extends class_2586> {
    private final Set<class_2248> blocks;

    /**
     * Holds no factory, so unlike the game's type it cannot create block entities.
     */
    public class_2591(Set<class_2248> blocks) { this.blocks = blocks; }

    public boolean supports(class_2680 state) { return blocks.contains(state.method_26204()); }
}
