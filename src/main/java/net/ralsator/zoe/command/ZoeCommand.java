/*
 * Registers one command tree under the root literal "zoe" when the command registration event
 * fires. The tree has four branches: techne, with add, set and get for three stats; implant, with
 * generate and clear; software, with equip, equiphand and clear; and showimplantcooldown. Each
 * leaf runs the same preamble: it reads the source's level and position, and falls back to a fake
 * player on a server level when the source has no entity. It then hands the parsed context and
 * that entity to one procedure and returns 0. Brigadier parses arguments and tests requires
 * predicates before any leaf runs.
 */
package net.ralsator.zoe.command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.ralsator.zoe.procedures.ZoeImplantClearCommandProcedure;
import net.ralsator.zoe.procedures.ZoeImplantGenerateCommandProcedure;
import net.ralsator.zoe.procedures.ZoeShowImplantCooldownCommandProcedure;
import net.ralsator.zoe.procedures.ZoeSoftwareClearCommandProcedure;
import net.ralsator.zoe.procedures.ZoeSoftwareEquipCommandProcedure;
import net.ralsator.zoe.procedures.ZoeSoftwareEquipHandCommandProcedure;
import net.ralsator.zoe.procedures.ZoeTechneBiotechneAddProcedure;
import net.ralsator.zoe.procedures.ZoeTechneBiotechneGetProcedure;
import net.ralsator.zoe.procedures.ZoeTechneBiotechneSetProcedure;
import net.ralsator.zoe.procedures.ZoeTechneCybertechneAddProcedure;
import net.ralsator.zoe.procedures.ZoeTechneCybertechneGetProcedure;
import net.ralsator.zoe.procedures.ZoeTechneCybertechneSetProcedure;
import net.ralsator.zoe.procedures.ZoeTechneRobotechneAddProcedure;
import net.ralsator.zoe.procedures.ZoeTechneRobotechneGetProcedure;
import net.ralsator.zoe.procedures.ZoeTechneRobotechneSetProcedure;

/**
 * Registers the static handler with the Forge event bus, so registerCommand runs on each
 * RegisterCommandsEvent without an instance of this class.
 */
@Mod.EventBusSubscriber
public class ZoeCommand {
	/**
	 * Builds the whole tree again on every event, and binds the ItemArgument nodes to that event's
	 * build context.
	 */
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// A requires predicate gates its node and everything below it. Here it sits on each techne
		// add and set node and on the whole software branch. Techne get, both implant leaves and
		// showimplantcooldown carry no predicate, so any source reaches them.
		event.getDispatcher().register(Commands.m_82127_("zoe")
				.then(Commands.m_82127_("techne")
					.then(Commands.m_82127_("cybertechne")
						.then(Commands.m_82127_("add").requires(s -> s.m_6761_(2)).then(Commands.m_82129_("name", EntityArgument.m_91470_()).then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
							// Cybertechne add: amount is a double with no bounds, so zero and
							// negative values reach the procedure unchanged.
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							// A source with no entity, such as the server console, is given the
							// level's fake player instead. On a level that is not a ServerLevel,
							// the entity stays null and the procedure gets null.
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);

							// Add and set pass the level, the context and the entity, while the
							// get leaves pass only the context and the entity.
							ZoeTechneCybertechneAddProcedure.execute(world, arguments, entity);
							// The command always reports 0 as its result, whatever the procedure
							// did.
							return 0;
						}))))
						.then(Commands.m_82127_("set").requires(s -> s.m_6761_(2)).then(Commands.m_82129_("name", EntityArgument.m_91470_()).then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
							// Cybertechne set: same arguments and permission predicate as add, but
							// a different procedure.
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);

							ZoeTechneCybertechneSetProcedure.execute(world, arguments, entity);
							return 0;
						}))))
						.then(Commands.m_82127_("get").then(Commands.m_82129_("name", EntityArgument.m_91466_()).executes(arguments -> {
							// Cybertechne get: has no requires predicate, and its name uses a
							// different EntityArgument factory from add and set.
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);

							ZoeTechneCybertechneGetProcedure.execute(arguments, entity);
							return 0;
						}))))
					.then(Commands.m_82127_("robotechne")
						.then(Commands.m_82127_("add").requires(s -> s.m_6761_(2)).then(Commands.m_82129_("name", EntityArgument.m_91470_()).then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
							// Robotechne add: same shape as the cybertechne leaves, with the
							// robotechne procedures.
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);

							ZoeTechneRobotechneAddProcedure.execute(world, arguments, entity);
							return 0;
						}))))
						.then(Commands.m_82127_("set").requires(s -> s.m_6761_(2)).then(Commands.m_82129_("name", EntityArgument.m_91470_()).then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
							// Robotechne set: unbounded double amount, gated by the same predicate
							// as add.
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);

							ZoeTechneRobotechneSetProcedure.execute(world, arguments, entity);
							return 0;
						}))))
						.then(Commands.m_82127_("get").then(Commands.m_82129_("name", EntityArgument.m_91466_()).executes(arguments -> {
							// Robotechne get: open to any source, like the other get leaves.
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);

							ZoeTechneRobotechneGetProcedure.execute(arguments, entity);
							return 0;
						}))))
					.then(Commands.m_82127_("biotechne")
						.then(Commands.m_82127_("add").requires(s -> s.m_6761_(2)).then(Commands.m_82129_("name", EntityArgument.m_91470_()).then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
							// Biotechne add: the third copy of the add shape, calling the
							// biotechne procedure.
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);

							ZoeTechneBiotechneAddProcedure.execute(world, arguments, entity);
							return 0;
						}))))
						.then(Commands.m_82127_("set").requires(s -> s.m_6761_(2)).then(Commands.m_82129_("name", EntityArgument.m_91470_()).then(Commands.m_82129_("amount", DoubleArgumentType.doubleArg()).executes(arguments -> {
							// Biotechne set: gated by the same predicate as the other set leaves.
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);

							ZoeTechneBiotechneSetProcedure.execute(world, arguments, entity);
							return 0;
						}))))
						.then(Commands.m_82127_("get").then(Commands.m_82129_("name", EntityArgument.m_91466_()).executes(arguments -> {
							// Biotechne get: takes only a name, with no amount, and passes no
							// level to its procedure.
							Level world = arguments.getSource().getUnsidedLevel();
							double x = arguments.getSource().m_81371_().m_7096_();
							double y = arguments.getSource().m_81371_().m_7098_();
							double z = arguments.getSource().m_81371_().m_7094_();
							Entity entity = arguments.getSource().m_81373_();
							if (entity == null && world instanceof ServerLevel _servLevel)
								entity = FakePlayerFactory.getMinecraft(_servLevel);

							ZoeTechneBiotechneGetProcedure.execute(arguments, entity);
							return 0;
						})))))
				.then(Commands.m_82127_("implant")
					.then(Commands.m_82127_("generate").then(Commands.m_82129_("implant", ItemArgument.m_235279_(event.getBuildContext())).then(Commands.m_82129_("quality", DoubleArgumentType.doubleArg()).executes(arguments -> {
						// Implant generate takes no target. The item is parsed against the event's
						// build context, and quality is an unbounded double.
						Level world = arguments.getSource().getUnsidedLevel();
						double x = arguments.getSource().m_81371_().m_7096_();
						double y = arguments.getSource().m_81371_().m_7098_();
						double z = arguments.getSource().m_81371_().m_7094_();
						Entity entity = arguments.getSource().m_81373_();
						if (entity == null && world instanceof ServerLevel _servLevel)
							entity = FakePlayerFactory.getMinecraft(_servLevel);

						ZoeImplantGenerateCommandProcedure.execute(world, arguments, entity);
						return 0;
					}))))
					.then(Commands.m_82127_("clear").then(Commands.m_82129_("name", EntityArgument.m_91470_()).executes(arguments -> {
						// Implant clear takes only a target; no requires predicate guards it.
						Level world = arguments.getSource().getUnsidedLevel();
						double x = arguments.getSource().m_81371_().m_7096_();
						double y = arguments.getSource().m_81371_().m_7098_();
						double z = arguments.getSource().m_81371_().m_7094_();
						Entity entity = arguments.getSource().m_81373_();
						if (entity == null && world instanceof ServerLevel _servLevel)
							entity = FakePlayerFactory.getMinecraft(_servLevel);

						ZoeImplantClearCommandProcedure.execute(world, arguments, entity);
						return 0;
					}))))
				.then(Commands.m_82127_("software").requires(s -> s.m_6761_(2))
					.then(Commands.m_82127_("equip").then(Commands.m_82129_("name", EntityArgument.m_91470_()).then(Commands.m_82129_("item", ItemArgument.m_235279_(event.getBuildContext())).executes(arguments -> {
						// Software equip inherits the branch's predicate and takes a target
						// followed by an item.
						Level world = arguments.getSource().getUnsidedLevel();
						double x = arguments.getSource().m_81371_().m_7096_();
						double y = arguments.getSource().m_81371_().m_7098_();
						double z = arguments.getSource().m_81371_().m_7094_();
						Entity entity = arguments.getSource().m_81373_();
						if (entity == null && world instanceof ServerLevel _servLevel)
							entity = FakePlayerFactory.getMinecraft(_servLevel);

						ZoeSoftwareEquipCommandProcedure.execute(world, arguments, entity);
						return 0;
					}))))
					.then(Commands.m_82127_("equiphand").then(Commands.m_82129_("name", EntityArgument.m_91470_()).executes(arguments -> {
						// Software equiphand takes only a target and has no item argument.
						Level world = arguments.getSource().getUnsidedLevel();
						double x = arguments.getSource().m_81371_().m_7096_();
						double y = arguments.getSource().m_81371_().m_7098_();
						double z = arguments.getSource().m_81371_().m_7094_();
						Entity entity = arguments.getSource().m_81373_();
						if (entity == null && world instanceof ServerLevel _servLevel)
							entity = FakePlayerFactory.getMinecraft(_servLevel);

						ZoeSoftwareEquipHandCommandProcedure.execute(world, arguments, entity);
						return 0;
					})))
					.then(Commands.m_82127_("clear").then(Commands.m_82129_("name", EntityArgument.m_91470_()).executes(arguments -> {
						// Software clear takes only a target and inherits the branch's predicate.
						Level world = arguments.getSource().getUnsidedLevel();
						double x = arguments.getSource().m_81371_().m_7096_();
						double y = arguments.getSource().m_81371_().m_7098_();
						double z = arguments.getSource().m_81371_().m_7094_();
						Entity entity = arguments.getSource().m_81373_();
						if (entity == null && world instanceof ServerLevel _servLevel)
							entity = FakePlayerFactory.getMinecraft(_servLevel);

						ZoeSoftwareClearCommandProcedure.execute(world, arguments, entity);
						return 0;
					}))))
				.then(Commands.m_82127_("showimplantcooldown").then(Commands.m_82129_("cooldown", BoolArgumentType.bool()).executes(arguments -> {
					// Showimplantcooldown is the only leaf with a boolean argument. No target is
					// given, so the procedure receives the context and the source's entity, or the
					// fake player.
					Level world = arguments.getSource().getUnsidedLevel();
					double x = arguments.getSource().m_81371_().m_7096_();
					double y = arguments.getSource().m_81371_().m_7098_();
					double z = arguments.getSource().m_81371_().m_7094_();
					Entity entity = arguments.getSource().m_81373_();
					if (entity == null && world instanceof ServerLevel _servLevel)
						entity = FakePlayerFactory.getMinecraft(_servLevel);

					ZoeShowImplantCooldownCommandProcedure.execute(arguments, entity);
					// Like every other leaf, this one reports 0 regardless of what the procedure
					// did.
					return 0;
				}))));
	}
}
