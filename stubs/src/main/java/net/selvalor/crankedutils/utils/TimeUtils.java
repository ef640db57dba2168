// Stand-in for the maker's CrankedUtils: seconds as "1h 2m 3s", leaving out the parts that are 0.
package net.selvalor.crankedutils.utils;

public final class TimeUtils {
    private TimeUtils() {
    }

    public static String formatSeconds(int seconds) {
        StringBuilder out = new StringBuilder();
        if (seconds >= 3600) out.append(seconds / 3600).append("h ");
        if (seconds % 3600 >= 60) out.append(seconds % 3600 / 60).append("m ");
        if (seconds % 60 > 0 || out.length() == 0) out.append(seconds % 60).append('s');
        return out.toString().trim();
    }
}
