/*
 * Checks the level curve at its breaks and that every total from 0 to 2000 comes back unchanged
 * after a set followed by a get.
 */
package com.example.xptrade;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class XPUtilTest {

    @Test
    void curveBoundariesAndExactRoundTrip() {
        assertEquals(7, XPUtil.getTotalExperiencePointsFor(1, 0));
        assertEquals(352 + 21, XPUtil.getTotalExperiencePointsFor(16, 0.5f)); // 16 -> 17 takes 42
        // 352 up to level 16, plus 1155 for levels 16 to 30 at 5l - 38 each.
        assertEquals(1507, XPUtil.getTotalExperiencePointsFor(31, 0));
        assertEquals(1628, XPUtil.getTotalExperiencePointsFor(32, 0));

        class_3222 player = new class_3222("Alice");
        XPUtil.setTotalExperiencePoints(player, 1507);
        // A total that exactly fills a level lands on the next level with an empty bar.
        assertEquals(31, player.field_7520);
        // Crosses levels 16 and 31.
        for (int total = 0; total <= 2000; total++) {
            XPUtil.setTotalExperiencePoints(player, total);
            assertEquals(total, XPUtil.getTotalExperiencePoints(player));
            assertEquals(total, player.field_7495);
        }
    }
}
