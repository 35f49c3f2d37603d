/*
 * Grants players one potion-style perk at a time through the perk command, and lets holders of
 * perk.admin reload the configured message text with preload. onCommand is the single entry point.
 * It handles preload first, then turns away non-player senders, then matches args[0] against a
 * fixed chain of if blocks, each gated by its own perk.<name> permission. A perk branch strips a
 * long list of effects and resets flight, invulnerability and health scale before applying its own
 * change, so choosing a new perk largely replaces the previous one. Player-facing text comes from
 * config.yml keys, with %player% replaced by the display name and & color codes translated.
 */
package me.SolbeVo.Perks;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * The server instantiates this plugin class, calls onEnable when the plugin loads, and routes
 * commands declared for the plugin to onCommand. The class also registers itself as its own event
 * Listener.
 */
public class Main extends JavaPlugin implements Listener
{
    
/**
 * Replaces each '&' with '?' using String.replaceAll. '&' has no special meaning in a regex, so it
 * matches literally: "&aHi" becomes "?aHi". A null argument throws NullPointerException because a
 * method is called on it.
 */
public static String colorsign(String sign){
    return sign.replaceAll("&", "?");
}

/**
 * Assigned from getConfig() in onEnable and replaced on preload by a separate read of cfile.
 * Message lookups in onCommand call getConfig() directly rather than reading this field.
 */
FileConfiguration config;
/**
 * Points at config.yml inside the plugin's data folder. It is assigned in onEnable and read again
 * by preload, so it is only valid after enable has run.
 */
File cfile;

/**
 * Order matters here. Defaults are copied and the file is written before cfile is built, so cfile
 * names a file that exists by the time preload reads it.
 */
public void onEnable()
{
    this.config = getConfig();
    Bukkit.getPluginManager();
    Bukkit.getPluginManager();
    // With copyDefaults on, keys from the bundled config.yml fill any that the loaded file lacks.
    // The message keys read in onCommand therefore still resolve when an older file is missing
    // some of them.
    getConfig().options().copyDefaults(true);
    // Writes the bundled config.yml to the data folder only when no file is there yet, so an
    // administrator's edited copy is kept across restarts.
    saveDefaultConfig();
    this.cfile = new File(getDataFolder(), "config.yml");
    
    // Registers this instance with the plugin manager as both the listener and the owning plugin.
    Bukkit.getServer().getPluginManager().registerEvents(this, this);
    Bukkit.getServer().getLogger().info(ChatColor.DARK_RED + "[Perks v2.5.0] Plugin successfully enabled without any bugs. ");
}

public void onDisable() {}

/**
 * Returns true when the command was handled. Returning false makes Bukkit print the command's
 * usage text from plugin.yml. Every branch that sends a reply returns true, and only unmatched
 * input reaches the false at the end.
 */
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    Player player;

    // Senders without perk.admin do not enter this branch and are refused below.
    if ((cmd.getName().equalsIgnoreCase("preload")) && (sender.hasPermission("perk.admin"))) {
      // Re-reads config.yml from disk into the object that getConfig() returns. Because every
      // message lookup goes through getConfig(), this call is what makes edited text show up
      // without a restart.
      reloadConfig();
      // Loads the same file again into a separate configuration object and stores it in the field.
      // This does not affect the getConfig() lookups used for messages.
      this.config = YamlConfiguration.loadConfiguration(this.cfile);
      // These three status lines are fixed text, not config keys, so they appear even if the
      // message section of the file is broken.
      sender.sendMessage(ChatColor.GOLD + "[Perks" + ChatColor.RED + "v2.5.0" + ChatColor.GOLD + "]" + ChatColor.GREEN + " Saving all changes..");
      sender.sendMessage(ChatColor.GOLD + "[Perks" + ChatColor.RED + "v2.5.0" + ChatColor.GOLD + "]" + ChatColor.GREEN + " All changes saved.");
      sender.sendMessage(ChatColor.GOLD + "[Perks" + ChatColor.RED + "v2.5.0" + ChatColor.GOLD + "]" + ChatColor.GRAY + " Plugin successfully reloaded.");
      // The title pair is built here but only shown when the sender is a player. A console gets
      // just the chat lines.
      String title = ChatColor.GOLD + "Perks reloaded!";
      String subtitle = ChatColor.GRAY +  "/preload";
      // Only players can be shown a title
      if (sender instanceof Player) {
        ((Player) sender).sendTitle(title, subtitle);
      }
      // Preload ends here for any sender holding perk.admin, whether it is a player or the
      // console.
      return true;
    }
    
    // Reached by preload without perk.admin and by every other command. Console and other
    // non-player senders stop here, which is what lets everything below cast the sender to Player.
    if (!(sender instanceof Player))
    {
      sender.sendMessage(ChatColor.RED + "[Perks] You must be in-game to run that command!");
      return true;
    }
    player = (Player)sender;
    // Preload can only arrive here when the sender lacked perk.admin, so the NoPermission text is
    // sent instead of reloading.
    if (cmd.getName().equalsIgnoreCase("preload")) {
      // Each config message follows the same path: getString(key), then replace %player% with the
      // display name, then translateAlternateColorCodes. For example, a value "&cNo access,
      // %player%" with display name Steve becomes a red "No access, Steve". A key missing from
      // both the file and the defaults makes getString return null, and the replace call then
      // throws.
      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName())));
      return true;
    }

    // Only the usage check and the list subcommand sit inside this block. The perk chain further
    // down is evaluated outside it.
    if (cmd.getName().equalsIgnoreCase("perk")) {
      // Any argument count other than one, including none, gets the Perk usage message.
      if ((args.length == 0) || (args.length > 1)) {
        // The Perk key holds the usage reply. Returning here for a length other than one means
        // args[0] is never read from an empty array on this path.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Perk").replace("%player%", player.getDisplayName())));
        getConfig().getString("Perk").replaceAll("%player%", player.getDisplayName());
        return true;
      }
      // List needs perk.list. A player without it makes this test false and falls through to the
      // chain below, where nothing matches "list", so the method returns false and Bukkit shows
      // usage.
      if ((args[0].equalsIgnoreCase("list")) && (player.hasPermission("perk.list"))) {
        // A player currently under levitation gets a fixed error line instead of the perk list.
        if (player.hasPotionEffect(PotionEffectType.LEVITATION))
        {
          player.sendMessage(ChatColor.GRAY + "[" + ChatColor.GREEN + "!" + ChatColor.GRAY + "] " + ChatColor.RED + "Error: Please report to staff.");
          return true;
        } else {
          // PerkList is sent with its & codes translated, but the sent text has no %player%
          // substitution applied.
          sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("PerkList")));
          getConfig().getString("PerkList").replaceAll("%player%", player.getDisplayName());
          player.getInventory(); return true;
        }
      }
    }

    // Start of the perk chain. Each test compares args[0] case-insensitively and also requires
    // perk.<name>. A player lacking that node fails the test and moves on to the next branch
    // rather than getting a reply. Branch order does not matter because the names are all
    // distinct.
    if ((args[0].equalsIgnoreCase("speed")) && (player.hasPermission("perk.speed"))) {
      if (!player.hasPermission("perk.speed"))
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName())));
  
      // The confirmation is sent before the effects change, so the player sees the message even if
      // a later call throws.
      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Speed").replace("%player%", player.getDisplayName())));
      player.getInventory();
      // Removes the effects other perks grant so that only one perk stays active. Removing a type
      // the player does not have changes nothing. Speed itself is not in this list because it is
      // re-added below.
      player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
      player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FAST_DIGGING);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.REGENERATION);
      player.removePotionEffect(PotionEffectType.NIGHT_VISION);
      player.removePotionEffect(PotionEffectType.HUNGER);
      player.removePotionEffect(PotionEffectType.INVISIBILITY);
      player.removePotionEffect(PotionEffectType.WATER_BREATHING);
      player.removePotionEffect(PotionEffectType.LUCK);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.SATURATION);
      // Resets the three non-potion states that other perks change: flight from Flight,
      // invulnerability from God, and the health scale from Hearty.
      player.setAllowFlight(false);
      player.setInvulnerable(false);
      // A scale of 20 shows the usual ten hearts. The scale changes only how health is displayed,
      // not the player's actual health.
      player.setHealthScale(20.0D);
      // Duration is in ticks: at 20 ticks per second, 100000 ticks is 5000 seconds, about 83
      // minutes. The amplifier counts from zero, so 1 gives Speed II.
      player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100000, 1));
      // Plays the level-up sound at the player's position with volume and pitch 1.0.
      // Player.playSound is heard only by that player.
      player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F, 1.0F); return true;
    }
    // God grants no potion effect. It removes the effect list including Speed, then makes the
    // player invulnerable.
    if ((args[0].equalsIgnoreCase("god")) && (player.hasPermission("perk.god"))) {
      if (!player.hasPermission("perk.god"))
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName())));

      getConfig().getString("God").replace("%player%", player.getDisplayName());
      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("God").replace("%player%", player.getDisplayName())));
      player.getInventory();
      player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
      player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FAST_DIGGING);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.REGENERATION);
      player.removePotionEffect(PotionEffectType.NIGHT_VISION);
      player.removePotionEffect(PotionEffectType.HUNGER);
      player.removePotionEffect(PotionEffectType.INVISIBILITY);
      player.removePotionEffect(PotionEffectType.WATER_BREATHING);
      player.removePotionEffect(PotionEffectType.LUCK);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.SATURATION);
      player.removePotionEffect(PotionEffectType.SPEED);
      player.setAllowFlight(false);
      // Invulnerability stays on until another perk branch or clear sets it back to false. It does
      // not expire like the potion effects.
      player.setInvulnerable(true);
      player.setHealthScale(20.0D);
      player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F, 1.0F); return true;
    }
    // Strength removes Speed along with the rest but leaves INCREASE_DAMAGE, which it re-adds
    // below.
    if ((args[0].equalsIgnoreCase("strength")) && (player.hasPermission("perk.strength"))) {
      if (!player.hasPermission("perk.strength"))
      {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName()))); return true;
      }

      getConfig().getString("Strength").replace("%player%", player.getDisplayName());
      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Strength").replace("%player%", player.getDisplayName())));
      player.getInventory();
      player.removePotionEffect(PotionEffectType.SPEED);
      player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FAST_DIGGING);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.REGENERATION);
      player.removePotionEffect(PotionEffectType.NIGHT_VISION);
      player.removePotionEffect(PotionEffectType.HUNGER);
      player.removePotionEffect(PotionEffectType.INVISIBILITY);
      player.removePotionEffect(PotionEffectType.WATER_BREATHING);
      player.removePotionEffect(PotionEffectType.LUCK);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.SATURATION);
      player.setAllowFlight(false);
      player.setInvulnerable(false);
      player.setHealthScale(20.0D);
      player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 100000, 0));
      player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F, 1.0F); return true;
    }
    // Vision removes Speed and keeps NIGHT_VISION out of its removal list, since that is the
    // effect it applies.
    if ((args[0].equalsIgnoreCase("vision")) && (player.hasPermission("perk.vision"))) {
      if (!player.hasPermission("perk.vision"))
      {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName()))); return true;
      }

      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Vision").replace("%player%", player.getDisplayName())));
      getConfig().getString("Vision").replace("%player%", player.getDisplayName());
      player.getInventory();
      player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
      player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FAST_DIGGING);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.REGENERATION);
      player.removePotionEffect(PotionEffectType.SPEED);
      player.removePotionEffect(PotionEffectType.HUNGER);
      player.removePotionEffect(PotionEffectType.INVISIBILITY);
      player.removePotionEffect(PotionEffectType.WATER_BREATHING);
      player.removePotionEffect(PotionEffectType.LUCK);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.SATURATION);
      player.setAllowFlight(false);
      player.setInvulnerable(false);
      player.setHealthScale(20.0D);
      // Night Vision at amplifier 0 for 100000 ticks. Night Vision has only one meaningful level.
      player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 100000, 0));
      player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F, 1.0F); return true;
    }
    // Matched case-insensitively, so "hunger" and "HUNGER" both select it. It removes the Hunger
    // effect and grants Saturation instead.
    if ((args[0].equalsIgnoreCase("Hunger")) && (player.hasPermission("perk.hunger"))) {
      if (!player.hasPermission("perk.hunger"))
      {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName()))); return true;
      }

      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Hunger").replace("%player%", player.getDisplayName())));
      getConfig().getString("Hunger").replace("%player%", player.getDisplayName());
      player.getInventory();
      player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
      player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FAST_DIGGING);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.REGENERATION);
      player.removePotionEffect(PotionEffectType.NIGHT_VISION);
      player.removePotionEffect(PotionEffectType.HUNGER);
      player.removePotionEffect(PotionEffectType.INVISIBILITY);
      player.removePotionEffect(PotionEffectType.WATER_BREATHING);
      player.removePotionEffect(PotionEffectType.LUCK);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.SPEED);
      player.setAllowFlight(false);
      player.setInvulnerable(false);
      player.setHealthScale(20.0D);
      // Amplifier 1 gives Saturation II. This type is removed by every other perk branch shown and
      // by clear.
      player.addPotionEffect(new PotionEffect(PotionEffectType.SATURATION, 100000, 1));
      player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F, 1.0F); return true;
    }
    // Ghost removes Speed but not Invisibility before granting Invisibility.
    if ((args[0].equalsIgnoreCase("Ghost")) && (player.hasPermission("perk.ghost"))) {
      if (!player.hasPermission("perk.ghost"))
      {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName()))); return true;
      }

      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Ghost").replace("%player%", player.getDisplayName())));
      getConfig().getString("Ghost").replace("%player%", player.getDisplayName());
      player.getInventory();
      player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
      player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FAST_DIGGING);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.REGENERATION);
      player.removePotionEffect(PotionEffectType.NIGHT_VISION);
      player.removePotionEffect(PotionEffectType.HUNGER);
      player.removePotionEffect(PotionEffectType.SPEED);
      player.removePotionEffect(PotionEffectType.WATER_BREATHING);
      player.removePotionEffect(PotionEffectType.LUCK);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.SATURATION);
      player.setAllowFlight(false);
      player.setInvulnerable(false);
      player.setHealthScale(20.0D);
      // Invisibility at amplifier 1 for 100000 ticks. Players see through it as with any potion
      // invisibility.
      player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100000, 1));
      player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F, 1.0F); return true;
    }
    // Haste maps to the FAST_DIGGING effect type, which is why that type is missing from its
    // removal list.
    if ((args[0].equalsIgnoreCase("Haste")) && (player.hasPermission("perk.haste"))) {
      if (!player.hasPermission("perk.haste"))
      {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName()))); return true;
      }

      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Haste").replace("%player%", player.getDisplayName())));
      getConfig().getString("Haste").replace("%player%", player.getDisplayName());
      player.getInventory();
      player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
      player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.SPEED);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.REGENERATION);
      player.removePotionEffect(PotionEffectType.NIGHT_VISION);
      player.removePotionEffect(PotionEffectType.HUNGER);
      player.removePotionEffect(PotionEffectType.INVISIBILITY);
      player.removePotionEffect(PotionEffectType.WATER_BREATHING);
      player.removePotionEffect(PotionEffectType.LUCK);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.SATURATION);
      player.setAllowFlight(false);
      player.setInvulnerable(false);
      player.setHealthScale(20.0D);
      // Amplifier 2 is Haste III, giving faster block breaking for 100000 ticks.
      player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 100000, 2));
      player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F, 1.0F); return true;
    }
    // Lucky removes Speed and applies the LUCK type with a higher amplifier than most other perks.
    if ((args[0].equalsIgnoreCase("Lucky")) && (player.hasPermission("perk.lucky"))) {
      if (!player.hasPermission("perk.lucky"))
      {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName()))); return true;
      }

      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Lucky").replace("%player%", player.getDisplayName())));
      getConfig().getString("Lucky").replace("%player%", player.getDisplayName());
      player.getInventory();
      player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
      player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FAST_DIGGING);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.REGENERATION);
      player.removePotionEffect(PotionEffectType.NIGHT_VISION);
      player.removePotionEffect(PotionEffectType.HUNGER);
      player.removePotionEffect(PotionEffectType.INVISIBILITY);
      player.removePotionEffect(PotionEffectType.WATER_BREATHING);
      player.removePotionEffect(PotionEffectType.SPEED);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.SATURATION);
      player.setAllowFlight(false);
      player.setInvulnerable(false);
      player.setHealthScale(20.0D);
      // Amplifier 3 is Luck IV, which affects loot-table rolls for 100000 ticks.
      player.addPotionEffect(new PotionEffect(PotionEffectType.LUCK, 100000, 3));
      player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F, 1.0F); return true;
    }
    // Fire keeps FIRE_RESISTANCE out of its removal list and re-adds it below.
    if ((args[0].equalsIgnoreCase("Fire")) && (player.hasPermission("perk.fire"))) {
      if (!player.hasPermission("perk.fire"))
      {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName()))); return true;
      }

      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Fire").replace("%player%", player.getDisplayName())));
      getConfig().getString("Fire").replace("%player%", player.getDisplayName());
      player.getInventory();
      player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
      player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.SPEED);
      player.removePotionEffect(PotionEffectType.FAST_DIGGING);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.REGENERATION);
      player.removePotionEffect(PotionEffectType.NIGHT_VISION);
      player.removePotionEffect(PotionEffectType.HUNGER);
      player.removePotionEffect(PotionEffectType.INVISIBILITY);
      player.removePotionEffect(PotionEffectType.WATER_BREATHING);
      player.removePotionEffect(PotionEffectType.LUCK);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.SATURATION);
      player.setAllowFlight(false);
      player.setInvulnerable(false);
      player.setHealthScale(20.0D);
      // Fire Resistance at amplifier 1 for 100000 ticks. The level does not change how much fire
      // damage is blocked.
      player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 100000, 1));
      player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F, 1.0F); return true;
    }
    // Fish removes Speed and grants Water Breathing, the type left out of its removal list.
    if ((args[0].equalsIgnoreCase("Fish")) && (player.hasPermission("perk.fish"))) {
      if (!player.hasPermission("perk.fish"))
      {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName()))); return true;
      }

      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Fish").replace("%player%", player.getDisplayName())));
      getConfig().getString("Fish").replace("%player%", player.getDisplayName());
      player.getInventory(); 
      player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
      player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FAST_DIGGING);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.REGENERATION);
      player.removePotionEffect(PotionEffectType.NIGHT_VISION);
      player.removePotionEffect(PotionEffectType.HUNGER);
      player.removePotionEffect(PotionEffectType.INVISIBILITY);
      player.removePotionEffect(PotionEffectType.SPEED);
      player.removePotionEffect(PotionEffectType.LUCK);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.SATURATION);
      player.setAllowFlight(false);
      player.setInvulnerable(false);
      player.setHealthScale(20.0D);
      // Water Breathing at amplifier 1 for 100000 ticks.
      player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 100000, 1));
      player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F, 1.0F); return true;
    }
    // Hearty applies no potion. Its removal list also includes Water Breathing, so it clears the
    // full set of perk effects before enlarging the health display.
    if ((args[0].equalsIgnoreCase("Hearty")) && (player.hasPermission("perk.hearty"))) {
      if (!player.hasPermission("perk.hearty"))
      {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName()))); return true;
      }

      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Hearty").replace("%player%", player.getDisplayName())));
      getConfig().getString("Hearty").replace("%player%", player.getDisplayName());
      player.getInventory();
      player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
      player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FAST_DIGGING);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.REGENERATION);
      player.removePotionEffect(PotionEffectType.NIGHT_VISION);
      player.removePotionEffect(PotionEffectType.HUNGER);
      player.removePotionEffect(PotionEffectType.INVISIBILITY);
      player.removePotionEffect(PotionEffectType.SPEED);
      player.removePotionEffect(PotionEffectType.LUCK);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.SATURATION);
      player.removePotionEffect(PotionEffectType.WATER_BREATHING);
      player.setAllowFlight(false);
      player.setInvulnerable(false);
      // A scale of 30 displays fifteen hearts while actual health is unchanged. Each other perk
      // branch and clear set it back to 20.
      player.setHealthScale(30.0D);
      player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F, 1.0F); return true;
    }
    // Rabbit grants Jump Boost. Jump is removed twice in the list below, and the grant that
    // follows still applies.
    if ((args[0].equalsIgnoreCase("Rabbit")) && (player.hasPermission("perk.rabbit"))) {
      if (!player.hasPermission("perk.rabbit")) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName())));
        return true;
      }
      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Rabbit").replace("%player%", player.getDisplayName())));
      getConfig().getString("Rabbit").replace("%player%", player.getDisplayName());
      player.getInventory();
      player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
      player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FAST_DIGGING);
      player.removePotionEffect(PotionEffectType.SPEED);
      player.removePotionEffect(PotionEffectType.REGENERATION);
      player.removePotionEffect(PotionEffectType.NIGHT_VISION);
      player.removePotionEffect(PotionEffectType.HUNGER);
      player.removePotionEffect(PotionEffectType.INVISIBILITY);
      player.removePotionEffect(PotionEffectType.WATER_BREATHING);
      player.removePotionEffect(PotionEffectType.LUCK);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.SATURATION);
      player.setAllowFlight(false);
      player.setInvulnerable(false);
      // Added before the health scale reset. The two steps are independent, so their order has no
      // effect. Amplifier 2 is Jump Boost III.
      player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 100000, 2));
      player.setHealthScale(20.0D);
      player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F, 1.0F); return true;
    }
    // Flight grants no potion. It removes every perk effect, including Speed, and then allows
    // flying.
    if ((args[0].equalsIgnoreCase("flight")) && (player.hasPermission("perk.flight"))) {
      if (!player.hasPermission("perk.flight"))
      {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName()))); return true;
      }

      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Flight").replace("%player%", player.getDisplayName())));
      getConfig().getString("Flight").replace("%player%", player.getDisplayName());
      player.getInventory();

      player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
      player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FAST_DIGGING);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.REGENERATION);
      player.removePotionEffect(PotionEffectType.NIGHT_VISION);
      player.removePotionEffect(PotionEffectType.HUNGER);
      player.removePotionEffect(PotionEffectType.INVISIBILITY);
      player.removePotionEffect(PotionEffectType.WATER_BREATHING);
      player.removePotionEffect(PotionEffectType.LUCK);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.SPEED);
      player.removePotionEffect(PotionEffectType.SATURATION);
      // Allowing flight lets a survival-mode player start flying by double-tapping jump. Every
      // other perk branch and clear turn it back off.
      player.setAllowFlight(true);
      player.setInvulnerable(false);
      player.setHealthScale(20.0D);
      player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F, 1.0F); return true;
    }
    // Resistance leaves DAMAGE_RESISTANCE out of its removal list because it re-adds that type
    // below.
    if ((args[0].equalsIgnoreCase("resistance")) && (player.hasPermission("perk.resistance"))) {
      if (!player.hasPermission("perk.resistance"))
      {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission").replace("%player%", player.getDisplayName())));
      }
      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Resistance").replace("%player%", player.getDisplayName())));
      getConfig().getString("Resistance").replace("%player%", player.getDisplayName());
      player.getInventory();
      player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
      player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FAST_DIGGING);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.REGENERATION);
      player.removePotionEffect(PotionEffectType.NIGHT_VISION);
      player.removePotionEffect(PotionEffectType.HUNGER);
      player.removePotionEffect(PotionEffectType.INVISIBILITY);
      player.removePotionEffect(PotionEffectType.WATER_BREATHING);
      player.removePotionEffect(PotionEffectType.LUCK);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.SPEED);
      player.removePotionEffect(PotionEffectType.SATURATION);
      player.setAllowFlight(false);
      player.setInvulnerable(false);
      player.setHealthScale(20.0D);
      // Amplifier 1 is Resistance II, which cuts incoming damage for 100000 ticks.
      player.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 100000, 1));
      player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_PLAYER_LEVELUP, 1.0F, 1.0F); return true;
    }
    // Help needs no permission and is the only chain entry besides info with no permission gate.
    if (args[0].equalsIgnoreCase("help")) {
      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("PerkHelp").replace("%player%", player.getDisplayName())));
      return true;
    }
    // Clear needs perk.clear. It removes the same effect types the perks grant and restores the
    // default flight, invulnerability and health scale, leaving the player with no perk active.
    if ((args[0].equalsIgnoreCase("clear")) && (player.hasPermission("perk.clear"))) {
      sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Deactivated").replace("%player%", player.getDisplayName())));
      getConfig().getString("Deactivated").replace("%player%", player.getDisplayName());
      player.getInventory();
      player.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
      player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
      player.removePotionEffect(PotionEffectType.FAST_DIGGING);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.REGENERATION);
      player.removePotionEffect(PotionEffectType.NIGHT_VISION);
      player.removePotionEffect(PotionEffectType.HUNGER);
      player.removePotionEffect(PotionEffectType.INVISIBILITY);
      player.removePotionEffect(PotionEffectType.WATER_BREATHING);
      player.removePotionEffect(PotionEffectType.LUCK);
      player.removePotionEffect(PotionEffectType.JUMP);
      player.removePotionEffect(PotionEffectType.SPEED);
      player.removePotionEffect(PotionEffectType.SATURATION);
      player.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
      player.setAllowFlight(false);
      player.setInvulnerable(false);
      player.setHealthScale(20.0D);
      // An anvil sound marks deactivation, distinct from the level-up sound the perk branches
      // play.
      player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.BLOCK_ANVIL_PLACE, 1.0F, 1.0F); return true;
    }
    // Info needs no permission. It shows a title, plays a lightning-impact sound, and prints a
    // framed block of fixed plugin details.
    if (args[0].equalsIgnoreCase("info")) {
      String infoTitle = ChatColor.GOLD + "Perks information!";
      String infoSubtitle = ChatColor.GRAY + "/perk info";
      // The two-argument sendTitle uses the server's default fade-in, stay and fade-out timings.
      player.sendTitle(infoTitle, infoSubtitle);
      player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.ENTITY_LIGHTNING_IMPACT, 1.0F, 1.0F);
      player.sendMessage(ChatColor.GOLD + "---------------------------------------------------");
      player.sendMessage("");
      // The viewer's display name is the only part of this block that varies. The other lines are
      // fixed text and not config keys.
      player.sendMessage(ChatColor.LIGHT_PURPLE + "Player viewing plugin information: " + ChatColor.GRAY + player.getDisplayName());
      player.sendMessage("");
      player.sendMessage(ChatColor.AQUA + "Author:" + ChatColor.RED + " Sam Example" + ChatColor.AQUA + ".");
      player.sendMessage("");
      player.sendMessage(ChatColor.GREEN + "Version:" + ChatColor.YELLOW + " 2.5.0" + ChatColor.GREEN + ".");
      player.sendMessage(""); 
      player.sendMessage(ChatColor.GREEN + "Edition:" + ChatColor.YELLOW + " Standard" + ChatColor.GREEN + ".");
      player.sendMessage(""); 
      player.sendMessage(ChatColor.YELLOW + "Spigot link:" + ChatColor.GRAY + " https://www.spigotmc.org/resources/perks.32326/");
      player.sendMessage(ChatColor.GOLD + "---------------------------------------------------");
      return true;
    }

    // Reached when args[0] matches no branch, or when it names a perk whose permission the player
    // lacks. Returning false makes Bukkit print the command's usage text from plugin.yml.
    return false;
}}
