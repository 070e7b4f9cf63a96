// Stands in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {
    private boolean onFire;

    public Mob(Level level) {
        super(level);
    }

    public void burnUndead() {
        onFire = true;
    }

    public boolean isOnFire() {
        return onFire;
    }

    public void checkDespawn() {
        // Any mob despawns on peaceful here; Minecraft also asks shouldDespawnInPeaceful and
        // despawns distant mobs.
        if (level().getDifficulty() == Difficulty.PEACEFUL) {
            discard();
        }
    }
}
