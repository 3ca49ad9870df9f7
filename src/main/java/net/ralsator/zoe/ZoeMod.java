/*
 * Serves as the entry class of the mod with id "zoe". Its constructor attaches the registry
 * holders of the init classes to the mod event bus and registers the common config.
 * ZoeModRecipeTypes contributes two holders, SERIALIZERS and then RECIPE_TYPES. Static fields set
 * up one network channel that every later message registration shares. Message ids come from a
 * static counter, so each message's id depends only on the order of the addNetworkMessage calls.
 */
package net.ralsator.zoe;

import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.LogManager;

import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.eventbus.api.IEventBus;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.FriendlyByteBuf;

import net.ralsator.zoe.init.ZoeModSounds;
import net.ralsator.zoe.init.ZoeModBlocks;
import net.ralsator.zoe.init.ZoeModBlockEntities;
import net.ralsator.zoe.init.ZoeModMenus;
import net.ralsator.zoe.init.ZoeModItems;
import net.ralsator.zoe.init.ZoeModEntities;
import net.ralsator.zoe.init.ZoeModTabs;
import net.ralsator.zoe.init.ZoeModMobEffects;
import net.ralsator.zoe.init.ZoeModParticleTypes;
import net.ralsator.zoe.init.ZoeModRecipeTypes;
import net.ralsator.zoe.configuration.ZoeConfigConfiguration;

import java.util.function.Supplier;
import java.util.function.Function;
import java.util.function.BiConsumer;

@Mod("zoe")
public class ZoeMod {
	public static final Logger LOGGER = LogManager.getLogger(ZoeMod.class);
	public static final String MODID = "zoe";

	public ZoeMod() {
		// One bus instance is fetched once and handed to each holder below, and also to the two
		// recipe holders.
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		ZoeModSounds.REGISTRY.register(bus);
		ZoeModBlocks.REGISTRY.register(bus);
		ZoeModItems.REGISTRY.register(bus);
		ZoeModEntities.REGISTRY.register(bus);
		ZoeModBlockEntities.REGISTRY.register(bus);
		ZoeModTabs.REGISTRY.register(bus);
		ZoeModMobEffects.REGISTRY.register(bus);
		ZoeModParticleTypes.REGISTRY.register(bus);
		ZoeModMenus.REGISTRY.register(bus);
		ZoeModRecipeTypes.SERIALIZERS.register(bus);
		ZoeModRecipeTypes.RECIPE_TYPES.register(bus);
		// The COMMON config is read from zoe.toml using the spec that ZoeConfigConfiguration
		// builds.
		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ZoeConfigConfiguration.SPEC, "zoe.toml");
	}

	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The channel is named zoe:zoe because MODID fills both parts. Both client and server accept a
	 * peer only when its version string equals PROTOCOL_VERSION exactly.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation(MODID, MODID), () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Ids are handed out in call order, so client and server agree on a message's id only if both
	 * register the same messages in the same order.
	 */
	private static int messageID = 0;

	/**
	 * Registers messageType under the current id and then advances the counter: the first call
	 * gets 0, the second gets 1, and so on.
	 */
	public static <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}
}
