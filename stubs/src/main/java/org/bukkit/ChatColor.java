/* Stand-in for the game server's plug-in API (no registry reached here serves it): only the members that the plug-ins call. */
package org.bukkit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The chat colours the plug-ins use, each printing as the section sign followed by its code. */
public enum ChatColor {
    DARK_RED('4'), GOLD('6'), GRAY('7'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e');

    private static final char SECTION_SIGN = '\u00a7';

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return String.valueOf(SECTION_SIGN) + code;
    }

    /** Turns altColorChar into the section sign wherever a format code (0-9, a-f, k-o, r, either case) follows it. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        Pattern beforeCode = Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])");
        return beforeCode.matcher(textToTranslate).replaceAll(Matcher.quoteReplacement(String.valueOf(SECTION_SIGN)));
    }
}
