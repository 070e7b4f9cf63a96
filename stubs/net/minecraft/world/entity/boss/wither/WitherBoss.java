// Stands in for Minecraft's WitherBoss.
package net.minecraft.world.entity.boss.wither;

import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class WitherBoss extends Mob {
    public WitherBoss(Level level) {
        super(level);
    }

    @Override
    public void checkDespawn() {
        // Minecraft's version also resets the idle timer when the Wither stays.
        if (level().getDifficulty() == Difficulty.PEACEFUL) {
            discard();
        }
    }
}
