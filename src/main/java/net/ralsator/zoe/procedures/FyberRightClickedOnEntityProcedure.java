/*
 * When a living entity uses a dye on another entity, turns the dye into a color name, stops if the
 * target FyberEntity already holds that color, and otherwise completes the "zoe:colofyber"
 * advancement for a server player. It then writes the color into the FyberEntity's synced data.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.DyeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.ralsator.zoe.entity.FyberEntity;

public class FyberRightClickedOnEntityProcedure {

    public static void execute(Entity entity, Entity sourceentity) {
        if (entity == null || sourceentity == null)
            return;
        ItemStack mhand = ItemStack.f_41583_;
        String string;
        // Use the main hand if it holds a dye, otherwise the off hand
        mhand = ((sourceentity instanceof LivingEntity _l ? _l.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof DyeItem
                ? (sourceentity instanceof LivingEntity _l ? _l.m_21205_() : ItemStack.f_41583_)
                : (sourceentity instanceof LivingEntity _l ? _l.m_21206_() : ItemStack.f_41583_));
        string = "";

        // Neither hand holds a dye, so nothing changes.
        if (!(mhand.m_41720_() instanceof DyeItem))
            return;

        // Only these five items give a color name. Any other dye leaves the string empty.
        if (mhand.m_41720_() == Items.f_42539_ )
            string = "yellow";
        else if (mhand.m_41720_() == Items.f_42493_ )
            string = "purple";
        else if (mhand.m_41720_() == Items.f_42497_ )
            string = "red";
        else if (mhand.m_41720_() == Items.f_42496_ )
            string = "green";
        else if (mhand.m_41720_() == Items.f_42538_ )
            string = "blue";
        // Recoloring to the same color is skipped, so the advancement is not awarded again.
        if (( entity instanceof FyberEntity _datEntL ? _datEntL.m_20088_().m_135370_(FyberEntity.DATA_color) : "" ).equals(string))
            return;
        if (sourceentity instanceof ServerPlayer _player) {
            Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("zoe:colofyber"));
            AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
            // Each criterion not yet met is awarded in turn, which completes the advancement.
            if (!_ap.m_8193_()) {
                for (String criteria : _ap.m_8219_())
                    _player.m_8960_().m_135988_(_adv, criteria);
            }
        }
        // The color goes through the entity's data accessor under DATA_color rather than a plain
        // field.
        if (entity instanceof FyberEntity _datEntSetS)
            _datEntSetS.m_20088_().m_135381_(FyberEntity.DATA_color, string);
    }

}
