/*
 * Typed entry point for health records: delete, query and insert each pass straight to the base
 * controller's method of the same name, with the callback narrowed to Void or to a list of
 * Records. packingFingerprints extends the base step so that each record of an insert also packs
 * its own fingerprint, after the base class has done its part.
 */
package com.vivo.healthservice.kit.controller;

import com.vivo.healthservice.kit.OnCallback;
import com.vivo.healthservice.kit.bean.data.Record;
import com.vivo.healthservice.kit.bean.dbOperation.BaseOperation;
import com.vivo.healthservice.kit.bean.dbOperation.Delete;
import com.vivo.healthservice.kit.bean.dbOperation.Insert;
import com.vivo.healthservice.kit.bean.dbOperation.Query;
import com.vivo.healthservice.kit.ipc.HealthKitIPC;

import java.util.List;

/**
 * Health records (body measurements and the like): saved, read and deleted as Records.
 */
public final class HealthRecordController extends BaseController {

    public HealthRecordController(HealthKitIPC healthKitIPC) {
        super(healthKitIPC);
    }

    public void delete(Delete delete, OnCallback<Void> completeResult) {
        super.delete(delete, completeResult);
    }

    public void query(Query query, OnCallback<List<Record>> completeResult) {
        super.query(query, completeResult);
    }

    public void insert(Insert insert, OnCallback<Void> completeResult) {
        super.insert(insert, completeResult);
    }

    @Override
    public void packingFingerprints(BaseOperation baseOperation) {
        super.packingFingerprints(baseOperation);
        // The operation passed in must be an Insert, because its records are reached through this
        // cast.
        for (Record record : ((Insert) baseOperation).getRecords()) {
            record.packingFingerprint();
        }
    }
}
