/*
 * Lists the fully qualified names of the init classes that ModuleLifecycleConfig loads by
 * reflection.
 */
package com.obravik.common_library.config;

//存放Module生命周期的回调类名
public class ModuleLifecycleReflexs {

    private static final String CommonInit = "com.obravik.common_library.CommonModuleInit";
    private static final String MainInit = "com.obravik.main_module.MainModuleInit";
    private static final String MessageInit = "com.obravik.message_module.MessageModuleInit";
    private static final String HomeInit = "com.obravik.home_module.HomeModuleInit";
    private static final String LocationInit = "com.obravik.location_module.LocationModuleInit";
    private static final String ContactsInit = "com.obravik.contacts_module.ContactsModuleInit";
    private static final String OcrInit = "com.baidu.OCRModuleInit";

    /**
     * The order of this array is the order in which each phase's callbacks run, so CommonInit
     * comes first and OcrInit last.
     */
    public static String initModuleNames[] = {
            CommonInit, MainInit, MessageInit, HomeInit, LocationInit, ContactsInit, OcrInit
    };
}
