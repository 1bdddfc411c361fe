/*
 * Connects CarTeamActivity1 to its layout. The constructor looks up each required view by id and
 * casts it into the matching activity field. It also attaches debouncing click listeners that
 * forward taps to onChangeFuncation or onType. It keeps its own references to the clickable views
 * so that unbind can detach their listeners after nulling the activity's fields. Binding must come
 * before any use of those fields, and unbind can run only once.
 */
package com.obravik.home_module.ui.carteam.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.home_module.R;

public class CarTeamActivity1_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private CarTeamActivity1 target;

    /**
     * Kept so unbind can remove listeners. For lin_project_manage and lin_car_type these are the
     * only references, since the activity has no field for them.
     */
    private View linAddTeamView;
    private View linEditTeamView;
    private View linDelTeamView;
    private View linAuthorizeTeamView;
    private View linProjectManageView;
    private View linCarTypeView;

    public CarTeamActivity1_ViewBinding(CarTeamActivity1 target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public CarTeamActivity1_ViewBinding(final CarTeamActivity1 target, View source) {
        this.target = target;
        // The lookup throws if the id is missing or has the wrong type, and the description string
        // goes into that error message.
        target.autoToolbar = Utils.findRequiredViewAsType(source, R.id.auto_toolbar, "field 'autoToolbar'", AutoToolbar.class);
        target.rvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rvProject'", RecyclerView.class);
        target.rvTeam = Utils.findRequiredViewAsType(source, R.id.rv_team, "field 'rvTeam'", RecyclerView.class);
        target.rvCar = Utils.findRequiredViewAsType(source, R.id.rv_car_list, "field 'rvCar'", RecyclerView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.linCarList = Utils.findRequiredViewAsType(source, R.id.lin_car_list, "field 'linCarList'", LinearLayout.class);
        target.linFunction = Utils.findRequiredViewAsType(source, R.id.lin_function, "field 'linFunction'", LinearLayout.class);
        // One lookup serves both the field and the listener, so the description names both.
        View lin_add_team = Utils.findRequiredView(source, R.id.lin_add_team, "field 'linAddTeam' and method 'onChangeFuncation'");
        target.linAddTeam = Utils.castView(lin_add_team, R.id.lin_add_team, "field 'linAddTeam'", LinearLayout.class);
        linAddTeamView = lin_add_team;
        // DebouncingOnClickListener suppresses a click that arrives before its re-enable is
        // posted, on top of the activity's own NoDoubleClickUtils check.
        lin_add_team.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeFuncation(p0);
            }
        });
        View lin_edit_team = Utils.findRequiredView(source, R.id.lin_edit_team, "field 'linEidtTeam' and method 'onChangeFuncation'");
        target.linEidtTeam = Utils.castView(lin_edit_team, R.id.lin_edit_team, "field 'linEidtTeam'", LinearLayout.class);
        linEditTeamView = lin_edit_team;
        lin_edit_team.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeFuncation(p0);
            }
        });
        View lin_del_team = Utils.findRequiredView(source, R.id.lin_del_team, "field 'linDelTeam' and method 'onChangeFuncation'");
        target.linDelTeam = Utils.castView(lin_del_team, R.id.lin_del_team, "field 'linDelTeam'", LinearLayout.class);
        linDelTeamView = lin_del_team;
        lin_del_team.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeFuncation(p0);
            }
        });
        View lin_authorize_team = Utils.findRequiredView(source, R.id.lin_authorize_team, "field 'linAuthorizeTeam' and method 'onChangeFuncation'");
        target.linAuthorizeTeam = Utils.castView(lin_authorize_team, R.id.lin_authorize_team, "field 'linAuthorizeTeam'", LinearLayout.class);
        linAuthorizeTeamView = lin_authorize_team;
        lin_authorize_team.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeFuncation(p0);
            }
        });
        // Bound only for its click, which reaches onChangeFuncation without matching any of its
        // branches.
        View lin_project_manage = Utils.findRequiredView(source, R.id.lin_project_manage, "method 'onChangeFuncation'");
        linProjectManageView = lin_project_manage;
        lin_project_manage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeFuncation(p0);
            }
        });
        // Taps open the class picker through onType.
        View lin_car_type = Utils.findRequiredView(source, R.id.lin_car_type, "method 'onType'");
        linCarTypeView = lin_car_type;
        lin_car_type.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onType();
            }
        });

    }

    @Override
    public void unbind() {
        CarTeamActivity1 target = this.target;
        // A second call throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.autoToolbar = null;
        target.rvProject = null;
        target.rvTeam = null;
        target.rvCar = null;
        target.tvCarType  = null;
        target.linCarList  = null;
        target.linFunction = null;
        target.linAddTeam = null;
        target.linEidtTeam = null;
        target.linDelTeam = null;
        target.linAuthorizeTeam = null;

        // Detaching the listeners drops the views' references to the anonymous listeners, which
        // capture the activity.
        linAddTeamView.setOnClickListener(null);
        linAddTeamView = null;
        linEditTeamView.setOnClickListener(null);
        linEditTeamView = null;
        linDelTeamView.setOnClickListener(null);
        linDelTeamView = null;
        linAuthorizeTeamView.setOnClickListener(null);
        linAuthorizeTeamView = null;
        linProjectManageView.setOnClickListener(null);
        linProjectManageView = null;
        linCarTypeView.setOnClickListener(null);
        linCarTypeView = null;
    }
}
