// Stand-in for Brigadier's syntax error: input that could not be parsed or run, with its message.
package com.mojang.brigadier;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
