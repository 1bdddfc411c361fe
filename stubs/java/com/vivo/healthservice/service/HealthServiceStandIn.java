/*
 * Stand-in for the vivo health service app, which the health kit reaches over Binder through the
 * content provider "com.vivo.healthservice.authority.IPCProvider". It is not the vendor's service:
 * it keeps the account state, the apps' data permissions and the records in memory, so that the
 * kit's reading and writing work against it. It starts logged out, with no permissions and no
 * records.
 */
package com.vivo.healthservice.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.vivo.healthservice.ipc.IDataManager;
import com.vivo.healthservice.ipc.IHealthManager;
import com.vivo.healthservice.ipc.RemoteCallback;
import com.vivo.healthservice.kit.bean.Permission;
import com.vivo.healthservice.kit.bean.data.DataType;
import com.vivo.healthservice.kit.bean.data.Record;
import com.vivo.healthservice.kit.bean.data.RealTimeDevice;
import com.vivo.healthservice.kit.bean.data.SummaryDataInfo;
import com.vivo.healthservice.kit.bean.data.UserInfo;
import com.vivo.healthservice.kit.bean.data.Value;
import com.vivo.healthservice.kit.bean.data.Workout;
import com.vivo.healthservice.kit.bean.dbOperation.BaseOperation;
import com.vivo.healthservice.kit.bean.dbOperation.Delete;
import com.vivo.healthservice.kit.bean.dbOperation.Insert;
import com.vivo.healthservice.kit.bean.dbOperation.Query;
import com.vivo.healthservice.kit.bean.dbOperation.RequestData;
import com.vivo.healthservice.kit.bean.dbOperation.ResponseData;
import com.vivo.healthservice.kit.bean.dbOperation.SummaryQuery;
import com.vivo.healthservice.kit.bean.dbOperation.WorkoutDelete;
import com.vivo.healthservice.kit.bean.dbOperation.WorkoutInsert;
import com.vivo.healthservice.kit.bean.dbOperation.WorkoutQuery;
import com.vivo.healthservice.kit.utils.ParcelableUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HealthServiceStandIn {
    private static final HealthServiceStandIn INSTANCE = new HealthServiceStandIn();

    /**
     * Until jumpLoginPage runs, every other action returns -127. Nothing here sets this back to
     * false.
     */
    private boolean loggedIn;
    private UserInfo userInfo = new UserInfo();
    /** package name -> data type name -> permission levels granted (2 read, 1 write) */
    private final Map<String, Map<String, Set<Integer>>> grants = new HashMap<>();
    private final List<Record> records = new ArrayList<>();
    private final List<Workout> workouts = new ArrayList<>();
    private final List<RealTimeDevice> devices = new ArrayList<>();

    public static HealthServiceStandIn get() {
        return INSTANCE;
    }

    public synchronized boolean isLoggedIn() {
        return loggedIn;
    }

    public synchronized List<Record> getRecords() {
        return new ArrayList<>(records);
    }

    /** Takes back every permission the package holds. */
    public synchronized void revoke(String pkgName) {
        grants.remove(pkgName);
    }

    private final IDataManager.Stub dataManager = new IDataManager.Stub() {
        @Override
        public void dataOperation(String action, Bundle bundle, RemoteCallback callback) throws RemoteException {
            // The request is unparcelled with the kit's class loader so its bean classes resolve.
            // Handling holds the instance lock, which also guards the public getters. The callback
            // runs only after the lock is released.
            bundle.setClassLoader(RequestData.class.getClassLoader());
            RequestData request = bundle.getParcelable("healthRequest");
            ResponseData response = new ResponseData();
            synchronized (HealthServiceStandIn.this) {
                response.setCode(handle(request, response));
            }
            Bundle result = new Bundle();
            result.putParcelable("healthResponse", response);
            if (callback != null) {
                callback.onComplete(result);
            }
        }
    };

    private final IHealthManager.Stub healthManager = new IHealthManager.Stub() {
        @Override
        public boolean isScenesDataAvailable() {
            return true;
        }

        @Override
        public void attach(Bundle bundle) {
        }

        @Override
        public IBinder getDataManager() {
            return dataManager;
        }
    };

    public IBinder getHealthManager() {
        return healthManager;
    }

    /** Carries out one request and returns its code; data goes into the response. */
    private int handle(RequestData request, ResponseData response) {
        if (request == null || request.getAction() == null) {
            return -101;
        }
        String action = request.getAction();
        String pkg = request.getPkgName();
        if ("jumpLoginPage".equals(action)) {
            // Login happens at once, with no page shown.
            loggedIn = true;
            return 100;
        }
        if (!loggedIn) {
            return -127;
        }
        switch (action) {
            case "getUserInfo":
                response.setData(ParcelableUtil.marshall(userInfo));
                return 100;
            case "setUserInfo":
                userInfo = request.getMemoryData(UserInfo.CREATOR);
                return 100;
            case "getAuthCode":
                // This always returns -123, and no code is handed out.
                return -123;
            case "requestDataAuth":
                return grant(pkg, request.getPermissions(), response);
            case "query":
                if (!granted(pkg, request.getPermissions())) {
                    return -136;
                }
                return query(request, response);
            case "insert":
                if (!granted(pkg, request.getPermissions())) {
                    return -136;
                }
                if (request.getParamsType() == BaseOperation.WORKOUT) {
                    workouts.addAll(request.getMemoryData(WorkoutInsert.CREATOR).getWorkoutRecords());
                } else {
                    records.addAll(request.getMemoryData(Insert.CREATOR).getRecords());
                }
                return 100;
            case "delete":
                if (!granted(pkg, request.getPermissions())) {
                    return -136;
                }
                if (request.getParamsType() == BaseOperation.WORKOUT) {
                    remove(workouts, request.getMemoryData(WorkoutDelete.CREATOR));
                } else {
                    remove(records, request.getMemoryData(Delete.CREATOR));
                }
                return 100;
            case "publishRealTimeDevice":
                devices.add(request.getMemoryData(RealTimeDevice.CREATOR));
                return 100;
            case "unPublishRealTimeDevice":
                RealTimeDevice gone = request.getMemoryData(RealTimeDevice.CREATOR);
                for (Iterator<RealTimeDevice> it = devices.iterator(); it.hasNext(); ) {
                    RealTimeDevice device = it.next();
                    // Every published device with the same package and data type name is removed,
                    // not only the first.
                    if (equal(device.getPkgName(), gone.getPkgName()) && equal(device.getDataTypeName(), gone.getDataTypeName())) {
                        it.remove();
                    }
                }
                return 100;
            case "queryRealTimeDevices":
                if (!granted(pkg, request.getPermissions())) {
                    return -136;
                }
                String typeName = request.getMemoryData(DataType.CREATOR).getName();
                List<RealTimeDevice> found = new ArrayList<>();
                for (RealTimeDevice device : devices) {
                    if (equal(device.getDataTypeName(), typeName)) {
                        found.add(device);
                    }
                }
                response.setData(ParcelableUtil.marshallList(found));
                return 100;
            // These three are checked for permission but do nothing else. Unregistering needs no
            // permission.
            case "registerRealTimeData":
            case "registerStatisticData":
            case "sendRealTimeData":
                if (!granted(pkg, request.getPermissions())) {
                    return -136;
                }
                return 100;
            case "unregisterRealTimeData":
            case "unregisterStatisticData":
                return 100;
            default:
                return -101;
        }
    }

    private int grant(String pkg, List<Permission> asked, ResponseData response) {
        if (asked == null || asked.isEmpty()) {
            return -102;
        }
        // If every asked permission is already held, this returns -103 with no change. If only
        // some are held, all are added, and repeats collapse in the level sets.
        if (granted(pkg, asked)) {
            return -103;
        }
        Map<String, Set<Integer>> byType = grants.get(pkg);
        if (byType == null) {
            byType = new HashMap<>();
            grants.put(pkg, byType);
        }
        for (Permission permission : asked) {
            Set<Integer> levels = byType.get(permission.getDataTypeName());
            if (levels == null) {
                levels = new HashSet<>();
                byType.put(permission.getDataTypeName(), levels);
            }
            levels.add(permission.getUserPermission());
        }
        response.setData(ParcelableUtil.marshallList(asked));
        return 100;
    }

    private boolean granted(String pkg, List<Permission> needed) {
        // A null list passes. An empty list passes too, since the loop has nothing to fail.
        if (needed == null) {
            return true;
        }
        Map<String, Set<Integer>> byType = grants.get(pkg);
        for (Permission permission : needed) {
            Set<Integer> levels = byType == null ? null : byType.get(permission.getDataTypeName());
            if (levels == null || !levels.contains(permission.getUserPermission())) {
                return false;
            }
        }
        return true;
    }

    private int query(RequestData request, ResponseData response) {
        int type = request.getParamsType();
        if (type == BaseOperation.WORKOUT) {
            WorkoutQuery query = request.getMemoryData(WorkoutQuery.CREATOR);
            response.setData(ParcelableUtil.marshallList(select(workouts, query)));
        } else if (type == BaseOperation.SUMMARY) {
            SummaryQuery query = request.getMemoryData(SummaryQuery.CREATOR);
            response.setData(ParcelableUtil.marshall(summarize(select(records, query), query)));
        } else {
            Query query = request.getMemoryData(Query.CREATOR);
            response.setData(ParcelableUtil.marshallList(select(records, query)));
        }
        return 100;
    }

    /** The records of the query's types that lie within its range, in its order. */
    private <R extends Record> List<R> select(List<R> all, Query query) {
        List<R> found = new ArrayList<>();
        for (R record : all) {
            if (matches(record, query)) {
                found.add(record);
            }
        }
        // Record must be Comparable for this sort. Descending queries reverse the sorted list.
        Collections.sort(found);
        if (!query.isAscending()) {
            Collections.reverse(found);
        }
        return found;
    }

    private boolean matches(Record record, BaseOperation operation) {
        boolean typeMatches = false;
        for (DataType dataType : operation.getDataTypes()) {
            typeMatches |= equal(dataType.getName(), record.getDataTypeName());
        }
        // A record matches when its type is any of the operation's types and it lies wholly inside
        // the range, both ends inclusive. With no data types, nothing matches.
        return typeMatches && record.getStartTime() >= operation.getStartTime() && record.getEndTime() <= operation.getEndTime();
    }

    private <R extends Record> void remove(List<R> all, BaseOperation delete) {
        for (Iterator<R> it = all.iterator(); it.hasNext(); ) {
            R record = it.next();
            if (matches(record, delete)) {
                it.remove();
            }
        }
    }

    /** Adds up each numeric field over the records; the sources are the records' collectors. */
    private SummaryDataInfo summarize(List<Record> found, SummaryQuery query) {
        Map<String, Double> sums = new HashMap<>();
        List<String> sources = new ArrayList<>();
        for (Record record : found) {
            for (Map.Entry<String, Value> entry : record.getValues().entrySet()) {
                Object value = entry.getValue().getValue();
                if (value instanceof Number) {
                    Double sum = sums.get(entry.getKey());
                    // Only numeric values are summed, per field name. For example, steps of 300
                    // and 200 give 500.0, and text values are skipped.
                    sums.put(entry.getKey(), (sum == null ? 0 : sum) + ((Number) value).doubleValue());
                }
            }
            if (record.getDataCollectorName() != null && !sources.contains(record.getDataCollectorName())) {
                sources.add(record.getDataCollectorName());
            }
        }
        Map<String, Value> values = new HashMap<>();
        for (Map.Entry<String, Double> entry : sums.entrySet()) {
            Value value = new Value();
            value.setDoubleValue(entry.getValue());
            values.put(entry.getKey(), value);
        }
        // The duration is the query's end minus its start, not the span of the records found.
        return new SummaryDataInfo(values, query.getStartTime(), query.getEndTime(), query.getEndTime() - query.getStartTime(), sources);
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
