// Stands in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final RespawnData respawnData;

    /**
     * Built from bare values here; Minecraft's constructor takes the server and its saved world
     * data.
     */
    public ServerLevel(Difficulty difficulty, int minY, int height, BlockPos respawnPos) {
        super(difficulty, minY, height);
        this.respawnData = new RespawnData(respawnPos);
    }

    public RespawnData getRespawnData() {
        return respawnData;
    }

    public record RespawnData(BlockPos pos) {
    }
}
