/*
 * Cancels Mob.burnUndead at its start whenever the mob is in a server level set to Peaceful, so
 * none of that method's logic runs there; client-side levels and other difficulties keep the
 * normal behavior.
 */
package jalletec.mild.mixin.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Mob.class)
public abstract class MobSunBurnMixin {
    @Inject(method = "burnUndead()V", at = @At("HEAD"), cancellable = true)
    private void preventSunBurnInPeaceful(CallbackInfo ci) {
        Mob mob = (Mob) (Object) this;
        
        if (mob.level() instanceof ServerLevel serverLevel) {
            if (serverLevel.getDifficulty() == Difficulty.PEACEFUL) {
                ci.cancel();
            }
        }
    }
}
