// Stand-in for Forge 47: only what the mod calls.
package net.minecraftforge.event;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/** Posted on the mod bus while a tab builds its contents; what is accepted is appended to the tab's entries. */
public class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output {
	private final CreativeModeTab tab;
	private final ResourceKey<CreativeModeTab> tabKey;
	private final CreativeModeTab.ItemDisplayParameters parameters;
	private final List<ItemStack> entries;

	public BuildCreativeModeTabContentsEvent(CreativeModeTab tab, ResourceKey<CreativeModeTab> tabKey, CreativeModeTab.ItemDisplayParameters parameters, List<ItemStack> entries) {
		this.tab = tab;
		this.tabKey = tabKey;
		this.parameters = parameters;
		this.entries = entries;
	}

	public CreativeModeTab getTab() {
		return tab;
	}

	public ResourceKey<CreativeModeTab> getTabKey() {
		return tabKey;
	}

	public CreativeModeTab.ItemDisplayParameters getParameters() {
		return parameters;
	}

	@Override
	public void m_246342_(ItemStack stack) {
		entries.add(stack);
	}
}
