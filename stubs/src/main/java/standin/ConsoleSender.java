/* Stand-in for the game server's console, part of the server stand-in in stubs/. */
package standin;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;

/** The server's console: it prints each line that it is sent and holds every permission. */
public class ConsoleSender implements CommandSender {
    private final PrintStream out;

    public ConsoleSender(PrintStream out) {
        this.out = out;
    }

    @Override
    public void sendMessage(String message) {
        out.println(message);
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }
}
