/*
 * Drives the mod's xptrade command through the dispatcher that Main.boot builds, with Alice and
 * Bob as the only named players. Each test gets a fresh instance, so it starts with Alice at 1451
 * points and Bob at 0. A refusal shows up either as result 0 or as a thrown
 * CommandSyntaxException. assertMoved checks that both totals shift by the same amount in opposite
 * directions, so a transfer neither creates nor loses XP.
 */
package com.example.xptrade;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.CommandSyntaxException;
import java.util.List;
import java.util.Map;
import net.minecraft.class_2168;
import net.minecraft.class_3222;
import net.minecraft.server.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class XPTradeModTest {

    private static CommandDispatcher<class_2168> dispatcher;
    private final class_3222 alice = new class_3222("Alice");
    private final class_3222 bob = new class_3222("Bob");
    private int permissionLevel = 2;

    {
        // JUnit creates a new instance for each test by default, so this resets Alice every time.
        // 1451 is 1395 for level 30, plus 56, which is half of the 112 points that level 30 to 31
        // takes.
        XPUtil.setTotalExperiencePoints(alice, 1451); // level 30 with half the bar
    }

    @BeforeAll
    static void boot() throws Exception {
        // The dispatcher is static, so it is built once and shared by every test in the class.
        dispatcher = Main.boot();
    }

    private int run(String command) throws Exception {
        // Each call builds a new source, so a change to permissionLevel applies to every later run
        // in the same test.
        return dispatcher.execute(command, new class_2168(permissionLevel, Map.of("Alice", alice, "Bob", bob)));
    }

    private List<Integer> totals() {
        return List.of(XPUtil.getTotalExperiencePoints(alice), XPUtil.getTotalExperiencePoints(bob));
    }

    // Result 1 is a transfer, 0 a refusal; either way exactly points went from Alice to Bob.
    private void assertMoved(String command, int result, int points) throws Exception {
        List<Integer> before = totals();
        assertEquals(result, run(command));
        assertEquals(List.of(before.get(0) - points, before.get(1) + points), totals());
    }

    @Test
    void pointsMovesExactlyN() throws Exception {
        assertMoved("xptrade Alice Bob points 100", 1, 100);
        // Alice has 1351 left after the first transfer, so 1352 is one point too many and nothing
        // moves.
        assertMoved("xptrade Alice Bob points 1352", 0, 0);
    }

    @Test
    void pointsAllMovesTheBalanceAfterCheckingIt() throws Exception {
        // The test expects 0 rather than a throw, even though Nobody is not a player. So Bob's
        // empty balance must be refused before the target is looked up.
        assertMoved("xptrade Bob Nobody points all", 0, 0);
        assertMoved("xptrade Alice Bob points all", 1, 1451);
    }

    @Test
    void levelsMovesTheirPointsAndKeepsTheBar() throws Exception {
        assertMoved("xptrade Alice Bob levels 1", 1, 109); // to level 29 with half of 107: 1342
        // Only the level moves: Alice keeps her half-full bar at level 29.
        assertEquals(0.5f, alice.field_7510, 0.01f);
        assertMoved("xptrade Alice Bob levels 30", 0, 0);
    }

    @Test
    void levelsAllEmptiesTheLevels() throws Exception {
        assertMoved("xptrade Bob Alice levels all", 0, 0);
        // Math.round(0.5f * 7) is 4, so Alice keeps 4 of her 1451 points.
        assertMoved("xptrade Alice Bob levels all", 1, 1447); // half of level 0's 7 points stays
    }

    @Test
    void refusesBadInputAndLowPermission() throws Exception {
        assertMoved("xptrade Alice Alice points 1", 0, 0);
        assertThrows(CommandSyntaxException.class, () -> run("xptrade Alice Bob points 0"));
        assertThrows(CommandSyntaxException.class, () -> run("xptrade Alice Nobody points 1"));
        permissionLevel = 1;
        assertThrows(CommandSyntaxException.class, () -> run("xptrade Alice Bob points 1"));
        // Neither the refusal nor any of the three thrown errors changed either total.
        assertEquals(List.of(1451, 0), totals());
    }
}
