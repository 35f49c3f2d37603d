/* Stand-in for the game server's plug-in API (no registry reached here serves it): only the members that the plug-ins call. */
package org.bukkit;

import org.bukkit.plugin.PluginManager;

/** Static access to the one running server, which sets itself here before it loads a plug-in. */
public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }
}
