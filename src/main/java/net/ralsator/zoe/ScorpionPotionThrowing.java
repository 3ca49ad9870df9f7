/*
 * Speeds up potions thrown by a player wearing a ScorpionItem in each ARMOR slot. When a
 * ThrownPotion joins a level and m_5776_ is false, its owner is checked and, if it qualifies, the
 * x and z velocity are multiplied by 5 while y is kept, giving a flatter, longer throw.
 */
package net.ralsator.zoe;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.item.ScorpionItem;

@Mod.EventBusSubscriber(modid = "zoe")
public class ScorpionPotionThrowing {

    @SubscribeEvent
    public static void onEntityJoinWorld(EntityJoinLevelEvent event) {
        // Returning when m_5776_ is true means the velocity is boosted on only one side.
        if (event.getLevel().m_5776_()) return;

        if (event.getEntity() instanceof ThrownPotion potion) {
            // A potion with no owner, or a non-player owner, fails this test and keeps its speed.
            if (potion.m_19749_() instanceof Player player) {
                if (isWearingFullScorpionSet(player)) {
                    // Dramatically increase horizontal potion throw speed
                    double speedMultiplier = 5.0D;
                    Vec3 originalVelocity = potion.m_20184_();
                    // Only x and z are scaled: a velocity of (0.4, 0.3, -0.2) becomes (2.0, 0.3,
                    // -1.0).
                    Vec3 boostedVelocity = originalVelocity.m_82542_(speedMultiplier, 1.0D, speedMultiplier);
                    potion.m_20256_(boostedVelocity);
                }
            }
        }
    }

    private static boolean isWearingFullScorpionSet(Player player) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) {
                ItemStack stack = player.m_6844_(slot);
                // An empty slot ends the check at once, so a player missing any armor piece gets
                // no boost.
                if (stack.m_41619_()) return false;
                if (!(stack.m_41720_() instanceof ScorpionItem)) return false;
            }
        }
        return true;
    }
}
