/*
 * Blocks anvil combinations that would bring enchantments onto zoe armatech or saw items. When the
 * left stack has either item tag and the right stack has an "Enchantments" or "StoredEnchantments"
 * entry of type 9, the AnvilUpdateEvent is cancelled; any other pairing passes through unchanged.
 */
package net.ralsator.zoe;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zoe", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DisableZoeEnchanting {

    @SubscribeEvent
    public static void onAnvilUpdate(AnvilUpdateEvent event) {
        ItemStack left = event.getLeft();
        ItemStack right = event.getRight();

        // The tag keys are created again on every event, and items matching either tag are treated
        // the same way.
        if (left.m_204117_(ItemTags.create(new ResourceLocation("zoe:armatech"))) || left.m_204117_(ItemTags.create(new ResourceLocation("zoe:saw")))) {
            boolean rightHasEnchantments = false;
            // The right stack is inspected only when m_41782_ is true. Otherwise it counts as
            // unenchanted and the event goes ahead.
            if (right.m_41782_()) {
                CompoundTag tag = right.m_41783_();
                if (tag.m_128425_("Enchantments", 9) || tag.m_128425_("StoredEnchantments", 9)) {
                    rightHasEnchantments = true;
                }
            }

            if (rightHasEnchantments) {
                // A cancelled AnvilUpdateEvent produces no anvil output, so the combination cannot
                // be taken at all.
                event.setCanceled(true);
            }
        }
    }
}
