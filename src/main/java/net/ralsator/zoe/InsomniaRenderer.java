/*
 * Cancels the client-side render of a player when that player passes the m_20145_ check, has
 * f_19802_ at zero or below, and holds an InsomniaItem in each of the HEAD, CHEST, LEGS and FEET
 * slots. onRenderPlayer receives the pre-render event for every living entity, narrows it to
 * players and asks shouldBeInvisible, which runs the two cheap field checks before the four slot
 * lookups. Cancelling the Pre event skips the whole renderer for that entity on that frame, so the
 * model and all of its layers are left out.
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
import net.ralsator.zoe.item.InsomniaItem;

@Mod.EventBusSubscriber(modid = "zoe", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class InsomniaRenderer {

    // Centralized check for player invisibility with full Insomnia armor
    @SubscribeEvent
    public static void onRenderPlayer(RenderLivingEvent.Pre<? extends LivingEntity, ?> event) {
        // The handler is typed for any living entity, so non-player entities fail this test and
        // always render normally.
        if (event.getEntity() instanceof Player player) {
            if (shouldBeInvisible(player)) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * All three conditions must hold; any one failing keeps the player drawn.
     */
    private static boolean shouldBeInvisible(Player player) {
        // Must be invisible
        if (!player.m_20145_()) {
            return false;
        }

        // Do NOT hide while taking hit-based invulnerability frames
        if (player.f_19802_ > 0) {
            return false;
        }

        // Must be wearing full Insomnia set
        return isWearingFullInsomniaArmor(player);
    }

    private static boolean isWearingFullInsomniaArmor(Player player) {
        ItemStack helmet = player.m_6844_(EquipmentSlot.HEAD);
        ItemStack chest  = player.m_6844_(EquipmentSlot.CHEST);
        ItemStack legs   = player.m_6844_(EquipmentSlot.LEGS);
        ItemStack boots  = player.m_6844_(EquipmentSlot.FEET);

        // Each slot is tested on its own, so three Insomnia pieces plus any other helmet, or an
        // empty feet slot, gives false.
        boolean hasInsomnia =
                helmet.m_41720_() instanceof InsomniaItem &&
                        chest.m_41720_() instanceof InsomniaItem &&
                        legs.m_41720_() instanceof InsomniaItem &&
                        boots.m_41720_() instanceof InsomniaItem;

        return hasInsomnia;
    }
}
