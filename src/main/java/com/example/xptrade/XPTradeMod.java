/*
 * Registers an operator-gated /xptrade command that moves experience from one player to another,
 * either as a point count or as a level count, each with an all variant. The command tree resolves
 * the from and to players and hands them to transferPoints or transferLevels. Those methods check
 * the request, change both players through XPUtil and report back through the command source. Each
 * executor returns 1 after a completed transfer and 0 when it refuses.
 */
package com.example.xptrade;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class XPTradeMod implements ModInitializer {

    @Override
    public void onInitialize() {
        // The dispatcher from each registration event is passed on, and registryAccess and
        // environment are ignored.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> register(dispatcher));
    }

    private static void register(CommandDispatcher<class_2168> dispatcher) {
        // Both numeric arguments use IntegerArgumentType.integer(1), so Brigadier rejects 0 and
        // negative counts while parsing. The all branches pass only counts above 0, so the
        // transfer methods always receive at least 1.
        dispatcher.register(
                class_2170.method_9247("xptrade")
                        .requires(src -> src.method_9259(2)) // OP 2+ 才能用
                        .then(class_2170.method_9244("from", class_2186.method_9305())
                                .then(class_2170.method_9244("to", class_2186.method_9305())

                                        // /xptrade <from> <to> points <N>
                                        .then(class_2170.method_9247("points")
                                                .then(class_2170.method_9244("points", IntegerArgumentType.integer(1))
                                                        .executes(ctx -> transferPoints(
                                                                ctx.getSource(),
                                                                class_2186.method_9315(ctx, "from"),
                                                                class_2186.method_9315(ctx, "to"),
                                                                IntegerArgumentType.getInteger(ctx, "points")
                                                        ))
                                                )
                                                .then(class_2170.method_9247("all")
                                                        .executes(ctx -> {
                                                            class_3222 from = class_2186.method_9315(ctx, "from");
                                                            // The source's whole current total becomes the
                                                            // amount, so the later have < points check in
                                                            // transferPoints passes unless the total changes
                                                            // between the two reads.
                                                            int all = XPUtil.getTotalExperiencePoints(from);
                                                            // This zero check runs before transferPoints, so a
                                                            // player with no XP gets this message even when from
                                                            // and to are the same player.
                                                            if (all <= 0) {
                                                                ctx.getSource().method_9213(class_2561.method_43470(
                                                                        from.method_5477().getString() + " 沒有任何 XP 可轉。"
                                                                ));
                                                                return 0;
                                                            }
                                                            return transferPoints(
                                                                    ctx.getSource(),
                                                                    from,
                                                                    class_2186.method_9315(ctx, "to"),
                                                                    all
                                                            );
                                                        })
                                                )
                                        )

                                        // /xptrade <from> <to> levels <L>
                                        .then(class_2170.method_9247("levels")
                                                .then(class_2170.method_9244("levels", IntegerArgumentType.integer(1))
                                                        .executes(ctx -> transferLevels(
                                                                ctx.getSource(),
                                                                class_2186.method_9315(ctx, "from"),
                                                                class_2186.method_9315(ctx, "to"),
                                                                IntegerArgumentType.getInteger(ctx, "levels")
                                                        ))
                                                )
                                                .then(class_2170.method_9247("all")
                                                        .executes(ctx -> {
                                                            class_3222 from = class_2186.method_9315(ctx, "from");
                                                            int allLevels = Math.max(0, from.field_7520); // 保底不為負
                                                            // As with points, the zero case is answered here,
                                                            // before the same-player check in transferLevels.
                                                            if (allLevels <= 0) {
                                                                ctx.getSource().method_9213(class_2561.method_43470(
                                                                        from.method_5477().getString() + " 沒有任何等級可轉。"
                                                                ));
                                                                return 0;
                                                            }
                                                            return transferLevels(
                                                                    ctx.getSource(),
                                                                    from,
                                                                    class_2186.method_9315(ctx, "to"),
                                                                    allLevels
                                                            );
                                                        })
                                                )
                                        )
                                )
                        )
        );
    }

    /**
     * Moves an exact point count in three steps: an identity check, a balance check, then
     * subtracting from the source and adding to the target. For example, with have = 50 and points
     * = 80, nothing changes and 0 is returned.
     */
    private static int transferPoints(class_2168 source, class_3222 from, class_3222 to, int points) {
        // This is a reference comparison, so it catches both selectors resolving to the same
        // player object, which would otherwise remove and re-add the same points.
        if (from == to) {
            source.method_9213(class_2561.method_43470("from 與 to 不能是同一個玩家。"));
            return 0;
        }

        int have = XPUtil.getTotalExperiencePoints(from);
        if (have < points) {
            source.method_9213(class_2561.method_43470(
                    "XP 不足：" + from.method_5477().getString() +
                            " 目前有 " + have + " 點，想轉 " + points + " 點。"
            ));
            return 0;
        }

        // Points are removed by passing a negative amount to addExperiencePoints, and this happens
        // before the target is credited.
        XPUtil.addExperiencePoints(from, -points);
        XPUtil.addExperiencePoints(to, points);

        // Success is reported through method_9226 with a lazily built message and true, while the
        // refusals above use method_9213.
        source.method_9226(() -> class_2561.method_43470(
                "已轉 " + points + " XP points：" + from.method_5477().getString() + " -> " + to.method_5477().getString()
        ), true);
        return 1;
    }

    /**
     * Converts a level count into the points those levels are worth at the source's current
     * position, then moves that many points, so the target receives points rather than levels.
     */
    private static int transferLevels(class_2168 source, class_3222 from, class_3222 to, int levels) {
        if (from == to) {
            source.method_9213(class_2561.method_43470("from 與 to 不能是同一個玩家。"));
            return 0;
        }

        // field_7520 is the value the messages show as the current level, and asking for more than
        // that is refused before any points are computed.
        if (from.field_7520 < levels) {
            source.method_9213(class_2561.method_43470(
                    "等級不足：" + from.method_5477().getString() +
                            " 目前等級 " + from.field_7520 + "，想轉 " + levels + " 等。"
            ));
            return 0;
        }

        int before = XPUtil.getTotalExperiencePoints(from);
        // The target total keeps field_7510 and lowers only field_7520 by levels. If before is
        // 1000 and after is 700, diff is 300.
        int after  = XPUtil.getTotalExperiencePointsFor(from.field_7520 - levels, from.field_7510);
        // Math.max clamps a negative difference to 0, so the guard below stops the transfer
        // instead of passing a negative amount to the target.
        int diff   = Math.max(0, before - after);

        // 安全防呆
        if (diff <= 0) {
            source.method_9213(class_2561.method_43470("沒有可轉移的經驗點數（計算結果為 0）。"));
            return 0;
        }

        // The source is set directly to the precomputed after rather than reduced by diff, and the
        // target then gains diff.
        XPUtil.setTotalExperiencePoints(from, after);
        XPUtil.addExperiencePoints(to, diff);

        source.method_9226(() -> class_2561.method_43470(
                "已將 " + levels + " 等（等價於 " + diff + " XP points）：" +
                        from.method_5477().getString() + " -> " + to.method_5477().getString()
        ), true);
        return 1;
    }

}
