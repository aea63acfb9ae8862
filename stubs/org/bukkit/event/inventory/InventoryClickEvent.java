// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

    private final Player whoClicked;
    private final Inventory inventory;
    private final int rawSlot;
    private boolean cancelled;

    public InventoryClickEvent(Player whoClicked, Inventory inventory, int rawSlot) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.rawSlot = rawSlot;
    }

    public Player getWhoClicked() { return whoClicked; }

    public Inventory getInventory() { return inventory; }

    public int getRawSlot() { return rawSlot; }

    // Own inventory's slots follow the open one's
    public Inventory getClickedInventory() { return rawSlot < inventory.getSize() ? inventory : whoClicked.getInventory(); }

    /**
     * Past the GUI, raw slots follow player slot order (raw 9 of 9 gives 0); Bukkit puts the
     * hotbar last.
     */
    public int getSlot() { return rawSlot < inventory.getSize() ? rawSlot : rawSlot - inventory.getSize(); }

    public ItemStack getCurrentItem() { return inventory == null ? null : getClickedInventory().getItem(getSlot()); }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
