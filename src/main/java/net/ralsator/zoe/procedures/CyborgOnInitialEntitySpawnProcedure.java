/*
 * Gives each cyborg, once on its first join where m_5776_ is false, a biome-based variant and
 * randomised stat bonuses. The event handler passes the joining entity and its own coordinates to
 * the private execute, which also backs a public overload that passes no event. That method picks
 * a variant from the biome at the spawn position and adds attribute modifiers scaled by the
 * MECHANICALMOBSTATSCALING config value. It may also hand out a weapon, a psycho flag or a full
 * armour set, then calls CyborgTraitSelectorProcedure and sets the zSpawned persistent flag so
 * that later joins skip all of it.
 */
package net.ralsator.zoe.procedures;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.configuration.ZoeConfigConfiguration;
import net.ralsator.zoe.entity.CyborgEntity;
import net.ralsator.zoe.init.ZoeModAttributes;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class CyborgOnInitialEntitySpawnProcedure {
	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		// Every entity joining a level reaches here, and the CyborgEntity check inside execute
		// filters out the rest.
		execute(event, event.getLevel(), event.getEntity().m_20185_(), event.getEntity().m_20186_(), event.getEntity().m_20189_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Entry for callers that have no event to pass; null is accepted for the event parameter.
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double scaling = 0;
		double mod1 = 0;
		double mod2 = 0;
		double mod3 = 0;
		double mod4 = 0;
		double mod5 = 0;
		double mod6 = 0;
		double acc = 0;
		if (entity instanceof CyborgEntity) {
			// The body runs only while m_5776_ is false and the persistent zSpawned flag is
			// absent. Because the flag is written at the very end, a cyborg that joins again keeps
			// the rolls of its first pass instead of being rolled anew.
			if (!world.m_5776_() && !entity.getPersistentData().m_128471_("zSpawned")) {
				// Multiplier applied to every random roll below: with scaling 0.5 a plating roll
				// of 20 becomes 10, and with 0 every modifier amount becomes zero.
				scaling = (double) (ZoeConfigConfiguration.MECHANICALMOBSTATSCALING.get()).doubleValue();
				// Biome variant: cold biomes give snow, hot savanna/badlands/desert give desert, jungles and swamps give jungle
				if (world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203334_().m_47554_() * 100 < 0.15) {
					// Snow branch, taken when the biome value from m_47554_ times 100 is below
					// 0.15; for example 0.001 × 100 = 0.1 qualifies. The variant string goes into
					// CyborgEntity.DATA_type, and the three branches are exclusive, so a cyborg
					// gets at most one variant and none outside these biomes.
					if (entity instanceof CyborgEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(CyborgEntity.DATA_type, ("snow"));
					// Each modifier is added with m_22125_ only when m_22109_ returns false. The
					// amount is rolled once for the check and again for the added modifier, so the
					// stored amount comes from the second roll, here 0.4 to 1.1 times scaling
					// under MULTIPLY_TOTAL.
					if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get()).m_22109_(
							new AttributeModifier(UUID.fromString("010784b7-32b9-4661-b3f3-758844165990"), "snowborg", Mth.m_216263_(RandomSource.m_216327_(), 0.4, 1.1) * scaling, AttributeModifier.Operation.MULTIPLY_TOTAL))) {
						((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get()).m_22125_(
								new AttributeModifier(UUID.fromString("010784b7-32b9-4661-b3f3-758844165990"), "snowborg", Mth.m_216263_(RandomSource.m_216327_(), 0.4, 1.1) * scaling, AttributeModifier.Operation.MULTIPLY_TOTAL));
					}
					// DISCHARGE gets a flat ADDITION of 4 to 8 before scaling; the desert and
					// jungle branches reuse this UUID on the same attribute with higher ranges.
					if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get()).m_22109_(
							new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "snowborg", Mth.m_216263_(RandomSource.m_216327_(), 4, 8) * scaling, AttributeModifier.Operation.ADDITION))) {
						((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get()).m_22125_(
								new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "snowborg", Mth.m_216263_(RandomSource.m_216327_(), 4, 8) * scaling, AttributeModifier.Operation.ADDITION));
					}
				} else if ((world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203656_(TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("minecraft:is_savanna")))
						|| world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203656_(TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("minecraft:is_badlands")))
						|| world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation(("desert"))))
						&& world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203334_().m_47554_() * 100 > 1.5) {
					// Desert branch: needs a savanna or badlands tag or the desert biome, and the
					// temperature value times 100 above 1.5. A value of 2.0 gives 200 and
					// qualifies, while 0.01 gives 1 and falls through to the jungle test.
					if (entity instanceof CyborgEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(CyborgEntity.DATA_type, ("desert"));
					// One UUID is used here on two different attribute instances,
					// Attributes.f_22281_ and f_22279_.
					if (!((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22109_(
							new AttributeModifier(UUID.fromString("010784b7-32b9-4661-b3f3-758844165990"), "desborg", Mth.m_216263_(RandomSource.m_216327_(), 0.4, 1.1) * scaling, AttributeModifier.Operation.MULTIPLY_TOTAL))) {
						((LivingEntity) entity).m_21051_(Attributes.f_22281_).m_22125_(
								new AttributeModifier(UUID.fromString("010784b7-32b9-4661-b3f3-758844165990"), "desborg", Mth.m_216263_(RandomSource.m_216327_(), 0.4, 1.1) * scaling, AttributeModifier.Operation.MULTIPLY_TOTAL));
					}
					// With scaling 1, a draw of 0.5 multiplies the attribute's total by 1.5 under
					// MULTIPLY_TOTAL.
					if (!((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22109_(
							new AttributeModifier(UUID.fromString("010784b7-32b9-4661-b3f3-758844165990"), "desborg", Mth.m_216263_(RandomSource.m_216327_(), 0.25, 0.75) * scaling, AttributeModifier.Operation.MULTIPLY_TOTAL))) {
						((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22125_(
								new AttributeModifier(UUID.fromString("010784b7-32b9-4661-b3f3-758844165990"), "desborg", Mth.m_216263_(RandomSource.m_216327_(), 0.25, 0.75) * scaling, AttributeModifier.Operation.MULTIPLY_TOTAL));
					}
					// The desert DISCHARGE range is 6 to 10, above the snow range of 4 to 8.
					if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get()).m_22109_(
							new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "desborg", Mth.m_216263_(RandomSource.m_216327_(), 6, 10) * scaling, AttributeModifier.Operation.ADDITION))) {
						((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get()).m_22125_(
								new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "desborg", Mth.m_216263_(RandomSource.m_216327_(), 6, 10) * scaling, AttributeModifier.Operation.ADDITION));
					}
				} else if (world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203656_(TagKey.m_203882_(Registries.f_256952_, new ResourceLocation("minecraft:is_jungle")))
						|| world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation(("swamp"))) || world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation(("mangrove_swamp")))) {
					// Jungle branch: any biome tagged is_jungle, or the swamp or mangrove_swamp
					// biome, with no temperature condition.
					if (entity instanceof CyborgEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(CyborgEntity.DATA_type, ("jungle"));
					// VOLT and DISCHARGE share one UUID in this branch, each on its own attribute.
					if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.VOLT.get()).m_22109_(
							new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "jungborg", Mth.m_216263_(RandomSource.m_216327_(), 1, 8) * scaling, AttributeModifier.Operation.ADDITION))) {
						((LivingEntity) entity).m_21051_(ZoeModAttributes.VOLT.get()).m_22125_(
								new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "jungborg", Mth.m_216263_(RandomSource.m_216327_(), 1, 8) * scaling, AttributeModifier.Operation.ADDITION));
					}
					// This is the highest DISCHARGE range of the three variants, 9 to 12 before
					// scaling.
					if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get()).m_22109_(
							new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "jungborg", Mth.m_216263_(RandomSource.m_216327_(), 9, 12) * scaling, AttributeModifier.Operation.ADDITION))) {
						((LivingEntity) entity).m_21051_(ZoeModAttributes.DISCHARGE.get()).m_22125_(
								new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "jungborg", Mth.m_216263_(RandomSource.m_216327_(), 9, 12) * scaling, AttributeModifier.Operation.ADDITION));
					}
				}
				// These common rolls apply to every cyborg, whether or not a variant matched;
				// integer rolls from m_216271_ and double rolls from m_216263_ are both multiplied
				// by scaling.
				mod1 = Mth.m_216271_(RandomSource.m_216327_(), 10, 25) * scaling;
				mod2 = Mth.m_216271_(RandomSource.m_216327_(), 1, 4) * scaling;
				mod3 = Mth.m_216263_(RandomSource.m_216327_(), 0.01, 0.125) * scaling;
				// mod4 can be negative: with scaling 1, a draw of -0.6 lowers Attributes.f_22282_
				// by 0.6.
				mod4 = Mth.m_216263_(RandomSource.m_216327_(), -1, 1) * scaling;
				mod5 = Mth.m_216271_(RandomSource.m_216327_(), 5, 30) * scaling;
				mod6 = Mth.m_216263_(RandomSource.m_216327_(), 5, 10) * scaling;
				// All six common modifiers share the name cyborg_stat and one UUID, each on a
				// different attribute. This additive PLATING bonus sits beside the snow
				// MULTIPLY_TOTAL modifier, which uses another UUID.
				if (!((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get())
						.m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cyborg_stat", mod1, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(ZoeModAttributes.PLATING.get())
							.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cyborg_stat", mod1, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(Attributes.f_22281_)
						.m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cyborg_stat", mod2, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(Attributes.f_22281_)
							.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cyborg_stat", mod2, AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(Attributes.f_22279_)
						.m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cyborg_stat", mod3, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(Attributes.f_22279_).m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cyborg_stat", mod3,
							AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(Attributes.f_22282_)
						.m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cyborg_stat", mod4, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(Attributes.f_22282_).m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cyborg_stat", mod4,
							AttributeModifier.Operation.ADDITION));
				}
				if (!((LivingEntity) entity).m_21051_(Attributes.f_22284_)
						.m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cyborg_stat", mod5, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(Attributes.f_22284_).m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cyborg_stat", mod5,
							AttributeModifier.Operation.ADDITION));
				}
				// mod6, rolled from 5 to 10 and scaled, is added to ForgeMod.SWIM_SPEED.
				if (!((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get())
						.m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cyborg_stat", mod6, AttributeModifier.Operation.ADDITION))) {
					((LivingEntity) entity).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "cyborg_stat", mod6,
							AttributeModifier.Operation.ADDITION));
				}
				// The weapon rolls happen only when the stack from m_21205_ has the same item as
				// ItemStack.f_41583_; an entity whose stack holds another item is left as it is.
				if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_())) {
					// Three chained rolls: Excalibure on a 1 from 1–30, otherwise cyberdrunk on a
					// second 1 from 1–30, otherwise the welder on a 1 from 1–10. Each success also
					// sets zSpecialCyborg.
					if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 30)) {
						if (entity instanceof LivingEntity _entity) {
							ItemStack _setstack = new ItemStack(ZoeModItems.EXCALIBURE.get());
							_setstack.m_41764_(1);
							// The stack goes into the main hand, and the inventory call that
							// follows is reached only for Player instances.
							_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
							if (_entity instanceof Player _player)
								_player.m_150109_().m_6596_();
						}
						entity.getPersistentData().m_128379_("zSpecialCyborg", true);
					} else if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 30)) {
						if (entity instanceof LivingEntity _entity) {
							ItemStack _setstack = new ItemStack(ZoeModItems.CYBERDRUNK.get());
							_setstack.m_41764_(1);
							_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
							if (_entity instanceof Player _player)
								_player.m_150109_().m_6596_();
						}
						entity.getPersistentData().m_128379_("zSpecialCyborg", true);
					} else if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 10)) {
						if (entity instanceof LivingEntity _entity) {
							ItemStack _setstack = new ItemStack(ZoeModItems.THE_WELDER.get());
							_setstack.m_41764_(1);
							_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
							if (_entity instanceof Player _player)
								_player.m_150109_().m_6596_();
						}
						entity.getPersistentData().m_128379_("zSpecialCyborg", true);
					}
				}
				// The upper bound is PSYCHOCYBORGCHANCE cast to int, so a config value of 20.7
				// gives a 1 in 20 roll. This roll is independent of the weapon rolls, so one
				// cyborg can get both.
				if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, (int) (ZoeConfigConfiguration.PSYCHOCYBORGCHANCE.get()).doubleValue())) {
					entity.getPersistentData().m_128379_("zCyborgPsycho", true);
				}
				// The armour set is given on a 1 from 1–15, and only if the stacks m_6844_ returns
				// for all four slots hold the item of ItemStack.f_41583_. An entity with any one
				// slot holding another item gets nothing.
				if (1 == Mth.m_216271_(RandomSource.m_216327_(), 1, 15) && (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()
						&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()
						&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.LEGS) : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()
						&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.FEET) : ItemStack.f_41583_).m_41720_() == ItemStack.f_41583_.m_41720_()) {
					{
						Entity _entity = entity;
						if (_entity instanceof Player _player) {
							// For a Player, armour list indices 3, 2, 1 and 0 take head, chest,
							// legs and feet in turn; other living entities go through m_8061_ with
							// the matching EquipmentSlot.
							_player.m_150109_().f_35975_.set(3, new ItemStack(ZoeModItems.SENTRESS_HELMET.get()));
							_player.m_150109_().m_6596_();
						} else if (_entity instanceof LivingEntity _living)
							_living.m_8061_(EquipmentSlot.HEAD, new ItemStack(ZoeModItems.SENTRESS_HELMET.get()));
					}
					{
						Entity _entity = entity;
						if (_entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set(2, new ItemStack(ZoeModItems.SENTRESS_CHESTPLATE.get()));
							_player.m_150109_().m_6596_();
						} else if (_entity instanceof LivingEntity _living)
							_living.m_8061_(EquipmentSlot.CHEST, new ItemStack(ZoeModItems.SENTRESS_CHESTPLATE.get()));
					}
					{
						Entity _entity = entity;
						if (_entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set(1, new ItemStack(ZoeModItems.SENTRESS_LEGGINGS.get()));
							_player.m_150109_().m_6596_();
						} else if (_entity instanceof LivingEntity _living)
							_living.m_8061_(EquipmentSlot.LEGS, new ItemStack(ZoeModItems.SENTRESS_LEGGINGS.get()));
					}
					{
						Entity _entity = entity;
						if (_entity instanceof Player _player) {
							_player.m_150109_().f_35975_.set(0, new ItemStack(ZoeModItems.SENTRESS_BOOTS.get()));
							_player.m_150109_().m_6596_();
						} else if (_entity instanceof LivingEntity _living)
							_living.m_8061_(EquipmentSlot.FEET, new ItemStack(ZoeModItems.SENTRESS_BOOTS.get()));
					}
					// Marks the armour wearer with the same zSpecialCyborg flag that the weapon
					// rolls set.
					entity.getPersistentData().m_128379_("zSpecialCyborg", true);
				}
				// Called only after all modifiers, equipment and flags above are in place.
				CyborgTraitSelectorProcedure.execute(entity);
				// This runs after every modifier has been added. The -1 fallback is never reached,
				// because the pattern and the cast above both already require a LivingEntity.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21153_((float) (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1));
				// Set last; this flag is the only guard against rolling everything again on a
				// later join.
				entity.getPersistentData().m_128379_("zSpawned", true);
			}
		}
	}
}
