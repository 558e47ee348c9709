// Stand-in for Brigadier's integer argument: a whole number no lower than its bound.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandContext;
import com.mojang.brigadier.CommandSyntaxException;

public class IntegerArgumentType {

    /**
     * Returns a plain lambda in this stub, whereas Brigadier returns an IntegerArgumentType
     * instance.
     */
    public static ArgumentType<Integer> integer(int min) {
        return word -> {
            try {
                int value = Integer.parseInt(word);
                if (value >= min) {
                    return value;
                }
                throw new CommandSyntaxException("Integer must not be less than " + min + ", found " + value);
            } catch (NumberFormatException e) {
                throw new CommandSyntaxException("Expected integer, found " + word);
            }
        };
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }
}
