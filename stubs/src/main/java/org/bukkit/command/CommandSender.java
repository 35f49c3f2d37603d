/* Stand-in for the game server's plug-in API (no registry reached here serves it): only the members that the plug-ins call. */
package org.bukkit.command;

/** Whoever typed a command: the console or a player. */
public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);
}
