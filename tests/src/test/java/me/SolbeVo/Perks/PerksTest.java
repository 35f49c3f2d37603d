/*
 * Runs each Perks jar end to end through StandInServer and checks the exact lines that the console
 * and the player print. Each parameterized test gets one Build per jar named in the plugin.jars
 * system property. Its Session writes an optional config.yml into a temporary plugins folder,
 * enables the jar, and then types lines. Expected player state lines come from Perk records, which
 * copy the format of StandInPlayer.printState. Session.type returns only the output printed since
 * its previous call, so most tests first call it with no lines to drop the enable log line.
 */
package me.SolbeVo.Perks;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

import standin.StandInServer;

/**
 * Each test runs against both plug-ins' builds: the server stand-in loads the jar through a class
 * loader of its own, enables Main, and the test types commands as the player (a leading '/') or at
 * the console, then reads what the server printed.
 */
class PerksTest {
    /**
     * StandInServer prints the player's state after every line that starts with '/', so most
     * player commands end with this line or with a Perk.state(); the scale prints as 20.0 because
     * it is a double.
     */
    static final String CLEARED = "[Alex state] effects: none; flight: false; invulnerable: false; health scale: 20.0";
    /**
     * These are the config.yml message keys; with CONFIG, "Speed" becomes the YAML line Speed:
     * '&a%player% Speed'.
     */
    static final String[] KEYS = {"Perk", "PerkList", "PerkHelp", "NoPermission", "Deactivated", "Speed", "God",
        "Strength", "Vision", "Hunger", "Ghost", "Haste", "Lucky", "Fire", "Fish", "Hearty", "Rabbit", "Flight",
        "Resistance", "FireFly"};
    /** Every message is '&a%player% ' and its key, so "Speed" reaches Alex as "§aAlex Speed". */
    static final String CONFIG = Arrays.stream(KEYS).map(key -> key + ": '&a%player% " + key + "'\n").collect(Collectors.joining());

    /**
     * A fresh folder for each test serves as the plugins folder, so the plug-in's data folder is
     * dir/Perks whenever plugin.yml names it Perks, which is where Session writes config.yml.
     */
    @TempDir
    Path dir;

    record Build(File jar, String version) {
        /** Version 3.0.0 added the firefly perk. */
        boolean hasFirefly() {
            return version.equals("3.0.0");
        }

        @Override
        public String toString() {
            return jar.getName();
        }
    }

    /**
     * plugin.jars holds comma-separated jar paths; the regex strips a leading "Perks-" and a
     * trailing ".jar", so Perks-3.0.0.jar gives version 3.0.0, and a jar named otherwise keeps
     * whatever text is left as its version.
     */
    static Stream<Build> builds() {
        return Arrays.stream(System.getProperty("plugin.jars").split(",")).map(File::new)
            .map(jar -> new Build(jar, jar.getName().replaceAll("^Perks-|\\.jar$", "")));
    }

    /**
     * name is both the word typed after /perk and the permission suffix perk.<name>; key is the
     * config message that the perk sends.
     */
    record Perk(String name, String key, String effects, boolean flight, boolean invulnerable, double healthScale) {
        String state() {
            return "[Alex state] effects: " + effects + "; flight: " + flight + "; invulnerable: " + invulnerable
                + "; health scale: " + healthScale;
        }
    }

    static Perk effect(String name, String key, String type, int amplifier) {
        // For example, effect("speed", "Speed", "SPEED", 1) expects the state "SPEED (amplifier 1,
        // 100000 ticks)" with no flight, no invulnerability and scale 20.
        return new Perk(name, key, type + " (amplifier " + amplifier + ", 100000 ticks)", false, false, 20);
    }

    /** Every perk of the build, with the state that it alone leaves the player in. */
    static List<Perk> perks(Build build) {
        // The order matters: the unpermitted-command test reads element 0 as the speed perk, and
        // the usage line lists the perks in this order.
        List<Perk> perks = new ArrayList<>(List.of(
            effect("speed", "Speed", "SPEED", 1),
            new Perk("god", "God", "none", false, true, 20),
            effect("strength", "Strength", "INCREASE_DAMAGE", 0),
            effect("vision", "Vision", "NIGHT_VISION", 0),
            effect("hunger", "Hunger", "SATURATION", 1),
            effect("ghost", "Ghost", "INVISIBILITY", 1),
            effect("haste", "Haste", "FAST_DIGGING", 2),
            effect("lucky", "Lucky", "LUCK", 3),
            effect("fire", "Fire", "FIRE_RESISTANCE", 1),
            effect("fish", "Fish", "WATER_BREATHING", 1),
            new Perk("hearty", "Hearty", "none", false, false, 30),
            effect("rabbit", "Rabbit", "JUMP", 2),
            new Perk("flight", "Flight", "none", true, false, 20),
            effect("resistance", "Resistance", "DAMAGE_RESISTANCE", 1)));
        if (build.hasFirefly()) {
            // The firefly build therefore has 15 perks, and every other build has 14.
            perks.add(effect("firefly", "FireFly", "GLOWING", 0));
        }
        return perks;
    }

    static String[] allPermissions(Build build) {
        Stream<String> perks = perks(build).stream().map(perk -> "perk." + perk.name());
        // This gives perk.<name> for every perk of the build, plus the list, clear and admin
        // permissions, so the player may run every subcommand.
        return Stream.concat(perks, Stream.of("perk.list", "perk.clear", "perk.admin")).toArray(String[]::new);
    }

    /** The plug-in as the server stand-in loads and enables it, with config.yml written first unless null. */
    final class Session {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        /**
         * The path is resolved against the test's folder before enable runs, so it names the same
         * file that the plug-in reads as long as its name is Perks.
         */
        final File config = dir.resolve("Perks/config.yml").toFile();
        final StandInServer server;
        final JavaPlugin plugin;
        /**
         * This is the number of characters of the printed text that type has already handed back;
         * bytes only grows, so substring(read) is exactly the new output.
         */
        int read;

        Session(Build build, String configText, String... permissions) throws Exception {
            // Writing config.yml before enable means the plug-in finds a file already in place, so
            // the bundled one is not copied over it.
            if (configText != null) {
                config.getParentFile().mkdirs();
                Files.writeString(config.toPath(), configText);
            }
            // Every new StandInServer sets itself into Bukkit's static server, so the most
            // recently built Session is the one that Bukkit.getServer returns.
            server = new StandInServer(dir.toFile(), new PrintStream(bytes, true, StandardCharsets.UTF_8), List.of(permissions));
            plugin = server.enable(build.jar());
        }

        /** Types the lines, and gives back what the server printed since the last call. */
        List<String> type(String... lines) {
            for (String line : lines) {
                server.dispatch(line);
            }
            String all = bytes.toString(StandardCharsets.UTF_8);
            List<String> printed = all.substring(read).lines().toList();
            read = all.length();
            return printed;
        }
    }

    @ParameterizedTest
    @MethodSource("builds")
    void enableWritesTheBundledConfigOnceRegistersMainAndLogsItsVersion(Build build) throws Exception {
        Session session = new Session(build, null);
        assertEquals(List.of("[INFO] §4[Perks v" + build.version() + "] Plugin successfully enabled without any bugs. "), session.type());
        // The only registered listener is the plug-in instance itself.
        assertEquals(List.of(session.plugin), session.server.getListeners());
        try (JarFile jar = new JarFile(build.jar())) {
            assertArrayEquals(jar.getInputStream(jar.getEntry("config.yml")).readAllBytes(), Files.readAllBytes(session.config.toPath()));
        }

        // A second Session in the same folder must keep the edited file and send its text, which
        // has no '&' codes, unchanged.
        Files.writeString(session.config.toPath(), "Perk: kept\n");
        Session restarted = new Session(build, null);
        assertEquals("Perk: kept\n", Files.readString(session.config.toPath()));
        restarted.type();
        assertEquals("[Alex] kept", restarted.type("/perk").get(0));
    }

    @ParameterizedTest
    @MethodSource("builds")
    void preloadRereadsTheConfigForConsoleAndAdmin(Build build) throws Exception {
        Session session = new Session(build, CONFIG, "perk.admin");
        session.type();
        Files.writeString(session.config.toPath(), "Perk: '&bedited'\n");
        String tag = "§6[Perks§cv" + build.version() + "§6]";
        // The console sender prints lines without a prefix and holds every permission, so all
        // three reload lines appear.
        assertEquals(List.of(tag + "§a Saving all changes..", tag + "§a All changes saved.", tag + "§7 Plugin successfully reloaded."),
            session.type("preload"));
        // The edited '&b' became §b, which shows that preload read the file again rather than
        // keeping the loaded values.
        assertEquals(List.of("[Alex] §bedited", CLEARED), session.type("/perk"));

        List<String> printed = session.type("/preload");
        // When the player runs it, the two saving lines come first, at index 0 and 1.
        assertEquals("[Alex] " + tag + "§7 Plugin successfully reloaded.", printed.get(2));
        assertEquals("[Alex title] §6Perks reloaded! | §7/preload", printed.get(3));
    }

    @ParameterizedTest
    @MethodSource("builds")
    void perkWithoutExactlyOneArgumentSendsThePerkMessage(Build build) throws Exception {
        Session session = new Session(build, CONFIG, allPermissions(build));
        session.type();
        assertEquals(List.of("[Alex] §aAlex Perk", CLEARED), session.type("/perk"));
        // Two arguments count the same as none, and neither leaves any effect.
        assertEquals(List.of("[Alex] §aAlex Perk", CLEARED), session.type("/perk speed god"));
    }

    @ParameterizedTest
    @MethodSource("builds")
    void listSendsThePerkListButAnErrorUnderLevitation(Build build) throws Exception {
        Session session = new Session(build, CONFIG, "perk.list");
        session.type();
        // In this message %player% stays unreplaced.
        assertEquals("[Alex] §a%player% PerkList", session.type("/perk list").get(0));
        session.server.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.LEVITATION, 100, 0));
        assertEquals("[Alex] §7[§a!§7] §cError: Please report to staff.", session.type("/perk list").get(0));
    }

    @ParameterizedTest
    @MethodSource("builds")
    void eachPerkSendsItsMessageAndLeavesOnlyItsOwnEffect(Build build) throws Exception {
        Session session = new Session(build, CONFIG, allPermissions(build));
        session.type();
        // One session runs the perks in turn, so each state line also shows that the previous perk
        // was taken away.
        for (Perk perk : perks(build)) {
            assertEquals(List.of("[Alex] §aAlex " + perk.key(), "[Alex sound] ENTITY_PLAYER_LEVELUP", perk.state()),
                session.type("/perk " + perk.name()), perk.name());
        }
    }

    @ParameterizedTest
    @MethodSource("builds")
    void aPerkTakesAwayEveryPerkBeforeIt(Build build) throws Exception {
        Session session = new Session(build, CONFIG, allPermissions(build));
        List<Perk> perks = perks(build);
        for (Perk before : perks) {
            // This covers every ordered pair, 225 for the firefly build and 196 otherwise; only
            // the last printed line, the state, is compared.
            for (Perk perk : perks) {
                session.type("/perk " + before.name());
                List<String> printed = session.type("/perk " + perk.name());
                assertEquals(perk.state(), printed.get(printed.size() - 1), before.name() + " then " + perk.name());
            }
        }
    }

    @ParameterizedTest
    @MethodSource("builds")
    void clearTakesAwayEveryPerk(Build build) throws Exception {
        Session session = new Session(build, CONFIG, allPermissions(build));
        for (Perk perk : perks(build)) {
            session.type("/perk " + perk.name());
            // The expected lines are the Deactivated message, the anvil sound and the cleared
            // state.
            assertEquals(List.of("[Alex] §aAlex Deactivated", "[Alex sound] BLOCK_ANVIL_PLACE", CLEARED),
                session.type("/perk clear"), perk.name());
        }
    }

    @ParameterizedTest
    @MethodSource("builds")
    void helpNeedsNoPermission(Build build) throws Exception {
        // The player holds no permissions at all.
        Session session = new Session(build, CONFIG);
        session.type();
        assertEquals(List.of("[Alex] §aAlex PerkHelp", CLEARED), session.type("/perk help"));
    }

    @ParameterizedTest
    @MethodSource("builds")
    void infoShowsTitleSoundAndVersion(Build build) throws Exception {
        Session session = new Session(build, CONFIG);
        session.type();
        List<String> printed = session.type("/perk info");
        assertEquals("[Alex title] §6Perks information! | §7/perk info", printed.get(0));
        assertEquals("[Alex sound] ENTITY_LIGHTNING_IMPACT", printed.get(1));
        // contains checks these lines without fixing their position among the other info lines.
        assertTrue(printed.contains("[Alex] §dPlayer viewing plugin information: §7Alex"), printed::toString);
        assertTrue(printed.contains("[Alex] §aVersion:§e " + build.version() + "§a."), printed::toString);
    }

    @ParameterizedTest
    @MethodSource("builds")
    void perkFromTheConsoleMustBeInGame(Build build) throws Exception {
        Session session = new Session(build, CONFIG);
        session.type();
        // The console sender prints the line as it is, with no "[Alex]" prefix and no state line.
        assertEquals(List.of("§c[Perks] You must be in-game to run that command!"), session.type("perk speed"));
    }

    @ParameterizedTest
    @MethodSource("builds")
    void anUnknownOrUnpermittedCommandChangesNothing(Build build) throws Exception {
        // This is plugin.yml's usage with <command> replaced by the label; StandInServer sends it
        // only when onCommand returns false.
        String usage = "[Alex] /perk <speed|god|strength|vision|hunger|ghost|haste|lucky|fire|fish|hearty|rabbit|flight|resistance"
            + (build.hasFirefly() ? "|firefly" : "") + "|clear|list|help|info>";
        Session session = new Session(build, CONFIG);
        session.type();
        // Speed is given directly so that every refused command can be shown to leave it in place.
        session.server.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100000, 1));
        String speed = perks(build).get(0).state();
        assertEquals(List.of(usage, speed), session.type("/perk nosuch"));
        for (Perk perk : perks(build)) {
            assertEquals(List.of(usage, speed), session.type("/perk " + perk.name()), perk.name());
        }
        assertEquals(List.of(usage, speed), session.type("/perk list"));
        assertEquals(List.of(usage, speed), session.type("/perk clear"));

        Files.writeString(session.config.toPath(), "Perk: '&bedited'\n");
        // Without perk.admin the edited file is not read, so /perk still sends the old message.
        assertEquals(List.of("[Alex] §aAlex NoPermission", speed), session.type("/preload"));
        assertEquals("[Alex] §aAlex Perk", session.type("/perk").get(0));
    }

    @ParameterizedTest
    @MethodSource("builds")
    void colorsignTurnsEveryAmpersandIntoAQuestionMark(Build build) throws Exception {
        Session session = new Session(build, CONFIG);
        // colorsign is called by reflection as a static method, with null as the receiver; each
        // '&' becomes '?' even where no code follows it, so "&a&&b c" gives "?a??b c".
        assertEquals("?a??b c", session.plugin.getClass().getMethod("colorsign", String.class).invoke(null, "&a&&b c"));
    }

    @ParameterizedTest
    @MethodSource("builds")
    void theShippedConfigHoldsEveryMessage(Build build) throws Exception {
        // With no config written, the plug-in uses its bundled config.yml for every command below.
        Session session = new Session(build, null, allPermissions(build));
        List<String> commands = new ArrayList<>(List.of("/perk", "/perk list", "/perk help", "/perk info", "/perk clear", "preload"));
        perks(build).forEach(perk -> commands.add("/perk " + perk.name()));
        List<String> printed = session.type(commands.toArray(String[]::new));
        // StandInServer sends "internal error" whenever onCommand throws a RuntimeException, so no
        // such line means that no command failed.
        assertFalse(printed.stream().anyMatch(line -> line.contains("internal error")), () -> String.join("\n", printed));
    }
}
