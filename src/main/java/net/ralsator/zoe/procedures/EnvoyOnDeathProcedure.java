/*
 * Drops role-specific and repeated general loot when an envoy-type entity dies, spawning each
 * produced stack as an item entity at the given x, y, z. The single execute method returns early
 * on a null entity, when world.m_5776_() holds, or for a TamableAnimal whose m_21824_() is true.
 * After that it drops nothing unless two game rules are both on. It then rolls the ambassador,
 * mediator and deputy tables once each for whichever EnvoyEntity data flags are set, and finally
 * rolls the mechanical table rand times. The four loot blocks share one layout, so any change to
 * parameter building or spawning must be copied to each.
 */
package net.ralsator.zoe.procedures;

import it.unimi.dsi.fastutil.objects.ObjectListIterator;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.storage.loot.LootDataType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.ralsator.zoe.entity.EnvoyEntity;

public class EnvoyOnDeathProcedure {
	/**
	 * x, y and z serve only as the spawn point of the drops; the loot parameters take the entity's
	 * own position and level instead.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		ItemStack randImplant = ItemStack.f_41583_;
		double rand = 0;
		double randQual = 0;
		if (world.m_5776_())
			return;
		if ((entity instanceof TamableAnimal _tamIsTamed && _tamIsTamed.m_21824_())) {
			return;
		}
		// If either of the two game rules read from m_5470_() is false, the method ends with no
		// drops at all, the mechanical ones included.
		if (world.m_6106_().m_5470_().m_46207_(GameRules.f_46137_) && world.m_6106_().m_5470_().m_46207_(GameRules.f_46135_)) {
			// rand sets how many mechanical rolls happen at the end; it is a whole number drawn
			// between 2 and 5, for example 4.
			rand = Mth.m_216271_(RandomSource.m_216327_(), 2, 5);
			// Each role test yields false for any entity that is not an EnvoyEntity, so such an
			// entity still gets the mechanical rolls but no role table. The three flags are
			// checked independently, so an envoy with several set rolls each matching table once,
			// in the order ambassador, mediator, deputy.
			if (entity instanceof EnvoyEntity _datEntI ? _datEntI.m_20088_().m_135370_(EnvoyEntity.DATA_ambassador) : false) {
				// ambassadors roll the mechanical table three times as often
				rand = rand * 3;
				{
					// The builder below casts m_9236_() to ServerLevel, and this guard lets it run
					// only when m_5776_() is false on that level and m_20194_() is non-null;
					// otherwise the table is skipped without error.
					if (entity instanceof LivingEntity _live && !_live.m_9236_().m_5776_() && _live.m_20194_() != null) {
						LootTable loottable = _live.m_20194_().m_278653_().m_278789_(LootDataType.f_278413_, new ResourceLocation("zoe:entities/ambassador"));
						// Parameters come from the dying entity: itself, the m_21188_() result
						// only when it is a Player (null otherwise), and three source values from
						// m_21225_(), or from m_269291_().m_269264_() when that is null so none is
						// read off a null. It also adds its position, block state and block entity
						// at its block position, an item from the player inventory or m_21211_(),
						// 0f, and an m_287239_ float that is 0 unless it is a Player.
						LootParams.Builder lootParamsBuilder = (new LootParams.Builder((ServerLevel) _live.m_9236_())).m_287286_(LootContextParams.f_81455_, _live)
								.m_287289_(LootContextParams.f_81456_, _live.m_21188_() instanceof Player _player ? _player : null)
								.m_287286_(LootContextParams.f_81457_, _live.m_21225_() == null ? _live.m_269291_().m_269264_() : _live.m_21225_())
								.m_287289_(LootContextParams.f_81458_, _live.m_21225_() == null ? _live.m_269291_().m_269264_().m_7639_() : _live.m_21225_().m_7639_())
								.m_287289_(LootContextParams.f_81459_, _live.m_21225_() == null ? _live.m_269291_().m_269264_().m_7640_() : _live.m_21225_().m_7640_())
								.m_287286_(LootContextParams.f_81460_, _live.m_20182_())
								.m_287286_(LootContextParams.f_81461_, _live.m_9236_().m_8055_(_live.m_20183_()))
								.m_287289_(LootContextParams.f_81462_, _live.m_9236_().m_7702_(_live.m_20183_()))
								.m_287286_(LootContextParams.f_81463_, _live instanceof Player _entGetArmor ? _entGetArmor.m_150109_().m_36056_() : _live.m_21211_()).m_287286_(LootContextParams.f_81464_, 0f)
								.m_287239_((float) (_live instanceof Player _lvLevel ? _lvLevel.m_36336_() : 0));
						// The table is resolved against the built parameters with set f_81410_,
						// and the returned stacks are walked in order.
						ObjectListIterator iterator = loottable.m_287195_(lootParamsBuilder.m_287235_(LootContextParamSets.f_81410_)).iterator();
						while (iterator.hasNext()) {
							ItemStack itemstack = (ItemStack) iterator.next();
							if (world instanceof ServerLevel _level) {
								// Each stack becomes its own ItemEntity at x, y, z, gets
								// m_32010_(10) and is then added to the level; if world is not a
								// ServerLevel nothing is spawned for it.
								ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, itemstack);
								entityToSpawn.m_32010_(10);
								_level.m_7967_(entityToSpawn);
							}
						}
					}
				}
			}
			// Mediator drops are independent of the ambassador flag and leave rand unchanged.
			if (entity instanceof EnvoyEntity _datEntI ? _datEntI.m_20088_().m_135370_(EnvoyEntity.DATA_mediator) : false) {
				{
					if (entity instanceof LivingEntity _live && !_live.m_9236_().m_5776_() && _live.m_20194_() != null) {
						LootTable loottable = _live.m_20194_().m_278653_().m_278789_(LootDataType.f_278413_, new ResourceLocation("zoe:entities/mediator"));
						LootParams.Builder lootParamsBuilder = (new LootParams.Builder((ServerLevel) _live.m_9236_())).m_287286_(LootContextParams.f_81455_, _live)
								.m_287289_(LootContextParams.f_81456_, _live.m_21188_() instanceof Player _player ? _player : null)
								.m_287286_(LootContextParams.f_81457_, _live.m_21225_() == null ? _live.m_269291_().m_269264_() : _live.m_21225_())
								.m_287289_(LootContextParams.f_81458_, _live.m_21225_() == null ? _live.m_269291_().m_269264_().m_7639_() : _live.m_21225_().m_7639_())
								.m_287289_(LootContextParams.f_81459_, _live.m_21225_() == null ? _live.m_269291_().m_269264_().m_7640_() : _live.m_21225_().m_7640_())
								.m_287286_(LootContextParams.f_81460_, _live.m_20182_())
								.m_287286_(LootContextParams.f_81461_, _live.m_9236_().m_8055_(_live.m_20183_()))
								.m_287289_(LootContextParams.f_81462_, _live.m_9236_().m_7702_(_live.m_20183_()))
								.m_287286_(LootContextParams.f_81463_, _live instanceof Player _entGetArmor ? _entGetArmor.m_150109_().m_36056_() : _live.m_21211_()).m_287286_(LootContextParams.f_81464_, 0f)
								.m_287239_((float) (_live instanceof Player _lvLevel ? _lvLevel.m_36336_() : 0));
						ObjectListIterator iterator = loottable.m_287195_(lootParamsBuilder.m_287235_(LootContextParamSets.f_81410_)).iterator();
						while (iterator.hasNext()) {
							ItemStack itemstack = (ItemStack) iterator.next();
							if (world instanceof ServerLevel _level) {
								ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, itemstack);
								entityToSpawn.m_32010_(10);
								_level.m_7967_(entityToSpawn);
							}
						}
					}
				}
			}
			if (entity instanceof EnvoyEntity _datEntI ? _datEntI.m_20088_().m_135370_(EnvoyEntity.DATA_deputy) : false) {
				{
					if (entity instanceof LivingEntity _live && !_live.m_9236_().m_5776_() && _live.m_20194_() != null) {
						LootTable loottable = _live.m_20194_().m_278653_().m_278789_(LootDataType.f_278413_, new ResourceLocation("zoe:entities/deputy"));
						LootParams.Builder lootParamsBuilder = (new LootParams.Builder((ServerLevel) _live.m_9236_())).m_287286_(LootContextParams.f_81455_, _live)
								.m_287289_(LootContextParams.f_81456_, _live.m_21188_() instanceof Player _player ? _player : null)
								.m_287286_(LootContextParams.f_81457_, _live.m_21225_() == null ? _live.m_269291_().m_269264_() : _live.m_21225_())
								.m_287289_(LootContextParams.f_81458_, _live.m_21225_() == null ? _live.m_269291_().m_269264_().m_7639_() : _live.m_21225_().m_7639_())
								.m_287289_(LootContextParams.f_81459_, _live.m_21225_() == null ? _live.m_269291_().m_269264_().m_7640_() : _live.m_21225_().m_7640_())
								.m_287286_(LootContextParams.f_81460_, _live.m_20182_())
								.m_287286_(LootContextParams.f_81461_, _live.m_9236_().m_8055_(_live.m_20183_()))
								.m_287289_(LootContextParams.f_81462_, _live.m_9236_().m_7702_(_live.m_20183_()))
								.m_287286_(LootContextParams.f_81463_, _live instanceof Player _entGetArmor ? _entGetArmor.m_150109_().m_36056_() : _live.m_21211_()).m_287286_(LootContextParams.f_81464_, 0f)
								.m_287239_((float) (_live instanceof Player _lvLevel ? _lvLevel.m_36336_() : 0));
						ObjectListIterator iterator = loottable.m_287195_(lootParamsBuilder.m_287235_(LootContextParamSets.f_81410_)).iterator();
						while (iterator.hasNext()) {
							ItemStack itemstack = (ItemStack) iterator.next();
							if (world instanceof ServerLevel _level) {
								ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, itemstack);
								entityToSpawn.m_32010_(10);
								_level.m_7967_(entityToSpawn);
							}
						}
					}
				}
			}
			{
				{
					// one roll of the mechanical table per point of rand
					int _forLoop3InitVal = 0;
					// rand is always a whole number here, so the cast loses nothing. Trace: a draw
					// of 4 gives 4 passes, or 12 for an ambassador. Each pass repeats the table
					// lookup and parameter build, so every pass is a separate roll of
					// zoe:entities/mechanical whose stacks all spawn.
					for (int index0 = _forLoop3InitVal; index0 < (int) rand; index0++) {
						{
							// The loop runs even if this same guard skipped the role blocks; each
							// pass then re-checks it and does nothing.
							if (entity instanceof LivingEntity _live && !_live.m_9236_().m_5776_() && _live.m_20194_() != null) {
								LootTable loottable = _live.m_20194_().m_278653_().m_278789_(LootDataType.f_278413_, new ResourceLocation("zoe:entities/mechanical"));
								LootParams.Builder lootParamsBuilder = (new LootParams.Builder((ServerLevel) _live.m_9236_())).m_287286_(LootContextParams.f_81455_, _live)
										.m_287289_(LootContextParams.f_81456_, _live.m_21188_() instanceof Player _player ? _player : null)
										.m_287286_(LootContextParams.f_81457_, _live.m_21225_() == null ? _live.m_269291_().m_269264_() : _live.m_21225_())
										.m_287289_(LootContextParams.f_81458_, _live.m_21225_() == null ? _live.m_269291_().m_269264_().m_7639_() : _live.m_21225_().m_7639_())
										.m_287289_(LootContextParams.f_81459_,
												_live.m_21225_() == null ? _live.m_269291_().m_269264_().m_7640_() : _live.m_21225_().m_7640_())
										.m_287286_(LootContextParams.f_81460_, _live.m_20182_())
										.m_287286_(LootContextParams.f_81461_, _live.m_9236_().m_8055_(_live.m_20183_()))
										.m_287289_(LootContextParams.f_81462_, _live.m_9236_().m_7702_(_live.m_20183_()))
										.m_287286_(LootContextParams.f_81463_, _live instanceof Player _entGetArmor ? _entGetArmor.m_150109_().m_36056_() : _live.m_21211_())
										.m_287286_(LootContextParams.f_81464_, 0f).m_287239_((float) (_live instanceof Player _lvLevel ? _lvLevel.m_36336_() : 0));
								ObjectListIterator iterator = loottable.m_287195_(lootParamsBuilder.m_287235_(LootContextParamSets.f_81410_)).iterator();
								while (iterator.hasNext()) {
									ItemStack itemstack = (ItemStack) iterator.next();
									if (world instanceof ServerLevel _level) {
										ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, itemstack);
										entityToSpawn.m_32010_(10);
										_level.m_7967_(entityToSpawn);
									}
								}
							}
						}
					}
				}
			}
		}
	}
}
