package me.lanrizo.plugins.helpgui;

import org.bukkit.entity.Player;

public class PermissionsManager {

    /**
     * Validates if player has permission to execute command
     * /helpgui reload
     */
    public static Boolean commandHelpGuiReload(Player player) {
        // Console senders never reach this check; HelpGuiCommand lets them reload without it.
        return player.hasPermission("helpgui.argument.reload");
    }

    /**
     * Validates if player has permission to create helpgui sign
     */
    public static Boolean createSignHelpGui(Player player){
        return player.hasPermission("helpgui.sign.create");
    }
}
