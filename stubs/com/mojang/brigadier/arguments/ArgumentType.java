// Stand-in for Brigadier's argument type: parses one word of input into a value.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.CommandSyntaxException;

public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
