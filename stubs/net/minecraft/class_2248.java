// Stand-in for Minecraft 1.21.5's Block (class_2248).
package net.minecraft;

public class class_2248 extends class_4970 {
    private final class_2689 stateManager;
    private class_2680 defaultState;

    /**
     * Accepts settings with no key, where the game throws when the block id is unset.
     */
    public class_2248(class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        stateManager = new class_2689(this, builder);
        defaultState = stateManager.method_11664();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}
    public class_2689 method_9595() { return stateManager; }
    protected final void method_9590(class_2680 state) { defaultState = state; }
    public final class_2680 method_9564() { return defaultState; }
}
