/*
 * Forge event listeners protecting players who carry the item.zoe.ego_death item. When a mob
 * switches its target to such a player, the switch is cancelled unless the mob's type is tagged
 * zoe:bypasses_ego. Once the item's zEgoDeathStage is at least 1, the mob is pointed at the
 * nearest other eligible player or, failing that, the nearest other mob. A player with the item in
 * the scanned inventory also cannot heal.
 */
package net.ralsator.zoe;

import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.procedures.GetEgoDeathInInventoryProcedure;

@Mod.EventBusSubscriber(modid = "zoe", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EgoDeathTarget {

    /**
     * True when the main hand item has the ego_death description id, or when the inventory holds
     * one whose zEgoDeathStage is 3 or more. That stage is read from the stack
     * GetEgoDeathInInventoryProcedure returns, and the short circuit keeps the procedure from
     * running when the inventory has none.
     */
    private static boolean isHoldingEgoDeath(ServerPlayer player) {
        ItemStack mainHandItem = player.m_21205_();
        return mainHandItem.m_41720_().m_5524_().equals("item.zoe.ego_death")
                || (hasEgoDeathInInventory(player)
                && 3 <= GetEgoDeathInInventoryProcedure.execute(player).m_41784_().m_128459_("zEgoDeathStage"));
    }

    @SubscribeEvent
    public static void onMobTargetChange(LivingChangeTargetEvent event) {
        if (!(event.getEntity() instanceof Mob mob)) return;
        if (!(event.getNewTarget() instanceof ServerPlayer targetPlayer)) return;

        if (!isHoldingEgoDeath(targetPlayer)) {
            return;
        }

        if (!(mob.m_9236_() instanceof ServerLevel level)) return;

        if (mob.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("zoe:bypasses_ego")))) {
            return;
        }

        // Cancelling keeps the mob off the protected player; any redirection below sets a new
        // target directly rather than through this event.
        event.setCanceled(true);

        SimpleParticleType flash = (SimpleParticleType) ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("zoe", "ego"));
        if (flash != null) {
            level.m_8767_(flash,
                    mob.m_20185_(), mob.m_20186_() + mob.m_20206_() + 0.5, mob.m_20189_(),
                    1, 0.1, 0.1, 0.1, 0.0);
        }

        // Redirection needs stage 1 or more on the held stack or on the inventory stack; at stage
        // 0 the mob only has its switch cancelled.
        if ((targetPlayer.m_21205_().m_41783_() != null
                && targetPlayer.m_21205_().m_41783_().m_128459_("zEgoDeathStage") >= 1) ||
            GetEgoDeathInInventoryProcedure.execute(targetPlayer).m_41784_().m_128459_("zEgoDeathStage") >= 1
        ) {
            // Candidates exclude players passing m_5833_ or m_7500_, the protected target and
            // anyone else protected; the nearest to the mob by m_20280_ wins.
            List<ServerPlayer> candidates = level.m_6907_().stream()
            .filter(p -> !p.m_5833_() && !p.m_7500_())
            .filter(p -> !p.equals(targetPlayer))
            .filter(p -> !isHoldingEgoDeath(p))
            .toList();

            Optional<ServerPlayer> closest = candidates.stream()
                    .min(Comparator.comparingDouble(p -> p.m_20280_(mob)));

            if (closest.isPresent()) {
                mob.m_6710_(closest.get());
            } else {
                // With no candidate player, the mob turns to the nearest other mob within 16
                // blocks of its box that passes m_6084_; if there is none, the cancelled switch
                // stands.
                List<Mob> allLiving = level.m_6443_(
                    Mob.class, 
                    mob.m_20191_().m_82400_(16),
                    other -> other != mob && other.m_6084_()
                );
                Optional<Mob> closestMob = allLiving.stream()
                .min(java.util.Comparator.comparingDouble(other -> other.m_20280_(mob)));
                closestMob.ifPresent(c -> mob.m_6710_(c));
            }
        }
    }

    private static boolean hasEgoDeathInInventory(Player player) {
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_41720_().m_5524_().equals("item.zoe.ego_death")) {
                return true;
            }
        }
        return false;
    }

    @SubscribeEvent
    public static void onPlayerHeal(LivingHealEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;
    
        if (hasEgoDeathInInventory(player)) {
            event.setCanceled(true);
        }
    }
    
}
