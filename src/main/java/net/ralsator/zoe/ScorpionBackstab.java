/*
 * Gives a player wearing a ScorpionItem in every slot that m_254934_ accepts three effects through
 * separate Forge handlers. Outgoing hurt damage is raised by half when the attacker stands in a
 * cone behind the target; incoming attacks from thrown potions, area effect clouds or the sources
 * named magic, indirectMagic or wither are cancelled; and at the end of each player tick every
 * HARMFUL effect is removed. Each handler repeats the armor check itself and no state is kept
 * between calls.
 */
package net.ralsator.zoe;

import java.util.ArrayList;

import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.item.ScorpionItem;

@Mod.EventBusSubscriber(modid = "zoe", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ScorpionBackstab {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Only sources whose m_7639_ is a player count; any other entity, or none, fails the
        // instanceof and leaves damage unchanged.
        if (!(event.getSource().m_7639_() instanceof Player attacker)) return;
        if (!isWearingFullScorpionArmor(attacker)) return;

        LivingEntity target = event.getEntity();
        // The facing test runs last, after the cheaper type and armor checks have passed.
        if (!isBehindTarget(attacker, target)) return;

        float originalDamage = event.getAmount();
        // For example, 8 damage from behind becomes 12.
        event.setAmount(originalDamage * 1.5f); // 50% more damage
    }

    @SubscribeEvent
    public static void potionDamageCancel(LivingAttackEvent event) {
        // The check is made on the attacked entity, so only a player in full Scorpion armor is
        // shielded.
        if (event.getEntity() instanceof Player player) {
            if (!isWearingFullScorpionArmor(player)) return;
            String id = event.getSource().m_19385_();
            // When matched, the whole attack is cancelled, not reduced. Source ids are compared as
            // exact strings: "magic", "indirectMagic", "wither".
            if (event.getSource().m_7640_() instanceof ThrownPotion
                    || event.getSource().m_7640_() instanceof AreaEffectCloud
                    || id.equals("magic") || id.equals("indirectMagic") ||
                    id.equals("wither")) {
                event.setCanceled(true);
            }
        }
    }

    private static boolean isWearingFullScorpionArmor(Player player) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // Slot selection here relies on m_254934_, whereas the other armor checks filter on
            // EquipmentSlot.Type.ARMOR.
            if (slot.m_254934_()) {
                ItemStack stack = player.m_6844_(slot);
                Item item = stack.m_41720_();
                if (!(item instanceof ScorpionItem)) return false;
            }
        }
        return true;
    }

    private static boolean isBehindTarget(Player attacker, LivingEntity target) {
        // If attacker and target share a position the difference is zero, the dot product cannot
        // be below -0.5 and the hit counts as not from behind.
        Vec3 toAttacker = attacker.m_20182_().m_82546_(target.m_20182_()).m_82541_(); // From target to attacker
        Vec3 targetLook = target.m_20154_().m_82541_(); // Target facing direction

        double dot = toAttacker.m_82526_(targetLook);
        // Both vectors are unit length, so dot is the cosine of the angle between the target's
        // facing and the direction to the attacker; directly behind gives -1 (true), side-on gives
        // 0 (false), and the true range is angles above 120 degrees.
        return dot < -0.5; // ~120° behind cone (negative dot = opposite direction)
    }
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        if (!isWearingFullScorpionArmor(player)) return;

        // Remove only negative effects each tick
        for (MobEffectInstance effect : new ArrayList<>(player.m_21220_())) {
            // BENEFICIAL and NEUTRAL effects stay; there is no side check, so this runs on every
            // END phase tick wherever the event fires.
            if (effect.m_19544_().m_19483_() == MobEffectCategory.HARMFUL) {
                player.m_21195_(effect.m_19544_());
            }
        }
    }

    private static boolean isNegativeEffect(MobEffectInstance effect) {
        return effect.m_19544_().m_19483_() == MobEffectCategory.HARMFUL;
    }
}
