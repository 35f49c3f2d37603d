/* Stand-in for the game server's plug-in API (no registry reached here serves it): only the members that the plug-ins call. */
package org.bukkit.inventory;

/** A player's inventory; the plug-ins ask for it and use none of its members. */
public interface PlayerInventory {
}
