/*
 * Record-level delete, query and insert entry points that pass their arguments unchanged to
 * BaseController. The one override, packingFingerprints, runs the base packing and then asks every
 * record of an insert to pack its own fingerprint.
 */
package com.vivo.healthservice.kit.controller;

import com.vivo.healthservice.kit.OnCallback;
import com.vivo.healthservice.kit.VLog;
import com.vivo.healthservice.kit.bean.data.Record;
import com.vivo.healthservice.kit.bean.dbOperation.BaseOperation;
import com.vivo.healthservice.kit.bean.dbOperation.Delete;
import com.vivo.healthservice.kit.bean.dbOperation.Insert;
import com.vivo.healthservice.kit.bean.dbOperation.Query;
import com.vivo.healthservice.kit.ipc.HealthKitIPC;

import java.util.List;

/**
 * @Description 处理Record相关数据库业务
 */
public final class RecordController extends BaseController {
    /**
     * Log tag for this controller.
     */
    private static final String TAG = "RecordController";

    public RecordController(HealthKitIPC healthKitIPC) {
        super(healthKitIPC);
    }

    /**
     * 数据删除
     *
     * @param delete         delete对象，描述删除哪些数据
     * @param completeResult 回调结果
     */
    public void delete(final Delete delete,
                       final OnCallback<Void> completeResult) {
        // Pure delegation; validation and IPC both happen in BaseController.
        super.delete(delete, completeResult);
    }

    /**
     * 数据查询
     *
     * @param query          query对象，描述查询哪些数据
     * @param completeResult 回调结果
     */
    public void query(final Query query, final OnCallback<List<Record>> completeResult) {
        // Delegates unchanged; the result type is a list of Record.
        super.query(query, completeResult);
    }

    /**
     * 数据保存
     * @param insert         insert对象，描述保存哪些数据
     * @param completeResult 回调结果
     */
    public void insert(final Insert insert, final OnCallback<Void> completeResult) {
        super.insert(insert, completeResult);
    }

    @Override
    public void packingFingerprints(BaseOperation baseOperation) {
        // The base packing runs first, then each record is fingerprinted on its own.
        super.packingFingerprints(baseOperation);
        // The operation is expected to be an Insert; any other BaseOperation subtype fails this
        // cast with ClassCastException.
        List<Record> records = ((Insert) baseOperation).getRecords();
        for (Record record : records) {
            record.packingFingerprint();
        }
        // Logs the runtime class of the operation that was packed.
        VLog.d("ValueFingerprint", "packing type is " + baseOperation.getClass());
    }
}
