package net.ralsator.zoe;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.item.InsomniaItem;

/**
 * Registered on the Forge bus; both handlers are static, as a class-level subscriber requires.
 */
@Mod.EventBusSubscriber(modid = "zoe")
public class InsomniaInvisibility {

    /** Makes player visually invisible to others when wearing full Insomnia set. */
    @SubscribeEvent
    public static void onLivingVisibility(LivingEvent.LivingVisibilityEvent event) {
        LivingEntity entity = event.getEntity();
        if (!(entity instanceof Player player)) return;

        // Only when vanilla invisibility is active
        if (!player.m_20145_()) return;

        // This stream and isWearingFullInsomniaArmor use the same ARMOR-slot test, so a change to
        // one should go to both.
        boolean wearingOnlyInsomnia = Arrays.stream(EquipmentSlot.values())
                .filter(s -> s.m_20743_() == EquipmentSlot.Type.ARMOR)
                .map(player::m_6844_)
                .allMatch(itemStack -> itemStack.m_41720_() instanceof InsomniaItem);

        // A single armor slot whose item is not an InsomniaItem leaves visibility unchanged.
        if (wearingOnlyInsomnia) {
            // 0.0 visibility => totally unseen (also helps mobs)
            event.modifyVisibility(0.0D);
        }
    }

    /** Clear nearby mob targets on your player periodically while fully wearing Insomnia. */
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The tick event fires once per phase; acting only in END keeps the work from running
        // twice per tick.
        if (event.phase != TickEvent.Phase.END) return;
        Player player = event.player;

        // The modulo check comes first, so the level check and armor scan run on at most one call
        // in sixty.
        if (player.f_19797_ % 60 != 0) return; // run roughly once per 3s
        if (player.m_9236_().f_46443_) return; // server side only

        if (!isWearingFullInsomniaArmor(player)) return;
        if (!player.m_20145_()) return; // must be invisible

        // A larger value widens the box passed to m_6443_ and the number of mobs scanned each run.
        AABB range = player.m_20191_().m_82400_(32.0D);

        List<Mob> mobs = player.m_9236_().m_6443_(
                Mob.class,
                range,
                e -> {
                    // e is the Mob (predicate param); its target could be null
                    LivingEntity tgt = e.m_5448_();
                    // Only mobs whose m_5448_ is this player are returned; mobs aimed at anything
                    // else keep their state.
                    return tgt != null && tgt.equals(player);
                }
        );

        for (Mob mob : mobs) {
            // Clear targeting state pointing at the player
            mob.m_6710_(null);          // setTarget
            mob.m_6703_(null);
            mob.m_6598_(null);
            mob.m_21335_(null);

            // Only NeutralMob instances get the extra m_6925_ reset.
            if (mob instanceof NeutralMob neutral) {
                neutral.m_6925_(null);
            }
        }
    }

    /**
     * Returns false at the first ARMOR-type slot that lacks an InsomniaItem, true if every one has
     * one.
     */
    private static boolean isWearingFullInsomniaArmor(Player player) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.m_20743_() == EquipmentSlot.Type.ARMOR) {
                ItemStack is = player.m_6844_(slot);
                if (!(is.m_41720_() instanceof InsomniaItem)) return false;
            }
        }
        return true;
    }
}
