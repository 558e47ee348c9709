// Stand-in for the game's player argument: one word naming an online player.
package net.minecraft;

import com.mojang.brigadier.CommandContext;
import com.mojang.brigadier.CommandSyntaxException;
import com.mojang.brigadier.arguments.ArgumentType;

public class class_2186 {

    public static ArgumentType<String> method_9305() {
        return word -> word;
    }

    // Looked up at the call, so one name always gives the same player.
    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        class_3222 player = context.getSource().players.get(context.getArgument(name, String.class));
        if (player == null) {
            throw new CommandSyntaxException("No player was found");
        }
        return player;
    }
}
