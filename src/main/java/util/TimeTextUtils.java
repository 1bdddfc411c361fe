package util;

/**
 * Text for the hour and minute wheels.
 */
public class TimeTextUtils {

    /**
     * Two digits with a leading zero below ten, e.g. 7 gives "07" and 12 gives "12".
     */
    public static String padZero(int value) {
        return value >= 0 && value < 10 ? "0" + value : String.valueOf(value);
    }
}
