/* Stand-in for the game server's plug-in API (no registry reached here serves it): only the members that the plug-ins call. */
package org.bukkit.plugin;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public interface PluginManager {
    /** Keeps the listener, registered on behalf of the plug-in. */
    void registerEvents(Listener listener, JavaPlugin plugin);
}
