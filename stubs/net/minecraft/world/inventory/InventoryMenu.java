// Stand-in for the player's inventory menu: the 2x2 crafting grid, the main rows, the hotbar.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory inventory) {
        // The game's result, armour and offhand slots are missing, so later indices differ.
        Container craftingGrid = new Container(4);
        for (int index = 0; index < 4; index++) {
            f_38839_.add(new Slot(craftingGrid, index, 98 + index % 2 * 18, 18 + index / 2 * 18));
        }
        for (int index = 9; index < 45; index++) {
            f_38839_.add(new Slot(inventory, index % 36, 8 + index % 9 * 18, index < 36 ? 66 + index / 9 * 18 : 142));
        }
    }
}
