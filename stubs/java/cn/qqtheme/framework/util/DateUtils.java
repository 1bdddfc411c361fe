// Stand-in for AndroidPicker's date helpers (cn.qqtheme.framework, not on a public Maven
// registry). Only the members the app calls.
package cn.qqtheme.framework.util;

public class DateUtils {

    /** Two digits with a leading zero below ten: 7 gives "07", 12 gives "12". */
    public static String fillZero(int number) {
        return number < 10 && number >= 0 ? "0" + number : String.valueOf(number);
    }
}
