// Stand-in for Minecraft's net.minecraft.world.inventory.CraftingContainer (plain, for the stand-in game).
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public interface CraftingContainer extends Container {
    default List<ItemStack> getItems() {
        List<ItemStack> out = new ArrayList<>();
        // A copy here, not the game's live item list.
        for (int i = 0; i < getContainerSize(); i++) out.add(m_8020_(i));
        return out;
    }
}
