// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {

    public final Set<String> permissions = new HashSet<>();
    private final Inventory inventory = new Inventory(36, "inventory");
    private Inventory openInventory;

    public Player(String name) { super(name); }

    /**
     * Only names added to permissions count; Bukkit also honours operator status and plugin.yml
     * defaults.
     */
    public boolean hasPermission(String name) { return permissions.contains(name); }

    public Inventory getInventory() { return inventory; }

    public Inventory getOpenInventory() { return openInventory; }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        System.out.println(getName() + " opens " + inventory);
    }

    public void closeInventory() {
        System.out.println(getName() + " closes " + openInventory.getTitle());
        openInventory = null;
    }
}
