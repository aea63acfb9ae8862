package me.lanrizo.plugins.helpgui.work;

import me.lanrizo.plugins.helpgui.HelpGui;
import me.lanrizo.plugins.helpgui.PermissionsManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;

public class PlayersHandler implements Listener {

    private HelpGui plugin;

    public PlayersHandler(HelpGui plugin) {
        this.plugin = plugin;
    }

    /**
     * Will be used to get the help gui when a player wants to open it doing a
     * command or a sign
     *
     * @return Help gui inventory
     */
    public Inventory getHelpGUI(Player player) {
        // Getting GUI
        Inventory gui = Bukkit.createInventory(player, plugin.getGuiSize(), plugin.getGuiTitle());

        // Adding items
        for (ItemGui itemGui : plugin.getGuiItems()) {
            // A fresh inventory is built on every call, so a reload shows on the next open. Config
            // slot 1 goes to index 0.
            gui.setItem(itemGui.getSlot() - 1, itemGui.getItem());
        }

        return gui;
    }

    /**
     * Here will be executed the action of the item when the player clicks it
     */
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (event.getInventory() != null && event.getCurrentItem() != null) { // if no one is null..
            Inventory guiInv = event.getInventory();

            // Colors are stripped on both sides, so "&6Help" and "&cHelp" match. Any inventory
            // with the same plain title is treated as the help GUI.
            if (ChatColor.stripColor(plugin.getGuiTitle()).equals(ChatColor.stripColor(guiInv.getTitle()))) { // if title match
                // Cancelled before slot matching, so items can't be taken even from slots without
                // an action.
                event.setCancelled(true); // cancel the event
                Player player = (Player) event.getWhoClicked();

                // Item action validation
                for (ItemGui itemGui : plugin.getGuiItems()) { // Run trough gui item lists
                    // Raw slots of the player's own inventory start at the GUI size, and config
                    // slots never exceed it, so clicks there never match.
                    if (event.getRawSlot() == itemGui.getSlot() - 1) { // if the clicked slot is the same as the item slot
                        if (itemGui.getAction() != null && !itemGui.getAction().equals("")) { // if action not null
                            // Will execute as the player; only the first matching item runs
                            Bukkit.dispatchCommand(player, itemGui.getAction());
                            player.closeInventory();
                            return;
                        }
                    }
                }

            }
        }
    }

    /**
     * Here will be validated if when the player places a sign will create a helpgui sign
     */
    @EventHandler
    public void onHelpGuiSignCreate(SignChangeEvent event){
        Player player = event.getPlayer();
        if(PermissionsManager.createSignHelpGui(player)){
            // Case-insensitive, so "[helpgui]" also works. Without the permission the sign keeps
            // the text as typed.
            if(event.getLine(0).equalsIgnoreCase("[Helpgui]")){
                // Only the first two lines are replaced; the fallbacks apply only when the config
                // value is null.
                event.setLine(0, ChatColor.translateAlternateColorCodes('&', (plugin.getSignLine1() == null ? "&7[&6&lHelp&7]" : plugin.getSignLine1())));
                event.setLine(1, ChatColor.translateAlternateColorCodes('&', (plugin.getSignLine2() == null ? "&e&lGUI" : plugin.getSignLine2())));
            }
        }
    }
    
    @EventHandler
    public void onHelpGuiSignUse(PlayerInteractEvent event){
        if(event.getAction() == Action.RIGHT_CLICK_BLOCK){
            // Only these two sign materials are handled.
            if(event.getClickedBlock().getType() == Material.SIGN_POST || event.getClickedBlock().getType() == Material.WALL_SIGN){
                Sign helpGuiSign = (Sign) event.getClickedBlock().getState();
                // Any sign whose first two lines read like the configured ones opens the GUI,
                // however it was made; colors are ignored.
                if(ChatColor.stripColor(helpGuiSign.getLine(0)).equals(ChatColor.stripColor(plugin.getSignLine1())) && ChatColor.stripColor(helpGuiSign.getLine(1)).equals(ChatColor.stripColor(plugin.getSignLine2()))){
                    Player player = event.getPlayer();
                    player.openInventory(plugin.getPlayersHandler().getHelpGUI(player));
                }
            }
        }
    }
}
