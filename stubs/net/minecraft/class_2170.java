// Stand-in for the game's command manager: makes the literal and argument nodes of a command tree.
package net.minecraft;

import com.mojang.brigadier.CommandNode;
import com.mojang.brigadier.arguments.ArgumentType;

public class class_2170 {

    public static CommandNode<class_2168> method_9247(String literal) {
        return new CommandNode<>(literal, null);
    }

    public static CommandNode<class_2168> method_9244(String name, ArgumentType<?> type) {
        return new CommandNode<>(name, type);
    }
}
