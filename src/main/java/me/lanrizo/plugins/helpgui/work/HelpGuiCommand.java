/*
 * Handles the helpgui command: a first argument of "reload" re-reads the config and rebuilds the
 * GUI items for the console or permitted players, while any other input opens a freshly built help
 * inventory for a player.
 */
package me.lanrizo.plugins.helpgui.work;

import me.lanrizo.plugins.helpgui.HelpGui;
import me.lanrizo.plugins.helpgui.PermissionsManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class HelpGuiCommand implements CommandExecutor {

    private final HelpGui plugin;

    public HelpGuiCommand(HelpGui plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] arguments) {

        if (arguments.length >= 1 && arguments[0].equalsIgnoreCase("reload")) {
            if ((sender instanceof ConsoleCommandSender) || (sender instanceof Player && PermissionsManager.commandHelpGuiReload((Player) sender))) {
                // The config must be re-read first so the rebuild below reads the updated file
                // rather than the previously loaded values.
                plugin.reloadConfig();
                plugin.registerDefaultConfigValues();
                sender.sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "HelpGUI" + ChatColor.GRAY + "]" + ChatColor.YELLOW + " All config values has been reloaded!");
            } else {
                sender.sendMessage(plugin.getInsufficentPerms());
            }
        } else {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                // Building per call means a reload takes effect on the next open.
                player.openInventory(plugin.getPlayersHandler().getHelpGUI(player));
            } else {
                sender.sendMessage(ChatColor.RED + "You can not execute this command on console.");
            }
        }

        // Returning true on every path stops Bukkit from printing the command's usage text.
        return true;
    }
}
