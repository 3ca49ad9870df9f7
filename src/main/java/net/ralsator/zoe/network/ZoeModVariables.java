/*
 * Keeps per-player state as a Forge capability attached to real players: eighteen implant item
 * slots, four double levels, several flags, a software stack, a block state and a UUID string. It
 * saves that state to NBT, carries it over when a player entity is cloned, and sends it to the
 * owning client. The outer class's setup handlers register the sync message and the capability
 * class. Login, respawn and dimension-change events call syncPlayerVariables, which packs writeNBT
 * output into a packet. The client handler rebuilds the packet into a fresh PlayerVariables and
 * copies each field into the local player's capability. A world-level SavedData holding one string
 * lives here too, with a separate client-side instance.
 */
package net.ralsator.zoe.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;
import net.ralsator.zoe.ZoeMod;

/**
 * Listens on the mod event bus, so the two init methods get the setup and capability-registration
 * events rather than in-game events.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ZoeModVariables {
	public static String implantConfigPath = "/config/zoe/implants";
	public static String enhancerConfigPath = "/config/zoe/enhancers";

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// The three method references tell the channel how to write a PlayerVariablesSyncMessage,
		// rebuild it from a buffer and apply it on arrival.
		ZoeMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		// Registering the class is what lets PLAYER_VARIABLES_CAPABILITY, obtained through
		// CapabilityManager.get, be used for attaching and lookups.
		event.register(PlayerVariables.class);
	}

	/**
	 * Has no bus argument, so unlike the outer class these handlers receive game events such as
	 * login, respawn and clone.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Syncs only when m_5776_ on the entity's m_9236_ result is false. If the player lacks
			// the capability, orElse sends a freshly built instance holding the field defaults
			// instead of failing.
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			// Respawning produces a new player entity, so its values are sent again under the same
			// guard as on login.
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
			// Sends the values again after a dimension change, under the same guard as on login.
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// revive() makes the old entity's capabilities readable again; without it the lookup
			// below could fall back to a blank PlayerVariables and the clone would lose every
			// value.
			event.getOriginal().revive();
			PlayerVariables original = ((PlayerVariables) event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			PlayerVariables clone = ((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			// Plain assignment, so the new instance shares the same ItemStack, BlockState and
			// String objects as the old one rather than copies.
			clone.implant0 = original.implant0;
			clone.implant1 = original.implant1;
			clone.implant2 = original.implant2;
			clone.implant3 = original.implant3;
			clone.implant4 = original.implant4;
			clone.implant5 = original.implant5;
			clone.implant6 = original.implant6;
			clone.implant7 = original.implant7;
			clone.implant8 = original.implant8;
			clone.implant9 = original.implant9;
			clone.implant10 = original.implant10;
			clone.implant11 = original.implant11;
			clone.implant12 = original.implant12;
			clone.implant13 = original.implant13;
			clone.implant14 = original.implant14;
			clone.implant15 = original.implant15;
			clone.implant16 = original.implant16;
			clone.implant17 = original.implant17;
			clone.cybertechne = original.cybertechne;
			clone.armatechne = original.armatechne;
			clone.biotechne = original.biotechne;
			clone.robotechne = original.robotechne;
			clone.walkMode = original.walkMode;
			clone.implantCooldownMessage = original.implantCooldownMessage;
			clone.software = original.software;
			clone.currentCyberstation = original.currentCyberstation;
			clone.viewImplantPlayerUUID = original.viewImplantPlayerUUID;
			clone.hasImplant = original.hasImplant;
			// attackSweepTicker is carried over only when the clone is not caused by death; after
			// a death the new instance keeps its starting value of 0.0.
			if (!event.isWasDeath()) {
				clone.attackSweepTicker = original.attackSweepTicker;
			}
		}
	}

	/**
	 * The anonymous CapabilityToken subclass keeps the generic type PlayerVariables, so
	 * CapabilityManager.get can return the matching capability handle.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Skips FakePlayer instances, so only real players get the data. The key
			// zoe:player_variables names the provider among the entity's attached capabilities.
			if (event.getObject() instanceof Player && !(event.getObject() instanceof FakePlayer))
				event.addCapability(new ResourceLocation("zoe", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * Each provider owns exactly one PlayerVariables, and the LazyOptional always yields that
		 * same object. So every lookup on one player reads and changes the same fields.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any capability other than PLAYER_VARIABLES_CAPABILITY gets an empty optional, so
			// this provider answers for its own data only.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			// Saving and loading pass straight through to writeNBT and readNBT, so the key names
			// used there form the saved format.
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Holds one player's data. The four technē levels start at 1.0, flags start false and
	 * viewImplantPlayerUUID starts as an empty string.
	 */
	public static class PlayerVariables {
		public ItemStack implant0 = ItemStack.f_41583_;
		public ItemStack implant1 = ItemStack.f_41583_;
		public ItemStack implant2 = ItemStack.f_41583_;
		public ItemStack implant3 = ItemStack.f_41583_;
		public ItemStack implant4 = ItemStack.f_41583_;
		public ItemStack implant5 = ItemStack.f_41583_;
		public ItemStack implant6 = ItemStack.f_41583_;
		public ItemStack implant7 = ItemStack.f_41583_;
		public ItemStack implant8 = ItemStack.f_41583_;
		public ItemStack implant9 = ItemStack.f_41583_;
		public ItemStack implant10 = ItemStack.f_41583_;
		public ItemStack implant11 = ItemStack.f_41583_;
		public ItemStack implant12 = ItemStack.f_41583_;
		public ItemStack implant13 = ItemStack.f_41583_;
		public ItemStack implant14 = ItemStack.f_41583_;
		public ItemStack implant15 = ItemStack.f_41583_;
		public ItemStack implant16 = ItemStack.f_41583_;
		public ItemStack implant17 = ItemStack.f_41583_;
		public double cybertechne = 1.0;
		public double armatechne = 1.0;
		public double biotechne = 1.0;
		public double robotechne = 1.0;
		public boolean walkMode = false;
		public boolean implantCooldownMessage = false;
		public double attackSweepTicker = 0.0;
		public ItemStack software = ItemStack.f_41583_;
		public BlockState currentCyberstation = Blocks.f_50016_.m_49966_();
		public String viewImplantPlayerUUID = "";
		public boolean hasImplant = false;

		/**
		 * Has no effect for any entity that is not a ServerPlayer. For a ServerPlayer, the packet
		 * goes only to that player's own connection.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				ZoeMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Each item stack is saved into its own new CompoundTag under its field name. Doubles,
		 * booleans and the string are stored under their field names, matching the keys that
		 * readNBT expects.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128365_("implant0", implant0.m_41739_(new CompoundTag()));
			nbt.m_128365_("implant1", implant1.m_41739_(new CompoundTag()));
			nbt.m_128365_("implant2", implant2.m_41739_(new CompoundTag()));
			nbt.m_128365_("implant3", implant3.m_41739_(new CompoundTag()));
			nbt.m_128365_("implant4", implant4.m_41739_(new CompoundTag()));
			nbt.m_128365_("implant5", implant5.m_41739_(new CompoundTag()));
			nbt.m_128365_("implant6", implant6.m_41739_(new CompoundTag()));
			nbt.m_128365_("implant7", implant7.m_41739_(new CompoundTag()));
			nbt.m_128365_("implant8", implant8.m_41739_(new CompoundTag()));
			nbt.m_128365_("implant9", implant9.m_41739_(new CompoundTag()));
			nbt.m_128365_("implant10", implant10.m_41739_(new CompoundTag()));
			nbt.m_128365_("implant11", implant11.m_41739_(new CompoundTag()));
			nbt.m_128365_("implant12", implant12.m_41739_(new CompoundTag()));
			nbt.m_128365_("implant13", implant13.m_41739_(new CompoundTag()));
			nbt.m_128365_("implant14", implant14.m_41739_(new CompoundTag()));
			nbt.m_128365_("implant15", implant15.m_41739_(new CompoundTag()));
			nbt.m_128365_("implant16", implant16.m_41739_(new CompoundTag()));
			nbt.m_128365_("implant17", implant17.m_41739_(new CompoundTag()));
			nbt.m_128347_("cybertechne", cybertechne);
			nbt.m_128347_("armatechne", armatechne);
			nbt.m_128347_("biotechne", biotechne);
			nbt.m_128347_("robotechne", robotechne);
			nbt.m_128379_("walkMode", walkMode);
			nbt.m_128379_("implantCooldownMessage", implantCooldownMessage);
			nbt.m_128347_("attackSweepTicker", attackSweepTicker);
			nbt.m_128365_("software", software.m_41739_(new CompoundTag()));
			// The block state goes through NbtUtils so it can be rebuilt as a full state in
			// readNBT.
			nbt.m_128365_("currentCyberstation", NbtUtils.m_129202_(currentCyberstation));
			nbt.m_128359_("viewImplantPlayerUUID", viewImplantPlayerUUID);
			nbt.m_128379_("hasImplant", hasImplant);
			return nbt;
		}

		public void readNBT(Tag tag) {
			// Expects the CompoundTag made by writeNBT; any other Tag type makes this cast throw
			// ClassCastException.
			CompoundTag nbt = (CompoundTag) tag;
			implant0 = ItemStack.m_41712_(nbt.m_128469_("implant0"));
			implant1 = ItemStack.m_41712_(nbt.m_128469_("implant1"));
			implant2 = ItemStack.m_41712_(nbt.m_128469_("implant2"));
			implant3 = ItemStack.m_41712_(nbt.m_128469_("implant3"));
			implant4 = ItemStack.m_41712_(nbt.m_128469_("implant4"));
			implant5 = ItemStack.m_41712_(nbt.m_128469_("implant5"));
			implant6 = ItemStack.m_41712_(nbt.m_128469_("implant6"));
			implant7 = ItemStack.m_41712_(nbt.m_128469_("implant7"));
			implant8 = ItemStack.m_41712_(nbt.m_128469_("implant8"));
			implant9 = ItemStack.m_41712_(nbt.m_128469_("implant9"));
			implant10 = ItemStack.m_41712_(nbt.m_128469_("implant10"));
			implant11 = ItemStack.m_41712_(nbt.m_128469_("implant11"));
			implant12 = ItemStack.m_41712_(nbt.m_128469_("implant12"));
			implant13 = ItemStack.m_41712_(nbt.m_128469_("implant13"));
			implant14 = ItemStack.m_41712_(nbt.m_128469_("implant14"));
			implant15 = ItemStack.m_41712_(nbt.m_128469_("implant15"));
			implant16 = ItemStack.m_41712_(nbt.m_128469_("implant16"));
			implant17 = ItemStack.m_41712_(nbt.m_128469_("implant17"));
			cybertechne = nbt.m_128459_("cybertechne");
			armatechne = nbt.m_128459_("armatechne");
			biotechne = nbt.m_128459_("biotechne");
			robotechne = nbt.m_128459_("robotechne");
			walkMode = nbt.m_128471_("walkMode");
			implantCooldownMessage = nbt.m_128471_("implantCooldownMessage");
			attackSweepTicker = nbt.m_128459_("attackSweepTicker");
			software = ItemStack.m_41712_(nbt.m_128469_("software"));
			// Rebuilding a block state needs a block registry lookup in addition to the stored
			// compound.
			currentCyberstation = NbtUtils.m_247651_(BuiltInRegistries.f_256975_.m_255303_(), nbt.m_128469_("currentCyberstation"));
			viewImplantPlayerUUID = nbt.m_128461_("viewImplantPlayerUUID");
			hasImplant = nbt.m_128471_("hasImplant");
		}
	}

	/**
	 * World-wide saved data stored under the name zoe_mapvars. Its only value is the
	 * assimilatedPlayer string.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "zoe_mapvars";
		public String assimilatedPlayer = "";

		public static MapVariables load(CompoundTag tag) {
			// Creates a blank instance and then fills it from the tag; this is the loader passed
			// to the data storage in get.
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			assimilatedPlayer = nbt.m_128461_("assimilatedPlayer");
		}

		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128359_("assimilatedPlayer", assimilatedPlayer);
			return nbt;
		}

		/**
		 * A single shared instance handed to every accessor that is not a ServerLevelAccessor.
		 * Nothing shown here loads it from saved data.
		 */
		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				// Looks up the stored data by DATA_NAME. The lambda loads it from an existing tag,
				// and MapVariables::new supplies a blank instance when none is stored.
				return serverLevelAcc.m_6018_().m_7654_().m_129880_(Level.f_46428_).m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * Carries a whole PlayerVariables across the network as one NBT compound.
	 */
	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			// Decoding side: builds a fresh PlayerVariables and fills it from the compound read
			// out of the buffer.
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			// Sending side: wraps the live instance without copying, so encoding reads whatever
			// its fields hold at that moment.
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			// The cast holds because writeNBT always builds and returns a CompoundTag.
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The work is queued onto the main thread rather than run on the network thread. It
			// does anything only when the receiving side is not the server.
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer()) {
					// Reads the capability of the player reached through
					// Minecraft.m_91087_().f_91074_. If that player has no capability, the copies
					// below land in a throwaway instance.
					PlayerVariables variables = ((PlayerVariables) Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
					// Fields are copied one by one into the existing instance rather than
					// replacing it, so code already holding that instance sees the new values.
					variables.implant0 = message.data.implant0;
					variables.implant1 = message.data.implant1;
					variables.implant2 = message.data.implant2;
					variables.implant3 = message.data.implant3;
					variables.implant4 = message.data.implant4;
					variables.implant5 = message.data.implant5;
					variables.implant6 = message.data.implant6;
					variables.implant7 = message.data.implant7;
					variables.implant8 = message.data.implant8;
					variables.implant9 = message.data.implant9;
					variables.implant10 = message.data.implant10;
					variables.implant11 = message.data.implant11;
					variables.implant12 = message.data.implant12;
					variables.implant13 = message.data.implant13;
					variables.implant14 = message.data.implant14;
					variables.implant15 = message.data.implant15;
					variables.implant16 = message.data.implant16;
					variables.implant17 = message.data.implant17;
					variables.cybertechne = message.data.cybertechne;
					variables.armatechne = message.data.armatechne;
					variables.biotechne = message.data.biotechne;
					variables.robotechne = message.data.robotechne;
					variables.walkMode = message.data.walkMode;
					variables.implantCooldownMessage = message.data.implantCooldownMessage;
					variables.attackSweepTicker = message.data.attackSweepTicker;
					variables.software = message.data.software;
					variables.currentCyberstation = message.data.currentCyberstation;
					variables.viewImplantPlayerUUID = message.data.viewImplantPlayerUUID;
					variables.hasImplant = message.data.hasImplant;
				}
			});
			// Marks the packet handled at once, before the queued work has run.
			context.setPacketHandled(true);
		}
	}
}
