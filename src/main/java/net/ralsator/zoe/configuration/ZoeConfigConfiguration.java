/*
 * Declares the mod's config keys with Forge's config builder. One static initializer walks the
 * shared BUILDER through four pushed sections (Implants, General, Entities, Blocks) and registers
 * each key with its description and default. It then freezes the result into SPEC. The ConfigValue
 * fields are the handles other code reads, and SPEC is the object that binds them to a loaded
 * file. Every key uses plain define, so values are checked only for type and never for range.
 */
package net.ralsator.zoe.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class ZoeConfigConfiguration {
    /**
     * Shared and mutable: each define call appends to whichever section was pushed last, so the
     * order of statements in the static block decides which section a key lands in.
     */
    public static final ForgeConfigSpec.Builder BUILDER  = new ForgeConfigSpec.Builder();

    /**
     * Assigned by the final statement of the static block, so it captures every key and comment
     * defined before it.
     */
    public static final ForgeConfigSpec SPEC;
    /**
     * Each handle is final and must be assigned exactly once in the static block. A new field
     * added here needs a matching define call below or the class will not compile.
     */
    public static final ForgeConfigSpec.ConfigValue<Double> HUMANITYSCALING;
    public static final ForgeConfigSpec.ConfigValue<Double> MAXIMPLANTQUALITY;
    public static final ForgeConfigSpec.ConfigValue<Boolean> HARDCOREIMPLANTS;
    public static final ForgeConfigSpec.ConfigValue<Double> HARDCOREIMPLANTSCALE;

    // GENERAL
    public static final ForgeConfigSpec.ConfigValue<Boolean> DISABLEVANILLACRIT;
    public static final ForgeConfigSpec.ConfigValue<Boolean> GRAVITYFALLDAMAGE;
    public static final ForgeConfigSpec.ConfigValue<Boolean> ZOECRIT;
    public static final ForgeConfigSpec.ConfigValue<Boolean> ZOECRITSWEEP;
    public static final ForgeConfigSpec.ConfigValue<Boolean> ZOECRITKBR;
    public static final ForgeConfigSpec.ConfigValue<Boolean> COLLISIONIMPACT;
    public static final ForgeConfigSpec.ConfigValue<Boolean> DISABLEARMEDVOLT;
    public static final ForgeConfigSpec.ConfigValue<Double> ZOEMAXCRITCHANCE;
    public static final ForgeConfigSpec.ConfigValue<Boolean> DISABLEEXPLOSIONGRIEF;

    // ENTITIES
    public static final ForgeConfigSpec.ConfigValue<Double> VOLTMECHANICALDAMAGESCALING;
    public static final ForgeConfigSpec.ConfigValue<Double> IMPLANTDROPRATE;
    public static final ForgeConfigSpec.ConfigValue<Double> CYBORGTRAITCHANCE;
    /**
     * Trait counts are declared as Double even though they count whole traits, so readers have to
     * convert them to integers themselves.
     */
    public static final ForgeConfigSpec.ConfigValue<Double> MINCYBORGTRAITS;
    public static final ForgeConfigSpec.ConfigValue<Double> MAXCYBORGTRAITS;
    public static final ForgeConfigSpec.ConfigValue<Double> RESISTANCEMECHANICALDAMAGESCALING;
    public static final ForgeConfigSpec.ConfigValue<Double> MECHANICALMOBSTATSCALING;
    public static final ForgeConfigSpec.ConfigValue<Double> PSYCHOCYBORGCHANCE;

    // BLOCKS
    public static final ForgeConfigSpec.ConfigValue<Double> HELLREASSEMBLERBREAKCHANCE;

    static
    {
        // push opens a section, so this key's path becomes Implants.implantHumanityScaling. Each
        // push has to be matched by a pop before the next section starts, or later keys end up
        // nested inside it.
        BUILDER.push("Implants");
        // define takes its type from the default value. The literal 1.0 keeps T as Double; an
        // integer literal such as 1 would not compile against ConfigValue<Double>.
        HUMANITYSCALING = BUILDER
                .comment("Scales all implant humanity on craft (default: 1)")
                .define("implantHumanityScaling", 1.0);
        MAXIMPLANTQUALITY = BUILDER
                .comment("The maximum quality implants can reach. This is automatically overridden if the implant's max quality is set in its JSON config (default: 150)")
                .define("maxImplantQuality", 150.0);
        HARDCOREIMPLANTS = BUILDER
                .comment("If enabled, implants will lose quality upon death and break if that quality reaches 0 (default: false)")
                .define("hardcoreImplants", false);
        HARDCOREIMPLANTSCALE = BUILDER
                .comment("Scales how much quality is lost on death (default: 10%)")
                .define("hardcoreImplantDamageScaling", 1.0);
        // Closes Implants; the General keys that follow sit at the top level of their own section
        // rather than under Implants.
        BUILDER.pop();

        BUILDER.push("General");
        DISABLEVANILLACRIT = BUILDER
                .comment("Disables the vanilla jump crit (default: true)")
                .define("disableVanillaCrit", true);
        GRAVITYFALLDAMAGE = BUILDER
                .comment("If true, fall damage will be reset when gravity is negative (default: true)")
                .define("gravityFallDamage", true);
        ZOECRIT = BUILDER
                .comment("Enables the Zoe critical hit (default: true)")
                .define("zoeCrit", true);
        ZOECRITSWEEP = BUILDER
                .comment("If enabled, crits can only be dealt on a full sweep (default: true)")
                .define("zoeCritSweep", true);
        ZOECRITKBR = BUILDER
                .comment("If enabled, knockback resistance will be calculated with crit knockback (default: false)")
                .define("zoeCritKnockback", true);
        COLLISIONIMPACT = BUILDER
                .comment("Allows high-speed impact with blocks to cause an explosion (unreliable)")
                .define("collisionImpact", true);
        DISABLEARMEDVOLT = BUILDER
                .comment("If enabled, will prevent the Volt attribute from dealing damage if the player's hand isn't empty (default: true)")
                .define("disableArmedVolt", true);
        ZOEMAXCRITCHANCE = BUILDER
                .comment("The maximum chance for a Zoe crit. Any number above this will contribute to crit damage instead (default: 100)")
                .define("zoeMaxCritChance", 100.0);
        DISABLEEXPLOSIONGRIEF = BUILDER
                .comment("Disables explosion griefing in some specific modded explosions")
                .define("disableExplosionGrief", false);
        BUILDER.pop();

        BUILDER.push("Entities");
        VOLTMECHANICALDAMAGESCALING = BUILDER
                .comment("Scales how much extra damage mechanical mobs take from volt")
                .define("voltMechanicalDamageScaling", 1.5);
        IMPLANTDROPRATE = BUILDER
                .comment("The chances for a cyborg to drop an implant. Set to 0 to disable implant drops (default: 12.5)")
                .define("implantDropRate", 12.5);
        CYBORGTRAITCHANCE = BUILDER
                .comment("The chances of a cyborg being born with a trait. Set to 0 to disable Cyborg traits (default: 25)")
                .define("cyborgTraitChance", 25.0);
        MINCYBORGTRAITS = BUILDER
                .comment("The minimum amount of traits a Cyborg can have, granted it was selected to have traits (default: 1)")
                .define("minCyborgTraits", 1.0);
        MAXCYBORGTRAITS = BUILDER
                .comment("The maximum of traits a cyborg is allowed to have (default: 4)")
                .define("maxCyborgTraits", 4.0);
        // Used as a multiplier per its description: with 0.5, a hit of 8 becomes 8 * 0.5 = 4.
        RESISTANCEMECHANICALDAMAGESCALING = BUILDER
                .comment("Dictates the damage reduction to mechanical mobs of damagetypes in the mechanical_resistant_to tag (default: 0.5 = damage * 0.5)")
                .define("resistanceMechanicalDamageScaling", 0.5);
        MECHANICALMOBSTATSCALING = BUILDER
                .comment("Scales the stats of all mechanical mobs")
                .define("mechanicalMobStatScaling", 1.0);
        // Unlike the percentage keys above it, this value is a denominator. With 15, a spawn is
        // aggressive with probability 1/15, about 6.7%.
        PSYCHOCYBORGCHANCE = BUILDER
                .comment("Adds a 1 in X (default: 15) chance for a Cyborg to spawn aggressiive")
                .define("psychoCyborgChance", 15.0);
        BUILDER.pop();

        BUILDER.push("Blocks");
        HELLREASSEMBLERBREAKCHANCE = BUILDER
                .comment("The chance of a Reassembler breaking when a Hell Implant is in it (default: 10)")
                .define("hellReassemblerBreakChance", 10.0);
        BUILDER.pop();

        // Must follow the last pop; keys defined on BUILDER after this call would not be part of
        // SPEC.
        SPEC = BUILDER.build();
    }
}
