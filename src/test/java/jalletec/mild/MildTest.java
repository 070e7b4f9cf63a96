/*
 * Checks the mod on three levels: a peaceful ServerLevel, a peaceful plain Level and an easy
 * ServerLevel. Most tests expect a changed result only on the peaceful server level, and the
 * stubs' own behaviour on the other two.
 */
package jalletec.mild;

import static net.minecraft.world.effect.MobEffects.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import net.fabricmc.loader.GameClassLoader;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

/**
 * Runs under the stand-in loader. Off peaceful, or on the client, each hook is the game's.
 */
class MildTest {
    /**
     * Tests compare levels to this field by identity, and voidRescue expects players to be rescued
     * to its respawn point (10, 70, -5).
     */
    private final ServerLevel peaceful = new ServerLevel(Difficulty.PEACEFUL, -64, 384, new BlockPos(10, 70, -5));
    private final List<Level> levels = List.of(peaceful, new Level(Difficulty.PEACEFUL, -64, 384),
            new ServerLevel(Difficulty.EASY, -64, 384, null));

    @Test
    void modStarts() {
        // start() runs the mod entrypoints on the loader's first class definition, so Mild should
        // already be listed here.
        assertTrue(GameClassLoader.getEntrypoints().stream().anyMatch(Mild.class::isInstance));
    }

    @Test
    void mealGivesOneToThreeEffects() {
        // The loop covers six level/food pairs, each 20 times; meal 3, for example, uses the
        // peaceful server without food.
        for (int meal = 0; meal < 120; meal++) {
            Level level = levels.get(meal % 3);
            boolean food = meal % 2 == 0;
            Player player = new Player(level);
            ItemStack stack = new ItemStack();
            stack.set(DataComponents.FOOD, food ? new FoodProperties(4) : null);
            stack.finishUsingItem(level, player);
            var effects = player.getActiveEffects();
            // The stub's finishUsingItem adds nothing, so one to three effects can appear only
            // where the hook ran.
            assertEquals(level == peaceful && food, effects.size() >= 1 && effects.size() <= 3);
            for (var effect : effects) {
                assertTrue(effect.duration() >= 1200 && effect.duration() <= 7180 && effect.amplifier() <= 2);
            }
        }
    }

    @Test
    void harmfulEffectsNeverReachPlayers() {
        for (var effect : List.of(POISON, WITHER, HUNGER, SLOWNESS, WEAKNESS, BLINDNESS, NAUSEA, GLOWING, LEVITATION,
                UNLUCK, DARKNESS, MINING_FATIGUE)) {
            for (Level level : levels) {
                // The stub's addEffect always returns true, so false on the peaceful server level
                // can only come from the hook.
                assertEquals(level != peaceful, new Player(level).addEffect(new MobEffectInstance(effect, 9, 0)));
            }
        }
        assertTrue(new Mob(peaceful).addEffect(new MobEffectInstance(POISON, 9, 0)));
        assertTrue(new Player(peaceful).addEffect(new MobEffectInstance(LUCK, 9, 0)));
    }

    @Test
    void mobsDoNotBurnInTheSun() {
        for (Level level : levels) {
            Mob mob = new Mob(level);
            mob.burnUndead();
            assertEquals(level != peaceful, mob.isOnFire());
        }
    }

    @Test
    void mobsDoNotDespawn() {
        for (Level level : levels) {
            Mob mob = new Mob(level);
            mob.checkDespawn();
            // The stub despawns on any peaceful level, so the plain Level loses the mob, while the
            // easy server keeps it either way.
            assertEquals(!(level instanceof ServerLevel), mob.isRemoved());
        }
    }

    @Test
    void theWitherDoesNotDespawn() {
        for (Level level : levels) {
            WitherBoss wither = new WitherBoss(level);
            wither.checkDespawn();
            assertEquals(!(level instanceof ServerLevel), wither.isRemoved());
        }
    }

    @Test
    void voidRescue() {
        for (Level level : levels) {
            Player player = fall(level, -129);
            // On the peaceful server the player lands centred above the respawn point, at 10.5,
            // 71.0, -4.5, with full health 20; elsewhere the stub only takes 4 from 5, leaving 1.
            assertEquals(level == peaceful ? List.of(10.5, 71.0, -4.5, 20f) : List.of(3.0, -129.0, 4.0, 1f),
                    List.of(player.getX(), player.getY(), player.getZ(), player.getHealth()));
        }
        for (BlockPos respawn : new BlockPos[] {null, new BlockPos(0, -64, 0)}) {
            // With no respawn point, or one at the world's minimum Y, the expected landing height
            // is 310 instead.
            assertEquals(310, fall(new ServerLevel(Difficulty.PEACEFUL, -64, 384, respawn), -129).getY());
        }
        // A Y of -128 equals minY -64 minus 64, and the check is strict, so nothing happens.
        assertEquals(-128, fall(peaceful, -128).getY());
    }

    private static Player fall(Level level, double y) {
        Player player = new Player(level);
        player.teleportTo(3, y, 4);
        player.setHealth(5);
        player.checkBelowWorld();
        return player;
    }
}
