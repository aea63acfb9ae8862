// Minecraft server stand-in: loads the plug-in that plugin.yml names and plays the host's part from console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private Block sign;

    public Server(File pluginsFolder) throws ReflectiveOperationException {
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
        plugin.init(new File(pluginsFolder, (String) description.get("name")));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put((String) name, new Command());
        }
        pluginManager.enablePlugin(plugin);
    }

    public PluginManager getPluginManager() { return pluginManager; }

    public ConsoleCommandSender getConsoleSender() { return console; }

    public Command getPluginCommand(String name) { return commands.get(name); }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        Command command = commands.get(words[0].toLowerCase());
        // Logs every dispatch, console and plug-in calls included; Bukkit logs this line only for
        // commands that players type.
        System.out.println(sender.getName() + " issued server command: /" + commandLine);
        // An executor returning false also gets the unknown-command reply here; Bukkit sends it
        // only for unregistered names.
        if (command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) return true;
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }

    public void run(String line) throws ReflectiveOperationException {
        String[] words = line.split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        CommandSender sender = words[0].equals("console") ? console : players.computeIfAbsent(words[0], Player::new);
        if (rest.startsWith("/")) {
            dispatchCommand(sender, rest.substring(1));
            return;
        }
        Player player = (Player) sender;
        if (rest.startsWith("+")) {
            player.permissions.add(rest.substring(1));
        } else if (rest.startsWith("click ")) {
            InventoryClickEvent click = new InventoryClickEvent(player, player.getOpenInventory(), Integer.parseInt(rest.substring(6)));
            pluginManager.callEvent(click);
            if (!click.isCancelled() && click.getCurrentItem() != null) {
                System.out.println(player.getName() + " takes " + click.getCurrentItem());
                click.getClickedInventory().setItem(click.getSlot(), null);
            }
        } else if (rest.startsWith("give ")) {
            player.getInventory().setItem(0, new ItemStack(Material.valueOf(rest.substring(5))));
        } else if (rest.startsWith("sign ")) {
            String[] lines = Arrays.copyOf((rest.substring(5) + "|||").split("\\|", -1), 4);
            pluginManager.callEvent(new SignChangeEvent(player, lines));
            sign = new Block(Material.SIGN_POST, new Sign(lines));
            System.out.println(player.getName() + " places a sign: " + String.join("|", lines));
        } else if (rest.equals("use") && sign != null) {
            pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, sign));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                server.run(line);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
