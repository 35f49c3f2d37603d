/* Stand-in for the game server's plug-in API (no registry reached here serves it): only the members that the plug-ins call. */
package org.bukkit;

/** A place in the world; the plug-ins only hand a player's own location back to playSound. */
public class Location {
}
