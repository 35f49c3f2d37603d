/* Stand-in for a player on the game server, part of the server stand-in in stubs/. */
package standin;

import java.io.PrintStream;
import java.util.EnumMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * The one player: it keeps its permissions, its potion effects (one per type), flight,
 * invulnerability and health scale, and prints every line, title and sound that it is sent.
 */
public class StandInPlayer implements Player {
    private final String name;
    private final Set<String> permissions;
    private final PrintStream out;
    private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
    private final Location location = new Location();
    private final PlayerInventory inventory = new PlayerInventory() {
    };
    private boolean allowFlight;
    private boolean invulnerable;
    private double healthScale = 20;

    public StandInPlayer(String name, Set<String> permissions, PrintStream out) {
        this.name = name;
        this.permissions = permissions;
        this.out = out;
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only the permissions handed to the constructor count here, whereas the server also
        // grants a permission by its default, for example to operators.
        return permissions.contains(permission);
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    @Override
    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    @Override
    public void setAllowFlight(boolean flight) {
        allowFlight = flight;
    }

    @Override
    public void setInvulnerable(boolean flag) {
        invulnerable = flag;
    }

    @Override
    public void setHealthScale(double scale) {
        healthScale = scale;
    }

    @Override
    public Player getPlayer() {
        return this;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // The location, volume and pitch are ignored and only the sound's name is printed, whereas
        // the server plays the sound to the player at that place, volume and pitch.
        out.println("[" + name + " sound] " + sound);
    }

    @Override
    public void sendTitle(String title, String subtitle) {
        out.println("[" + name + " title] " + title + " | " + subtitle);
    }

    /** Prints the effects, flight, invulnerability and health scale, so that a user sees what a command did. */
    public void printState() {
        String effectList = effects.isEmpty() ? "none" : effects.values().stream()
                .map(e -> e.getType() + " (amplifier " + e.getAmplifier() + ", " + e.getDuration() + " ticks)")
                .collect(Collectors.joining(", "));
        out.println("[" + name + " state] effects: " + effectList + "; flight: " + allowFlight
                + "; invulnerable: " + invulnerable + "; health scale: " + healthScale);
    }
}
