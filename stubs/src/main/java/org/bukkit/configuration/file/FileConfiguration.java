/* Stand-in for the game server's plug-in API (no registry reached here serves it): only the members that the plug-ins call. */
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

/** A configuration read from a file, with a second configuration to fall back on for missing keys. */
public abstract class FileConfiguration {
    /** The file's top-level keys and their values. */
    protected final Map<String, Object> values = new HashMap<>();
    private final Options options = new Options();
    private FileConfiguration defaults;

    /** The file's value for the key, else the defaults' value, else null. */
    public String getString(String path) {
        Object value = values.containsKey(path) || defaults == null ? values.get(path) : defaults.values.get(path);
        return value == null ? null : value.toString();
    }

    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults;
    }

    public Options options() {
        return options;
    }

    public static class Options {
        private boolean copyDefaults;

        /** Whether saving would copy the defaults into the file; this stand-in never saves. */
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }
}
