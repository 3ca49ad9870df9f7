/*
 * Defines four armor pieces that share one inline ArmorMaterial named "sentress" and differ only
 * in their ArmorItem.Type and in which parts of a Modelsentress they show. The abstract base
 * builds the material, and each nested class fixes its type and registers a client extension. On
 * each call, that extension bakes a new Modelsentress from Modelsentress.LAYER_LOCATION and mounts
 * the chosen parts into a HumanoidModel whose other slots are empty. Every piece gets 0 from
 * m_7366_. No piece overrides a per-tick hook.
 */
package net.ralsator.zoe.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.ForgeRegistries;
import java.util.Collections;
import java.util.Map;
import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.ralsator.zoe.client.model.Modelsentress;

public abstract class SentressItem extends ArmorItem {
	/**
	 * Subclasses supply their type and fresh properties; the stateless material makes every value
	 * depend only on that type.
	 */
	public SentressItem(ArmorItem.Type type, Item.Properties properties) {
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type type) {
				// The index from type.m_266308_().m_20749_() selects a base that is multiplied by
				// 25, so index 0 gives 325 and index 2 gives 400; indices outside 0 to 3 throw
				// ArrayIndexOutOfBoundsException.
				return new int[]{13, 15, 16, 11}[type.m_266308_().m_20749_()] * 25;
			}

			@Override
			public int m_7366_(ArmorItem.Type type) {
				// All entries are 0, so every type yields 0, though the index must still be in
				// range.
				return new int[]{0, 0, 0, 0}[type.m_266308_().m_20749_()];
			}

			@Override
			public int m_6646_() {
				// Constant 9 for all four pieces.
				return 9;
			}

			@Override
			public SoundEvent m_7344_() {
				// With no namespace in the id, ResourceLocation uses minecraft, and the registry
				// is queried again on every call.
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_generic"));
			}

			@Override
			public Ingredient m_6230_() {
				// Each piece returns the shared Ingredient.f_43901_ constant.
				return Ingredient.f_43901_;
			}

			@Override
			public String m_6082_() {
				// Shared by all four pieces because they use one material definition.
				return "sentress";
			}

			@Override
			public float m_6651_() {
				// This float property and the next are both 0f for every piece.
				return 0f;
			}

			@Override
			public float m_6649_() {
				return 0f;
			}
		}, type, properties);
	}

	/**
	 * Head piece; only the Head part of Modelsentress is drawn.
	 */
	public static class Helmet extends SentressItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}

		/**
		 * Hands the consumer one extension, whose getHumanoidArmorModel returns the model for
		 * drawing this helmet on a living wearer.
		 */
		@Override
		public void initializeClient(Consumer<IClientItemExtensions> consumer) {
			consumer.accept(new IClientItemExtensions() {
				@Override
				public HumanoidModel getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel defaultModel) {
					// All seven child keys are required by HumanoidModel's constructor, so the
					// unused slots get empty parts. The Modelsentress is baked fresh on each call.
					HumanoidModel armorModel = new HumanoidModel(new ModelPart(Collections.emptyList(), Map.of("head", new Modelsentress(Minecraft.m_91087_().m_167973_().m_171103_(Modelsentress.LAYER_LOCATION)).Head, "hat", new ModelPart(Collections.emptyList(), Collections.emptyMap()), "body", new ModelPart(Collections.emptyList(), Collections.emptyMap()), "right_arm", new ModelPart(Collections.emptyList(), Collections.emptyMap()), "left_arm", new ModelPart(Collections.emptyList(), Collections.emptyMap()), "right_leg", new ModelPart(Collections.emptyList(), Collections.emptyMap()), "left_leg", new ModelPart(Collections.emptyList(), Collections.emptyMap()))));
					// Copies state from the wearer and from defaultModel onto the new model, which
					// would otherwise keep its constructor defaults.
					armorModel.f_102817_ = living.m_6047_();
					armorModel.f_102609_ = defaultModel.f_102609_;
					armorModel.f_102610_ = living.m_6162_();
					return armorModel;
				}
			});
		}
	}

	/**
	 * Chest piece; the body slot and both arm slots come from Modelsentress.
	 */
	public static class Chestplate extends SentressItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}

		@Override
		public void initializeClient(Consumer<IClientItemExtensions> consumer) {
			consumer.accept(new IClientItemExtensions() {
				@Override
				public HumanoidModel getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel defaultModel) {
					// Bakes three separate Modelsentress instances per call, for Body, RightArm
					// and LeftArm; head, hat and legs stay empty.
					HumanoidModel armorModel = new HumanoidModel(new ModelPart(Collections.emptyList(), Map.of("head", new ModelPart(Collections.emptyList(), Collections.emptyMap()), "hat", new ModelPart(Collections.emptyList(), Collections.emptyMap()), "body", new Modelsentress(Minecraft.m_91087_().m_167973_().m_171103_(Modelsentress.LAYER_LOCATION)).Body, "right_arm", new Modelsentress(Minecraft.m_91087_().m_167973_().m_171103_(Modelsentress.LAYER_LOCATION)).RightArm, "left_arm", new Modelsentress(Minecraft.m_91087_().m_167973_().m_171103_(Modelsentress.LAYER_LOCATION)).LeftArm, "right_leg", new ModelPart(Collections.emptyList(), Collections.emptyMap()), "left_leg", new ModelPart(Collections.emptyList(), Collections.emptyMap()))));
					armorModel.f_102817_ = living.m_6047_();
					armorModel.f_102609_ = defaultModel.f_102609_;
					armorModel.f_102610_ = living.m_6162_();
					return armorModel;
				}
			});
		}
	}

	/**
	 * Leg piece; only RightLeg and LeftLeg are shown.
	 */
	public static class Leggings extends SentressItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties());
		}

		@Override
		public void initializeClient(Consumer<IClientItemExtensions> consumer) {
			consumer.accept(new IClientItemExtensions() {
				@Override
				public HumanoidModel getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel defaultModel) {
					// Each leg slot takes its part from its own Modelsentress instance, and the
					// other five keys hold empty ModelParts.
					HumanoidModel armorModel = new HumanoidModel(new ModelPart(Collections.emptyList(), Map.of("head", new ModelPart(Collections.emptyList(), Collections.emptyMap()), "hat", new ModelPart(Collections.emptyList(), Collections.emptyMap()), "body", new ModelPart(Collections.emptyList(), Collections.emptyMap()), "right_arm", new ModelPart(Collections.emptyList(), Collections.emptyMap()), "left_arm", new ModelPart(Collections.emptyList(), Collections.emptyMap()), "right_leg", new Modelsentress(Minecraft.m_91087_().m_167973_().m_171103_(Modelsentress.LAYER_LOCATION)).RightLeg, "left_leg", new Modelsentress(Minecraft.m_91087_().m_167973_().m_171103_(Modelsentress.LAYER_LOCATION)).LeftLeg)));
					armorModel.f_102817_ = living.m_6047_();
					armorModel.f_102609_ = defaultModel.f_102609_;
					armorModel.f_102610_ = living.m_6162_();
					return armorModel;
				}
			});
		}
	}

	/**
	 * Boots piece; it adds no behaviour while worn.
	 */
	public static class Boots extends SentressItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties());
		}

		@Override
		public void initializeClient(Consumer<IClientItemExtensions> consumer) {
			consumer.accept(new IClientItemExtensions() {
				@Override
				public HumanoidModel getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel defaultModel) {
					// RightBoot and LeftBoot are mounted under right_leg and left_leg, because
					// HumanoidModel has no separate boot slots.
					HumanoidModel armorModel = new HumanoidModel(new ModelPart(Collections.emptyList(), Map.of("head", new ModelPart(Collections.emptyList(), Collections.emptyMap()), "hat", new ModelPart(Collections.emptyList(), Collections.emptyMap()), "body", new ModelPart(Collections.emptyList(), Collections.emptyMap()), "right_arm", new ModelPart(Collections.emptyList(), Collections.emptyMap()), "left_arm", new ModelPart(Collections.emptyList(), Collections.emptyMap()), "right_leg", new Modelsentress(Minecraft.m_91087_().m_167973_().m_171103_(Modelsentress.LAYER_LOCATION)).RightBoot, "left_leg", new Modelsentress(Minecraft.m_91087_().m_167973_().m_171103_(Modelsentress.LAYER_LOCATION)).LeftBoot)));
					armorModel.f_102817_ = living.m_6047_();
					armorModel.f_102609_ = defaultModel.f_102609_;
					armorModel.f_102610_ = living.m_6162_();
					return armorModel;
				}
			});
		}
	}
}
