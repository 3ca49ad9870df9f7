package net.ralsator.zoe.procedures;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.ralsator.zoe.init.ZoeModItems;

//reduces burning and freezing based on its quality
public class NomexPaddingOnTickProcedure {
	public static void execute(Entity entity, ItemStack implant) {
		if (entity == null)
			return;
		ItemStack chosenImplant = ItemStack.f_41583_;
		List<String> successfulCheckKeys = new ArrayList<>();
		double implantIndex = 0; //given implant's index in the registry
		double fireTicks = 0; //number of ticks the given entity is on fire
		double quality = 0; //given implant's quality
		chosenImplant = implant;
		// e.g. zQuality 50 gives 5, a 1 in 30 chance per tick to extinguish and a 1 in 4 chance to
		// thaw one tick
		quality=chosenImplant.m_41784_().m_128459_("zQuality") / 10;
		if (chosenImplant.m_41720_() == ZoeModItems.NOMEX_PADDING.get()) {
			// once 150 / quality falls below 2 the roll always returns 1, so above zQuality 750
			// burning is put out every tick
			if (entity.m_20094_() > 0 && 1 == Mth.m_216271_(RandomSource.m_216327_(), 1, (int) (150 / quality))) //chance to extinguish the entity grows with quality
				entity.m_20095_();
			if (entity.m_146888_() > 0 && 1 == Mth.m_216271_(RandomSource.m_216327_(), 1, (int) (20 / quality))) //chance to remove a frozen tick grows with quality
				entity.m_146917_(entity.m_146888_() - 1);
		}
	}
}
