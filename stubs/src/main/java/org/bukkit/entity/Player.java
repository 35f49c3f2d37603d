/* Stand-in for the game server's plug-in API (no registry reached here serves it): only the members that the plug-ins call. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** A player in the game, who can also type commands. */
public interface Player extends CommandSender {
    String getDisplayName();

    boolean hasPotionEffect(PotionEffectType type);

    /** Gives the effect, in place of any effect of the same type. */
    boolean addPotionEffect(PotionEffect effect);

    void removePotionEffect(PotionEffectType type);

    void setAllowFlight(boolean flight);

    void setInvulnerable(boolean flag);

    /** Sets how much health the client's health bar shows as full; 20 is ten hearts. */
    void setHealthScale(double scale);

    Player getPlayer();

    Location getLocation();

    PlayerInventory getInventory();

    void playSound(Location location, Sound sound, float volume, float pitch);

    void sendTitle(String title, String subtitle);
}
