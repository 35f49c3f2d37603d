/* Stand-in for the game server's plug-in API (no registry reached here serves it): only the members that the plug-ins call. */
package org.bukkit.event;

/** Marks a class whose instances a plug-in registers for the server's events. */
public interface Listener {
}
