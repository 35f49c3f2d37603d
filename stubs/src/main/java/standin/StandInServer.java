/* Stand-in for the game server that hosts plug-ins: it loads one plug-in jar and runs typed commands. */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads a plug-in as the server does: reads plugin.yml from the jar, creates its main class through a
 * class loader of its own for that jar, gives it the data folder plugins/&lt;name&gt;/ and enables it.
 * Then each line typed is a command: one that starts with '/' is typed by the player, any other at the
 * console.
 */
public class StandInServer implements Server, PluginManager {
    private final File pluginsFolder;
    private final ConsoleSender console;
    private final StandInPlayer player;
    private final Logger logger = Logger.getAnonymousLogger();
    private final List<Listener> listeners = new ArrayList<>();
    private Map<?, ?> commands;
    private JavaPlugin plugin;
    private URLClassLoader loader;

    /** Usage: java -jar stubs.jar &lt;plugin.jar&gt; [permission of the player ...] */
    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        if (args.length == 0) {
            System.err.println("usage: java -jar stubs/target/stubs-1.0.jar <plugin.jar> [permission of the player ...]");
            System.exit(2);
        }
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        StandInServer server = new StandInServer(new File("plugins"), out, Arrays.asList(args).subList(1, args.length));
        server.enable(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.dispatch(line);
        }
        server.disable();
    }

    public StandInServer(File pluginsFolder, PrintStream out, List<String> permissions) {
        this.pluginsFolder = pluginsFolder;
        this.console = new ConsoleSender(out);
        this.player = new StandInPlayer("Alex", new HashSet<>(permissions), out);
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                Throwable thrown = record.getThrown();
                console.sendMessage("[" + record.getLevel() + "] " + record.getMessage() + (thrown == null ? "" : ": " + thrown));
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        Bukkit.setServer(this);
    }

    /** Loads the plug-in from its jar and enables it. */
    public JavaPlugin enable(File jar) throws IOException, ReflectiveOperationException {
        Map<?, ?> description;
        try (JarFile jarFile = new JarFile(jar); InputStream in = jarFile.getInputStream(jarFile.getEntry("plugin.yml"))) {
            description = new Yaml().load(in);
        }
        commands = description.get("commands") instanceof Map ? (Map<?, ?>) description.get("commands") : Map.of();
        loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(jar, new File(pluginsFolder, (String) description.get("name")));
        plugin.onEnable();
        return plugin;
    }

    /** Runs one typed line as a command of the player ('/' first) or of the console. */
    public void dispatch(String line) {
        boolean typedByPlayer = line.startsWith("/");
        String[] words = (typedByPlayer ? line.substring(1) : line).trim().split("\\s+");
        if (words[0].isEmpty()) {
            return;
        }
        CommandSender sender = typedByPlayer ? player : console;
        String label = words[0];
        String name = label.toLowerCase(Locale.ROOT);
        if (!commands.containsKey(name)) {
            sender.sendMessage("Unknown command: " + label);
        } else {
            try {
                if (!plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 1, words.length))) {
                    Object usage = commands.get(name) instanceof Map ? ((Map<?, ?>) commands.get(name)).get("usage") : null;
                    if (usage != null) {
                        for (String usageLine : usage.toString().replace("<command>", label).split("\n")) {
                            sender.sendMessage(usageLine);
                        }
                    }
                }
            } catch (RuntimeException e) {
                sender.sendMessage("An internal error occurred while attempting to perform this command");
                logger.log(Level.SEVERE, "Could not run '" + line.trim() + "'", e);
            }
        }
        if (typedByPlayer) {
            player.printState();
        }
    }

    /** Disables the plug-in and closes its class loader. */
    public void disable() throws IOException {
        plugin.onDisable();
        loader.close();
    }

    public StandInPlayer getPlayer() {
        return player;
    }

    /** The listeners that plug-ins have registered. */
    public List<Listener> getListeners() {
        return listeners;
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public void registerEvents(Listener listener, JavaPlugin owner) {
        listeners.add(listener);
    }
}
