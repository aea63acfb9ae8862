/*
 * Runs the plug-in end to end on the stub server. Each test writes config.yml into a temporary
 * plugins folder, starts a fresh Server that enables the plug-in, and plays lines that each name a
 * sender and an action. All output is captured from System.out and matched as text.
 */
package me.lanrizo.plugins.helpgui;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HelpGuiTest {

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private Server server;

    @Before
    public void captureOutput() throws Exception {
        System.setOut(new PrintStream(out, true, "UTF-8"));
    }

    @After
    public void restoreOutput() {
        System.setOut(stdout);
    }

    // Writes the default config.yml with each pair of strings replaced
    private void writeConfig(String... replacements) throws Exception {
        // Each call starts from the bundled default, so edits never stack, and a call with no
        // pairs restores the default.
        String config = new String(Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI())), UTF_8);
        for (int i = 0; i < replacements.length; i += 2) {
            config = config.replace(replacements[i], replacements[i + 1]);
        }
        Files.write(Files.createDirectories(plugins.getRoot().toPath().resolve("HelpGUI")).resolve("config.yml"), config.getBytes(UTF_8));
    }

    // Starts the server, then plays the lines; returns what it printed
    private String start(String... lines) throws Exception {
        out.reset();
        server = new Server(plugins.getRoot());
        // The captured text is read before run resets the buffer, so enable-time messages stay
        // ahead of the lines' output.
        return out.toString("UTF-8") + run(lines);
    }

    private String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            server.run(line);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void enableWritesDefaultConfigThenReadsIt() throws Exception {
        assertTrue(start().contains("The config file was not detected"));
        assertTrue(Files.readAllLines(plugins.getRoot().toPath().resolve("HelpGUI/config.yml")).contains("  gui-title: '&6&lHelp'"));
        writeConfig("&6&lHelp", "&6Guide");
        assertTrue(start("Steve /helpgui").matches("(?s).*Successfully loaded.*Steve opens §6Guide.*"));
    }

    @Test
    public void helpGuiOpensForPlayersOnly() throws Exception {
        assertTrue(start("console /helpgui").contains("[CONSOLE] §cYou can not execute this command on console."));
        // endsWith skips the issued-command line; PAPER has no lore, so no bracket list follows
        // it.
        assertTrue(run("Steve /helpgui").endsWith("Steve opens §6§lHelp\n  slot 0: BOOK \"§eRules\" [Read the server rules]\n"
                + "  slot 4: COMPASS \"§eSpawn\" [Back to spawn]\n  slot 8: PAPER \"§eCommands\"\n"));
    }

    @Test
    public void reloadNeedsConsoleOrPermission() throws Exception {
        start();
        writeConfig("&6&lHelp", "&6Guide");
        // The reload is refused, and the old title shows that the edit waits for a reload.
        assertTrue(run("Steve /helpgui reload", "Steve /helpgui").matches("(?s).*You do not have permission.*opens §6§lHelp.*"));
        assertTrue(run("console /helpgui reload", "Steve /helpgui").matches("(?s).*CONSOLE] .* has been reloaded!.*opens §6Guide.*"));
        writeConfig();
        assertTrue(run("Steve +helpgui.argument.reload", "Steve /helpgui reload", "Steve /helpgui").matches("(?s).*Steve] .* has been reloaded!.*opens §6§lHelp.*"));
    }

    @Test
    public void clickRunsItemCommandAndClosesGui() throws Exception {
        start("Steve give BOOK", "Steve /helpgui");
        // GUI slot 2 is empty; raw 9 passes the 9-slot GUI to player slot 0, the BOOK, which the
        // stub would report as taken unless the click is cancelled.
        assertEquals("", run("Steve click 2", "Steve click 9"));
        // The command runs as the player before the GUI closes; no spawn command exists, hence the
        // unknown-command reply.
        assertEquals("Steve issued server command: /spawn\n[Steve] Unknown command. Type \"/help\" for help.\nSteve closes §6§lHelp\n", run("Steve click 4"));
        // The GUI is closed now, so the click finds no item.
        assertEquals("", run("Steve click 4"));
    }

    @Test
    public void signBecomesConfiguredLinesWithPermission() throws Exception {
        writeConfig("&e&lGUI", "&bWiki");
        // Without helpgui.sign.create the lines stay as typed, and the stub pads them to four.
        assertTrue(start("Steve sign [Helpgui]|x").endsWith("sign: [Helpgui]|x||\n"));
        // With it, lower-case [helpgui] still matches and the lines come from the config, the edit
        // included.
        assertTrue(run("Steve +helpgui.sign.create", "Steve sign [helpgui]").endsWith("sign: §7[§6§lHelp§7]|§bWiki||\n"));
    }

    @Test
    public void rightClickOnHelpSignOpensGui() throws Exception {
        assertTrue(start("Steve +helpgui.sign.create", "Steve sign [Helpgui]", "Bob use").contains("Bob opens §6§lHelp"));
        // The stub keeps only the last sign, so the next use hits this one, which Bob could not
        // make a help sign.
        run("Bob sign [Help]|Wiki");
        assertEquals("", run("Bob use"));
    }

    @Test
    public void invalidConfigStopsItemsOrDisablesPlugin() throws Exception {
        writeConfig("COMPASS", "STONE");
        // STONE is not a stub Material; the regex ending at slot 0 shows the BOOK kept, but this
        // item and the PAPER after it dropped.
        assertTrue(start("Steve /helpgui").matches("(?s).*spawn. Reason: Material not found.*slot 0: BOOK[^\n]*\n"));
        writeConfig("slot: 5", "slot: 0");
        assertTrue(start("Steve /helpgui").matches("(?s).*spawn. Reason: Invalid slot value.*slot 0: BOOK[^\n]*\n"));
        // A size that is not a multiple of 9, or a slot past it, is fatal: /helpgui then gets the
        // server's unknown-command reply.
        writeConfig("size: 9", "size: 10");
        assertTrue(start("Steve /helpgui").matches("(?s).*it must be a multiple of 9.*Unknown command.*"));
        writeConfig("slot: 9", "slot: 10");
        assertTrue(start("Steve /helpgui").matches("(?s).*Invalid slot number, .* in commands.*Unknown command.*"));
    }
}
