/*
 * Declares the mod's seventeen entity types in a deferred registry under the "zoe" namespace and
 * wires up their setup and attributes on the mod event bus. Each public field holds a
 * RegistryObject whose builder chain is configured when the class loads, but the EntityType itself
 * is only finished when the register fires, through the private register helper. The eleven
 * non-MISC types (monster, creature, water creature and ambient categories) get an init call
 * queued during common setup and an attribute set in registerAttributes. The six MISC types appear
 * in neither list. Both handlers call get() on these fields, so they rely on registration having
 * already happened.
 */
package net.ralsator.zoe.init;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.ralsator.zoe.entity.ArbiterEntity;
import net.ralsator.zoe.entity.AtrophyEntity;
import net.ralsator.zoe.entity.BiostationEntity;
import net.ralsator.zoe.entity.CyborgEntity;
import net.ralsator.zoe.entity.CycrawlerEntity;
import net.ralsator.zoe.entity.CyhoblinEntity;
import net.ralsator.zoe.entity.DeathProjectileEntity;
import net.ralsator.zoe.entity.EnvoyEntity;
import net.ralsator.zoe.entity.FyberEntity;
import net.ralsator.zoe.entity.IntrovercyEntity;
import net.ralsator.zoe.entity.IsolationEntity;
import net.ralsator.zoe.entity.MaliceEntity;
import net.ralsator.zoe.entity.MercyWaveEntity;
import net.ralsator.zoe.entity.PlasmanadeEntity;
import net.ralsator.zoe.entity.PortEntity;
import net.ralsator.zoe.entity.QuantumArcEntity;
import net.ralsator.zoe.entity.RejectionEntity;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ZoeModEntities {
	/**
	 * Every entry below is added to this register, so the ids become zoe:cyborg, zoe:mercy_wave
	 * and so on; no EntityType exists until the register is attached to an event bus and fires.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "zoe");
	/**
	 * A monster with velocity updates, a tracking range of 128 and an update interval of 3; the
	 * same chain shape repeats for the other non-MISC types, which differ in category, range and
	 * the two floats passed to m_20699_ last.
	 */
	public static final RegistryObject<EntityType<CyborgEntity>> CYBORG = register("cyborg",
			EntityType.Builder.<CyborgEntity>m_20704_(CyborgEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3).setCustomClientFactory(CyborgEntity::new).m_20699_(0.6f, 1.8f));
	/**
	 * The six MISC types (this one, ISOLATION, REJECTION, MALICE, DEATH, PLASMANADE) share one
	 * setup: range 64, update interval 1 and floats 0.5f, 0.5f; they set the client factory before
	 * the velocity flag, but the same options end up set as in the monster chains.
	 */
	public static final RegistryObject<EntityType<MercyWaveEntity>> MERCY_WAVE = register("mercy_wave",
			EntityType.Builder.<MercyWaveEntity>m_20704_(MercyWaveEntity::new, MobCategory.MISC).setCustomClientFactory(MercyWaveEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * BIOSTATION, INTROVERCY and ATROPHY use the largest tracking range here, 1024, which is eight
	 * times the 128 used by CYBORG.
	 */
	public static final RegistryObject<EntityType<BiostationEntity>> BIOSTATION = register("biostation",
			EntityType.Builder.<BiostationEntity>m_20704_(BiostationEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(1024).setUpdateInterval(3).setCustomClientFactory(BiostationEntity::new).m_20699_(1.4f, 1.2f));
	public static final RegistryObject<EntityType<FyberEntity>> FYBER = register("fyber",
			EntityType.Builder.<FyberEntity>m_20704_(FyberEntity::new, MobCategory.WATER_CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3).setCustomClientFactory(FyberEntity::new).m_20699_(1.2f, 0.8f));
	public static final RegistryObject<EntityType<CycrawlerEntity>> CYCRAWLER = register("cycrawler",
			EntityType.Builder.<CycrawlerEntity>m_20704_(CycrawlerEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(128).setUpdateInterval(3).setCustomClientFactory(CycrawlerEntity::new).m_20699_(1.6f, 1.0f));
	public static final RegistryObject<EntityType<IntrovercyEntity>> INTROVERCY = register("introvercy",
			EntityType.Builder.<IntrovercyEntity>m_20704_(IntrovercyEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(1024).setUpdateInterval(3).setCustomClientFactory(IntrovercyEntity::new).m_20699_(0.6f, 2.2f));
	public static final RegistryObject<EntityType<IsolationEntity>> ISOLATION = register("isolation",
			EntityType.Builder.<IsolationEntity>m_20704_(IsolationEntity::new, MobCategory.MISC).setCustomClientFactory(IsolationEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<RejectionEntity>> REJECTION = register("rejection",
			EntityType.Builder.<RejectionEntity>m_20704_(RejectionEntity::new, MobCategory.MISC).setCustomClientFactory(RejectionEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<MaliceEntity>> MALICE = register("malice",
			EntityType.Builder.<MaliceEntity>m_20704_(MaliceEntity::new, MobCategory.MISC).setCustomClientFactory(MaliceEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * ATROPHY is one of four builders, with ARBITER, PORT and CYHOBLIN, that also call m_20719_
	 * before m_20699_.
	 */
	public static final RegistryObject<EntityType<AtrophyEntity>> ATROPHY = register("atrophy",
			EntityType.Builder.<AtrophyEntity>m_20704_(AtrophyEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(1024).setUpdateInterval(3).setCustomClientFactory(AtrophyEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	/**
	 * Registered as MONSTER with range 512, so unlike the MISC types it also appears in the init
	 * and attribute lists below.
	 */
	public static final RegistryObject<EntityType<QuantumArcEntity>> QUANTUM_ARC = register("quantum_arc",
			EntityType.Builder.<QuantumArcEntity>m_20704_(QuantumArcEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(512).setUpdateInterval(3).setCustomClientFactory(QuantumArcEntity::new).m_20699_(0.1f, 1.0f));
	/**
	 * The registry id is "death", not the class name, so lookups by id must use that string.
	 */
	public static final RegistryObject<EntityType<DeathProjectileEntity>> DEATH = register("death",
			EntityType.Builder.<DeathProjectileEntity>m_20704_(DeathProjectileEntity::new, MobCategory.MISC).setCustomClientFactory(DeathProjectileEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<EnvoyEntity>> ENVOY = register("envoy",
			EntityType.Builder.<EnvoyEntity>m_20704_(EnvoyEntity::new, MobCategory.AMBIENT).setShouldReceiveVelocityUpdates(true).setTrackingRange(256).setUpdateInterval(3).setCustomClientFactory(EnvoyEntity::new).m_20699_(1.6f, 4.6f));
	public static final RegistryObject<EntityType<PlasmanadeEntity>> PLASMANADE = register("plasmanade",
			EntityType.Builder.<PlasmanadeEntity>m_20704_(PlasmanadeEntity::new, MobCategory.MISC).setCustomClientFactory(PlasmanadeEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<ArbiterEntity>> ARBITER = register("arbiter",
			EntityType.Builder.<ArbiterEntity>m_20704_(ArbiterEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(256).setUpdateInterval(3).setCustomClientFactory(ArbiterEntity::new).m_20719_().m_20699_(1.2f, 2.2f));
	public static final RegistryObject<EntityType<PortEntity>> PORT = register("port",
			EntityType.Builder.<PortEntity>m_20704_(PortEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(256).setUpdateInterval(3).setCustomClientFactory(PortEntity::new).m_20719_().m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<CyhoblinEntity>> CYHOBLIN = register("cyhoblin",
			EntityType.Builder.<CyhoblinEntity>m_20704_(CyhoblinEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(192).setUpdateInterval(3).setCustomClientFactory(CyhoblinEntity::new).m_20719_().m_20699_(0.4f, 0.6f));

	/**
	 * Wraps the builder's final m_20712_ call in a supplier, so the EntityType is built when the
	 * register fires rather than when this class loads; the same registryname string serves as the
	 * register key and as the argument to m_20712_.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> (EntityType<T>)entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * Runs once on common setup. Passing the init calls to enqueueWork makes them execute on the
	 * main thread after the parallel setup stage, not at the same time as other mods' setup. Only
	 * the eleven non-MISC types are initialised, in the same order as in registerAttributes.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		event.enqueueWork(() -> {
			CyborgEntity.init();
			BiostationEntity.init();
			FyberEntity.init();
			CycrawlerEntity.init();
			IntrovercyEntity.init();
			AtrophyEntity.init();
			QuantumArcEntity.init();
			EnvoyEntity.init();
			ArbiterEntity.init();
			PortEntity.init();
			CyhoblinEntity.init();
		});
	}

	/**
	 * Gives each non-MISC type its attribute set by finishing the builder from createAttributes
	 * with m_22265_. The get() calls are valid because this event fires after entity types are
	 * registered. The six MISC types receive no attributes.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(CYBORG.get(), CyborgEntity.createAttributes().m_22265_());
		event.put(BIOSTATION.get(), BiostationEntity.createAttributes().m_22265_());
		event.put(FYBER.get(), FyberEntity.createAttributes().m_22265_());
		event.put(CYCRAWLER.get(), CycrawlerEntity.createAttributes().m_22265_());
		event.put(INTROVERCY.get(), IntrovercyEntity.createAttributes().m_22265_());
		event.put(ATROPHY.get(), AtrophyEntity.createAttributes().m_22265_());
		event.put(QUANTUM_ARC.get(), QuantumArcEntity.createAttributes().m_22265_());
		event.put(ENVOY.get(), EnvoyEntity.createAttributes().m_22265_());
		event.put(ARBITER.get(), ArbiterEntity.createAttributes().m_22265_());
		event.put(PORT.get(), PortEntity.createAttributes().m_22265_());
		event.put(CYHOBLIN.get(), CyhoblinEntity.createAttributes().m_22265_());
	}
}
