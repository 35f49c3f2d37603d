/* Stand-in for the game server's plug-in API (no registry reached here serves it): only the members that the plug-ins call. */
package org.bukkit.potion;

/** The kinds of potion effect that the plug-ins give, take away or look for. */
public enum PotionEffectType {
    DAMAGE_RESISTANCE, FAST_DIGGING, FIRE_RESISTANCE, GLOWING, HUNGER, INCREASE_DAMAGE, INVISIBILITY, JUMP,
    LEVITATION, LUCK, NIGHT_VISION, REGENERATION, SATURATION, SPEED, WATER_BREATHING
}
