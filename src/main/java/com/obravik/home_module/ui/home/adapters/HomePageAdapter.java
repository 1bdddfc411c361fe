/*
 * Binds the rows of a multi-type home-page list. Each HomeModelBean carries a payload object whose
 * meaning depends on the row's view type, and convert sends it to one private binder for that
 * type. The binder casts or instanceof-checks the payload, fills the row's views and wires its
 * taps. Most taps either navigate through an ARouter path or go to a HomeAdapterInterface given
 * through setHomeAdapterInterface, and they do nothing while that listener is null. Some child
 * adapters are built once and shared across binds, while others are rebuilt on every bind. The
 * clock-in row keeps its time label, button label and circle image in fields, so the host can
 * later call setDoCardTime to update them without rebinding the row.
 */
package com.obravik.home_module.ui.home.adapters;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.to.aboomy.banner.IndicatorView;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseMultiItemQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.adapters.home.HomeMenuAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.SelectCarDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.bean.DriverMessageModuleBean;
import com.obravik.home_module.ui.home.bean.HomeDoCardBean;
import com.obravik.home_module.ui.home.bean.HomeModelBean;
import com.obravik.home_module.ui.home.bean.OrderTaskBean;
import com.obravik.home_module.ui.home.interfaces.HomeAdapterInterface;
import com.obravik.home_module.ui.home.interfaces.ImageHolderCreator;
import com.obravik.home_module.ui.home.utils.HomeUtils;
import com.obravik.home_module.ui.todo.adapter.ToDoItemAdapter;
import com.obravik.network_library.model.ProcessCenterListBean;
import com.obravik.network_library.model.clockin.ClockPageDetailBean;
import com.obravik.network_library.model.home.AccidentDataBean;
import com.obravik.network_library.model.home.GetFrontPageProjectRankBean;
import com.obravik.network_library.model.home.GetVehOilAndAlarmBean;
import com.obravik.network_library.model.home.HomeAppStatisticsKlmyBean;
import com.obravik.network_library.model.home.HomePageMenuBean;
import com.obravik.network_library.model.home.HomeRemindKlmyBean;
import com.obravik.network_library.model.home.HomeTopBean;
import com.obravik.network_library.model.home.MiniProgramAdvertisingBean;
import com.obravik.network_library.model.home.PersonCardBean;
import com.obravik.network_library.model.home.ToDoModuleBean;
import com.obravik.network_library.model.home.taskOrder.GetSnowWorkEventBean;
import com.obravik.network_library.model.home.taskOrder.GetUserBindVehBean;
import com.obravik.network_library.model.message.toberead.GetProcessPerusalMethodBean;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

/**
 * Home page recycler adapter.
 */

public class HomePageAdapter extends MyBaseMultiItemQuickAdapter<HomeModelBean, MyBaseViewHolder> {

    /**
     * Created on the first bind of a view-type-6 row and reused for every later one. Its callback
     * reads the listener field only when a tap happens, so a listener set after creation still
     * receives the tap.
     */
    private HomeTopAdapter homeTopAdapter;
    /**
     * Created on the first daily-operations bind and shared by every row of that type afterwards.
     */
    private HomeDailyOperationsAdapter homeDailyOperationsAdapter;
    /**
     * Created on the first menu bind with count display switched on. Its item tap hands the tapped
     * item and the adapter's whole current list to FunctionRouterHelper.
     */
    private HomeMenuAdapter homeMenuAdapter;
    /**
     * Created once in convertPerson and given the person card's time-daily list on each bind.
     */
    private HomePersonnelInformationAdapter homePersonnelInformationAdapter;
    /**
     * Receives the forwarded taps. While it is null, each handler that forwards through it does
     * nothing.
     */
    private HomeAdapterInterface homeAdapterInterface;
    /**
     * Set by convertDoCard, together with the next two fields, to the views of the most recently
     * bound do-card row, so setDoCardTime can update them later. All three stay null until a
     * view-type-17 row is bound, which is why setDoCardTime checks each one before use.
     */
    private ImageView circleImageView;
    private TextView timeTextView;
    private TextView doCardTextView;
    /**
     * Vehicle bound for the task-order row. It is cleared at the start of each
     * convertDriverOrderTaskModel and read by showBingDialog to preselect the current vehicle.
     */
    private GetUserBindVehBean getUserBindVehBean;

    /**
     * Replaced with a fresh adapter by both to-do binders whenever they show a process, so it
     * refers to the adapter made by the latest such bind.
     */
    private ToDoItemAdapter toDoItemAdapter;
    /**
     * First to-be-read entry from the last convertToBeReadModel bind. The tap handler reads this
     * field when it fires, so it sees the latest bind's entry, not the entry from the bind that
     * installed the handler.
     */
    private GetProcessPerusalMethodBean getProcessPerusalMethodBean = null;

    /**
     * Registers one layout per view type, and convert switches on the same numbers. A new type
     * therefore needs a layout here and a case there, or it is inflated but never bound. Number 13
     * has neither. The null passed to super means no initial data list is handed to the base
     * adapter.
     */
    public HomePageAdapter() {
        super(null);
        addItemType(4, R.layout.home_fragment_home_model_person);
        addItemType(5, R.layout.home_fragment_home_model_quality);
        addItemType(6, R.layout.home_fragment_home_model_statistical);
        addItemType(7, R.layout.home_fragment_home_model_menu);
        addItemType(9, R.layout.home_fragment_home_model_banner_small);
        addItemType(8, R.layout.home_fragment_home_model_banner_big);
        addItemType(10, R.layout.home_fragment_home_model_daily_operations);
        addItemType(11, R.layout.home_fragment_home_model_small_today_clock_daily);
        addItemType(0, R.layout.home_fragment_home_model_default);
        addItemType(1, R.layout.home_fragment_home_model_default_100);
        addItemType(3, R.layout.home_fragment_home_model_default_1);
        addItemType(12, R.layout.home_fragment_home_model_banner_mini);
        addItemType(2, R.layout.home_fragment_home_model_default_29);
        addItemType(14, R.layout.home_fragment_home_model_notice);
        addItemType(15, R.layout.home_fragment_home_model_person_driver);
        addItemType(16, R.layout.home_fragment_home_model_person_basic);
        addItemType(17, R.layout.home_fragment_home_model_do_card);
        addItemType(18, R.layout.home_fragment_home_model_task_order);
        addItemType(19, R.layout.home_fragment_home_model_to_do);
        addItemType(20, R.layout.home_fragment_home_model_to_be_read);
        addItemType(22, R.layout.home_fragment_home_model_alert_remind_klmy);
        addItemType(21, R.layout.home_fragment_home_model_statistics_klmy);
        addItemType(23, R.layout.home_fragment_home_model_to_do_klmy);
    }

    /**
     * Set the operation of the small banner image at the top of the homepage.
     */
    private void convertSmallBanner(MyBaseViewHolder holder, Object object) {
        com.to.aboomy.banner.Banner banner = holder.getView(R.id.smallBanner);
        // The banner is reconfigured only when the payload is a non-empty list. Otherwise it is
        // left untouched, so a recycled holder keeps the pages it showed before.
        if (ObjectUtils.isNotEmpty(object)) {
            @SuppressWarnings("unchecked")
            List<MiniProgramAdvertisingBean> list = (List<MiniProgramAdvertisingBean>) object;
            // A new indicator is built on every bind. The small banner differs from the big one
            // only in corner radius 17 against 35 and creator argument 2 against 1. The pages are
            // set with 0 as the starting position.
            banner.setIndicator(
                    new IndicatorView(mContext)
                            .setIndicatorColor(Color.DKGRAY)
                            .setIndicatorSelectorColor(Color.WHITE)
            )
                    .setRoundCorners(17)
                    .setHolderCreator(new ImageHolderCreator(2))
                    .setPages(list, 0);
        }
    }

    /**
     * Set the operation of the big banner image at the top of the homepage.
     */
    private void convertBigBanner(MyBaseViewHolder holder, Object object) {
        com.to.aboomy.banner.Banner banner = holder.getView(R.id.bigBanner);
        // Same flow as the small banner: an empty or null payload leaves the banner as it was.
        if (ObjectUtils.isNotEmpty(object)) {
            @SuppressWarnings("unchecked")
            List<MiniProgramAdvertisingBean> list = (List<MiniProgramAdvertisingBean>) object;
            // Corner radius 35 and creator argument 1 are what set this banner apart from the
            // small, mini and do-card banners.
            banner.setIndicator(
                    new IndicatorView(mContext)
                            .setIndicatorColor(Color.DKGRAY)
                            .setIndicatorSelectorColor(Color.WHITE)
            )
                    .setRoundCorners(35)
                    .setHolderCreator(new ImageHolderCreator(1))
                    .setPages(list, 0);
        }
    }

    /**
     * Set up the recycling operation of the common function modules on the home page.
     */
    private void convertMenu(MyBaseViewHolder holder, Object object) {
        RecyclerView recyclerView = holder.getView(R.id.menuRecyclerView);
        // On the first menu bind the shared adapter is created and its tap handler installed.
        // Later binds skip this block and only swap the data.
        if (homeMenuAdapter == null) {
            homeMenuAdapter = new HomeMenuAdapter();
            homeMenuAdapter.setShowNum(true);
            // The item is looked up at tap time from the adapter's current data, so if the data is
            // swapped between bind and tap, the new item is routed.
            homeMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
                HomePageMenuBean item = homeMenuAdapter.getItem(position);
                FunctionRouterHelper.homeMenuOnClick(mContext, item, homeMenuAdapter.getData());
            });
        }
        // The adapter is attached only when the RecyclerView has none. Rebinding the same holder
        // therefore does not reset the list, while a new holder gets the shared adapter on its
        // first bind.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(homeMenuAdapter);
        }
        // An empty or null payload hands null to setNewData instead of keeping the previous list.
        if (ObjectUtils.isNotEmpty(object)) {
            @SuppressWarnings("unchecked")
            List<HomePageMenuBean> list = (List<HomePageMenuBean>) object;
            homeMenuAdapter.setNewData(list);
        } else {
            homeMenuAdapter.setNewData(null);
        }
    }

    /**
     * Set the operation of the daily operation check card.
     */
    private void convertDailyOperations(MyBaseViewHolder holder, Object object) {
        RecyclerView recyclerView = holder.getView(R.id.operateRecyclerView);
        ConstraintLayout constraintLayout = holder.getView(R.id.operationContentConstraintLayout);
        // A new card listener is installed on every bind and sends taps to dailyOperationsOnClick.
        constraintLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (homeAdapterInterface != null) {
                    homeAdapterInterface.dailyOperationsOnClick();
                }
            }
        });
        if (homeDailyOperationsAdapter == null) {
            homeDailyOperationsAdapter = new HomeDailyOperationsAdapter();
            // Item taps go to the same callback as the card. This lambda is a plain item listener,
            // so NoDoubleClickUtils provides the repeated-tap guard that NoDoubleClickListener
            // gives the card.
            homeDailyOperationsAdapter.setOnItemClickListener((adapter1, view1, position) -> {
                if (NoDoubleClickUtils.isNotDoubleClick()) {
                    if (homeAdapterInterface != null) {
                        homeAdapterInterface.dailyOperationsOnClick();
                    }
                }
            });
        }
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(homeDailyOperationsAdapter);
        }
        if (ObjectUtils.isNotEmpty(object)) {
            // The payload is cast to a raw List with no check on its element type.
            List list = (List) object;
            homeDailyOperationsAdapter.setNewData(list);
        } else {
            homeDailyOperationsAdapter.setNewData(null);
        }
    }

    /**
     * Set up the clock-in and daily report entries.
     */
    private void convertSmallTodayClockDaily(MyBaseViewHolder holder, Object object) {
        View clockInLinearLayout = holder.getView(R.id.clockInLinearLayout);
        TextView clockInTextView = holder.getView(R.id.clockInTextView);
        // Both entry taps are wired before the payload check, so the rows stay tappable even when
        // the payload is not a PersonCardBean.
        clockInLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/message/clockInActivity").navigation(mContext);
            }
        });
        View dailyLinearLayout = holder.getView(R.id.dailyLinearLayout);
        TextView dailyTextView = holder.getView(R.id.dailyTextView);
        dailyLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/message/dailyManagerActivity").navigation(mContext);
            }
        });

        // Visibility and labels change only for a PersonCardBean with a non-empty time-daily list.
        // An empty list, a null list or another payload leaves both rows in whatever state the
        // holder already had.
        if (object instanceof PersonCardBean) {
            PersonCardBean personCardBean = (PersonCardBean) object;
            List<PersonCardBean.TimeDailyBean> timeDailyList = personCardBean.getTimeDailyList();
            if (CollectionUtils.isNotEmpty(timeDailyList)) {
                PersonCardBean.TimeDailyBean timeDailyBeanClockIn = null;
                PersonCardBean.TimeDailyBean timeDailyBeanDaily = null;
                // A single pass picks the clock-in entry (type "1") and the daily-report entry
                // (type "2"). Entries of any other type are ignored. If a type appears twice, the
                // later entry wins.
                for (PersonCardBean.TimeDailyBean timeDailyBean : timeDailyList) {
                    if (TextUtils.equals(timeDailyBean.getType(), "1")) {
                        // type 1: clock in
                        timeDailyBeanClockIn = timeDailyBean;
                    } else if (TextUtils.equals(timeDailyBean.getType(), "2")) {
                        // type 2: daily report
                        timeDailyBeanDaily = timeDailyBean;
                    }
                }

                // Without a clock-in entry the whole clock-in row is hidden. The same applies to
                // the daily row below.
                if (timeDailyBeanClockIn == null) {
                    clockInLinearLayout.setVisibility(View.GONE);
                } else {
                    clockInLinearLayout.setVisibility(View.VISIBLE);
                    clockInTextView.setText(StrUtil.getDefaultValue(timeDailyBeanClockIn.getStatusName()));
                    // The text first gets the base_color_75D126 colour, and only status "2"
                    // switches it to base_color_FF8F06. Any other status, null included, keeps the
                    // first colour.
                    clockInTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
                    if (TextUtils.equals(timeDailyBeanClockIn.getStatus(), "2")) {
                        clockInTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF8F06));
                    }
                }

                if (timeDailyBeanDaily == null) {
                    dailyLinearLayout.setVisibility(View.GONE);
                } else {
                    dailyLinearLayout.setVisibility(View.VISIBLE);
                    // Only status "1" gets the completed label and the 75D126 colour. Any other
                    // value, null included, shows the not-submitted label in the FF8F06 colour.
                    if (TextUtils.equals(timeDailyBeanDaily.getStatus(), "1")) {
                        dailyTextView.setText("已完成");
                        dailyTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
                    } else {
                        dailyTextView.setText("未提交");
                        dailyTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF8F06));
                    }
                }
            }
        }
    }

    /**
     * Set up the mini banner.
     */
    private void convertMiniBanner(MyBaseViewHolder holder, Object object) {
        com.to.aboomy.banner.Banner banner = holder.getView(R.id.miniBanner);
        // Same flow as the small banner. An empty or null payload leaves the banner as it was.
        if (ObjectUtils.isNotEmpty(object)) {
            @SuppressWarnings("unchecked")
            List<MiniProgramAdvertisingBean> list = (List<MiniProgramAdvertisingBean>) object;
            // Corner radius 12 and creator argument 3 set the mini banner apart. The do-card
            // banner shares radius 12 but uses argument 4.
            banner.setIndicator(
                    new IndicatorView(mContext)
                            .setIndicatorColor(Color.DKGRAY)
                            .setIndicatorSelectorColor(Color.WHITE)
            )
                    .setRoundCorners(12)
                    .setHolderCreator(new ImageHolderCreator(3))
                    .setPages(list, 0);
        }
    }

    /**
     * Set the operation of personnel information added to the homepage.
     */
    private void convertPerson(MyBaseViewHolder holder, Object object) {
        TextView nickNameTextView = holder.getView(R.id.nickNameTextView);
        ImageView headImageView = holder.getView(R.id.headImageView);
        RecyclerView personnelRecyclerView = holder.getView(R.id.personnelInformationRecyclerView);
        // Created once and attached only when the RecyclerView has none, in the same pattern as
        // the menu adapter.
        if (homePersonnelInformationAdapter == null) {
            homePersonnelInformationAdapter = new HomePersonnelInformationAdapter();
        }
        if (personnelRecyclerView.getAdapter() == null) {
            personnelRecyclerView.setAdapter(homePersonnelInformationAdapter);
        }

        // Nothing in the card is updated for any other payload, null included.
        if (object instanceof PersonCardBean) {
            PersonCardBean personCardBean = (PersonCardBean) object;
            PersonCardBean.Person person = personCardBean.getPerson();
            // The handler captures this bind's person. If that person is null, the tap does
            // nothing.
            headImageView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (homeAdapterInterface != null && person != null) {
                        homeAdapterInterface.personImageOnClick(person);
                    }
                }
            });
            List<PersonCardBean.TimeDailyBean> timeDailyList = personCardBean.getTimeDailyList();

            if (person != null) {
                nickNameTextView.setText(StrUtil.getDefaultValue(person.getRealName()));
                String photoUrl = person.getPhotoUrl();
                // The photo URL is saved through Storage on every bind, before Glide loads it with
                // common_bg_person_default as the resource argument.
                Storage.getInstance().setHeadImage(photoUrl);
                GlideUtils.getInstance().loadImage(mContext, headImageView, photoUrl, R.mipmap.common_bg_person_default);
            }

            // The time-daily list goes to the child adapter even when person is null, and a null
            // list is passed through unchanged.
            homePersonnelInformationAdapter.setNewData(timeDailyList);
        }
    }

    /**
     * Set up the clock-in card.
     */
    private void convertDoCard(MyBaseViewHolder holder, Object object) {
        com.to.aboomy.banner.Banner banner = holder.getView(R.id.doCardBanner);
        // These views are kept in fields so setDoCardTime can later write the time, the button
        // label and the circle background. With several do-card rows, only the last one bound is
        // tracked.
        timeTextView = holder.getView(R.id.timeTextView);
        doCardTextView = holder.getView(R.id.doCardTextView);
        circleImageView = holder.getView(R.id.circleImageView);
        // The circle sends taps to doCardOnClick and is wired whatever the payload is.
        circleImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (homeAdapterInterface != null) {
                    homeAdapterInterface.doCardOnClick();
                }
            }
        });
        // Only a HomeDoCardBean payload sets up the banner, with radius 12 and creator argument 4.
        // The bean's banner list goes to setPages with no emptiness check.
        if (object instanceof HomeDoCardBean) {
            HomeDoCardBean homeDoCardBean = (HomeDoCardBean) object;
            List<MiniProgramAdvertisingBean> bannerList = homeDoCardBean.getBannerList();
            banner.setIndicator(
                    new IndicatorView(mContext)
                            .setIndicatorColor(Color.DKGRAY)
                            .setIndicatorSelectorColor(Color.WHITE)
            )
                    .setRoundCorners(12)
                    .setHolderCreator(new ImageHolderCreator(4))
                    .setPages(bannerList, 0);
        }
    }

    /**
     * Bind each home item by its view type.
     */
    @Override
    public void convert(MyBaseViewHolder holder, HomeModelBean bean) {
        Object object = bean.getObject();
        // The holder's view type, not a field of the bean, picks the binder. The payload goes to
        // the binder unchecked, and each binder does its own instanceof check or cast. A type
        // without a case, such as 13, leaves the switch without any binding.
        int itemViewType = holder.getItemViewType();
        switch (itemViewType) {
            // Types 0 to 3 use fixed layouts and need no binding.
            case 0:
            case 3:
            case 2:
            case 1:
                break;
            case 4:
                convertPerson(holder, object);
                break;
            case 5:
                convertQuality(holder, object);
                break;
            case 6:
                convertStatistical(holder, object);
                break;
            case 7:
                convertMenu(holder, object);
                break;
            case 8:
                convertBigBanner(holder, object);
                break;
            case 9:
                convertSmallBanner(holder, object);
                break;
            case 10:
                convertDailyOperations(holder, object);
                break;
            case 11:
                convertSmallTodayClockDaily(holder, object);
                break;
            case 12:
                convertMiniBanner(holder, object);
                break;
            case 14:
                convertNoticeAnnouncement(holder, object);
                break;
            case 15:
                convertDriverMessage(holder, object);
                break;
            case 16:
                convertWorkerMessage(holder, object);
                break;
            case 17:
                convertDoCard(holder, object);
                break;
            case 18:
                convertDriverOrderTaskModel(holder, object);
                break;
            case 19:
                convertToDoModel(holder, object);
                break;
            case 20:
                convertToBeReadModel(holder, object);
                break;
            case 21:
                convertKelamayiStatisticsModel(holder, object);
                break;
            case 22:
                convertKelamayiExceptionReminderModel(holder, object);
                break;
            case 23:
                convertKelamayiToDoModel(holder, object);
                break;
        }
    }

    /**
     * Set the operation of the homepage top status card.
     */
    private void convertStatistical(MyBaseViewHolder holder, Object object) {
        RecyclerView statisticalRecyclerView = holder.getView(R.id.statisticalRecyclerView);
        // Built once. HomeTopAdapter takes a two-argument callback that forwards the tapped bean
        // and its view. The listener field is checked only when the tap happens.
        if (homeTopAdapter == null) {
            homeTopAdapter = new HomeTopAdapter((homeTopBean, view) -> {
                if (homeAdapterInterface != null) {
                    homeAdapterInterface.homeTopItemOnClick(homeTopBean, view);
                }
            });
        }
        // Attached only when missing, so rebinding keeps the same adapter instance.
        if (statisticalRecyclerView.getAdapter() == null) {
            statisticalRecyclerView.setAdapter(homeTopAdapter);
        }
        // An empty or null payload hands null to setNewData instead of keeping the previous items.
        if (ObjectUtils.isNotEmpty(object)) {
            @SuppressWarnings("unchecked")
            List<HomeTopBean> list = (List<HomeTopBean>) object;
            homeTopAdapter.setNewData(list);
        } else {
            homeTopAdapter.setNewData(null);
        }
    }

    /**
     * Notice the announcement operation on the home page.
     */
    private void convertNoticeAnnouncement(MyBaseViewHolder holder, Object object) {

    }

    /**
     * Kelamayi notice: Set exception reminder operation.（com.obravik.network_library.model.home.HomeRemindKlmyBean）
     */
    private void convertKelamayiExceptionReminderModel(MyBaseViewHolder holder, Object object) {
        ConstraintLayout constraintLayout = holder.getView(R.id.contentConstraintLayout);
        // The card and every list item open the same alert route.
        constraintLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/home/car_alert/alertKlmyActivity").navigation(mContext);
            }
        });
        LinearLayout emptyLinearLayout = holder.getView(R.id.emptyLinearLayout);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Unlike the shared adapters above, a new RemindKlmyAdapter is built, given its tap
        // handler and attached on every bind, so no list state carries over between binds.
        RemindKlmyAdapter remindKlmyAdapter = new RemindKlmyAdapter();
        remindKlmyAdapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/home/car_alert/alertKlmyActivity").navigation(mContext);
            }
        });
        recyclerView.setAdapter(remindKlmyAdapter);
        // The list replaces the empty view only for a non-null, non-empty list. The early return
        // skips the empty-state lines below.
        if (object != null) {
            @SuppressWarnings("unchecked")
            List<HomeRemindKlmyBean> list = (List<HomeRemindKlmyBean>) object;
            if (CollectionUtils.isNotEmpty(list)) {
                remindKlmyAdapter.setNewData(list);
                emptyLinearLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                return;
            }
        }
        // Reached when the payload is null or the list is empty.
        emptyLinearLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Kelamayi Announcement: Set up the statistical summary data for Kelamayi projects
     * （com.obravik.network_library.model.home.HomeAppStatisticsKlmyBean）
     */
    private void convertKelamayiStatisticsModel(MyBaseViewHolder holder, Object object) {
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // A new adapter is made and attached on each bind. A non-null payload also gets a new grid
        // layout manager.
        StatisticsKlmyAdapter statisticsKlmyAdapter = new StatisticsKlmyAdapter();
        recyclerView.setAdapter(statisticsKlmyAdapter);
        // Example: three statistics items give a grid with three spans and sit side by side in one
        // row. An empty list still gets one span.
        if (object != null) {
            @SuppressWarnings("unchecked")
            List<HomeAppStatisticsKlmyBean> list = (List<HomeAppStatisticsKlmyBean>) object;
            // one column per item; the span count must be at least 1
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, Math.max(1, list.size()), RecyclerView.VERTICAL, false));
            statisticsKlmyAdapter.setNewData(list);
        } else {
            // For a null payload the layout manager is left as it was, and the new adapter gets an
            // empty list.
            statisticsKlmyAdapter.setNewData(new ArrayList<>());
        }
    }

    /**
     * Kelamayi To-do: Set the to-do feature for Kelamayi
     * （com.obravik.network_library.model.home.ToDoModuleBean）
     */
    private void convertKelamayiToDoModel(MyBaseViewHolder holder, Object object) {
        LinearLayout toDoEmptyLinearLayout = holder.getView(R.id.toDoEmptyLinearLayout);
        ConstraintLayout toDoContentConstraintLayout = holder.getView(R.id.toDoContentConstraintLayout);
        TextView toDoTypeTextView = holder.getView(R.id.toDoTypeTextView);
        TextView toDoTitleTextView = holder.getView(R.id.toDoTitleTextView);
        TextView toDoTimeTextView = holder.getView(R.id.toDoTimeTextView);
        RecyclerView offStatisticsRecyclerView = holder.getView(R.id.contentRecyclerView);

        if (object instanceof ToDoModuleBean) {
            ToDoModuleBean toDoModuleBean = (ToDoModuleBean) object;
            List<ProcessCenterListBean> processList = toDoModuleBean.getProcessList();
            // An empty or null process list shows the empty view. Otherwise only the first process
            // is displayed.
            if (CollectionUtils.isEmpty(processList)) {
                toDoEmptyLinearLayout.setVisibility(View.VISIBLE);
                toDoContentConstraintLayout.setVisibility(View.GONE);
            } else {
                toDoEmptyLinearLayout.setVisibility(View.GONE);
                toDoContentConstraintLayout.setVisibility(View.VISIBLE);
                ProcessCenterListBean processCenterListBean = processList.get(0);
                toDoItemAdapter = new ToDoItemAdapter();
                toDoItemAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (homeAdapterInterface != null) {
                        homeAdapterInterface.toDoDealOnClick(0, processCenterListBean);
                    }
                });
                offStatisticsRecyclerView.setAdapter(toDoItemAdapter);
                String head = StrUtil.getDefaultValue(processCenterListBean.getProcessHead());
                // A head longer than four characters is cut to its first two characters plus an
                // ellipsis. "ABCDE" becomes "AB...", while "ABCD" stays whole.
                if (head.length() > 4) {
                    head = head.substring(0, 2) + "...";
                }
                toDoTypeTextView.setText(head);
                toDoTitleTextView.setText(StrUtil.getDefaultValue(processCenterListBean.getProcessName()));
                toDoTimeTextView.setText(StrUtil.getDefaultValue(processCenterListBean.getCreateTime()));
                toDoItemAdapter.setNewData(processCenterListBean.getProcessPropBeans());
                toDoContentConstraintLayout.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (homeAdapterInterface != null) {
                            homeAdapterInterface.toDoDealOnClick(0, processCenterListBean);
                        }
                    }
                });
            }
        }
    }

    /**
     * To-be-read message entry
     * （com.obravik.network_library.model.message.toberead.GetProcessPerusalMethodBean）
     */
    private void convertToBeReadModel(MyBaseViewHolder holder, Object object) {
        LinearLayout toBeReadLinearLayout = holder.getView(R.id.toBeReadLinearLayout);
        TextView toBeReadContentTextView = holder.getView(R.id.toBeReadContentTextView);

        // The field and the title are reset first. A row with no entries then shows the default
        // no-messages text, and a tap passes null.
        getProcessPerusalMethodBean = null;
        String isHtml = null;
        String title = "暂无待阅消息";
        if (object != null) {
            @SuppressWarnings("unchecked")
            List<GetProcessPerusalMethodBean> list = (List<GetProcessPerusalMethodBean>) object;
            if (CollectionUtils.isNotEmpty(list)) {
                // Only the first entry is used. Its html flag, compared with the string "true",
                // decides whether the title is parsed as HTML or shown as plain text.
                getProcessPerusalMethodBean = list.get(0);
                isHtml = getProcessPerusalMethodBean.getHtml();
                title = StrUtil.getDefaultValue(getProcessPerusalMethodBean.getTitle());
            }
        }
        if (TextUtils.equals(isHtml, "true")) {
            toBeReadContentTextView.setText(Html.fromHtml(title));
        } else {
            toBeReadContentTextView.setText(title);
        }
        // The handler reads the field at tap time and can pass null to toBeReadOnClick when there
        // was no entry.
        toBeReadLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (homeAdapterInterface != null) {
                    homeAdapterInterface.toBeReadOnClick(getProcessPerusalMethodBean);
                }
            }
        });
    }

    /**
     * True when the count is a number greater than zero.
     */
    private static boolean isPositiveCount(String count) {
        // The value is trimmed, then parsed. "3" and " 3 " give true. "0", "-2", "", "abc" and
        // null give false. An out-of-range value such as "3000000000" also gives false, because it
        // throws NumberFormatException, which is caught.
        try {
            return count != null && Integer.parseInt(count.trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Universal To-do: Set the to-do operation on the homepage.
     */
    private void convertToDoModel(MyBaseViewHolder holder, Object object) {
        LinearLayout toDoTopLinearLayout = holder.getView(R.id.toDoTopLinearLayout);
        ImageView redPointImageView = holder.getView(R.id.redPointImageView);
        ImageView rightImageView = holder.getView(R.id.rightImageView);
        LinearLayout toDoEmptyLinearLayout = holder.getView(R.id.toDoEmptyLinearLayout);
        LinearLayout addToDoLinearLayout = holder.getView(R.id.addToDoLinearLayout);
        ConstraintLayout toDoContentConstraintLayout = holder.getView(R.id.toDoContentConstraintLayout);
        TextView toDoTypeTextView = holder.getView(R.id.toDoTypeTextView);
        TextView toDoTitleTextView = holder.getView(R.id.toDoTitleTextView);
        TextView toDoTimeTextView = holder.getView(R.id.toDoTimeTextView);
        RecyclerView offStatisticsRecyclerView = holder.getView(R.id.contentRecyclerView);
        ConstraintLayout dealConstraintLayout = holder.getView(R.id.dealConstraintLayout);
        TextView rejectTextView = holder.getView(R.id.rejectTextView);
        TextView passTextView = holder.getView(R.id.passTextView);
        // The approve and reject bar is hidden first so a recycled holder never keeps buttons from
        // an earlier bind. It is shown again only when the first process allows it.
        dealConstraintLayout.setVisibility(View.GONE);
        // The header opens the to-do centre with action 1 and no process. It logs the current
        // listener through MLog before the null check.
        toDoTopLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                MLog.e(TAG, "进入待办中心：" + homeAdapterInterface);
                if (homeAdapterInterface != null) {
                    homeAdapterInterface.toDoDealOnClick(1, null);
                }
            }
        });
        if (object instanceof ToDoModuleBean) {
            ToDoModuleBean toDoModuleBean = (ToDoModuleBean) object;
            // The red dot is shown only when getWaitingDealCount() is a number greater than zero.
            // INVISIBLE keeps its space so the header does not shift.
            redPointImageView.setVisibility(isPositiveCount(toDoModuleBean.getWaitingDealCount()) ? View.VISIBLE : View.INVISIBLE);
            List<ProcessCenterListBean> processList = toDoModuleBean.getProcessList();
            // Empty branch: the arrow and content are hidden and the empty and add rows are shown.
            // The add row sends action 2 with no process.
            if (CollectionUtils.isEmpty(processList)) {
                rightImageView.setVisibility(View.GONE);
                toDoEmptyLinearLayout.setVisibility(View.VISIBLE);
                addToDoLinearLayout.setVisibility(View.VISIBLE);
                toDoContentConstraintLayout.setVisibility(View.GONE);
                addToDoLinearLayout.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (homeAdapterInterface != null) {
                            homeAdapterInterface.toDoDealOnClick(2, null);
                        }
                    }
                });
            } else {
                // Content branch: it fills the first process the same way convertKelamayiToDoModel
                // does, then sets up the deal buttons.
                rightImageView.setVisibility(View.VISIBLE);
                toDoEmptyLinearLayout.setVisibility(View.GONE);
                addToDoLinearLayout.setVisibility(View.GONE);
                toDoContentConstraintLayout.setVisibility(View.VISIBLE);
                ProcessCenterListBean processCenterListBean = processList.get(0);
                toDoItemAdapter = new ToDoItemAdapter();
                toDoItemAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (homeAdapterInterface != null) {
                        homeAdapterInterface.toDoDealOnClick(0, processCenterListBean);
                    }
                });
                offStatisticsRecyclerView.setAdapter(toDoItemAdapter);

                String head = StrUtil.getDefaultValue(processCenterListBean.getProcessHead());
                // Same truncation as the Kelamayi to-do row: "ABCDE" becomes "AB...".
                if (head.length() > 4) {
                    head = head.substring(0, 2) + "...";
                }
                toDoTypeTextView.setText(head);
                toDoTitleTextView.setText(StrUtil.getDefaultValue(processCenterListBean.getProcessName()));
                toDoTimeTextView.setText(StrUtil.getDefaultValue(processCenterListBean.getCreateTime()));
                toDoItemAdapter.setNewData(processCenterListBean.getProcessPropBeans());
                // The bar is shown when at least one of the recall and submit flags is "1". Each
                // setGone call then gets true when that button's own flag is "1". Example: recall
                // "1" and submit "0" show the bar, with true for rejectTextView and false for
                // passTextView.
                if (TextUtils.equals(processCenterListBean.getRecallButton(), "1") || TextUtils.equals(processCenterListBean.getSubmitButton(), "1")) {
                    dealConstraintLayout.setVisibility(View.VISIBLE);
                    holder.setGone(R.id.rejectTextView, TextUtils.equals(processCenterListBean.getRecallButton(), "1"));
                    holder.setGone(R.id.passTextView, TextUtils.equals(processCenterListBean.getSubmitButton(), "1"));
                } else {
                    dealConstraintLayout.setVisibility(View.GONE);
                }
                toDoContentConstraintLayout.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (homeAdapterInterface != null) {
                            homeAdapterInterface.toDoDealOnClick(0, processCenterListBean);
                        }
                    }
                });
                // Reject sends action 4 and pass sends action 3, both with the first process
                // captured at bind time. These handlers are installed even when the bar is hidden.
                rejectTextView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (homeAdapterInterface != null) {
                            homeAdapterInterface.toDoDealOnClick(4, processCenterListBean);
                        }
                    }
                });
                passTextView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (homeAdapterInterface != null) {
                            homeAdapterInterface.toDoDealOnClick(3, processCenterListBean);
                        }
                    }
                });
            }
        }
    }

    /**
     * 司机工单任务模块 （com.obravik.home_module.ui.home.bean.OrderTaskBean）
     */
    @SuppressLint("SetTextI18n")
    private void convertDriverOrderTaskModel(MyBaseViewHolder holder, Object object) {
        // Cleared before anything else. A non-OrderTaskBean payload, or a task without a bound
        // vehicle, then leaves showBingDialog with nothing to preselect.
        getUserBindVehBean = null;
        LinearLayoutCompat changeLinearLayoutCompat = holder.getView(R.id.changeLinearLayoutCompat);
        TextView bingCarTextView = holder.getView(R.id.bingCarTextView);
        TextView bingFunTextView = holder.getView(R.id.bingFunTextView);
        ConstraintLayout carConstraintLayout = holder.getView(R.id.carConstraintLayout);
        TextView noTextView = holder.getView(R.id.noTextView);
        TextView typeTextView = holder.getView(R.id.typeTextView);
        TextView personTextView = holder.getView(R.id.personTextView);
        // This local timeTextView hides the field of the same name. Binding this row therefore
        // never changes the do-card time view that setDoCardTime writes to.
        TextView timeTextView = holder.getView(R.id.timeTextView);
        TextView addressTextView = holder.getView(R.id.addressTextView);
        TextView dealTextView = holder.getView(R.id.dealTextView);
        // The change link and the bind link both open the same vehicle dialog.
        changeLinearLayoutCompat.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBingDialog();
            }
        });

        bingFunTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBingDialog();
            }
        });

        if (object instanceof OrderTaskBean) {
            OrderTaskBean orderTaskBean = (OrderTaskBean) object;
            getUserBindVehBean = orderTaskBean.getGetUserBindVehBean();
            // Without a bound vehicle only the bind link shows. The car block and change link are
            // hidden, and the event list is not read.
            if (getUserBindVehBean == null) {
                carConstraintLayout.setVisibility(View.GONE);
                changeLinearLayoutCompat.setVisibility(View.GONE);
                bingFunTextView.setVisibility(View.VISIBLE);
            } else {
                carConstraintLayout.setVisibility(View.VISIBLE);
                changeLinearLayoutCompat.setVisibility(View.VISIBLE);
                bingFunTextView.setVisibility(View.GONE);
                bingCarTextView.setText("绑定车辆 " + StrUtil.getDefaultValue(getUserBindVehBean.getLicense()));

                List<GetSnowWorkEventBean> eventBeanList = orderTaskBean.getList();
                // With no events, the number shows a placeholder, the other fields are blanked,
                // and the deal button becomes INVISIBLE so it keeps its space in the layout.
                if (CollectionUtils.isEmpty(eventBeanList)) {
                    noTextView.setText("--");
                    typeTextView.setText("");
                    personTextView.setText("");
                    timeTextView.setText("");
                    addressTextView.setText("");
                    dealTextView.setVisibility(View.INVISIBLE);
                } else {
                    // Only the first event is shown.
                    GetSnowWorkEventBean getSnowWorkEventBean = eventBeanList.get(0);
                    noTextView.setText(StrUtil.getDefaultValue(getSnowWorkEventBean.getEventNo()));
                    typeTextView.setText(StrUtil.getDefaultValue(getSnowWorkEventBean.getEventTypeName()));
                    personTextView.setText(StrUtil.getDefaultValue(getSnowWorkEventBean.getCreateUserName()));
                    timeTextView.setText(StrUtil.getDefaultValue(getSnowWorkEventBean.getCreateTime()));
                    addressTextView.setText(StrUtil.getDefaultValue(getSnowWorkEventBean.getAreaName()));
                    dealTextView.setVisibility(View.VISIBLE);
                    // The detail URL is built at tap time from the captured event's id. It opens
                    // in the hybrid web view with isLocation set to true.
                    dealTextView.setOnClickListener(new NoDoubleClickListener() {
                        @Override
                        public void onNoDoubleClick(View v) {
                            ARouter.getInstance()
                                    .build("/common/hybridWebViewActivity")
                                    .withString("toUrl", UrlPath.getInstance()
                                            .getSnowWorkEventDetailUrl(getSnowWorkEventBean.getEventId()))
                                    .withBoolean("isLocation", true)
                                    .navigation(mContext);
                        }
                    });
                }
            }
        }
    }

    /**
     * Ordinary employee information
     * （com.obravik.network_library.model.home.PersonCardBean）
     */
    private void convertWorkerMessage(MyBaseViewHolder holder, Object object) {
        ImageView headImageView = holder.getView(R.id.headImageView);
        LinearLayoutCompat clockInLinearLayout = holder.getView(R.id.clockInLinearLayoutCompat);
        TextView clockInTextView = holder.getView(R.id.clockInTextView);
        // The clock-in row always opens the clock-in screen. The header, texts and row visibility
        // change only for a PersonCardBean.
        clockInLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/message/clockInActivity").navigation(mContext);
            }
        });

        if (object instanceof PersonCardBean) {
            PersonCardBean personCardBean = (PersonCardBean) object;
            PersonCardBean.Person person = personCardBean.getPerson();
            headImageView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    if (homeAdapterInterface != null && person != null) {
                        homeAdapterInterface.personImageOnClick(person);
                    }
                }
            });
            if (person != null) {
                String photoUrl = person.getPhotoUrl();
                Storage.getInstance().setHeadImage(photoUrl);
                GlideUtils.getInstance().loadImage(mContext, headImageView, photoUrl, R.mipmap.common_bg_person_default);

                // This card shows getRealName2, while convertPerson uses getRealName.
                holder.setText(R.id.nickNameTextView, StrUtil.getDefaultValue(person.getRealName2()));
                holder.setText(R.id.orgTextView, StrUtil.getDefaultValue(person.getOrgName()));
                holder.setText(R.id.jobTextView, StrUtil.getDefaultValue(person.getJobName()));
            }
            List<PersonCardBean.TimeDailyBean> timeDailyList = personCardBean.getTimeDailyList();
            if (CollectionUtils.isNotEmpty(timeDailyList)) {
                PersonCardBean.TimeDailyBean timeDailyBeanClockIn = null;
                // Keeps the last entry of type "1". Daily-report entries are not used in this
                // card.
                for (PersonCardBean.TimeDailyBean timeDailyBean : timeDailyList) {
                    if (TextUtils.equals(timeDailyBean.getType(), "1")) {
                        // type 1: clock in
                        timeDailyBeanClockIn = timeDailyBean;
                    }
                }

                // Visibility changes only when the list is non-empty. An empty or null list leaves
                // the row as the holder had it.
                if (timeDailyBeanClockIn == null) {
                    clockInLinearLayout.setVisibility(View.GONE);
                } else {
                    clockInLinearLayout.setVisibility(View.VISIBLE);
                    // The colour is set before the text here, the reverse of
                    // convertSmallTodayClockDaily, with the same result: FF8F06 for status "2" and
                    // 75D126 otherwise.
                    clockInTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
                    clockInTextView.setText(StrUtil.getDefaultValue(timeDailyBeanClockIn.getStatusName()));
                    if (TextUtils.equals(timeDailyBeanClockIn.getStatus(), "2")) {
                        clockInTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF8F06));
                    }
                }

            }
        }
    }

    /**
     * Driver information card
     * （com.obravik.home_module.ui.home.bean.DriverMessageModuleBean）
     */
    private void convertDriverMessage(MyBaseViewHolder holder, Object object) {
        LinearLayoutCompat clockInLinearLayout = holder.getView(R.id.clockInLinearLayoutCompat);
        // The clock-in tap and the four shortcut taps at the end are wired for every payload. Only
        // the texts, the header and the clock-in row depend on a DriverMessageModuleBean.
        clockInLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/message/clockInActivity").navigation(mContext);
            }
        });
        TextView clockInTextView = holder.getView(R.id.clockInTextView);
        ImageView headImageView = holder.getView(R.id.headImageView);
        if (object instanceof DriverMessageModuleBean) {
            DriverMessageModuleBean driverMessageModuleBean = (DriverMessageModuleBean) object;
            // A second argument is passed to getDefaultValue for the case where no vehicle name is
            // present.
            holder.setText(R.id.driverTextView, StrUtil.getDefaultValue(driverMessageModuleBean.getVehIdName(), "无绑定车辆"));

            PersonCardBean personCardBean = driverMessageModuleBean.getPersonCardBean();
            GetVehOilAndAlarmBean getVehOilAndAlarmBean = driverMessageModuleBean.getGetVehOilAndAlarmBean();
            // Fuel and alarm counts are written only when that bean exists. Otherwise the three
            // texts keep their earlier values.
            if (getVehOilAndAlarmBean != null) {
                holder.setText(R.id.oilTextView, StrUtil.getDefaultValue(getVehOilAndAlarmBean.getFuelForHundred()));
                holder.setText(R.id.exceptionNumTextView, StrUtil.getDefaultValue(getVehOilAndAlarmBean.getAlarmAbnormalCount()));
                holder.setText(R.id.tipsNumTextView, StrUtil.getDefaultValue(getVehOilAndAlarmBean.getAlarmAlertCount()));
            }
            // Without a PersonCardBean, neither the header tap nor the clock-in row is touched.
            if (personCardBean != null) {
                PersonCardBean.Person person = personCardBean.getPerson();
                headImageView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        if (homeAdapterInterface != null && person != null) {
                            homeAdapterInterface.personImageOnClick(person);
                        }
                    }
                });
                if (person != null) {
                    holder.setText(R.id.nickNameTextView, StrUtil.getDefaultValue(person.getRealName2()));
                    String photoUrl = person.getPhotoUrl();
                    Storage.getInstance().setHeadImage(photoUrl);
                    GlideUtils.getInstance().loadImage(mContext, headImageView, photoUrl, R.mipmap.common_bg_person_default);
                }

                List<PersonCardBean.TimeDailyBean> timeDailyList = personCardBean.getTimeDailyList();
                if (CollectionUtils.isNotEmpty(timeDailyList)) {
                    // Same pick as convertWorkerMessage: the last type "1" entry, and other types
                    // are ignored.
                    PersonCardBean.TimeDailyBean timeDailyBeanClockIn = null;
                    for (PersonCardBean.TimeDailyBean timeDailyBean : timeDailyList) {
                        if (TextUtils.equals(timeDailyBean.getType(), "1")) {
                            // type 1: clock in
                            timeDailyBeanClockIn = timeDailyBean;
                        }
                    }

                    if (timeDailyBeanClockIn == null) {
                        clockInLinearLayout.setVisibility(View.GONE);
                    } else {
                        clockInLinearLayout.setVisibility(View.VISIBLE);
                        clockInTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
                        clockInTextView.setText(StrUtil.getDefaultValue(timeDailyBeanClockIn.getStatusName()));
                        if (TextUtils.equals(timeDailyBeanClockIn.getStatus(), "2")) {
                            clockInTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_FF8F06));
                        }
                    }

                }
            }
        }

        holder.getView(R.id.oilLinearLayoutCompat).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Role code "10002" chooses which oil screen opens. The check runs at tap time, so
                // a change in roles takes effect without a rebind.
                if (PermissionCodeUtils.checkRoleCode("10002")) {
                    ARouter.getInstance().build("/home/driverOilRecordListActivity").navigation(mContext);
                } else {
                    ARouter.getInstance().build("/home/oilManageActivity").navigation(mContext);
                }
            }
        });

        // Alerts and reminders open the same notice route, and reminders also pass position 1.
        holder.getView(R.id.alertLinearLayoutCompat).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/message/noticeActivity").navigation(mContext);
            }
        });

        holder.getView(R.id.remindLinearLayoutCompat).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/message/noticeActivity").withInt("position", 1).navigation(mContext);
            }
        });

        // Tapping the vehicle area asks the listener to choose a vehicle instead of opening a
        // route.
        holder.getView(R.id.driverLinearLayoutCompat).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (homeAdapterInterface != null) {
                    homeAdapterInterface.selectCarNumberOnClick();
                }
            }
        });
    }

    /**
     * 显示绑定
     */
    private void showBingDialog() {
        // Preselects the vehicle id from the last task-order bind, or null when none is bound. The
        // vehicle chosen in the dialog goes to bindTaskCarOnClick.
        SelectCarDialog dialog = new SelectCarDialog(mContext, getUserBindVehBean != null ? getUserBindVehBean.getVehId() : null);
        dialog.setSelectCarDialogCallBack(vehicleBean -> {
            if (homeAdapterInterface != null) {
                homeAdapterInterface.bindTaskCarOnClick(vehicleBean);
            }
        });
        dialog.show();
    }

    /**
     * Set the clock-in button text from the current period.
     */
    private void setDoCardDetails(ClockPageDetailBean clockPageDetailBean) {
        ClockPageDetailBean.TimeCurrentPeriodBean timeCurrentPeriod = clockPageDetailBean.getTimeCurrentPeriod();
        ClockPageDetailBean.TimeGroupCacheEntityBean timeGroupCacheEntity = clockPageDetailBean.getTimeGroupCacheEntity();
        // The label is worked out only when the current period is present. Otherwise the button
        // text stays as it was.
        if (!ObjectUtils.isEmpty(timeCurrentPeriod)) {
            String isInArea = StrUtil.getDefaultValue(timeCurrentPeriod.getIsInArea()); //"1"是在区域
            String workType = StrUtil.getDefaultValue(timeGroupCacheEntity.getWorkType());  //"2"休息
            String clockType = timeGroupCacheEntity.getClockType();
            String timeType = timeCurrentPeriod.getTimeType();
            String node = timeCurrentPeriod.getNode(); //"0"签到   "1"上班打卡   其他为下班打卡

            // The late label is the starting value and stays whenever no branch below replaces it.
            // For example, inside the area with workType "0" and timeType other than "1", it is
            // kept.
            String doCardBtnTxt = "迟到打卡";
            // Inside the area: a rest day wins first. Then, for timeType "1", the node picks
            // sign-in ("0"), start-of-work ("1") or end-of-work for any other value. Example: area
            // "1", workType "0", timeType "1", node "1" gives the start-of-work label.
            if (StringUtils.equals("1", isInArea)) {//在区域内
                if (StringUtils.equals("2", workType)) {
                    doCardBtnTxt = "今日休息";
                } else if (StringUtils.equals("1", timeType)) {
                    if (StringUtils.equals("0", node)) {
                        doCardBtnTxt = "签到";
                    } else if (StringUtils.equals("1", timeCurrentPeriod.getNode())) {
                        doCardBtnTxt = "上班打卡";
                    } else {
                        doCardBtnTxt = "下班打卡";
                    }
                }
            } else { //不在区域内
                // Outside the area with clockType "2", the same rules as inside apply. Any other
                // clockType gives the rest label for workType "2" and the field clock-in label
                // otherwise. Example: area "0", clockType "1", workType "0" gives the field label.
                if (StringUtils.equals("2", clockType)) {
                    if (StringUtils.equals("2", workType)) {
                        doCardBtnTxt = "今日休息";
                    } else if (StringUtils.equals("1", timeType)) {
                        if (StringUtils.equals("0", node)) {
                            doCardBtnTxt = "签到";
                        } else if (StringUtils.equals("1", timeCurrentPeriod.getNode())) {
                            doCardBtnTxt = "上班打卡";
                        } else {
                            doCardBtnTxt = "下班打卡";
                        }
                    }
                } else {
                    if (StringUtils.equals("2", workType)) {
                        doCardBtnTxt = "今日休息";
                    } else {
                        doCardBtnTxt = "外勤打卡";
                    }
                }

            }
            // The label view exists only after a do-card row has been bound.
            if (doCardTextView != null) {
                doCardTextView.setText(StrUtil.getDefaultValue(doCardBtnTxt));
            }
        }
    }

    /**
     * Setting card time
     */
    public void setDoCardTime(String time, HomeDoCardBean homeDoCardBean, boolean isClock) {
        // When isClock is true, only the time text is written and the bean is ignored. When false,
        // the time is ignored and the button label and circle are refreshed from the bean.
        if (isClock) {
            if (timeTextView != null) {
                timeTextView.setText(StrUtil.getDefaultValue(time));
            }
        } else {
            if (homeDoCardBean != null) {
                ClockPageDetailBean clockPageDetailBean = homeDoCardBean.getClockPageDetailBean();
                if (clockPageDetailBean != null) {
                    setDoCardDetails(clockPageDetailBean);
                }
                // Circle background: grid clocking "1" with getCheckGrid() false picks
                // common_oval_45a9ff. Grid clocking "1" with true, or any other grid value, picks
                // common_oval_ffd606.
                if (StringUtils.equals("1", homeDoCardBean.getGridClock())) {
                    if (!homeDoCardBean.getCheckGrid()) {
                        if (circleImageView != null) {
                            circleImageView.setBackground(mContext.getResources().getDrawable(R.drawable.common_oval_45a9ff));
                        }
                    } else {
                        if (circleImageView != null) {
                            circleImageView.setBackground(mContext.getResources().getDrawable(R.drawable.common_oval_ffd606));
                        }
                    }
                } else {
                    if (circleImageView != null) {
                        circleImageView.setBackground(mContext.getResources().getDrawable(R.drawable.common_oval_ffd606));
                    }
                }
            }
        }
    }

    /**
     * Can be set before or after binding. Every handler reads this field when tapped, so the
     * latest value is used.
     */
    public void setHomeAdapterInterface(HomeAdapterInterface homeAdapterInterface) {
        this.homeAdapterInterface = homeAdapterInterface;
    }

    /**
     * Set up the quality, operation and safety ranking card.
     */
    private void convertQuality(MyBaseViewHolder holder, Object object) {
        LinearLayout qualityLinearLayout = holder.getView(R.id.qualityLinearLayout);
        // Each of the three ranking blocks opens its own destination. Their taps are wired before
        // the payload check, so they work for any payload.
        qualityLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/home/theirActivity").withInt("tag", 2).navigation(mContext);
            }
        });

        TextView qualityRankingTextView = holder.getView(R.id.qualityRankingTextView);
        TextView qualityRankingCountTextView = holder.getView(R.id.qualityRankingCountTextView);
        ImageView qualityRankingChangeImageView = holder.getView(R.id.qualityRankingChangeImageView);
        TextView qualityRankingChangeTextView = holder.getView(R.id.qualityRankingChangeTextView);

        LinearLayout operationRankingLinearLayout = holder.getView(R.id.operationRankingLinearLayout);
        operationRankingLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                HybridWebViewActivity.start(mContext, UrlPath.getInstance().getOfooUrl());
            }
        });
        TextView operationRankingTextView = holder.getView(R.id.operationRankingTextView);
        TextView operationRankingCountTextView = holder.getView(R.id.operationRankingCountTextView);
        ImageView operationRankingChangeImageView = holder.getView(R.id.operationRankingChangeImageView);
        TextView operationRankingChangeTextView = holder.getView(R.id.operationRankingChangeTextView);

        LinearLayout safeLinearLayout = holder.getView(R.id.safeLinearLayout);
        safeLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ARouter.getInstance().build("/message/safeTrainActivity").withString("showPagePosition", "5").navigation(mContext);
            }
        });
        TextView safeRankingTextView = holder.getView(R.id.safeRankingTextView);
        TextView safeRankingCountTextView = holder.getView(R.id.safeRankingCountTextView);

        // Only a GetFrontPageProjectRankBean fills the rankings. HomeUtils writes each block's
        // ranking, count and change views from that bean.
        if (object instanceof GetFrontPageProjectRankBean) {
            GetFrontPageProjectRankBean getFrontPageProjectRankBean = (GetFrontPageProjectRankBean) object;

            HomeUtils.setData2QualityRanking(qualityRankingTextView, qualityRankingCountTextView, qualityRankingChangeImageView, qualityRankingChangeTextView, getFrontPageProjectRankBean);
            HomeUtils.setData2OperatingRanking(operationRankingTextView, operationRankingCountTextView, operationRankingChangeImageView, operationRankingChangeTextView, getFrontPageProjectRankBean);

            AccidentDataBean accidentDataBean = getFrontPageProjectRankBean.getAccidentData();
            // A missing accident section is replaced by an empty AccidentDataBean, so
            // setData2TheirRanking always gets a non-null bean.
            if (accidentDataBean == null) {
                accidentDataBean = new AccidentDataBean();
            }
            HomeUtils.setData2TheirRanking(safeRankingTextView, safeRankingCountTextView, accidentDataBean);
        }
    }

}
