// Bukkit API stand-in.
package org.bukkit.command;

public class ConsoleCommandSender extends CommandSender {

    public ConsoleCommandSender() { super("CONSOLE"); }
}
