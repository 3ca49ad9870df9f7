// Stand-in for the host (Forge's loader and the game): loads the mod as Forge does and runs a console for one player.
package standin;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import mezz.jei.library.load.PluginLoader;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

public class Launcher {
	public static Object mod;
	public static MinecraftServer server;
	public static ServerLevel level;
	public static ServerPlayer player;
	private static boolean booted;

	/** Boots the mod, then runs each line typed on standard input as Dev's command while the server ticks. */
	public static void main(String[] args) throws Exception {
		boot(Paths.get(args.length > 0 ? args[0] : "run"));
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
				for (String line; (line = in.readLine()) != null;)
					lines.add(line);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}, "Console");
		reader.setDaemon(true);
		reader.start();
		System.out.println("Zoe is loaded; " + player.m_7755_().getString() + " is in the world. Type a command.");
		while (reader.isAlive() || !lines.isEmpty()) {
			server.m_5705_(() -> true);
			// Only the END phase of the client tick is posted, once per pass of this loop, whereas
			// the game posts a START and an END client tick event on every client tick.
			MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
			for (String line; (line = lines.poll()) != null;)
				if (!line.isBlank())
					run(line.strip());
			printChat();
			Thread.sleep(50);
		}
		// the server stops: it saves its player
		Files.createDirectories(playerFile().getParent());
		try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(playerFile()))) {
			NbtIo.m_128941_(player.m_20240_(new CompoundTag()), out);
		}
	}

	/** Where the server keeps its player between runs: world/playerdata/<uuid>.dat in the game folder. */
	static Path playerFile() {
		return FMLPaths.GAMEDIR.get().resolve("world/playerdata/" + player.m_20149_() + ".dat");
	}

	/** Runs one line as Dev's command; what Dev is told stays in Dev's chat. */
	public static int run(String command) {
		CommandSourceStack source = new CommandSourceStack(player, player.m_20182_(), Vec2.f_82462_, level, 4, player.m_7755_().getString(), player.m_7755_(), server, player);
		return server.m_129892_().m_230957_(source, command);
	}

	private static void printChat() {
		for (Component message : player.chat)
			System.out.println(message.getString());
		player.chat.clear();
	}

	/** Loads the mod once per JVM as a physical client with its integrated server. */
	public static synchronized void boot(Path gameDir) throws Exception {
		if (booted)
			return;
		booted = true;
		FMLPaths.setGameDir(gameDir);
		// the game's bootstrap: the vanilla registries are filled before any mod loads
		for (Class<?> holder : List.of(Blocks.class, Items.class, MobEffects.class, Attributes.class, SoundEvents.class, ParticleTypes.class, EntityType.class, CreativeModeTabs.class, ForgeMod.class))
			Class.forName(holder.getName(), true, Launcher.class.getClassLoader());
		Files.createDirectories(FMLPaths.CONFIGDIR.get());
		String modId = readModId();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		Class<?> modClass = null;
		for (Class<?> cls : modClasses()) {
			Mod annotation = cls.getAnnotation(Mod.class);
			if (annotation != null && annotation.value().equals(modId))
				modClass = cls;
			Mod.EventBusSubscriber subscriber = cls.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT) && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId)))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(cls);
		}
		if (modClass == null)
			throw new IllegalStateException("No @Mod class for " + modId);
		mod = modClass.getConstructor().newInstance();
		fire(modBus, new FMLConstructModEvent());
		for (ForgeRegistry<?> registry : ForgeRegistry.all())
			modBus.post(new RegisterEvent(registry.getRegistryKey(), registry));
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new EntityAttributeModificationEvent());
		for (ModConfig config : ModLoadingContext.get().getConfigs())
			config.getSpec().load(FMLPaths.CONFIGDIR.get().resolve(config.getFileName()));
		fire(modBus, new FMLCommonSetupEvent());
		fire(modBus, new FMLClientSetupEvent());
		modBus.post(new RegisterKeyMappingsEvent());
		modBus.post(new RegisterParticleProvidersEvent(Minecraft.m_91087_().f_91061_));
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
		modBus.post(new EntityRenderersEvent.RegisterRenderers());
		DataPacks.load();
		// the integrated server, its level and the player, then the client's copy of both
		server = new MinecraftServer() {
		};
		level = server.m_129880_(Level.f_46428_);
		player = new ServerPlayer(server, level, "Dev");
		if (Files.exists(playerFile()))
			try (DataInputStream in = new DataInputStream(Files.newInputStream(playerFile()))) {
				player.m_20258_(NbtIo.m_128928_(in));
			}
		level.m_7967_(player);
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.f_91073_ = new ClientLevel(Level.f_46428_, level.m_6106_(), server.m_206579_(), server.m_129894_());
		minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_, "Dev", player.m_20148_());
		minecraft.f_91073_.m_7967_(minecraft.f_91074_);
		minecraft.setServerPlayer(player);
		// the client builds its creative tabs and loads JEI's plugins once it has joined a level
		for (CreativeModeTab tab : ForgeRegistry.of(Registries.f_279569_).getValues())
			tab.m_269498_(new CreativeModeTab.ItemDisplayParameters());
		PluginLoader.load(modClasses());
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.m_129892_().m_82094_()));
	}

	/**
	 * Handlers run one after another on this thread, and the work they queue runs as soon as the
	 * post returns, whereas Forge dispatches these lifecycle events to mods in parallel and runs
	 * the queued work afterwards on the main thread.
	 */
	private static void fire(IEventBus bus, ParallelDispatchEvent event) {
		bus.post(event);
		event.runWork();
	}

	/** The mod id that META-INF/mods.toml names. */
	static String readModId() throws IOException {
		try (InputStream in = Launcher.class.getResourceAsStream("/META-INF/mods.toml")) {
			if (in == null)
				throw new IllegalStateException("No META-INF/mods.toml on the classpath");
			Matcher m = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			if (!m.find())
				throw new IllegalStateException("mods.toml names no modId");
			return m.group(1);
		}
	}

	/** Every class that lies beside mods.toml (in the same folder or jar), as Forge scans a mod file. */
	static List<Class<?>> modClasses() throws IOException, URISyntaxException, ClassNotFoundException {
		URL toml = Launcher.class.getResource("/META-INF/mods.toml");
		List<String> names = new ArrayList<>();
		if ("jar".equals(toml.getProtocol())) {
			try (JarFile jar = ((JarURLConnection) toml.openConnection()).getJarFile()) {
				for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();)
					names.add(e.nextElement().getName());
			}
		} else {
			Path root = Paths.get(toml.toURI()).getParent().getParent();
			try (Stream<Path> walk = Files.walk(root)) {
				walk.forEach(p -> names.add(root.relativize(p).toString().replace(File.separatorChar, '/')));
			}
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names)
			if (name.endsWith(".class") && !name.contains("-"))
				classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Launcher.class.getClassLoader()));
		return classes;
	}
}
