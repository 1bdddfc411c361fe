/*
 * Drives the two selection dialogs under Robolectric on a bare activity. The platform
 * single-choice list must pass the tapped index to its listener and keep it as the dialog's
 * position. The select dialog over vehicle groups has two modes. In single mode it keeps the
 * tapped row, reports it and dismisses. In multiple mode it toggles each row's checked flag and
 * stays open. The recycler is laid out by hand before each tap, so its rows have view holders to
 * click.
 */
package com.obravik.common_library.widgets.dialog.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.R;
import com.obravik.network_library.model.team.CarGroupBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.obravik.home_module.ui.HomeScreens;

/**
 * Single and multiple selection: the platform single-choice list and the select dialog that most
 * forms pick from, in both of its modes.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectDialogsTest {

    private Activity activity;
    /**
     * Collects every index the listeners report. Each test compares it as a whole list, so an
     * extra or missing callback fails. JUnit builds a new instance per test, so the list starts
     * empty in each one.
     */
    private final List<Integer> picked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Measures and lays out the list at exactly 720 by 1200 and runs pending main-looper work.
     * Without a layout pass, findViewHolderForAdapterPosition has no holder to return and the tap
     * below could not be made.
     */
    private RecyclerView rows(MySelectDialog<?> dialog) {
        RecyclerView list = dialog.findViewById(R.id.rv_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1200);
        ShadowLooper.idleMainLooper();
        return list;
    }

    private static CarGroupBean group(String name) {
        CarGroupBean bean = new CarGroupBean();
        bean.setVehGroupName(name);
        return bean;
    }

    @Test
    public void singleChoiceListReportsTheTappedIndex() {
        MySingleDialog<String> dialog = new MySingleDialog<>(activity, Arrays.asList("早班", "中班", "晚班"));
        dialog.setChoiceItemListener(picked::add);
        dialog.show();
        // Passes position 2 and id 2 with no row view, which selects the third label.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 2, 2);
        assertEquals(Arrays.asList(2), picked);
        assertEquals(2, dialog.getPosition());

        // an empty list builds no dialog; the preset position is kept
        dialog.setList(new ArrayList<>(), 1);
        assertEquals(1, dialog.getPosition());
    }

    @Test
    public void selectDialogSingleModeKeepsTheRowAndCloses() throws Exception {
        MySelectDialog<CarGroupBean> dialog = new MySelectDialog<>(activity);
        List<CarGroupBean> groups = new ArrayList<>(Arrays.asList(group("一组"), group("二组")));
        dialog.setData(groups);
        dialog.setOnItemClickListener((adapter, items, position) -> picked.add(position));
        dialog.show();
        // Before any tap no row has been kept, so the info is null.
        assertNull(dialog.getPositionInfo());
        HomeScreens.clickUp(rows(dialog).findViewHolderForAdapterPosition(1).itemView);
        assertEquals("二组", dialog.getPositionInfo().getVehGroupName());
        assertEquals(Arrays.asList(1), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void selectDialogMultipleModeTogglesAndStaysOpen() throws Exception {
        MySelectDialog<CarGroupBean> dialog = new MySelectDialog<>(activity);
        List<CarGroupBean> groups = new ArrayList<>(Arrays.asList(group("一组"), group("二组"), group("三组")));
        dialog.setData(groups);
        dialog.setMultipleChoice(true);
        dialog.show();
        RecyclerView list = rows(dialog);
        HomeScreens.clickUp(list.findViewHolderForAdapterPosition(0).itemView);
        HomeScreens.clickUp(list.findViewHolderForAdapterPosition(2).itemView);
        // Lays the list out again before the third tap, so row 0's holder reflects the earlier
        // taps. Tapping row 0 twice leaves it unchecked, while row 2 stays checked from its single
        // tap.
        HomeScreens.clickUp(rows(dialog).findViewHolderForAdapterPosition(0).itemView);
        assertFalse(groups.get(0).isChecked());
        assertTrue(groups.get(2).isChecked());
        assertTrue(dialog.isShowing());
        // In multiple mode, toggling rows leaves the single selected position at -1.
        assertEquals(-1, dialog.getSelectPosition());
    }
}
