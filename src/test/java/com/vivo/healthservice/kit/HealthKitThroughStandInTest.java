package com.vivo.healthservice.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.vivo.healthservice.kit.bean.DataCollector;
import com.vivo.healthservice.kit.bean.Permission;
import com.vivo.healthservice.kit.bean.data.DataType;
import com.vivo.healthservice.kit.bean.data.Field;
import com.vivo.healthservice.kit.bean.data.Record;
import com.vivo.healthservice.kit.bean.data.Value;
import com.vivo.healthservice.kit.bean.data.Workout;
import com.vivo.healthservice.kit.bean.dbOperation.Delete;
import com.vivo.healthservice.kit.bean.dbOperation.Insert;
import com.vivo.healthservice.kit.bean.dbOperation.Query;
import com.vivo.healthservice.kit.bean.dbOperation.WorkoutInsert;
import com.vivo.healthservice.kit.bean.dbOperation.WorkoutQuery;
import com.vivo.healthservice.kit.utils.PermissionUtils;
import com.vivo.healthservice.service.HealthIPCProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Reading and writing step records and workouts through the health kit's controllers, over its
 * IPC, against the health service stand-in: logged out, then not authorised, then authorised.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HealthKitThroughStandInTest {
    private HealthKitManager manager;

    @Before
    public void setUp() {
        Robolectric.buildContentProvider(HealthIPCProvider.class).create("com.vivo.healthservice.authority.IPCProvider");
        manager = HealthKitManager.getInstance(RuntimeEnvironment.getApplication());
    }

    private static <T> CallResult<T> await(CallResult<T>[] holder) throws InterruptedException {
        for (int i = 0; i < 200 && holder[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (holder[0] == null) {
                Thread.sleep(10);
            }
        }
        assertNotNull("no answer from the health kit", holder[0]);
        return holder[0];
    }

    @SuppressWarnings("unchecked")
    private static <T> CallResult<T>[] holder() {
        return new CallResult[1];
    }

    private static <T> OnCallback<T> into(final CallResult<T>[] holder) {
        return new OnCallback<T>() {
            @Override
            public void onCallResult(CallResult<T> callResult) {
                holder[0] = callResult;
            }
        };
    }

    private List<Record> query(long start, long end, int expectedCode) throws InterruptedException {
        CallResult<List<Record>>[] result = holder();
        manager.getRecordController().query(new Query.Builder(DataType.STEPS_DELTA).setStartTime(start).setEndTime(end).build(), into(result));
        assertEquals(expectedCode, await(result).getCode());
        return result[0].getData();
    }

    private static Record steps(DataCollector collector, long start, int steps) {
        return new Record.Builder(collector).setStartTime(start).setEndTime(start + 60_000).setFieldValue(Field.STEPS, steps).build();
    }

    @Test
    public void recordsAndWorkoutsAreWrittenAndReadBack() throws InterruptedException {
        query(0, 1_000_000, -127);

        CallResult<Void>[] login = holder();
        manager.getPermissionController().jumpLoginPage(into(login));
        assertTrue(await(login).isSuccess());
        query(0, 1_000_000, -136);

        List<Permission> asked = new java.util.ArrayList<>();
        asked.addAll(PermissionUtils.buildReadPermission(DataType.STEPS_DELTA.getName()));
        asked.addAll(PermissionUtils.buildWritePermission(DataType.STEPS_DELTA.getName()));
        CallResult<List<Permission>>[] granted = holder();
        manager.getPermissionController().requestDataAuth(asked, into(granted));
        assertEquals(100, await(granted).getCode());
        assertEquals(2, granted[0].getData().size());

        DataCollector collector = new DataCollector.Builder().setDataType(DataType.STEPS_DELTA).setName("watch").build();
        CallResult<Void>[] inserted = holder();
        manager.getRecordController().insert(new Insert(Arrays.asList(steps(collector, 1_000, 120), steps(collector, 200_000, 35),
                steps(collector, 5_000_000, 999))), into(inserted));
        assertTrue(await(inserted).isSuccess());

        List<Record> found = query(0, 1_000_000, 100);
        int sum = 0;
        for (Record record : found) {
            for (Value value : record.getValues().values()) {
                sum += ((Number) value.getValue()).intValue();
            }
            assertNotNull("fingerprint travels with the record", record.getFingerprint());
        }
        assertEquals(155, sum);
        assertEquals(1_000, found.get(0).getStartTime());

        CallResult<Void>[] deleted = holder();
        manager.getRecordController().delete(new Delete(DataType.STEPS_DELTA, 0, 100_000), into(deleted));
        assertTrue(await(deleted).isSuccess());
        assertEquals(1, query(0, 1_000_000, 100).size());

        Workout workout = new Workout();
        workout.setDataTypeName(DataType.STEPS_DELTA.getName());
        workout.setStartTime(10_000);
        workout.setEndTime(70_000);
        workout.setValue(Field.STEPS.getName(), new Value());
        workout.getValues().get(Field.STEPS.getName()).setIntValue(42);
        CallResult<Void>[] workoutSaved = holder();
        manager.getWorkoutRecordController().insert(new WorkoutInsert(Collections.singletonList(workout)), into(workoutSaved));
        assertTrue(await(workoutSaved).isSuccess());
        CallResult<List<Workout>>[] workouts = holder();
        manager.getWorkoutRecordController().query(new WorkoutQuery(DataType.STEPS_DELTA, 0, 100_000), into(workouts));
        assertEquals(100, await(workouts).getCode());
        assertEquals(42, workouts[0].getData().get(0).getValues().get("steps").getValue());
    }
}
