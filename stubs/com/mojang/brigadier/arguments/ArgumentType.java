// Stand-in for Brigadier's ArgumentType: reads one typed word as an argument.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    T parse(String word);
}
