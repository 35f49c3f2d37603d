/* Stand-in for the game server's plug-in API (no registry reached here serves it): only the members that the plug-ins call. */
package org.bukkit.command;

/** A command that a plug-in's plugin.yml names. */
public class Command {
    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
