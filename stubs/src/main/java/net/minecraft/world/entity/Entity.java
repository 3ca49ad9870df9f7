// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity implements CommandSource, ICapabilityProvider {
	private final EntityType<?> type;
	private Level level;
	private double x;
	private double y;
	private double z;
	private Vec3 deltaMovement = new Vec3(0, 0, 0);
	private float yRot;
	private float xRot;
	/** yRotO, xRotO: the rotation of the previous tick. */
	public float f_19859_;
	public float f_19860_;
	/** fallDistance */
	public float f_19789_;
	/** noPhysics */
	public boolean f_19794_;
	/** tickCount */
	public int f_19797_;
	/** invulnerableTime: hurt() ignores smaller hits while above 10 */
	public int f_19802_;
	protected UUID uuid = UUID.randomUUID();
	/** hasImpulse: motion was pushed this tick */
	public boolean f_19864_;
	/** random */
	protected final RandomSource f_19796_ = RandomSource.m_216327_();
	private CompoundTag persistentData;
	protected boolean onGround;
	private boolean noGravity;
	private boolean silent;
	private boolean invisible;
	private boolean sprinting;
	private boolean shiftKeyDown;
	private RemovalReason removalReason;
	private int ticksFrozen;
	private int remainingFireTicks;
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;
	private boolean capabilitiesValid = true;
	/** entityData: the synced values (m_8097_ defines them) */
	protected final SynchedEntityData f_19804_;
	private float maxUpStep = 0.6F;
	private int airSupply = 300;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.f_19804_ = new SynchedEntityData(this);
		m_8097_();
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities = new LinkedHashMap<>(event.getCapabilities());
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	public Level m_9236_() {
		return level;
	}

	public MinecraftServer m_20194_() {
		return level.m_7654_();
	}

	public DamageSources m_269291_() {
		return level.m_269111_();
	}

	// position, motion, rotation

	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274561_(x, y, z);
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void m_6021_(double x, double y, double z) {
		m_6034_(x, y, z);
	}

	public void m_20219_(Vec3 pos) {
		m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 motion) {
		deltaMovement = motion;
	}

	public void m_5997_(double x, double y, double z) {
		deltaMovement = new Vec3(deltaMovement.f_82479_ + x, deltaMovement.f_82480_ + y, deltaMovement.f_82481_ + z);
	}

	public float m_146908_() {
		return yRot;
	}

	public void m_146922_(float yRot) {
		this.yRot = yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146926_(float xRot) {
		this.xRot = xRot;
	}

	/** setYBodyRot, setYHeadRot: only living entities have a body and head of their own. */
	public void m_5618_(float yRot) {
	}

	public void m_5616_(float yRot) {
	}

	/** Turns to look at a point, from the eyes or the feet. */
	public void m_7618_(EntityAnchorArgument.Anchor anchor, Vec3 target) {
		double dx = target.f_82479_ - x;
		double dy = target.f_82480_ - (anchor == EntityAnchorArgument.Anchor.EYES ? y + m_20206_() * 0.85 : y);
		double dz = target.f_82481_ - z;
		// Angles are not wrapped here, unlike vanilla, which keeps both in -180..180: a target at
		// dx = -1, dz = -0.001 gives yRot = atan2 ≈ -179.9 minus 90 ≈ -269.9, where vanilla gives
		// about 90.1.
		xRot = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
		yRot = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
		m_5616_(yRot);
		f_19860_ = xRot;
		f_19859_ = yRot;
	}

	public Vec2 m_20155_() {
		return new Vec2(xRot, yRot);
	}

	/** The unit vector the entity looks along. */
	public Vec3 m_20154_() {
		double pitch = Math.toRadians(xRot);
		double yaw = Math.toRadians(-yRot);
		double cosPitch = Math.cos(pitch);
		return new Vec3(Math.sin(yaw) * cosPitch, -Math.sin(pitch), Math.cos(yaw) * cosPitch);
	}

	/** getEyeHeight, getEyeY */
	public float m_20192_() {
		// Always 0.85 of the type's height; vanilla lets each entity and pose set its own, so a
		// standing player's eyes sit at 1.62, not the 1.53 this gives.
		return m_20206_() * 0.85F;
	}

	/** getEyePosition */
	public Vec3 m_146892_() {
		return new Vec3(x, m_20188_(), z);
	}

	/** getEyePosition(partialTicks): the server has no partial ticks. */
	public Vec3 m_20299_(float partialTicks) {
		return m_146892_();
	}

	/** getViewVector(partialTicks) */
	public Vec3 m_20252_(float partialTicks) {
		return m_20154_();
	}

	/** distanceTo */
	public float m_20270_(Entity other) {
		return (float) Math.sqrt(m_20280_(other));
	}

	/** distanceToSqr */
	public double m_20280_(Entity other) {
		return m_20238_(other.m_20182_());
	}

	/** isAttackable */
	public boolean m_6097_() {
		return true;
	}

	public double m_20188_() {
		return y + m_20192_();
	}

	public float m_20205_() {
		return type.width;
	}

	public float m_20206_() {
		return type.height;
	}

	public AABB m_20191_() {
		double half = m_20205_() / 2.0;
		return new AABB(x - half, y, z - half, x + half, y + m_20206_(), z + half);
	}

	public double m_20238_(Vec3 pos) {
		double dx = x - pos.f_82479_;
		double dy = y - pos.f_82480_;
		double dz = z - pos.f_82481_;
		return dx * dx + dy * dy + dz * dz;
	}

	public boolean m_20096_() {
		return onGround;
	}

	public void m_6853_(boolean onGround) {
		this.onGround = onGround;
	}

	public int m_20094_() {
		return remainingFireTicks;
	}

	// flags

	public boolean m_20068_() {
		return noGravity;
	}

	public void m_20242_(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public boolean m_20067_() {
		return silent;
	}

	public void m_20225_(boolean silent) {
		this.silent = silent;
	}

	public boolean m_20145_() {
		return invisible;
	}

	public void m_6842_(boolean invisible) {
		this.invisible = invisible;
	}

	public boolean m_20142_() {
		return sprinting;
	}

	/** setSprinting: the host sets it from the player's input. */
	public void m_6858_(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	/** isCrouching: a player crouches while the shift key is down. */
	public boolean m_6047_() {
		return shiftKeyDown;
	}

	public void m_20260_(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public boolean m_6128_() {
		return false;
	}

	public int m_146888_() {
		return ticksFrozen;
	}

	public void m_146917_(int ticks) {
		ticksFrozen = ticks;
	}

	public void m_20254_(int seconds) {
		// Fire protection armour does not shorten the burn here, as it does for living entities in
		// vanilla.
		remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
	}

	public void m_20095_() {
		remainingFireTicks = 0;
	}

	// riding

	public boolean m_20159_() {
		return vehicle != null;
	}

	public Entity m_20202_() {
		return vehicle;
	}

	public Entity m_20201_() {
		Entity root = this;
		while (root.vehicle != null)
			root = root.vehicle;
		return root;
	}

	/** stopRiding */
	public void m_8127_() {
		if (vehicle != null)
			vehicle.passengers.remove(this);
		vehicle = null;
	}

	public List<Entity> m_20197_() {
		return List.copyOf(passengers);
	}

	/** ejectPassengers */
	public void m_20153_() {
		for (Entity passenger : m_20197_())
			passenger.m_8127_();
	}

	/** unRide: off its vehicle, and its passengers off it. */
	public void m_6038_() {
		m_20153_();
		if (m_20159_())
			m_8127_();
	}

	/** startRiding */
	public boolean m_20329_(Entity vehicle) {
		// Only riding itself or its current vehicle is refused; vanilla also refuses a vehicle
		// that rides this entity, directly or further down, or that cannot take more passengers.
		if (vehicle == this || this.vehicle == vehicle)
			return false;
		m_8127_();
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		m_6034_(vehicle.x, vehicle.y + vehicle.m_20206_() * 0.75 + m_6049_(), vehicle.z);
		return true;
	}

	/** getMyRidingOffset */
	public double m_6049_() {
		return 0.0;
	}

	// interaction

	/** interact: what a player's right-click does to this entity. */
	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	// synced data, tracking and spawning

	protected void m_8097_() {
	}

	public SynchedEntityData m_20088_() {
		return f_19804_;
	}

	/** getAddEntityPacket: in one process nothing is sent. */
	public Packet<ClientGamePacketListener> m_5654_() {
		return null;
	}

	/** startSeenByPlayer / stopSeenByPlayer */
	public void m_6457_(ServerPlayer player) {
	}

	public void m_6452_(ServerPlayer player) {
	}

	public float m_274421_() {
		return maxUpStep;
	}

	public void m_274367_(float maxUpStep) {
		this.maxUpStep = maxUpStep;
	}

	public boolean m_5825_() {
		return type.fireImmune;
	}

	public boolean m_6072_() {
		return true;
	}

	public int m_20146_() {
		return airSupply;
	}

	public void m_20301_(int airSupply) {
		this.airSupply = airSupply;
	}

	/** Forge: how deep the entity is in a fluid of the type; the stand-in keeps no fluids. */
	public double getFluidTypeHeight(net.minecraftforge.fluids.FluidType type) {
		return 0.0;
	}

	/** isPushedByFluid */
	public boolean m_6063_() {
		return true;
	}

	/** getRandom */
	public RandomSource m_217043_() {
		return f_19796_;
	}

	/** isInWater: the block at the feet is minecraft:water (the stand-in keeps no fluid states). */
	public boolean m_20069_() {
		return new ResourceLocation("water").equals(net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(level.m_8055_(m_20183_()).m_60734_()));
	}

	/** isInLava: the block at the feet is minecraft:lava. */
	public boolean m_20077_() {
		return new ResourceLocation("lava").equals(net.minecraftforge.registries.ForgeRegistries.BLOCKS.getKey(level.m_8055_(m_20183_()).m_60734_()));
	}

	/** isInWaterOrBubble */
	public boolean m_20072_() {
		// Vanilla also counts bubble columns.
		return m_20069_();
	}

	// identity and names

	public UUID m_20148_() {
		return uuid;
	}

	public String m_20149_() {
		return uuid.toString();
	}

	public Component m_7755_() {
		return Component.m_237115_(type.m_20675_());
	}

	public Component m_5446_() {
		return m_7755_();
	}

	public boolean m_20310_(int level) {
		return m_8088_() >= level;
	}

	protected int m_8088_() {
		return 0;
	}

	// CommandSource: what a command run as this entity says back

	@Override
	public void m_213846_(Component message) {
	}

	@Override
	public boolean m_6999_() {
		return true;
	}

	@Override
	public boolean m_7028_() {
		return true;
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	// life

	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public boolean m_6084_() {
		return removalReason == null;
	}

	public boolean m_213877_() {
		return removalReason != null;
	}

	public void m_142687_(RemovalReason reason) {
		// Vanilla keeps the first reason once set, takes the entity off its vehicle when the
		// reason destroys it, and always puts its passengers off; here the reason is overwritten
		// and riding is left alone.
		removalReason = reason;
		invalidateCaps();
	}

	public void m_146870_() {
		m_142687_(RemovalReason.DISCARDED);
	}

	/** Forge: brings a removed entity (a dead player being cloned) back, with its capabilities. */
	public void revive() {
		removalReason = null;
		reviveCaps();
	}

	/** One game tick; the level calls it for every entity it holds. */
	public void m_8119_() {
		m_6075_();
	}

	public void m_6075_() {
		// Burning here never hurts, and fire-immune entities lose one fire tick rather than
		// vanilla's four; vanilla's baseTick also handles water, lava, freezing, portals and the
		// void, none of which happen here.
		f_19797_++;
		f_19859_ = yRot;
		f_19860_ = xRot;
		if (remainingFireTicks > 0)
			remainingFireTicks--;
	}

	// capabilities (Forge): those attached when the entity was made, answered in order

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		if (capabilitiesValid)
			for (ICapabilityProvider provider : capabilities.values()) {
				LazyOptional<T> found = provider.getCapability(cap, side);
				if (found.isPresent())
					return found;
			}
		return LazyOptional.empty();
	}

	/** A removed entity answers every capability as absent until revived. */
	public void invalidateCaps() {
		capabilitiesValid = false;
	}

	public void reviveCaps() {
		capabilitiesValid = true;
	}

	// saving

	public CompoundTag m_20240_(CompoundTag tag) {
		// Vanilla writes Pos and Motion as double lists, Yaw and Pitch as one float list named
		// Rotation, UUID as four ints, and also Fire, Air and Invulnerable; this layout suits only
		// m_20258_ here.
		tag.m_128365_("Pos", doubles(x, y, z));
		tag.m_128365_("Motion", doubles(deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_));
		tag.m_128347_("Yaw", yRot);
		tag.m_128347_("Pitch", xRot);
		tag.m_128347_("FallDistance", f_19789_);
		tag.m_128379_("OnGround", onGround);
		tag.m_128359_("UUID", uuid.toString());
		if (noGravity)
			tag.m_128379_("NoGravity", true);
		if (silent)
			tag.m_128379_("Silent", true);
		if (persistentData != null)
			tag.m_128365_("ForgeData", persistentData);
		CompoundTag caps = new CompoundTag();
		capabilities.forEach((key, provider) -> {
			if (provider instanceof INBTSerializable<?> serializable)
				caps.m_128365_(key.toString(), (Tag) serializable.serializeNBT());
		});
		tag.m_128365_("ForgeCaps", caps);
		m_7380_(tag);
		return tag;
	}

	@SuppressWarnings("unchecked")
	public void m_20258_(CompoundTag tag) {
		CompoundTag pos = tag.m_128469_("Pos");
		m_6034_(pos.m_128459_("x"), pos.m_128459_("y"), pos.m_128459_("z"));
		CompoundTag motion = tag.m_128469_("Motion");
		deltaMovement = new Vec3(motion.m_128459_("x"), motion.m_128459_("y"), motion.m_128459_("z"));
		yRot = (float) tag.m_128459_("Yaw");
		xRot = (float) tag.m_128459_("Pitch");
		f_19789_ = (float) tag.m_128459_("FallDistance");
		onGround = tag.m_128471_("OnGround");
		if (!tag.m_128461_("UUID").isEmpty())
			uuid = UUID.fromString(tag.m_128461_("UUID"));
		noGravity = tag.m_128471_("NoGravity");
		silent = tag.m_128471_("Silent");
		if (tag.m_128425_("ForgeData", 10))
			persistentData = tag.m_128469_("ForgeData");
		CompoundTag caps = tag.m_128469_("ForgeCaps");
		capabilities.forEach((key, provider) -> {
			if (provider instanceof INBTSerializable<?> serializable && caps.m_128425_(key.toString(), 10))
				((INBTSerializable<Tag>) serializable).deserializeNBT(caps.m_128469_(key.toString()));
		});
		m_7378_(tag);
	}

	/** Position and motion are kept as x/y/z compounds (the game uses lists of doubles). */
	private static CompoundTag doubles(double x, double y, double z) {
		CompoundTag tag = new CompoundTag();
		tag.m_128347_("x", x);
		tag.m_128347_("y", y);
		tag.m_128347_("z", z);
		return tag;
	}

	protected abstract void m_7378_(CompoundTag tag);

	protected abstract void m_7380_(CompoundTag tag);

	@Override
	public String toString() {
		return getClass().getSimpleName() + "['" + m_7755_().getString() + "', x=" + x + ", y=" + y + ", z=" + z + "]";
	}

	public enum RemovalReason {
		KILLED, DISCARDED, CHANGED_DIMENSION;
	}
}
