package me.lanrizo.plugins.helpgui.work;

import org.bukkit.inventory.ItemStack;

public class ItemGui {

    private ItemStack item;
    /**
     * A command line run as the clicking player; null or "" means clicking does nothing beyond the
     * cancel.
     */
    private String action;
    /**
     * 1-based, as in the config; the inventory index is slot - 1.
     */
    private Integer slot;

    /**
     * Class to add some extra values to ItemStack
     */
    public ItemGui(ItemStack item, Integer slot, String action) {
        this.item = item;
        this.slot = slot;
        this.action = action;
    }

    /**
     * @return Item built from ItemBuilder class
     */
    public ItemStack getItem() {
        return item;
    }

    /**
     * @return What shoud happen when the player click in item
     */
    public String getAction() {
        return action;
    }

    /**
     * @return Gui item slot
     */
    public Integer getSlot() {
        return slot;
    }
}
