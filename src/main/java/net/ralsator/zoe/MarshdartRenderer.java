/*
 * Cancels the client-side render of a player who passes the m_20145_ check and holds a
 * MarshdartItem in each of the HEAD, CHEST, LEGS and FEET slots. The pre-render handler narrows
 * the event to players, asks shouldBeInvisible, and cancels the event so the model and its layers
 * are skipped for that frame. Unlike the Insomnia renderer, no f_19802_ check is made, so the
 * player stays hidden while that counter is positive.
 */
package net.ralsator.zoe;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.item.MarshdartItem;

@Mod.EventBusSubscriber(modid = "zoe", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MarshdartRenderer {

    // Centralized check for player invisibility with full Marshdart armor
    @SubscribeEvent
    public static void onRenderPlayer(RenderLivingEvent.Pre<? extends LivingEntity, ?> event) {
        // Non-player living entities fall through here and render unchanged.
        if (event.getEntity() instanceof Player player) {
            if (shouldBeInvisible(player)) {
                event.setCanceled(true);
            }
        }
    }

    private static boolean shouldBeInvisible(Player player) {
        // Must be invisible
        if (!player.m_20145_()) {
            return false;
        }

        // Must be wearing full Marshdart set
        return isWearingFullMarshdartArmor(player);
    }

    private static boolean isWearingFullMarshdartArmor(Player player) {
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chest  = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack legs   = player.m_6844_(EquipmentSlot.LEGS);
        ItemStack boots  = player.m_6844_(EquipmentSlot.FEET);

        // The && chain stops at the first slot whose item is not a MarshdartItem, so any
        // mismatched or empty slot yields false.
        boolean hasMarshdart =
                helmet.m_41720_() instanceof MarshdartItem &&
                        chest.m_41720_() instanceof MarshdartItem &&
                        legs.m_41720_() instanceof MarshdartItem &&
                        boots.m_41720_() instanceof MarshdartItem;

        return hasMarshdart;
    }
}
