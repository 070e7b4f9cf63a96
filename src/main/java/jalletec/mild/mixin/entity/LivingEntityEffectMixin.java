/*
 * Stops players in a server level set to Peaceful from receiving a fixed set of harmful status
 * effects. The handler runs before any of addEffect's own code. For a listed effect it sets the
 * return value to false, which ends the call before the effect is applied. Non-players,
 * client-side levels, other difficulties and effects not in the list fall through to the normal
 * method.
 */
package jalletec.mild.mixin.entity;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityEffectMixin {
    @Inject(method = "addEffect(Lnet/minecraft/world/effect/MobEffectInstance;)Z", 
            at = @At("HEAD"), 
            cancellable = true)
    private void blockNegativeEffectsInPeaceful(MobEffectInstance effect, CallbackInfoReturnable<Boolean> cir) {
        // The mixin is merged into LivingEntity, so this cast through Object reaches the entity
        // whose addEffect was called.
        LivingEntity entity = (LivingEntity) (Object) this;
        
        if (entity instanceof Player player) {
            if (player.level() instanceof ServerLevel serverLevel && serverLevel.getDifficulty() == Difficulty.PEACEFUL) {
                Holder<MobEffect> effectHolder = effect.getEffect();
                
                if (isNegativeEffect(effectHolder)) {
                    // On a cancellable callback, setting a return value also stops the rest of
                    // addEffect, and the caller sees false as if nothing was added.
                    cir.setReturnValue(false);
                }
            }
        }
    }

    @Unique
    private static boolean isNegativeEffect(Holder<MobEffect> effect) {
        return effect.is(MobEffects.POISON) ||
               effect.is(MobEffects.WITHER) ||
               effect.is(MobEffects.HUNGER) ||
               effect.is(MobEffects.SLOWNESS) ||
               effect.is(MobEffects.WEAKNESS) ||
               effect.is(MobEffects.BLINDNESS) ||
               effect.is(MobEffects.NAUSEA) ||
               effect.is(MobEffects.GLOWING) ||
               effect.is(MobEffects.LEVITATION) ||
               effect.is(MobEffects.UNLUCK) ||
               effect.is(MobEffects.DARKNESS) ||
               effect.is(MobEffects.MINING_FATIGUE);
    }
}
