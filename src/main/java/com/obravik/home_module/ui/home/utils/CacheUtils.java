/*
 * Keeps JSON copies of home page data in a SharedPreferences file named network_cache, with each
 * entry scoped to the server host and the logged-in account. Writes go through saveCacheOnSp,
 * which builds the scoped key and stores the string on an IO worker thread. Reads go through
 * getCache, which builds the same key and yields an empty string when nothing is stored; the typed
 * getters turn that into a parsed bean or list, or null. Because writes are asynchronous, a read
 * made right after a save can still see the older value.
 */
package com.obravik.home_module.ui.home.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.utils.Consts;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.model.home.GetFrontPageProjectRankBean;
import com.obravik.network_library.model.home.HomePageMenuBean;
import com.obravik.network_library.model.home.HomePageModelBean;
import com.obravik.network_library.model.home.PersonCardBean;

import java.util.List;

public class CacheUtils {
    private static String TAG = "CacheUtils";
    /**
     * Created lazily by getInstance on first use and shared after that.
     */
    private static CacheUtils instance;
    private String accountId;

    private SPUtils networkCacheSP;

    /**
     * accountId is read once here. Keys are built from the account id of the current login each
     * time, so the shared instance follows account changes.
     */
    public CacheUtils() {
        this.accountId = Storage.getInstance().getLoginInfo().getAccountId();
        this.networkCacheSP = SPUtils.getInstance("network_cache");
    }

    /**
     * Joins host, current account id and name with "&&": host h, account 42 and name
     * home_model_page give h&&42&&home_model_page, so each account on each server reads and writes
     * its own entries.
     */
    private String createKey(String key) {
        return Consts.HOST + "&&" + Storage.getInstance().getLoginInfo().getAccountId() + "&&" + key;
    }

    /**
     * Scopes the name with createKey before reading. Returns an empty string both when the
     * preferences object is missing and when no entry exists.
     */
    private String getCache(String key) {
        String cache = "";
        if (networkCacheSP != null) {
            key = createKey(key);
            cache = networkCacheSP.getString(key, "");
        }
        return cache;
    }

    public static CacheUtils getInstance() {
        if (instance == null) {
            instance = new CacheUtils();
        }
        return instance;
    }

    /**
     * Stores the key exactly as given, so the caller must pass a key already built by createKey,
     * as saveCacheOnSp does.
     */
    private void saveCache(String key, String cache) {
        if (networkCacheSP != null) {
            networkCacheSP.put(key, cache);
        }
    }

    public GetFrontPageProjectRankBean getFrontPageProjectRankBean() {
        GetFrontPageProjectRankBean reportBean = null;
        // The name is the same permission code that DiffUtils switches on for this card. Null
        // comes back when nothing was cached.
        String cache = getCache("APPCGJ0601000");
        if (!TextUtils.isEmpty(cache)) {
            reportBean = GsonUtils.fromJson(cache, GetFrontPageProjectRankBean.class);
        }
        return reportBean;
    }

    public List<HomePageMenuBean> getHomePageMenuList() {
        List<HomePageMenuBean> menuList = null;
        String cache = getCache("APPCGJ0603000");
        if (!TextUtils.isEmpty(cache)) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // HomePageMenuBean items rather than untyped maps.
            menuList = GsonUtils.fromJson(cache, new TypeToken<List<HomePageMenuBean>>() {
            }.getType());
        }
        return menuList;
    }

    public List<HomePageModelBean> getHomePageModel() {
        List<HomePageModelBean> pageModels = null;
        String cache = getCache("home_model_page");
        if (!TextUtils.isEmpty(cache)) {
            pageModels = GsonUtils.fromJson(cache, new TypeToken<List<HomePageModelBean>>() {
            }.getType());
        }
        return pageModels;
    }

    public PersonCardBean getPersonCardBean() {
        PersonCardBean personCardBean = null;
        String cache = getCache("APPCGJ0606000");
        if (!TextUtils.isEmpty(cache)) {
            personCardBean = GsonUtils.fromJson(cache, PersonCardBean.class);
        }
        return personCardBean;
    }

    /**
     * Returns at once. The write runs on the IO pool, and the empty onSuccess reports nothing
     * back.
     */
    public void saveCacheOnSp(String key, String cache) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public void onSuccess(Void result) {

            }

            @Override
            public Void doInBackground() throws Throwable {
                // The key is built inside the task, so it uses the account logged in when the task
                // runs, not when saveCacheOnSp was called.
                String cacheKey = createKey(key);
                saveCache(cacheKey, cache);
                return null;
            }
        });
    }

    public void saveHomePageModel(List<HomePageModelBean> data) {
        // A null or empty list writes nothing, which leaves any earlier cached model in place.
        if (CollectionUtils.isNotEmpty(data)) {
            String homePageJson = StrUtil.getDefaultValue(GsonUtils.toJson(data),"");
            saveCacheOnSp("home_model_page", homePageJson);
        }
    }
}
