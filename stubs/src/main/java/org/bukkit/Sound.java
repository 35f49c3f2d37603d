/* Stand-in for the game server's plug-in API (no registry reached here serves it): only the members that the plug-ins call. */
package org.bukkit;

public enum Sound {
    BLOCK_ANVIL_PLACE, ENTITY_LIGHTNING_IMPACT, ENTITY_PLAYER_LEVELUP
}
