/*
 * Maps an implant slot index from 0 to 17 to the item tag string for the body-part category that
 * slot belongs to.
 */
package net.ralsator.zoe.procedures;

public class ImplantTagByIndexReturnProcedure {

	public static String execute(double index) {
		// Any index outside 0–17, or a fractional value such as 2.5, matches no branch and returns
		// this empty string.
		String taggedIn = "";
		if (index == 0 || index == 1 || index == 2) {
			taggedIn = "zoe:cerebrum_implant";
		} else if (index == 3 || index == 4) {
			taggedIn = "zoe:ocular_implant";
		} else if (index == 5 || index == 6) {
			taggedIn = "zoe:skeleton_implant";
		} else if (index == 7 || index == 8 || index == 9) {
			taggedIn = "zoe:torso_implant";
		} else if (index == 10 || index == 11) {
			taggedIn = "zoe:skin_implant";
		} else if (index == 12 || index == 13) {
			taggedIn = "zoe:blood_implant";
		} else if (index == 14 || index == 15) {
			taggedIn = "zoe:arms_implant";
		} else if (index == 16 || index == 17) {
			taggedIn = "zoe:legs_implant";
		}
		return taggedIn;
	}
}
