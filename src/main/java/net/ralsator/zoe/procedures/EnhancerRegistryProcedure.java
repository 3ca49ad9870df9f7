package net.ralsator.zoe.procedures;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.init.ZoeModItems;

/**
 * Holds the enhancers of tag zoe:enhancer (registered by EnhancerRegisterProcedure) and runs, on every
 * living tick, the tick of each registered powder and the expiry of each registered enhancer whose
 * effect EnhancerOnUseProcedure started (its logic key is set and its duration has run out).
 */
@Mod.EventBusSubscriber
public class EnhancerRegistryProcedure {
	private static final List<Item> ENHANCERS = new ArrayList<>();

	public static void execute(ItemStack enhancer) {
		if (!ENHANCERS.contains(enhancer.m_41720_()))
			ENHANCERS.add(enhancer.m_41720_());
	}

	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		Entity entity = event.getEntity();
		LevelAccessor world = entity.m_9236_();
		if (world.m_5776_())
			return;
		// Item tags are bound only once a world loads, after common setup, so the registration
		// made there may have found no enhancer: it is made again here.
		if (ENHANCERS.isEmpty())
			EnhancerRegisterProcedure.execute();
		// Expiries first, so an expiring enhancer still reads the amplifier its tick resets.
		for (Item enhancer : ENHANCERS) {
			// The same keys EnhancerOnUseProcedure writes: the duration drops "_injection", the
			// logic key keeps the full name.
			String logicKey = ForgeRegistries.ITEMS.getKey(enhancer).toString().replace(":", "_");
			String durationKey = logicKey.replace("_injection", "") + "_duration";
			if (entity.getPersistentData().m_128471_(logicKey) && entity.getPersistentData().m_128459_(durationKey) <= 0) {
				entity.getPersistentData().m_128379_(logicKey, false);
				if (enhancer == ZoeModItems.AFTERBURN.get() || enhancer == ZoeModItems.AFTERBURN_INJECTION.get())
					AfterburnOnExpireProcedure.execute(entity);
			}
		}
		for (Item enhancer : ENHANCERS) {
			if (enhancer == ZoeModItems.AFTERBURN.get())
				AfterburnOnTickProcedure.execute(world, entity);
			else if (enhancer == ZoeModItems.GLEXCETRIN.get())
				GlexcetrinOnTickProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
			else if (enhancer == ZoeModItems.IRIDESSA_FOLIS.get())
				IridessaFolisOnTickProcedure.execute(world, entity);
		}
	}
}
