/*
 * Rescues players who fall far below a Peaceful server world. Once a player is more than 64 blocks
 * under the level's minimum Y, they are moved to the level's respawn point, or else near the top
 * of the world at their current X and Z. They are healed to full, and the rest of checkBelowWorld
 * is cancelled. Non-players, client-side levels and other difficulties run the normal check.
 */
package jalletec.mild.mixin.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Entity.class)
public abstract class PlayerVoidProtectionMixin {
    @Inject(method = "checkBelowWorld()V", at = @At("HEAD"), cancellable = true)
    private void protectFromVoidInPeaceful(CallbackInfo ci) {
        Entity entity = (Entity) (Object) this;
        
        if (entity instanceof Player player) {
            if (player.level() instanceof ServerLevel serverLevel) {
                if (serverLevel.getDifficulty() == Difficulty.PEACEFUL) {
                    
                    // The test is strict: with a minimum Y of -64 the rescue starts below Y -128,
                    // and above that the normal check still runs.
                    if (player.getY() < serverLevel.getMinY() - 64) {
                        teleportToSafeLocation(player, serverLevel);
                        ci.cancel();
                    }
                }
            }
        }
    }

    private static void teleportToSafeLocation(Player player, ServerLevel serverLevel) {
        BlockPos respawnPos = serverLevel.getRespawnData().pos();
        // The respawn point is used only when it lies above the minimum Y. The half-block offsets
        // centre the player on the block, and the +1 sets them one block above it.
        if (respawnPos != null && respawnPos.getY() > serverLevel.getMinY()) {
            player.teleportTo(
                respawnPos.getX() + 0.5, 
                respawnPos.getY() + 1, 
                respawnPos.getZ() + 0.5
            );
        } else {
            // E.g. a minimum Y of -64 and a height of 384 put the player at Y 310, keeping X and Z.
            int safeY = serverLevel.getMinY() + serverLevel.getHeight() - 10;
            player.teleportTo(player.getX(), safeY, player.getZ());
        }
        
        // Runs after either teleport, so the player always arrives at full health.
        player.setHealth(player.getMaxHealth());
    }
}
