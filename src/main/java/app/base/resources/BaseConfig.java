package app.base.resources;

/**
 * Settings of the base module. webViewCacheCount is how many WebViews WebViewCache keeps ready.
 */
public class BaseConfig {
    private static final BaseConfig INSTANCE = new BaseConfig();

    public static BaseConfig getInstance() {
        return INSTANCE;
    }

    public int webViewCacheCount() {
        return 1;
    }
}
