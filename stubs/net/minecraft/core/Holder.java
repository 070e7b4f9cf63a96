// Stands in for Minecraft's Holder.
package net.minecraft.core;

public final class Holder<T> {
    public boolean is(Holder<T> other) {
        return this == other;
    }
}
