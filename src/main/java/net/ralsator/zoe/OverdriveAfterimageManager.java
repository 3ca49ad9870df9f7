/*
 * Subscribes to the client event bus but declares no handlers, so it reacts to no events.
 */
package net.ralsator.zoe;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zoe", value = Dist.CLIENT)
public class OverdriveAfterimageManager {
}
