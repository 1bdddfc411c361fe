package com.obravik.common_library.ui.webview.hybrid.entity;

import java.util.LinkedList;

/**
 * State shared by all hybrid web screens: the open pages, oldest first, and whether a push of a
 * new route is to close the pages already open.
 */
public class HybridConsts {
    public static final LinkedList<ActivityEntiry> activities = new LinkedList<>();
    public static boolean isClearAll = false;
}
