// Stands in for Minecraft's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    /**
     * Bare holders for only some effects; Minecraft's hold registered MobEffect objects.
     */
    public static final Holder<MobEffect> SPEED = new Holder<>(), SLOWNESS = new Holder<>(), HASTE = new Holder<>(),
            MINING_FATIGUE = new Holder<>(), STRENGTH = new Holder<>(), JUMP_BOOST = new Holder<>(),
            NAUSEA = new Holder<>(), REGENERATION = new Holder<>(), FIRE_RESISTANCE = new Holder<>(),
            WATER_BREATHING = new Holder<>(), INVISIBILITY = new Holder<>(), BLINDNESS = new Holder<>(),
            NIGHT_VISION = new Holder<>(), HUNGER = new Holder<>(), WEAKNESS = new Holder<>(), POISON = new Holder<>(),
            WITHER = new Holder<>(), HEALTH_BOOST = new Holder<>(), ABSORPTION = new Holder<>(),
            GLOWING = new Holder<>(), LEVITATION = new Holder<>(), LUCK = new Holder<>(), UNLUCK = new Holder<>(),
            DARKNESS = new Holder<>();
}
