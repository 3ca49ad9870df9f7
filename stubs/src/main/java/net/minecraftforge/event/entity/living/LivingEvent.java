// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.eventbus.api.Cancelable;

public class LivingEvent extends EntityEvent {
	private final LivingEntity livingEntity;

	public LivingEvent(LivingEntity entity) {
		super(entity);
		livingEntity = entity;
	}

	@Override
	public LivingEntity getEntity() {
		return livingEntity;
	}

	@Cancelable
	public static class LivingTickEvent extends LivingEvent {
		public LivingTickEvent(LivingEntity entity) {
			super(entity);
		}
	}

	public static class LivingJumpEvent extends LivingEvent {
		public LivingJumpEvent(LivingEntity entity) {
			super(entity);
		}
	}

	/** How visible the entity is to the looking one; listeners scale it. */
	public static class LivingVisibilityEvent extends LivingEvent {
		private final net.minecraft.world.entity.Entity lookingEntity;
		private double visibilityModifier;

		public LivingVisibilityEvent(LivingEntity livingEntity, net.minecraft.world.entity.Entity lookingEntity, double originalMultiplier) {
			super(livingEntity);
			this.lookingEntity = lookingEntity;
			this.visibilityModifier = originalMultiplier;
		}

		public void modifyVisibility(double mod) {
			visibilityModifier *= mod;
		}

		public double getVisibilityModifier() {
			return visibilityModifier;
		}

		public net.minecraft.world.entity.Entity getLookingEntity() {
			return lookingEntity;
		}
	}
}
