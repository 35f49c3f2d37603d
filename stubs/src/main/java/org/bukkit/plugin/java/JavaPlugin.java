/* Stand-in for the game server's plug-in API (no registry reached here serves it): only the members that the plug-ins call. */
package org.bukkit.plugin.java;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A plug-in loaded from a jar. Its config.yml lives in its data folder, and the config.yml bundled in
 * the jar gives the defaults.
 */
public abstract class JavaPlugin {
    private static final String CONFIG = "config.yml";

    private File file;
    private File dataFolder;
    private FileConfiguration config;

    /** Called by the server that loaded the plug-in from the jar, before it enables the plug-in. */
    public final void init(File file, File dataFolder) {
        this.file = file;
        this.dataFolder = dataFolder;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /** Reads config.yml from the data folder again, with the bundled config.yml as its defaults. */
    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, CONFIG));
        byte[] bundled = bundledConfig();
        if (bundled != null) {
            config.setDefaults(YamlConfiguration.loadConfiguration(
                    new InputStreamReader(new ByteArrayInputStream(bundled), StandardCharsets.UTF_8)));
        }
    }

    /** Writes the bundled config.yml into the data folder, unless a config.yml is there already. */
    public void saveDefaultConfig() {
        File target = new File(dataFolder, CONFIG);
        if (target.exists()) {
            return;
        }
        byte[] bundled = bundledConfig();
        if (bundled == null) {
            throw new IllegalArgumentException("The plug-in's jar holds no " + CONFIG);
        }
        try {
            dataFolder.mkdirs();
            Files.write(target.toPath(), bundled);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The config.yml in the plug-in's jar, or null if it holds none. */
    private byte[] bundledConfig() {
        try (JarFile jar = new JarFile(file)) {
            ZipEntry bundled = jar.getEntry(CONFIG);
            return bundled == null ? null : jar.getInputStream(bundled).readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    /** Handles a command that plugin.yml names; false makes the server send the command's usage. */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
