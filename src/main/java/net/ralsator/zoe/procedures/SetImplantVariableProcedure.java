/*
 * Stores an item stack into one of eighteen numbered implant slots on the entity's
 * player-variables capability, picking the field by testing the index against each whole number
 * from 0 to 17 in turn. Each branch assigns its field and then calls syncPlayerVariables with the
 * same entity, inside the same lambda. An entity that lacks the capability is left unchanged,
 * because the update runs only through ifPresent.
 */
package net.ralsator.zoe.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.network.ZoeModVariables;

public class SetImplantVariableProcedure {
	/**
	 * The index is a double matched by exact equality, so only 0.0 through 17.0 select a slot;
	 * values such as 2.5, -1 or 18 fail every test and the call changes nothing. For example,
	 * index 3 passes the fourth test and writes implant3.
	 */
	public static void execute(Entity entity, ItemStack implant, double index) {
		// A null entity returns before any capability lookup, so no slot is touched.
		if (entity == null)
			return;
		ItemStack theImplant = ItemStack.f_41583_;
		double i = 0;
		i = index;
		if (index == 0) {
			{
				ItemStack _setval = implant;
				// getCapability is queried with a null side; when the capability is absent the
				// lambda never runs, so neither the write nor the sync happens.
				entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.implant0 = _setval;
					// The sync sits inside the lambda after the assignment, so it runs only when a
					// value was actually stored, and runs exactly once per call.
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (index == 1) {
			{
				ItemStack _setval = implant;
				entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					// Every branch repeats the slot-0 pattern and differs only in the field it
					// assigns, so a new slot needs both a new field on the capability and a new
					// branch here.
					capability.implant1 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (index == 2) {
			{
				ItemStack _setval = implant;
				entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.implant2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (index == 3) {
			{
				ItemStack _setval = implant;
				entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.implant3 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (index == 4) {
			{
				ItemStack _setval = implant;
				entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.implant4 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (index == 5) {
			{
				ItemStack _setval = implant;
				entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.implant5 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (index == 6) {
			{
				ItemStack _setval = implant;
				entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.implant6 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (index == 7) {
			{
				ItemStack _setval = implant;
				entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.implant7 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (index == 8) {
			{
				ItemStack _setval = implant;
				entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.implant8 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (index == 9) {
			{
				ItemStack _setval = implant;
				entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.implant9 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (index == 10) {
			{
				ItemStack _setval = implant;
				entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.implant10 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (index == 11) {
			{
				ItemStack _setval = implant;
				entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.implant11 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (index == 12) {
			{
				ItemStack _setval = implant;
				entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.implant12 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (index == 13) {
			{
				ItemStack _setval = implant;
				entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.implant13 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (index == 14) {
			{
				ItemStack _setval = implant;
				entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.implant14 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (index == 15) {
			{
				ItemStack _setval = implant;
				entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.implant15 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (index == 16) {
			{
				ItemStack _setval = implant;
				entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.implant16 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (index == 17) {
			{
				ItemStack _setval = implant;
				entity.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					// implant17 is the last slot handled; no else follows, so an index above 17
					// leaves all slots untouched without any error.
					capability.implant17 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
