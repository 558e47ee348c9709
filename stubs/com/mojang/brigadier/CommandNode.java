// Stand-in for Brigadier's command nodes and their builders: a literal word or a typed argument, with its children.
package com.mojang.brigadier;

import com.mojang.brigadier.arguments.ArgumentType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class CommandNode<S> {

    final String name;
    final ArgumentType<?> type; // null for a literal
    final List<CommandNode<S>> children = new ArrayList<>();
    Predicate<S> requirement = source -> true;
    Command<S> command;

    public CommandNode(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public CommandNode<S> then(CommandNode<S> child) {
        // Literals go first, so one equal to the word wins over an argument ("points all").
        children.add(child.type == null ? 0 : children.size(), child);
        return this;
    }

    public CommandNode<S> requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return this;
    }

    public CommandNode<S> executes(Command<S> command) {
        this.command = command;
        return this;
    }

    // The first child that the source may use and that takes the word; else the last refusal.
    CommandNode<S> child(String word, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        CommandSyntaxException refusal = new CommandSyntaxException("Unknown command: " + word);
        for (CommandNode<S> child : children) {
            if (!child.requirement.test(source) || child.type == null && !child.name.equals(word)) {
                continue;
            }
            try {
                if (child.type != null) {
                    arguments.put(child.name, child.type.parse(word));
                }
                return child;
            } catch (CommandSyntaxException e) {
                refusal = e;
            }
        }
        throw refusal;
    }
}
