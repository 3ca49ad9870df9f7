/*
 * Builds a "remaining/total" humanity string for an entity. It sums the "zHumanity" number stored
 * on the stacks in the first 18 slots of the player's open menu, then subtracts that sum from the
 * zoe:humanity attribute value.
 */
package net.ralsator.zoe.procedures;

import java.text.DecimalFormat;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class ImplantDisplayHumanityReturnProcedure {
   public static String execute(Entity entity) {
      // A null entity yields an empty string, not a formatted value.
      if(entity == null) {
         return "";
      }
      ItemStack invItem = ItemStack.f_41583_;
      ItemStack implantItem = ItemStack.f_41583_;
      double acc = 0;
      double invIterator = (double)(0.0);
      double implantIndex = 0;

      // Sum the humanity cost stored on each of the first 18 implant slots of the open menu
      for (int i = 0; i < 18; i++) {
         // When the entity is not a Player whose f_36096_ is a Supplier of a Map,
         // ItemStack.f_41583_ is used instead; slot keys run 0 to 17 in step with i.
         implantItem = ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _splr && _splr.get() instanceof Map _slt ? ((Slot) _slt.get((int) implantIndex)).m_7993_() : ItemStack.f_41583_));
         acc += (implantItem.m_41784_().m_128459_("zHumanity"));
         implantIndex = implantIndex + 1;
      }

      DecimalFormat humanityDecimal = new DecimalFormat("##.##");
      // "##.##" keeps at most two decimals and drops trailing zeros, so an attribute value of 100
      // with acc 12.5 gives "87.5/100".
      return humanityDecimal.format(((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity"))).m_22115_() - acc) + "/" + humanityDecimal.format(((LivingEntity) entity).m_21051_(ForgeRegistries.ATTRIBUTES.getValue(new ResourceLocation("zoe:humanity"))).m_22115_());
   }
}
