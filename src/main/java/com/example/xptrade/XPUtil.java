package com.example.xptrade;

import net.minecraft.class_3222;

/**
 * Converts a player's level and bar progress to and from total points. Every change goes through
 * the total, so XP that moves is neither made nor lost.
 */
public final class XPUtil {

    // Points it takes to go from level to level + 1.
    private static int pointsForNextLevel(int level) {
        return level >= 31 ? 9 * level - 158 : level >= 16 ? 5 * level - 38 : 2 * level + 7;
    }

    public static int getTotalExperiencePointsFor(int level, float progress) {
        int total = 0;
        for (int l = 0; l < level; l++) {
            total += pointsForNextLevel(l);
        }
        // Rounding, not truncating: the progress stored by setTotalExperiencePoints may fall a float
        // step short of the points it stands for.
        return total + Math.round(progress * pointsForNextLevel(level));
    }

    public static int getTotalExperiencePoints(class_3222 player) {
        return getTotalExperiencePointsFor(player.field_7520, player.field_7510);
    }

    public static void setTotalExperiencePoints(class_3222 player, int total) {
        int level = 0;
        int rest = total;
        while (rest >= pointsForNextLevel(level)) {
            rest -= pointsForNextLevel(level);
            level++;
        }
        player.field_7520 = level;
        player.field_7510 = (float) rest / pointsForNextLevel(level);
        player.field_7495 = total;
    }

    // points may be negative: the mod deducts with it.
    public static void addExperiencePoints(class_3222 player, int points) {
        setTotalExperiencePoints(player, getTotalExperiencePoints(player) + points);
    }
}
