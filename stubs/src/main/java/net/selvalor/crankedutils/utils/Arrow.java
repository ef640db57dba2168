// Stand-in for the maker's CrankedUtils: the arrow the plug-in's messages put between a title and
// its text.
package net.selvalor.crankedutils.utils;

public final class Arrow {
    private Arrow() {
    }

    public static String arrow() {
        return "\u27A5";
    }
}
