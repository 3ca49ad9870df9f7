/*
 * Maps an implant item to the translated name of its body slot. It tests the stack against eight
 * zoe implant tags in turn and returns the localized tooltip string for the tag that matched.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ItemStack;

public class GetImplantSlotStringReturnProcedure {
	public static String execute(ItemStack implant) {
		// Stays empty when the stack carries none of the eight tags, so callers get an empty
		// string rather than null.
		String slotReturn = "";
		// The checks are not exclusive. If a stack carries several tags, each match overwrites the
		// earlier one, so the last matching tag in this order wins: an item tagged both cerebrum
		// and legs yields the legs string.
		if (implant.m_204117_(ItemTags.create(new ResourceLocation("zoe:cerebrum_implant")))) {
			slotReturn = Component.m_237115_("tooltip.zoe.implant.cerebrum").getString();
		}

		if (implant.m_204117_(ItemTags.create(new ResourceLocation("zoe:ocular_implant")))) {
			slotReturn = Component.m_237115_("tooltip.zoe.implant.ocular").getString();
		}

		if (implant.m_204117_(ItemTags.create(new ResourceLocation("zoe:skeleton_implant")))) {
			slotReturn = Component.m_237115_("tooltip.zoe.implant.skeleton").getString();
		}

		if (implant.m_204117_(ItemTags.create(new ResourceLocation("zoe:skin_implant")))) {
			slotReturn = Component.m_237115_("tooltip.zoe.implant.skin").getString();
		}

		if (implant.m_204117_(ItemTags.create(new ResourceLocation("zoe:torso_implant")))) {
			slotReturn = Component.m_237115_("tooltip.zoe.implant.torso").getString();
		}

		if (implant.m_204117_(ItemTags.create(new ResourceLocation("zoe:blood_implant")))) {
			slotReturn = Component.m_237115_("tooltip.zoe.implant.blood").getString();
		}

		if (implant.m_204117_(ItemTags.create(new ResourceLocation("zoe:arms_implant")))) {
			slotReturn = Component.m_237115_("tooltip.zoe.implant.arms").getString();
		}

		if (implant.m_204117_(ItemTags.create(new ResourceLocation("zoe:legs_implant")))) {
			slotReturn = Component.m_237115_("tooltip.zoe.implant.legs").getString();
		}

		return slotReturn;
	}
}
