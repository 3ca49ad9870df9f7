/*
 * Handles right-clicking a block with a fyber bucket. It places the default state of
 * Blocks.f_49990_ at the clicked position or the one above, releases a FYBER entity there, and
 * swaps the bucket for an Items.f_42446_ stack tagged zFyberBucketCancel. A bucket whose
 * zFyberHealth reads 0 gets a plainly spawned FYBER. Any other health rebuilds the entity from the
 * values FyberBucketFillProcedure writes into the bucket's tag: health, colour and seven stat
 * bonuses. The event handler calls the private execute with its event, the public overload passes
 * null instead, and this class never reads the event.
 */
package net.ralsator.zoe.procedures;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.entity.FyberEntity;
import net.ralsator.zoe.init.ZoeModAttributes;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.init.ZoeModItems;

@Mod.EventBusSubscriber
public class FyberBucketEmptyProcedure {
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// Returns early when the event's hand differs from the hand the entity's m_7655_ gives, so
		// only events whose hand matches it go on.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		// Block coordinates go in as doubles with the state of the clicked block;
		// BlockPos.m_274561_ turns them back into a position wherever one is needed.
		execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getLevel().m_8055_(event.getPos()), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; it passes null, which the private overload
	 * accepts.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
		execute(null, world, x, y, z, blockstate, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
		// A null entity ends the call before any block is placed or bucket used.
		if (entity == null)
			return;
		// yOff is only ever 0 or 1, and it shifts both the placed block and the spawn point, so
		// the two always share one position.
		double yOff = 0;
		ItemStack heldItem = ItemStack.f_41583_;
		ItemStack bucket = ItemStack.f_41583_;
		// The main-hand item is taken when it is a FYBER_BUCKET. Otherwise the off-hand item is
		// taken whatever it is, so a non-living entity or an unrelated off-hand item fails the
		// check below.
		heldItem = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == ZoeModItems.FYBER_BUCKET.get() ? (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_) : entity instanceof LivingEntity _entOffhand ? _entOffhand.m_21206_() : ItemStack.f_41583_;
		if ((heldItem.m_41720_() == ZoeModItems.FYBER_BUCKET.get())) {
			// When blockstate.m_247087_() is false, yOff becomes 1. Clicking at y = 64 then places
			// the block and spawns at y = 65; when it is true, the clicked position itself is
			// used.
			if (!blockstate.m_247087_()) {
				yOff = 1;
			}
			// The block is placed before the health check, so both spawn paths get the same block
			// at the same spot; flag 3 is passed to m_7731_.
			world.m_7731_(BlockPos.m_274561_(x, y + yOff, z), Blocks.f_49990_.m_49966_(), 3);
			// A zFyberHealth of exactly 0 selects the fresh-spawn path with default stats. Any
			// other value, negative ones included, takes the restore path and becomes the new
			// entity's health.
			if ((((heldItem).m_41784_().m_128459_("zFyberHealth")) == 0)) {
				// Spawning happens only on a ServerLevel; elsewhere the block is still placed and
				// the bucket still swapped.
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = ZoeModEntities.FYBER.get().m_262496_(_level, BlockPos.m_274561_(x, y + yOff, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						// The random float in [0, 1) times 360 gives a facing between 0 and 360
						// for m_146922_.
						entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360.0F);
					}
				}
			} else {
				if (world instanceof ServerLevel _level) {
					// m_262451_ gets null for its two optional arguments and false for the last
					// two. The entity is set up first and passed to _level.m_7967_ only at the end
					// of this block.
					Entity entityinstance = ZoeModEntities.FYBER.get().m_262451_(_level, null, null, BlockPos.m_274561_(x, y + yOff, z), MobSpawnType.MOB_SUMMONED, false, false);
					if (entityinstance != null) {
						entityinstance.m_146922_(world.m_213780_().m_188501_() * 360.0F);
						// The zSpawned persistent flag is set only on this restore path; the
						// fresh-spawn path never sets it.
						entityinstance.getPersistentData().m_128379_("zSpawned", true);
						if ((entityinstance instanceof LivingEntity _livEnt))
							_livEnt.m_21153_((float) (heldItem).m_41784_().m_128459_("zFyberHealth"));
						if ((entityinstance instanceof FyberEntity _datEntSetS))
							_datEntSetS.m_20088_().m_135381_(FyberEntity.DATA_color, (heldItem).m_41784_().m_128461_("zFyberColor"));
						// Each stat is reapplied as an ADDITION modifier under one shared UUID and
						// the name fyber_stat, added only when m_22109_ on an equal modifier is
						// false. For example, a bucket with zFyberPlating 2.0 adds 2.0 on top of
						// the PLATING base.
						if (!((LivingEntity) entityinstance).m_21051_(ZoeModAttributes.PLATING.get()).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", (heldItem).m_41784_().m_128459_("zFyberPlating"), AttributeModifier.Operation.ADDITION))) {
							((LivingEntity) entityinstance).m_21051_(ZoeModAttributes.PLATING.get())
									.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", (heldItem).m_41784_().m_128459_("zFyberPlating"), AttributeModifier.Operation.ADDITION));
						}
						// Same guard for Attributes.f_22281_, fed from zFyberDmg. The fill side
						// stored the current value minus the base, so a base of 3.0 plus a stored
						// 2.0 gives 5.0 again.
						if (!((LivingEntity) entityinstance).m_21051_(Attributes.f_22281_).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", (heldItem).m_41784_().m_128459_("zFyberDmg"), AttributeModifier.Operation.ADDITION))) {
							((LivingEntity) entityinstance).m_21051_(Attributes.f_22281_)
									.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", (heldItem).m_41784_().m_128459_("zFyberDmg"), AttributeModifier.Operation.ADDITION));
						}
						if (!((LivingEntity) entityinstance).m_21051_(Attributes.f_22279_).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", (heldItem).m_41784_().m_128459_("zFyberMove"), AttributeModifier.Operation.ADDITION))) {
							((LivingEntity) entityinstance).m_21051_(Attributes.f_22279_)
									.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", (heldItem).m_41784_().m_128459_("zFyberMove"), AttributeModifier.Operation.ADDITION));
						}
						if (!((LivingEntity) entityinstance).m_21051_(Attributes.f_22282_).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", (heldItem).m_41784_().m_128459_("zFyberKB"), AttributeModifier.Operation.ADDITION))) {
							((LivingEntity) entityinstance).m_21051_(Attributes.f_22282_)
									.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", (heldItem).m_41784_().m_128459_("zFyberKB"), AttributeModifier.Operation.ADDITION));
						}
						if (!((LivingEntity) entityinstance).m_21051_(Attributes.f_22284_).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", (heldItem).m_41784_().m_128459_("zFyberArmor"), AttributeModifier.Operation.ADDITION))) {
							((LivingEntity) entityinstance).m_21051_(Attributes.f_22284_)
									.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", (heldItem).m_41784_().m_128459_("zFyberArmor"), AttributeModifier.Operation.ADDITION));
						}
						// ForgeMod.SWIM_SPEED here and VOLT below use the same guard and UUID,
						// reading zFyberSwim and zFyberVolt.
						if (!((LivingEntity) entityinstance).m_21051_(ForgeMod.SWIM_SPEED.get()).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", (heldItem).m_41784_().m_128459_("zFyberSwim"), AttributeModifier.Operation.ADDITION))) {
							((LivingEntity) entityinstance).m_21051_(ForgeMod.SWIM_SPEED.get())
									.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", (heldItem).m_41784_().m_128459_("zFyberSwim"), AttributeModifier.Operation.ADDITION));
						}
						if (!((LivingEntity) entityinstance).m_21051_(ZoeModAttributes.VOLT.get()).m_22109_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", (heldItem).m_41784_().m_128459_("zFyberVolt"), AttributeModifier.Operation.ADDITION))) {
							((LivingEntity) entityinstance).m_21051_(ZoeModAttributes.VOLT.get())
									.m_22125_(new AttributeModifier(UUID.fromString("f1cfe02f-d5d8-48a4-828f-b5a2b0ea9ce7"), "fyber_stat", (heldItem).m_41784_().m_128459_("zFyberVolt"), AttributeModifier.Operation.ADDITION));
						}
						// Because m_7967_ comes last, health, colour, the zSpawned flag and every
						// modifier are already set when it is called.
						_level.m_7967_(entityinstance);
					}
				}
			}
			// The replacement Items.f_42446_ stack carries zFyberBucketCancel = true and is built
			// on every run that reaches here, on either side.
			bucket = new ItemStack(Items.f_42446_);
			(bucket).m_41784_().m_128379_("zFyberBucketCancel", (true));
			// The hand is chosen as heldItem was. If the main-hand item matches the bucket that
			// was used, the main hand receives the replacement; otherwise the off hand does.
			if ((heldItem.m_41720_()) == (entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_()) {
				if (entity instanceof LivingEntity _entity) {
					// The copy is forced to a count of 1, and it replaces the whole main-hand
					// stack.
					ItemStack _setstack = (bucket).m_41777_();
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
					// For players, the inventory's m_6596_ is called after the slot changes.
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
				// m_21011_ is called with the hand that received the item and true.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21011_(InteractionHand.MAIN_HAND, true);
			} else {
				// The off hand is replaced outright in the same way.
				if (entity instanceof LivingEntity _entity) {
					ItemStack _setstack = (bucket).m_41777_();
					_setstack.m_41764_(1);
					_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
					if (_entity instanceof Player _player)
						_player.m_150109_().m_6596_();
				}
				if (entity instanceof LivingEntity _entity)
					_entity.m_21011_(InteractionHand.OFF_HAND, true);
			}
		}
	}
}
