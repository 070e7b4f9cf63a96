/*
 * Feeds a player, offers it poison, burns and despawn-checks a mob and a Wither, and drops a
 * player below the world, all on one peaceful server level, printing each outcome.
 */
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;

// Plays the game on a peaceful world.
public class MildExample {
    public static void main(String[] args) {
        // A ServerLevel with minY -64 and height 384; MildTest expects a rescued player to land at
        // this respawn point (10, 70, -5).
        ServerLevel level = new ServerLevel(Difficulty.PEACEFUL, -64, 384, new BlockPos(10, 70, -5));
        Player player = new Player(level);
        ItemStack bread = new ItemStack();
        bread.set(DataComponents.FOOD, new FoodProperties(5));
        bread.finishUsingItem(level, player);
        System.out.println("Meal: " + player.getActiveEffects());
        System.out.println("Poisoned: " + player.addEffect(new MobEffectInstance(MobEffects.POISON, 200, 0)));
        Mob mob = new Mob(level);
        WitherBoss wither = new WitherBoss(level);
        mob.burnUndead();
        mob.checkDespawn();
        wither.checkDespawn();
        System.out.println("Mob on fire: " + mob.isOnFire() + ", gone: " + mob.isRemoved() + ", Wither gone: "
                + wither.isRemoved());
        // A Y of -200 is below the -128 threshold (minY -64 minus 64) that checkBelowWorld tests,
        // so the below-world handling runs.
        player.teleportTo(3, -200, 4);
        player.setHealth(6);
        player.checkBelowWorld();
        System.out.println("Void: " + player.getX() + " " + player.getY() + " " + player.getZ() + " " + player.getHealth());
    }
}
