// Stands in for Minecraft's Level.
package net.minecraft.world.level;

import net.minecraft.world.Difficulty;

public class Level {
    private final Difficulty difficulty;
    private final int minY;
    private final int height;

    /**
     * Concrete and built from bare values here, while Minecraft's Level is abstract.
     */
    public Level(Difficulty difficulty, int minY, int height) {
        this.difficulty = difficulty;
        this.minY = minY;
        this.height = height;
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

    public int getMinY() {
        return minY;
    }

    public int getHeight() {
        return height;
    }
}
