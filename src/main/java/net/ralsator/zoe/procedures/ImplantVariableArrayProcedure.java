/*
 * Reads the eighteen implant fields, implant0 through implant17, from an entity's player-variables
 * capability and returns them in slot order, so list position i holds implant i. Positions use the
 * same 0–17 numbering as ImplantTagByIndexReturnProcedure, so element 3 here is the slot that
 * method tags zoe:ocular_implant. Each field comes from its own capability lookup, and an entity
 * without the capability gets a new default PlayerVariables for that field.
 */
package net.ralsator.zoe.procedures;

import java.util.ArrayList;

import net.minecraft.world.entity.Entity;
import net.ralsator.zoe.network.ZoeModVariables;

public class ImplantVariableArrayProcedure {

	public static ArrayList execute(Entity target) {
		// A null entity gets an empty list rather than eighteen entries, so calling get(i) on the
		// result would throw for that case.
		if (target == null)
			return new ArrayList<>();
		// The elements are typed as Object and the method returns a raw ArrayList, so callers must
		// cast each element back to the implant field's type.
		ArrayList<Object> implantArr = new ArrayList<>();
		// Java evaluates the orElse argument before the call, so a default PlayerVariables is
		// built on every line even when the capability is present.
		implantArr.add((target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables()).implant0));
		implantArr.add((target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables()).implant1));
		implantArr.add((target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables()).implant2));
		implantArr.add((target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables()).implant3));
		implantArr.add((target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables()).implant4));
		implantArr.add((target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables()).implant5));
		implantArr.add((target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables()).implant6));
		implantArr.add((target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables()).implant7));
		implantArr.add((target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables()).implant8));
		implantArr.add((target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables()).implant9));
		implantArr.add((target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables()).implant10));
		implantArr.add((target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables()).implant11));
		implantArr.add((target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables()).implant12));
		implantArr.add((target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables()).implant13));
		implantArr.add((target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables()).implant14));
		implantArr.add((target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables()).implant15));
		implantArr.add((target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables()).implant16));
		// The last add puts implant17 at index 17, giving a list of size 18.
		implantArr.add((target.getCapability(ZoeModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new ZoeModVariables.PlayerVariables()).implant17));
		return implantArr;
	}
}
