/*
 * Holds the ARouter route strings for fragments, grouped into one nested class per module. Several
 * routes are built by appending a segment to a parent constant, so changing a parent path also
 * changes every route derived from it. All values are compile-time constant expressions, so the
 * compiler inlines them into callers, and callers must be recompiled after a value changes.
 */
package com.obravik.base_library.arouter;

/**
 * Fragment ARouter PATH
 */

public class FragmentPath {
    /**
     * CommonModule
     */
    public static class CommonModule {

        public static final String COMMON_MODULE = "/common";
        /**
         * Resolves to "/common/baseWebFragment".
         */
        public static final String BASE_WEB_FRAGMENT_PATH = COMMON_MODULE + "/baseWebFragment";

    }

    /**
     * HomeModule
     */
    public static class HomeModule {

        public static final String HOME_FRAGMENT_PATH = "/home/homeFragment";

        /**
         * Nested under the home route, giving "/home/homeFragment/settingFragment".
         */
        public static final String SETTING_FRAGMENT_PATH = HOME_FRAGMENT_PATH + "/settingFragment";
        /**
         * Nests one level deeper, giving "/home/homeFragment/settingFragment/settingKlmyFragment".
         */
        public static final String SETTING_KLMY_FRAGMENT_PATH = SETTING_FRAGMENT_PATH + "/settingKlmyFragment";

        public static final String TO_DO_FRAGMENT_PATH = HOME_FRAGMENT_PATH + "/toDoFragment";
        public static final String SECOND_MENU_FRAGMENT_PATH = HOME_FRAGMENT_PATH + "/secondMenuFragment";
        public static final String PUNCH_STATISTICS_FRAGMENT_PATH = HOME_FRAGMENT_PATH + "/punchStatisticsFragment";
        public static final String CLOCK_STATISTICS_FRAGMENT_PATH = HOME_FRAGMENT_PATH + "/clockStatisticsFragment";
        public static final String OPERATION_ANALYSIS_KLMY_ONE_FRAGMENT_PATH = HOME_FRAGMENT_PATH + "/operationAnalysisKlmyOneFragment";
        public static final String OPERATION_ANALYSIS_KLMY_TWO_FRAGMENT_PATH = HOME_FRAGMENT_PATH + "/operationAnalysisKlmyTwoFragment";
        public static final String EVENT_MANAGER_FRAGMENT_PATH = HOME_FRAGMENT_PATH + "/eventManagerFragment";
    }

    /**
     * MessageModule
     */
    public static class MessageModule {

        public static final String MESSAGE_FRAGMENT_PATH = "/message/noticeFragment";
        public static final String CLOCK_IN_APPROVE_FRAGMENT_PATH = "/message/clockInApproveFragment";
        public static final String CLOCK_IN_OVER_TIME_FRAGMENT_PATH = "/message/clockInOverTimeFragment";
        /**
         * Its first segment is "/toboread" rather than "/message". ARouter takes a route's default
         * group from its first segment, so this route is grouped apart from its siblings.
         */
        public static final String TODO_READT_PATH = "/toboread/toBeReadFragment";
    }

    /**
     * ContactsModule
     */
    public static class ContactsModule {

        public static final String CONTACTS_FRAGMENT_PATH = "/contacts/contactsFragment";
        public static final String CONTACTS_KLMY_FRAGMENT_PATH = "/contacts_klmy/contactsKlmyFragment";

    }

    /**
     * LocationModule
     */
    public static class LocationModule {

        public static final String LOCATION_FRAGMENT_PATH = "/location/locationFragment";
        public static final String LOCATION_KLMY_FRAGMENT_PATH = "/location_klmy/newLocationKlmyFragment";

    }

    /**
     * ClockInModule
     */
    public static class ClockInModule {

       public static final String CLOCK_IN_PUNCH_PATH = "/clockin/punchClockInFragment";

    }

    public static class Their {

        /**
         * Parent prefix for the routes below it.
         */
        public static final String THEIR = "/app/Their";
        /**
         * Resolves to "/app/Their/evaluationScoreFragment".
         */
        public static final String EVALUATION_SCORE_FRAGMENT_PATH = THEIR + "/evaluationScoreFragment";

    }

}
