/*
 * Keeps a registry that maps command words to command objects. Each concrete subclass hands a word
 * to this constructor, which stores the new instance under that word, and the static final fields
 * below create every instance when the class initializes. Callers test a word with check, fetch it
 * with get, and then call execute with a level and an entity. Several words share one behaviour
 * class: "die", "death" and "dead" each get their own DeathAssimilatedCommand instance. Calling
 * check or get initializes the class first, so by the time either one returns, every word declared
 * below is registered.
 */
package net.ralsator.zoe;

import java.util.HashMap;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public abstract class AssimilatedPlayerCommand {
    /**
     * This map is shared by all subclasses. It must stay declared above the command fields,
     * because static initializers run in textual order and those constructors write into it; if it
     * came later, they would find it null. A second put with the same word replaces the first
     * instance.
     */
    private static HashMap<String, AssimilatedPlayerCommand> commandList = new HashMap<>();

    /**
     * Registration is a side effect of construction, so any new instance becomes reachable by its
     * word even if no field holds it. Matching is exact and case-sensitive.
     */
    public AssimilatedPlayerCommand(String commandName) { commandList.put(commandName, this); }
    public abstract void execute(Level level, Entity entity);
    /**
     * Returns null for a word that was never registered, so call check first or handle null.
     */
    public static AssimilatedPlayerCommand get(String command){return commandList.get(command);}
    public static boolean check(String command) { return commandList.containsKey(command); }

    // #region Death
    private static final DeathAssimilatedCommand DIE = new DeathAssimilatedCommand("die");
    private static final DeathAssimilatedCommand DEATH = new DeathAssimilatedCommand("death");
    private static final DeathAssimilatedCommand DEAD = new DeathAssimilatedCommand("dead");
    // #endregion

    // #region Despawn
    private static final DespawnAssimilatedCommand BEGONE = new DespawnAssimilatedCommand("begone");
    private static final DespawnAssimilatedCommand GONE = new DespawnAssimilatedCommand("gone");
    private static final DespawnAssimilatedCommand VANISH = new DespawnAssimilatedCommand("vanish");
    // #endregion

    // #region Up
    private static final UpAssimilatedCommand UP = new UpAssimilatedCommand("up");
    private static final UpAssimilatedCommand JUMP = new UpAssimilatedCommand("jump");
    private static final UpAssimilatedCommand LEAP = new UpAssimilatedCommand("leap");
    private static final UpAssimilatedCommand RISE = new UpAssimilatedCommand("rise");
    // #endregion
    // #region Burn
    private static final BurnAssimilatedCommand BURN = new BurnAssimilatedCommand("burn");
    private static final BurnAssimilatedCommand BURNT = new BurnAssimilatedCommand("burnt");
    private static final BurnAssimilatedCommand BLAZE = new BurnAssimilatedCommand("blaze");
    private static final BurnAssimilatedCommand HOT = new BurnAssimilatedCommand("hot");
    // #endregion

    // #region Freeze
    private static final FreezeAssimilatedCommand COLD = new FreezeAssimilatedCommand("cold");
    private static final FreezeAssimilatedCommand FROZEN = new FreezeAssimilatedCommand("frozen");
    private static final FreezeAssimilatedCommand FREEZE = new FreezeAssimilatedCommand("freeze");
    // #endregion

    // #region Explode
    private static final ExplodeAssimilatedCommand EXPLODE = new ExplodeAssimilatedCommand("explode");
    private static final ExplodeAssimilatedCommand BOOM = new ExplodeAssimilatedCommand("boom");
    private static final ExplodeAssimilatedCommand BURST = new ExplodeAssimilatedCommand("burst");
    // #endregion

    // #region Vigor
    private static final VigorAssimilatedCommand VIGOR = new VigorAssimilatedCommand("vigor");
    private static final VigorAssimilatedCommand HEAL = new VigorAssimilatedCommand("heal");
    private static final VigorAssimilatedCommand HEALED = new VigorAssimilatedCommand("healed");
    private static final VigorAssimilatedCommand RESTORE = new VigorAssimilatedCommand("restore");
    private static final VigorAssimilatedCommand ALIVE = new VigorAssimilatedCommand("alive");
    // #endregion

    // #region Down
    private static final DownAssimilatedCommand DOWN = new DownAssimilatedCommand("down");
    private static final DownAssimilatedCommand FALLEN = new DownAssimilatedCommand("fallen");
    private static final DownAssimilatedCommand GROUNDED = new DownAssimilatedCommand("grounded");
    private static final DownAssimilatedCommand DIVE = new DownAssimilatedCommand("dive");
    private static final DownAssimilatedCommand FALL = new DownAssimilatedCommand("fall");
    // #endregion

    // #region Wither
    private static final WitherAssimilatedCommand WITHER = new WitherAssimilatedCommand("wither");
    private static final WitherAssimilatedCommand DECAY = new WitherAssimilatedCommand("decay");
    private static final WitherAssimilatedCommand ROT = new WitherAssimilatedCommand("rot");
    private static final WitherAssimilatedCommand MALICE = new WitherAssimilatedCommand("malice");
    // #endregion

    // #region Cleanse
    private static final CleanseAssimilatedCommand CLEANSE = new CleanseAssimilatedCommand("cleanse");
    private static final CleanseAssimilatedCommand PURE = new CleanseAssimilatedCommand("pure");
    private static final CleanseAssimilatedCommand CLEAR = new CleanseAssimilatedCommand("clear");
    // #endregion

    // #region Grow
    private static final GrowAssimilatedCommand GROW = new GrowAssimilatedCommand("grow");
    private static final GrowAssimilatedCommand THRIVE = new GrowAssimilatedCommand("thrive");
    private static final GrowAssimilatedCommand TEND = new GrowAssimilatedCommand("tend");
    private static final GrowAssimilatedCommand BLESS = new GrowAssimilatedCommand("bless");
    // #endregion
}
