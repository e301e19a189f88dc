// Stand-in for Minecraft's text (class_2561): a string with a style.
package net.minecraft;

import com.mojang.brigadier.Message;

import java.util.function.UnaryOperator;

public class class_2561 implements Message {
    private final String string;
    private class_2583 style = new class_2583(null);

    private class_2561(String string) {
        this.string = string;
    }

    public static class_2561 method_43470(String string) {
        return new class_2561(string);
    }

    public static class_2561 method_30163(String string) {
        return new class_2561(string);
    }

    public class_2561 method_27694(UnaryOperator<class_2583> styleUpdater) {
        this.style = styleUpdater.apply(style);
        return this;
    }

    @Override
    public String getString() {
        return string;
    }

    /**
     * Puts the colour in parentheses before the text, unlike Minecraft's toString.
     */
    @Override
    public String toString() {
        return style.color() == null ? string : "(" + style.color() + ") " + string;
    }
}
