/*
 * Drops extra loot, and sometimes an implant, when a mechanical entity dies on the server. The
 * death handler passes the dying entity and its position to the private execute. That method
 * requires both game rules it reads to be on, the zoe:mechanical type tag, and no
 * zCyborgSecondHeart flag in persistent data. It then rolls the zoe:entities/mechanical loot table
 * repeatedly. For entities that are not EnvoyEntity, it may also add one random implant whose
 * quality and humanity come from the cybercrafting procedures.
 */
package net.ralsator.zoe.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.registries.Registries;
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
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.ralsator.zoe.configuration.ZoeConfigConfiguration;
import net.ralsator.zoe.entity.EnvoyEntity;

@Mod.EventBusSubscriber
public class MechanicalMobOnDeathProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
		}
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// This starts empty and is replaced only when the implant roll succeeds.
		ItemStack randImplant = ItemStack.f_41583_;
		if (!world.m_5776_() && world.m_6106_().m_5470_().m_46207_(GameRules.f_46137_) && world.m_6106_().m_5470_().m_46207_(GameRules.f_46135_)
				&& entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("zoe:mechanical"))) && !entity.getPersistentData().m_128471_("zCyborgSecondHeart")) {
			// one extra roll of the mechanical loot table per cyborg trait
			for (int index0 = 0; index0 < (int) ((entity.getPersistentData().m_128459_("zCyborgTraits") + 1)); index0++) {
				if (entity instanceof LivingEntity _entity && (!_entity.m_9236_().m_5776_() && _entity.m_20194_() != null)) {
					// If the entity has no recorded last damage source, a generic one from its
					// damage sources is used instead, so the required damage-source parameter is
					// always set.
					DamageSource _ds = _entity.m_21225_();
					if (_ds == null)
						_ds = _entity.m_269291_().m_269264_();
					LootTable _loottable = _entity.m_20194_().m_278653_().m_278789_(LootDataType.f_278413_, new ResourceLocation("zoe:entities/mechanical"));
					// Optional parameters added with m_287289_ may be null, such as the player
					// slot when the last attacker is not a Player. Every generated stack is
					// spawned at the death position.
					for (ItemStack itemstackiterator : _loottable.m_287195_((new LootParams.Builder((ServerLevel) _entity.m_9236_())).m_287286_(LootContextParams.f_81455_, _entity)
							.m_287289_(LootContextParams.f_81456_, _entity.m_21188_() instanceof Player _player ? _player : null).m_287286_(LootContextParams.f_81457_, _ds)
							.m_287289_(LootContextParams.f_81458_, _ds.m_7639_()).m_287289_(LootContextParams.f_81459_, _ds.m_7640_()).m_287286_(LootContextParams.f_81460_, _entity.m_20182_())
							.m_287286_(LootContextParams.f_81461_, _entity.m_9236_().m_8055_(_entity.m_20183_())).m_287289_(LootContextParams.f_81462_, _entity.m_9236_().m_7702_(_entity.m_20183_()))
							.m_287286_(LootContextParams.f_81463_, _entity instanceof Player _player ? _player.m_150109_().m_36056_() : _entity.m_21211_()).m_287286_(LootContextParams.f_81464_, 0f)
							.m_287239_(_entity instanceof Player _player ? _player.m_36336_() : 0).m_287235_(LootContextParamSets.f_81410_))) {
						if (world instanceof ServerLevel _level) {
							ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, itemstackiterator);
							entityToSpawn.m_32010_(10);
							_level.m_7967_(entityToSpawn);
						}
					}
				}
			}
			if (!(entity instanceof EnvoyEntity)) {
				// A rate of zero or less skips the implant roll entirely. Otherwise the rate
				// divided by 100 is compared against Math.random(), so the config value reads as a
				// percentage.
				if (ZoeConfigConfiguration.IMPLANTDROPRATE.get() > 0) {
					if (ZoeConfigConfiguration.IMPLANTDROPRATE.get() / 100 >= Math.random()) {
						// A random member of the zoe:implant item tag is picked. If the tag yields
						// nothing, the stack is made from Items.f_41852_.
						randImplant = new ItemStack(
								ForgeRegistries.ITEMS.tags().getTag(ItemTags.create(new ResourceLocation("zoe:implant"))).getRandomElement(RandomSource.m_216327_()).orElseGet(() -> Items.f_41852_));
						// reroll until the implant is not a hell implant
						while (randImplant.m_204117_(ItemTags.create(new ResourceLocation("zoe:implant_hell")))) {
							randImplant = new ItemStack(
									ForgeRegistries.ITEMS.tags().getTag(ItemTags.create(new ResourceLocation("zoe:implant"))).getRandomElement(RandomSource.m_216327_()).orElseGet(() -> Items.f_41852_));
						}
						// The base quality comes from the dying entity, the chosen implant and a
						// random integer from Mth.m_216263_ between 0 and 15.
						randImplant.m_41784_().m_128347_("zQuality", CybercraftingImplantQualityReturnProcedure.execute(entity, randImplant, Mth.m_216263_(RandomSource.m_216327_(), 0, 15)));
						// Bosses get the larger of a random 20 to 30 and four times the base
						// quality. For example, a base of 6 gives max(roll, 24), while a base of 9
						// gives 36.
						if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registries.f_256939_, new ResourceLocation("forge:bosses"))))
							randImplant.m_41784_().m_128347_("zQuality", Math.max(Mth.m_216263_(RandomSource.m_216327_(), 20, 30), randImplant.m_41784_().m_128459_("zQuality") * 4));
						// Humanity is computed after quality is final, so it reads the stack with
						// its final zQuality already set.
						randImplant.m_41784_().m_128347_("zHumanity", CybercraftImplantHumanityReturnProcedure.execute(randImplant));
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
}
