package me.lanrizo.plugins.helpgui;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.lanrizo.plugins.helpgui.utilities.ItemBuilder;
import me.lanrizo.plugins.helpgui.work.HelpGuiCommand;
import me.lanrizo.plugins.helpgui.work.ItemGui;
import me.lanrizo.plugins.helpgui.work.PlayersHandler;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.plugin.java.JavaPlugin;

public class HelpGui extends JavaPlugin {

    private static HelpGui plugin; // singleton instance
    private String insufficentPerms, guiTitle;
    private List<ItemGui> guiItems;
    private PlayersHandler playersHandler;
    private Integer guiSize;
    private String signLine1, signLine2;

    /**
     * The instance is set in onEnable(); if none is set yet, a new one is
     * created.
     *
     * @return the instance of HelpGui.
     */
    public static HelpGui getPlugin() {
        if (plugin == null) {
            plugin = new HelpGui();
        }
        return plugin;
    }

    /* Called when the plugin is enabled during server startup. */
    @Override
    public void onEnable() {
        // Set before setUp() because setupFiles() reaches the data folder and config through this
        // static field, not through this.
        plugin = this;
        setUp();
    }

    /* Called when the plugin is disabled, such as the sever shutting down. */
    @Override
    public void onDisable() {
        // Cleared so the static field holds no reference to the disabled instance.
        plugin = null;
    }

    /**
     * Order matters: defaults are saved before values are read, and playersHandler is assigned
     * before the command can call getPlayersHandler().
     */
    private void setUp() {
        setupFiles(); // to create config folders, file managers, etc as necessary
        registerDefaultConfigValues(); // load the config values
        // Register inventory click and sign handler
        getServer().getPluginManager().registerEvents(playersHandler = new PlayersHandler(this), this);
        // Register /helpgui command
        getCommand("helpgui").setExecutor(new HelpGuiCommand(this));

    }

    /**
     * Loads the config values and builds the GUI items.
     */
    public void registerDefaultConfigValues() {
        // Translate colors codes for config messages
        guiTitle = ChatColor.translateAlternateColorCodes('&', getConfig().getString("help-gui.gui-title"));
        insufficentPerms = ChatColor.translateAlternateColorCodes('&', getConfig().getString("help-gui.insufficent-perms"));
        // Sign on click
        signLine1 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("sign.line1"));
        signLine2 = ChatColor.translateAlternateColorCodes('&', getConfig().getString("sign.line2"));

        // The GUI
        guiItems = new ArrayList<ItemGui>();
        // Items
        for (String itemKey : getConfig().getConfigurationSection("help-gui.items").getKeys(false)) {
            // Use this for the config file
            String path = "help-gui.items." + itemKey + ".";

            // Temps
            String materialName = getConfig().getString(path + "material");
            String action = getConfig().getString(path + "on-click");
            Material material = null;

            if (materialName != null) {
                // Names are matched in upper case, so "stone" in the config finds STONE; an
                // unknown name leaves material null.
                material = Material.getMaterial(materialName.toUpperCase());
            }
            // guiSize is set only inside this loop, so with no item keys it keeps its previous
            // value, or null on the first load.
            guiSize = getConfig().getInt("help-gui.size");
            Integer slot = getConfig().getInt(path + "slot");

            // If any value is invalid the remaining items are not loaded
            if (material == null) {
                Bukkit.getConsoleSender().sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "HelpGUI" + ChatColor.GRAY + "]" + ChatColor.YELLOW + " Invalid values to create item gui: " + itemKey + ". Reason: Material not found.");
                // Items added before this one stay in guiItems.
                return;
            }

            if (guiSize == null) {
                Bukkit.getConsoleSender().sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "HelpGUI" + ChatColor.GRAY + "]" + ChatColor.YELLOW + " Invalid values to create item gui: " + itemKey + ". Reason: GUI size not found.");
                return;
            }

            // Slots are 1-based. A missing slot reads as 0 from getInt and fails this check.
            if (slot == null || slot < 1) { // if slot is less than 1...
                Bukkit.getConsoleSender().sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "HelpGUI" + ChatColor.GRAY + "]" + ChatColor.YELLOW + " Invalid values to create item gui: " + itemKey + ". Reason: Invalid slot value.");
                return;
            }

            /**
             * ##
             * ## Validating if all values are correct
             * ##
             */
            if (guiSize % 9 != 0) { // Verify if the size is a multiple of 9
                // Example: 27 passes and 20 fails. This disables the plugin but keeps checking the
                // remaining items, while the checks above return.
                Bukkit.getServer().getPluginManager().disablePlugin(this);
                Bukkit.getConsoleSender().sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "HelpGUI" + ChatColor.GRAY + "]" + ChatColor.YELLOW + " Invalid values to create GUI: Invalid size, it must be a multiple of 9.");
                continue;
            }

            // The slot becomes index slot - 1. With size 27, slot 27 maps to index 26 and is kept;
            // slot 28 is rejected.
            if (guiSize <= slot - 1) { // Verify if the slot number is less than or equal to guiSize
                Bukkit.getServer().getPluginManager().disablePlugin(this);
                Bukkit.getConsoleSender().sendMessage(ChatColor.GRAY + "[" + ChatColor.GOLD + "HelpGUI" + ChatColor.GRAY + "]" + ChatColor.YELLOW + " Invalid values to create GUI: Invalid slot number, the value must be less than or equal to the size of the inventory in "+itemKey+".");
                continue;
            }

            // Building item
            ItemBuilder itemBuilder = new ItemBuilder(material);

            List lore = getConfig().getList(path + "lore");

            // If lore isn't null
            if (lore != null) {
                // Set lore
                itemBuilder.setLore(lore);
            }

            // Title
            itemBuilder.setDisplayName(ChatColor.translateAlternateColorCodes('&', getConfig().getString(path + "title")));

            // Adding to list
            ItemGui itemGui = new ItemGui(itemBuilder.build(), getConfig().getInt(path + "slot"), action);
            guiItems.add(itemGui);
        }
    }

    /**
     * Here we're going to configuring the files and folders (:
     */
    public void setupFiles() {
        try {
            // Relies on the static plugin field, which onEnable() sets before this runs.
            if (!plugin.getDataFolder().exists()) {
                plugin.getDataFolder().mkdirs();
            }

            // Existence is checked on disk, before getConfig() has loaded anything.
            File configFile = new File(plugin.getDataFolder().getAbsolutePath(), "config.yml");
            if (!configFile.exists()) { // if doesn't have a configuration file...
                // Copies the defaults bundled in the plugin jar into the config, and saveConfig()
                // writes them to config.yml.
                plugin.getConfig().options().copyDefaults(true); // will copy the default configuration file
                plugin.saveConfig();
                Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6[HelpGUI] The config file was not detected, because of the file does not exist it will created."));
            } else {
                Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&a[HelpGUI] Successfully loaded all configuration files."));
            }
        } catch (Exception e) {
            // Errors are only printed; enabling carries on and the config values are still read.
            e.printStackTrace();
        }
    }

    /**
     * @return Get config message
     */
    public String getInsufficentPerms() {
        return insufficentPerms;
    }

    /**
     * @return Get GUI title
     */
    public String getGuiTitle() {
        return guiTitle;
    }

    /**
     * @return Get GUI items list
     */
    public List<ItemGui> getGuiItems() {
        return guiItems;
    }

    /**
     * @return Get PlayersHandler
     */
    public PlayersHandler getPlayersHandler() {
        return playersHandler;
    }

    /**
     * @return Get GUI size
     */
    public Integer getGuiSize() {
        return guiSize;
    }

    /**
     * @return Get sign line 1
     */
    public String getSignLine1() {
        return signLine1;
    }

    /**
     * @return Get sign line 2
     */
    public String getSignLine2() {
        return signLine2;
    }
}
