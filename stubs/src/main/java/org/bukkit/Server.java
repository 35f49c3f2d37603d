/* Stand-in for the game server's plug-in API (no registry reached here serves it): only the members that the plug-ins call. */
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;

public interface Server {
    PluginManager getPluginManager();

    Logger getLogger();
}
