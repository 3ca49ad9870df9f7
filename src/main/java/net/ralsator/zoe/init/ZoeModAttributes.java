/*
 * Declares five ranged entity attributes under the zoe namespace and attaches their deferred
 * register to the mod event bus during mod construction. When the attribute modification event
 * fires, it adds all five to a filtered set of entity types. The RegistryObject fields only yield
 * attributes after that registration step, so addAttributes and persistAttributes depend on
 * register having run first. A nested subscriber copies the humanity value from the old player to
 * the new one whenever a player is cloned.
 */
package net.ralsator.zoe.init;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.WaterAnimal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLConstructModEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Only static methods marked with SubscribeEvent are hooked up, and they are hooked to the mod
 * bus, which is where the construct and attribute modification events are posted.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ZoeModAttributes {

    /**
     * Entries added here are held as suppliers, and no Attribute object exists until this register
     * is attached to a bus and the registry event runs.
     */
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister
            .create(ForgeRegistries.ATTRIBUTES, "zoe");

    /**
     * Values set on plating are clamped to the range -999999 to 999999, so 1200000 is stored as
     * 999999; the starting value is 0.
     */
    public static final RegistryObject<Attribute> PLATING = ATTRIBUTES
            .register("plating",
                    () -> new RangedAttribute("attribute.zoe.plating", 0.0, -999999, 999999)
                            .m_22084_(true));
    /**
     * Volt and discharge cannot go negative: a value of -5 is clamped up to 0.
     */
    public static final RegistryObject<Attribute> VOLT = ATTRIBUTES
            .register("volt",
                    () -> new RangedAttribute("attribute.zoe.volt", 0.0, 0, 999999)
                            .m_22084_(true));
    public static final RegistryObject<Attribute> DISCHARGE = ATTRIBUTES
            .register("discharge",
                    () -> new RangedAttribute("attribute.zoe.discharge", 0.0, 0, 999999)
                            .m_22084_(true));
    /**
     * Sabotage and humanity both have a floor and default of 1, so any value below 1, such as 0.5,
     * is clamped to 1.
     */
    public static final RegistryObject<Attribute> SABOTAGE = ATTRIBUTES
            .register("sabotage",
                    () -> new RangedAttribute("attribute.zoe.sabotage", 1.0, 1, 999999)
                            .m_22084_(true));
    public static final RegistryObject<Attribute> HUMANITY = ATTRIBUTES
            .register("humanity",
                    () -> new RangedAttribute("attribute.zoe.humanity", 1.0, 1, 999999)
                            .m_22084_(true));

    @SubscribeEvent
    public static void register(FMLConstructModEvent event) {
        // enqueueWork defers the attachment until the event's dispatch finishes and runs it as
        // queued work rather than inline in the handler.
        event.enqueueWork(() -> {
            ATTRIBUTES.register(FMLJavaModLoadingContext.get().getModEventBus());
        });
    }

    @SubscribeEvent
    public static void addAttributes(EntityAttributeModificationEvent event) {
        // Each forEach below walks this same list with the same condition, so every type that
        // passes gets all five attributes, added in the order plating, volt, discharge, sabotage,
        // humanity.
        List<EntityType<? extends LivingEntity>> entityTypes = event.getTypes();
        entityTypes.forEach(e -> {
            Class<? extends Entity> baseClass = e.m_142225_();
            // The check passes when the type's class is Monster, Mob, Animal or WaterAnimal, or
            // any superclass of one of them; for example, LivingEntity passes because Mob extends
            // it, so LivingEntity is assignable from Mob.
            if (baseClass.isAssignableFrom(Monster.class) || baseClass.isAssignableFrom(Mob.class)
                    || baseClass.isAssignableFrom(Animal.class) || baseClass.isAssignableFrom(WaterAnimal.class))
                event.add(e, PLATING.get());
        });
        entityTypes.forEach(e -> {
            Class<? extends Entity> baseClass = e.m_142225_();
            if (baseClass.isAssignableFrom(Monster.class) || baseClass.isAssignableFrom(Mob.class)
                    || baseClass.isAssignableFrom(Animal.class) || baseClass.isAssignableFrom(WaterAnimal.class))
                event.add(e, VOLT.get());
        });
        entityTypes.forEach(e -> {
            Class<? extends Entity> baseClass = e.m_142225_();
            if (baseClass.isAssignableFrom(Monster.class) || baseClass.isAssignableFrom(Mob.class)
                    || baseClass.isAssignableFrom(Animal.class) || baseClass.isAssignableFrom(WaterAnimal.class))
                event.add(e, DISCHARGE.get());
        });
        entityTypes.forEach(e -> {
            Class<? extends Entity> baseClass = e.m_142225_();
            if (baseClass.isAssignableFrom(Monster.class) || baseClass.isAssignableFrom(Mob.class)
                    || baseClass.isAssignableFrom(Animal.class) || baseClass.isAssignableFrom(WaterAnimal.class))
                event.add(e, SABOTAGE.get());
        });
        entityTypes.forEach(e -> {
            Class<? extends Entity> baseClass = e.m_142225_();
            if (baseClass.isAssignableFrom(Monster.class) || baseClass.isAssignableFrom(Mob.class)
                    || baseClass.isAssignableFrom(Animal.class) || baseClass.isAssignableFrom(WaterAnimal.class))
                event.add(e, HUMANITY.get());
        });

    }

    /**
     * With no bus argument, this nested subscriber listens on the default Forge event bus, which
     * carries player events such as Clone rather than mod lifecycle events.
     */
    @Mod.EventBusSubscriber
    private class Utils {

        // Carries the humanity base value over to the new player instance on respawn/clone
        @SubscribeEvent
        public static void persistAttributes(PlayerEvent.Clone event) {
            Player oldP = event.getOriginal();
            Player newP = event.getEntity();

            // The old player's humanity value is computed first and passed as the argument into
            // the new player's humanity instance, and both lookups go through the same registered
            // HUMANITY attribute.
            newP.m_21051_(HUMANITY.get())
                    .m_22100_(oldP.m_21051_(HUMANITY.get()).m_22115_());

        }

    }

}
