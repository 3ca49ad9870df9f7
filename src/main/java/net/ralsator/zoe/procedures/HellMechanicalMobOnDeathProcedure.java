/*
 * Drops extra loot, and sometimes one random implant, when a living entity whose type is in the
 * zoe:mechanical_hell tag dies. The Forge death handler passes the event, the entity's level, its
 * coordinates and the entity itself to execute. Execute checks the level, the entity-type tag and
 * two game rules before doing anything. It then rolls the zoe:entities/mechanical_hell loot table
 * with a context built from the entity and its damage source, and spawns every stack as an item
 * entity at the death position. Finally, a roll against the configured implant drop rate may spawn
 * an implant from the zoe:implant_hell item tag, with generated zQuality and zHumanity values.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.storage.loot.LootDataType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.configuration.ZoeConfigConfiguration;

@Mod.EventBusSubscriber
public class HellMechanicalMobOnDeathProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Overload for callers that have no event; the null it passes is never read by the private
		// execute.
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		ItemStack randImplant = ItemStack.f_41583_;
		double maxImplantQual = 0;
		// An entity whose type is not in the zoe:mechanical_hell tag gets neither the loot-table
		// drops nor the implant roll.
		if (!world.m_5776_() && entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("zoe:mechanical_hell")))) {
			// Both game rules must be on; if either is off, nothing in this method drops.
			if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46137_) && world.m_6106_().m_5470_().m_46207_(GameRules.f_46135_)) {
				if (entity instanceof LivingEntity _livEnt && !_livEnt.m_9236_().m_5776_() && _livEnt.m_20194_() != null) {
					// If no damage source is recorded, a fallback source from the entity's
					// damage-source factory is used, because the loot context reads the source and
					// its two entities from _ds.
					DamageSource _ds = _livEnt.m_21225_();
					if (_ds == null) {
						_ds = _livEnt.m_269291_().m_269264_();
					}
					// The killer goes into the context only when it is a Player, otherwise null,
					// and the luck value comes only from a Player, otherwise 0. Every stack the
					// table returns becomes its own item entity at x, y, z.
					for (ItemStack itemstackiterator : _livEnt.m_20194_().m_278653_()
							.m_278789_(LootDataType.f_278413_, new ResourceLocation("zoe:entities/mechanical_hell")).m_287195_(new LootParams.Builder((ServerLevel) _livEnt.m_9236_())
									.m_287286_(LootContextParams.f_81455_, _livEnt).m_287289_(LootContextParams.f_81456_, (_livEnt.m_21188_() instanceof Player _plr ? _plr : null))
									.m_287286_(LootContextParams.f_81457_, _ds).m_287289_(LootContextParams.f_81458_, _ds.m_7639_()).m_287289_(LootContextParams.f_81459_, _ds.m_7640_())
									.m_287286_(LootContextParams.f_81460_, _livEnt.m_20182_()).m_287286_(LootContextParams.f_81461_, _livEnt.m_9236_().m_8055_(_livEnt.m_20183_()))
									.m_287289_(LootContextParams.f_81462_, _livEnt.m_9236_().m_7702_(_livEnt.m_20183_())).m_287286_(LootContextParams.f_81463_, _livEnt instanceof Player ? ((Player) _livEnt).m_150109_().m_36056_() : _livEnt.m_21211_())
									.m_287286_(LootContextParams.f_81464_, 0f)
									.m_287239_(_livEnt instanceof Player ? (float) ((Player) _livEnt).m_36336_() : 0)
									.m_287235_(LootContextParamSets.f_81410_)))
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, itemstackiterator);
							entityToSpawn.m_32010_(10);
							_level.m_7967_(entityToSpawn);
						}
				}
				// The rate divided by 100 must be at least Math.random(), which lies in [0, 1). So
				// a rate of 100 or more always drops, and a rate of 0 or less is rejected before
				// any roll.
				if (ZoeConfigConfiguration.IMPLANTDROPRATE.get() > 0 && ZoeConfigConfiguration.IMPLANTDROPRATE.get() / 100 >= Math.random()) {
					// If the tag has no elements, the orElseGet fallback item is used for the
					// stack instead.
					randImplant = new ItemStack(ForgeRegistries.ITEMS.tags().getTag(ItemTags.create(new ResourceLocation("zoe:implant_hell"))).getRandomElement(RandomSource.m_216327_()).orElseGet(() -> Items.f_41852_));
					maxImplantQual = MaxImplantQualityReturnProcedure.execute(randImplant);
					{
						final String _tagName = "zQuality";
						// A random value between maxImplantQual - 10 and maxImplantQual is drawn;
						// for a maximum of 50, that is 40 to 50. This value, the entity and the
						// implant go to CybercraftingImplantQualityReturnProcedure, and its result
						// is stored as zQuality.
						final double _tagValue = CybercraftingImplantQualityReturnProcedure.execute(entity, randImplant, Mth.m_216263_(RandomSource.m_216327_(), maxImplantQual - 10, maxImplantQual));
						CompoundTag _tag = randImplant.m_41784_();
						_tag.m_128347_(_tagName, _tagValue);
					}
					{
						final String _tagName = "zHumanity";
						// Runs after zQuality is written, so this procedure receives a stack whose
						// quality is already set.
						final double _tagValue = CybercraftImplantHumanityReturnProcedure.execute(randImplant);
						CompoundTag _tag = randImplant.m_41784_();
						_tag.m_128347_(_tagName, _tagValue);
					}
					if (world instanceof ServerLevel _level) {
						ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, randImplant);
						entityToSpawn.m_32010_(10);
						_level.m_7967_(entityToSpawn);
					}
				}
			}
		}
	}
}
