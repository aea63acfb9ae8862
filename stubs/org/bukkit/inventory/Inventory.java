// Bukkit API stand-in.
package org.bukkit.inventory;

public class Inventory {

    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        items = new ItemStack[size];
        this.title = title;
    }

    public String getTitle() { return title; }

    public int getSize() { return items.length; }

    public ItemStack getItem(int index) { return items[index]; }

    public void setItem(int index, ItemStack item) { items[index] = item; }

    @Override
    public String toString() {
        String text = title;
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot] != null) text += "\n  slot " + slot + ": " + items[slot];
        }
        return text;
    }
}
