/*
 * Shows one daily report and lets the reader page to the previous or next report, like it, and
 * add, reply to, copy or delete comments. Each load starts in onResume, which hides the content
 * and asks the presenter for the report with the tag "detail". Results come back through
 * showResult(o, tag), where the tag picks the branch. A detail result fills the views, hands
 * first/last ids and the current report to the host ReportDetailActivity, then requests tab
 * counts. The tab-count result then requests comments, so each load chains detail, tabCount and
 * listByDaily, all keyed by the id in the shared bean field.
 */
package com.obravik.message_module.ui.daily.view.fragments;

import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity;
import com.obravik.common_library.ui.webview.utils.share.MinProgramShareDialog;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.RecycleViewDivider;
import com.obravik.common_library.utils.WeChatUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.HeadImageView;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.daily.adapters.ListByDailyAdapter;
import com.obravik.message_module.ui.daily.adapters.ReportDetailPhotoAdapter;
import com.obravik.message_module.ui.daily.adapters.TabCountAdapter;
import com.obravik.message_module.ui.daily.dialog.EditDialogs;
import com.obravik.message_module.ui.daily.dialog.LikeDialog;
import com.obravik.message_module.ui.daily.presenter.DailyPresenter;
import com.obravik.message_module.ui.daily.presenter.IDailyContract;
import com.obravik.message_module.ui.daily.view.ReportDetailActivity;
import com.obravik.network_library.model.message.daily.ListByDailyBean;
import com.obravik.network_library.model.message.daily.ReportdetailBean;
import com.obravik.network_library.model.message.daily.TabCountBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 文件描述：日报详情
 */
public class ReportDetailFragment extends BaseFragment<IDailyContract.Presenter> implements IDailyContract.View{
    /**
     * View references bound once by initViews; showResult, clearView and the click handlers use
     * them directly, so they assume initViews has already run.
     */
    SmartRefreshLayout mRefreshLayout;
    HeadImageView headImageView;
    TextView tvTitle,tvDate;
    EditText edComplete,edUnfinished,edCoordinate,edNote;
    TextView tvUpdateDate;
    RecyclerView rvPhoto;
    TextView tvRecord;
    TextView tvRead;
    ImageView imgLike;
    View viewRead;
    FrameLayout linRead;
    TextView tvUnRead;
    View viewUnRead;
    FrameLayout linUnRead;
    TextView tvLike;
    View viewLike;
    FrameLayout linLike;
    FrameLayout linMain;
    TextView tvNextTodayWork;
    TextView tvTitles,tvDates;
    HeadImageView headImageViews;
    LinearLayout linNext;
    RecyclerView rvTabcount;
    TextView tvComponent;
    TextView tvEmpty;
    RecyclerView rvComponent;
    LinearLayout linEd;
    LinearLayout linHeight;
    NestedScrollView scrollView;
    EditText etDesc;
    LinearLayout linAll;
    TextView tvMainRead;
    TextView tvNextRead;
    TextView tvLoading;
    /**上一篇下一篇*/
    public String prevOrNext="";
    /**
     * Set from the arguments in onCreate and overwritten by setData; all five go into the detail
     * request, with endTime sent under the key "endDate".
     */
    public String id,type,time,startDate,endTime;
    /**
     * Null until the first "detail" result arrives; getTabCount, listByDaily, addComment, the like
     * button and the record link read its id without a check, while the pull handlers and share
     * return early when it is null.
     */
    private ReportdetailBean bean;
    private String lastId="",firstId="";
    /**
     * Also passed to the read-list web page URL, so that page opens on the same tab.
     */
    private int showStatus=0;//0:已读 1：未读 2：点赞
    /**
     * Hold the already trimmed lists from the last tab-count result; showStatus decides which one
     * the grid shows.
     */
    private List<TabCountBean.UnreadListBean> readStatusList,unReadStatusList,likeStatusList;
    private TabCountAdapter tabCountAdapter;
    private ListByDailyAdapter listByDailyAdapter;
    private String replyUserCode="";//我要回复的人(二级回复)
    private String createUserName="";//我要回复的人姓名
    private String sendText="";//@后面的名字（删除用）
    /**
     * Created lazily on the first showEditDialog call and reused afterwards, so its send-button
     * listener is replaced on each show.
     */
    private EditDialogs editDialogs;
    /**
     * True while the current user's like is in place; the like button sends an unlike request when
     * true and a like request when false.
     */
    private boolean dailyDeleteTag=false;
    private CommonBottomChooseDialog commonBottomChooseDialog;
    private int topHeights=0;
    /**
     * Positions reported by the bottom choose dialog index into this list, so its order must match
     * the order passed to setList.
     */
    private List<String> bottomList = Arrays.asList("删除","复制");
    /**
     * Names this page for clearView, which resets the views only when handed a different value; a
     * call carrying this page's own value changes nothing.
     */
    private String fragmentTyoe="";
    private ReportDetailPhotoAdapter reportDetailPhotoAdapter;
    private String readStatus="";
    /**
     * A value of 1 makes unScroll turn off both pull gestures; any other value keeps paging by
     * pull enabled.
     */
    private Integer noUpDown=0;//0:上下翻页 1:不上下翻页

    /**
     * Packs the arguments that onCreate reads back. needUpDown is stored under the key "noUpDown"
     * and must not be null, because putInt unboxes it.
     */
    public static ReportDetailFragment newInstance(String id,String type,String time,String startDate,String endTime,String fragmentTyoe,Integer needUpDown,String readStatus) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        args.putString("time", time);
        args.putString("startDate", startDate);
        args.putString("endTime", endTime);
        args.putString("fragmentTyoe", fragmentTyoe);
        args.putInt("noUpDown", needUpDown);
        args.putString("readStatus", readStatus);
        ReportDetailFragment fragment = new ReportDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public IDailyContract.Presenter initPresenter() {
        // Each fragment instance gets its own presenter, so requests and results are never shared
        // between pages.
        return new DailyPresenter();
    }

    @Override
    public void showError(String s) {
        mRefreshLayout.setVisibility(View.VISIBLE);
        tvLoading.setVisibility(View.GONE);
        ((ReportDetailActivity) getActivity()).setDetailTag(true);
    }

    @Override
    public void showResult(Object o, String tag) {
        if (StringUtils.equals(tag, "dailyDelete")) {
            // Unlike succeeded: clear the flag, restore the outline icon and refetch counts,
            // because the like count and list have changed.
            dailyDeleteTag=false;
            imgLike.setImageResource(R.mipmap.common_unlike_icon);
            getTabCount();
        }else if (StringUtils.equals(tag, "dailystar")){
            //显示点赞成功
            LikeDialog likeDialog=new LikeDialog(getActivity());
            // Like succeeded: show the confirmation dialog, mark the like as in place and refetch
            // counts.
            likeDialog.show();
            dailyDeleteTag=true;
            imgLike.setImageResource(R.mipmap.common_like_icon);
            getTabCount();
        }else if (StringUtils.equals(tag, "delComment")){
            // Deleting, adding and listing all cast the result to the full comment list and redraw
            // it the same way, so the presenter must return a List of ListByDailyBean for these
            // tags.
            List<ListByDailyBean> listByDailyBeans=(List<ListByDailyBean>)o;
            ListByDailyCheck(listByDailyBeans);
        }else if (StringUtils.equals(tag, "addComment")){
            List<ListByDailyBean> listByDailyBeans=(List<ListByDailyBean>)o;
            ListByDailyCheck(listByDailyBeans);
        }else if (StringUtils.equals(tag, "listByDaily")){
            List<ListByDailyBean> listByDailyBeans=(List<ListByDailyBean>)o;
            ListByDailyCheck(listByDailyBeans);
        }else if (StringUtils.equals(tag, "tabCount")){
            TabCountBean bean=(TabCountBean)o;
            // Missing counts are shown as 0, e.g. an empty readCount yields "已读  0".
            tvRead.setText("已读  "+(StringUtils.isEmpty(bean.getReadCount())?"0":bean.getReadCount()));
            tvUnRead.setText("未读  "+(StringUtils.isEmpty(bean.getUnreadCount())?"0":bean.getUnreadCount()));
            tvLike.setText("点赞  "+(StringUtils.isEmpty(bean.getStarCount())?"0":bean.getStarCount()));
            // Each list is cut to its first 12 entries, e.g. 20 readers leave 12 avatars, which
            // fill two rows of the 6-column grid. subList returns a view of the bean's list. If a
            // list comes back empty its field is set to a new empty list.
            if (!bean.getReadList().isEmpty()){
                //已读
                if (bean.getReadList().size()>12){
                    readStatusList=bean.getReadList().subList(0,12);
                }else {
                    readStatusList=bean.getReadList();
                }
            }else {
                readStatusList=new ArrayList<>();
            }
            if (!bean.getUnreadList().isEmpty()){
                //未读
                if (bean.getUnreadList().size()>12){
                    unReadStatusList=bean.getUnreadList().subList(0,12);
                }else {
                    unReadStatusList=bean.getUnreadList();
                }
            }else {
                unReadStatusList=new ArrayList<>();
            }
            if (!bean.getStarList().isEmpty()){
                //点赞
                if (bean.getStarList().size()>12){
                    likeStatusList=bean.getStarList().subList(0,12);
                }else {
                    likeStatusList=bean.getStarList();
                }
            }else {
                likeStatusList=new ArrayList<>();
            }

            // The 6-column grid and its adapter are built only on the first count result; later
            // results only swap the data. Both scroll directions are turned off, so the grid does
            // not scroll by itself inside the outer scroll view.
            if (tabCountAdapter==null){
                RecyclerView.LayoutManager layoutManager=new GridLayoutManager(getActivity(),6){
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }

                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }

                };
                rvTabcount.setLayoutManager(layoutManager);
                rvTabcount.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayout.HORIZONTAL, 1, Color.parseColor("#ffffff")));
                tabCountAdapter=new TabCountAdapter();
                rvTabcount.setAdapter(tabCountAdapter);

            }
            // Shows the list for the selected tab; a showStatus other than 0, 1 or 2 leaves the
            // grid as it was.
            if (showStatus==0){
                //已读
                tabCountAdapter.setNewData(readStatusList);

            }else if (showStatus==1){
                //未读
                tabCountAdapter.setNewData(unReadStatusList);

            }else if (showStatus==2){
                //点赞
                tabCountAdapter.setNewData(likeStatusList);
            }
            // Comments are requested only after the counts arrive, which completes the detail,
            // tabCount, listByDaily chain.
            listByDaily();

        }else if (StringUtils.equals(tag, "detail")){
            // The report has arrived: the content replaces the loading label, and bean now holds
            // the id used by every later request.
            mRefreshLayout.setVisibility(View.VISIBLE);
            tvLoading.setVisibility(View.GONE);
            this.bean=(ReportdetailBean)o;
            // Only a clockAuth of "1" shows the record link; INVISIBLE keeps its space in the
            // layout.
            if (StringUtils.equals("1",bean.getClockAuth())){
                tvRecord.setVisibility(View.VISIBLE);
            }else {
                tvRecord.setVisibility(View.INVISIBLE);
            }
            headImageView.setImageUrl(StringUtils.isEmpty(bean.getPhotoUrl())?"": com.obravik.common_library.utils.ImageUtils.urlPath(bean.getPhotoUrl()),bean.getRealName());
            tvTitle.setText(StringUtils.isEmpty(bean.getTitle())? "" : bean.getTitle());
            tvDate.setText(StringUtils.isEmpty(bean.getCreateDate())? "" : bean.getCreateDate());
            // Empty text fields show "-", the same placeholder clearView writes, so a reset page
            // and an empty report look alike.
            edComplete.setText(StringUtils.isEmpty(bean.getTodayWork())?"-":bean.getTodayWork());
            edUnfinished.setText(StringUtils.isEmpty(bean.getUndoneWork())?"-":bean.getUndoneWork());
            edCoordinate.setText(StringUtils.isEmpty(bean.getCoordinateWork())?"-":bean.getCoordinateWork());
            edNote.setText(StringUtils.isEmpty(bean.getRemark())?"-":bean.getRemark());
            // The edit date is only ever made visible here; hiding it again is left to clearView.
            if (!StringUtils.isEmpty(bean.getUpdateDate())){
                tvUpdateDate.setVisibility(View.VISIBLE);
                tvUpdateDate.setText("日报修改于："+bean.getUpdateDate());
            }

            if (StringUtils.isEmpty(bean.getReadStatus())){
                tvMainRead.setVisibility(View.GONE);
            }else {
                tvMainRead.setVisibility(View.VISIBLE);
            }
            // A likeStatus of 2 counts as liked and sets the flag that chooses between the like
            // and unlike requests; every other value counts as not liked.
            if (bean.getLikeStatus()==2){
                dailyDeleteTag=true;
                imgLike.setImageResource(R.mipmap.common_like_icon);
            }else {
                dailyDeleteTag=false;
                imgLike.setImageResource(R.mipmap.common_unlike_icon);
            }

            // The 4-column photo grid is built on the first detail result only; later reports only
            // swap the picture list.
            if (reportDetailPhotoAdapter==null){
                GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),4){
                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                rvPhoto.setLayoutManager(gridLayoutManager);
                rvPhoto.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayout.HORIZONTAL, 1, Color.parseColor("#ffffff")));
                reportDetailPhotoAdapter=new ReportDetailPhotoAdapter(getActivity());
                reportDetailPhotoAdapter.setClose(true);
                rvPhoto.setAdapter(reportDetailPhotoAdapter);
                reportDetailPhotoAdapter.setNewData(bean.getPicList());
            }else {
                reportDetailPhotoAdapter.setNewData(bean.getPicList());
            }

            // Passes this page's type to the host's clearView, then stores the boundary ids. Only
            // non-empty ids are written, so a boundary learned earlier survives a response that
            // lacks it.
            ReportDetailActivity activity = ((ReportDetailActivity) getActivity());
            /**临界值重置数据*/
            activity.clearView(fragmentTyoe);
            /**赋值上下文*/
            if (!StringUtils.isEmpty(bean.getLastId())){
                activity.setLastId(bean.getLastId());
            }
            if (!StringUtils.isEmpty(bean.getFirstId())){
                activity.setFirstId(bean.getFirstId());
            }
            activity.setCurrentContent(bean.getId(),bean.getRealName(),bean.getEmployeeId(),bean.getIsCanUpdate());
            activity.setDetailTag(true);
            // Starts the count request, which in turn loads the comments.
            getTabCount();
        }
    }

    /**
     * 评论列表处理
     * @param listByDailyBeans
     */
    private void ListByDailyCheck(List<ListByDailyBean> listByDailyBeans) {
        // The comment list's layout and adapter are created once; vertical scrolling is off, so
        // the list moves with the page.
        if (listByDailyAdapter == null) {
            rvComponent.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollVertically() {
                    // 禁止滑动
                    return false;
                }
            };
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rvComponent.setLayoutManager(linearLayoutManager);
                listByDailyAdapter=new ListByDailyAdapter();
                rvComponent.setAdapter(listByDailyAdapter);
        }
        // Reassigned on every result, replacing the previous listener. Deleted comments (delFlag
        // "1") only show a toast, the user's own comments open the delete/copy menu, and any other
        // comment opens a reply.
        listByDailyAdapter.setOnContentClickLister(new ListByDailyAdapter.OnContentClickLister() {
            @Override
            public void onContentClick(ListByDailyBean listByDailyBean) {
                if (StringUtils.equals("1",listByDailyBean.getDelFlag())){
                    ToastUtils.show("已删除评论不可操作");
                }else if(listByDailyBean.getIsCreateUser()){//自己
                    commonBottomChooseDialog = new CommonBottomChooseDialog(requireActivity());
                    commonBottomChooseDialog.setOnItemClickLister(position -> {
                        // Ignores a position outside bottomList, so a stale or out-of-range index
                        // does nothing.
                        if (CollectionUtils.isNotEmpty(bottomList)&&bottomList.size()>position){
                            String value = bottomList.get(position);
                            if (TextUtils.equals(value,"删除")){
                                /**删除*/
                                Map map=new HashMap();
                                // Deletes by the comment's id; the "delComment" result brings back
                                // the updated list.
                                map.put("id",listByDailyBean.getId());
                                mPresenter.delComment(map,"delComment");
                            }else if (TextUtils.equals(value,"复制")){
                                //将评论复制
                                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(getContext().CLIPBOARD_SERVICE);
// 将文本内容放到系统剪贴板里。
                                cm.setText(listByDailyBean.getComment());
                            }

                        }});
                    commonBottomChooseDialog.show();
                    commonBottomChooseDialog.setList(bottomList);
                }else {
                    /**点击回复*/
                    replyUserCode=listByDailyBean.getCreateUserCode();
                    createUserName=listByDailyBean.getCreateUserName();
                    showEditDialog(true);
                }
            }
        });
        // With no comments the header reads "评论 0", the list is hidden, the empty label appears
        // and the adapter is cleared.
        if (listByDailyBeans.isEmpty()){
            tvComponent.setText("评论 "+"0");
            rvComponent.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            listByDailyAdapter.setNewData(new ArrayList<>());
        }else {
            rvComponent.setVisibility(View.VISIBLE);
            tvComponent.setText("评论 "+listByDailyBeans.size());
            tvEmpty.setVisibility(View.GONE);
            listByDailyAdapter.setNewData(listByDailyBeans);
        }
    }

    /**
     * 弹框输入框
     * @param isShow
     */
    private void showEditDialog(boolean isShow) {
        // Any exception here, including a dismiss before the dialog was ever created, is caught
        // and printed, so the call never throws.
        try {
            if (editDialogs==null){
                editDialogs = new EditDialogs(getContext());
            }
            if (isShow) {
                editDialogs.show();
                editDialogs.etDescs.requestFocus();
                // The input is cleared on each show, so text typed for an earlier reply or comment
                // does not carry over.
                editDialogs.etDescs.setText("");
                if (!StringUtils.isEmpty(replyUserCode)) {
                    //回复别人
                    sendText="回复:@" + createUserName + " ";
                    editDialogs.etDescs.setText(sendText);
                    editDialogs.etDescs.setSelection(sendText.length());
                    editDialogs.etDescs.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {

                        }
                    });
                }
                editDialogs.btnSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The check runs on the raw text, prefix included, before the prefix is
                        // removed.
                        if (StringUtils.isEmpty(editDialogs.etDescs.getText().toString())) {
                            ToastUtils.show("请输入回复内容");
                        } else {
                            editDialogs.dismiss();
                            //添加评论
                            if (!StringUtils.isEmpty(replyUserCode)) {
                                //回复别人
                                addComment(editDialogs.etDescs.getText().toString().replace(sendText,""));
                            }else {
                                //评论自己
                                addComment(editDialogs.etDescs.getText().toString());
                            }
                        }
                    }
                });
                // The soft keyboard is requested 200 ms after the dialog is shown, giving the
                // focused input time to attach.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //显示软键盘
                        KeyboardUtils.showSoftInput(getActivity());
                    }
                }, 200);
            } else {

                editDialogs.dismiss();
            }
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * 添加评论
     * @param comment
     */
    private void addComment(String comment) {
        // replyUserCode is sent only when non-empty; without it the comment goes in as a top-level
        // comment on the report.
        Map map=new HashMap();
        if (!StringUtils.isEmpty(replyUserCode)){
            map.put("replyUserCode",replyUserCode);
        }
        map.put("dailyId",bean.getId());//日报ID
        map.put("comment",comment);//评论
        mPresenter.addComment(map,"addComment");
    }

    /**
     * 列表
     */
    private void listByDaily() {
            // Needs bean set; it is only called from the tab-count branch, which runs after a
            // detail result.
            Map map=new HashMap();
            map.put("dailyId",bean.getId());//日报ID
            mPresenter.listByDaily(map,"listByDaily");}

    /**
     * 接口
     */
    private void getTabCount() {
        // Requests read, unread and like counts for the current report; its result also triggers
        // the comment reload.
        Map map=new HashMap();
        map.put("dailyId",bean.getId());//日报ID
        mPresenter.tabCount(map,"tabCount");
    }

    /**
     * 重置页面数据
     * @param fragmentType
     */
    public void clearView(String fragmentType) {
        // Resets only when the given type differs from this page's own. It restores the blank
        // state used while loading: top scroll position, zero counts, the read tab, the unliked
        // icon, "-" fields, emptied grids and the loading label. bean is left as it was.
        if (!StringUtils.equals(fragmentTyoe, fragmentType)) {
            // scrollTo moves to the top immediately, and fullScroll(FOCUS_UP) also moves focus to
            // the top of the content.
            scrollView.scrollTo(0, 0);
            scrollView.fullScroll(View.FOCUS_UP);
            tvRead.setText("已读  0");
            tvUnRead.setText("未读  0");
            tvLike.setText("点赞  0");
            showStatus=0;
            viewRead.setVisibility(View.VISIBLE);
            viewUnRead.setVisibility(View.GONE);
            viewLike.setVisibility(View.GONE);
            tvUpdateDate.setVisibility(View.GONE);
            tvUpdateDate.setText("");
            if (tabCountAdapter!=null){
                tabCountAdapter.setNewData(new ArrayList<>());
            }
            dailyDeleteTag=false;
            imgLike.setImageResource(R.mipmap.common_unlike_icon);
            tvNextTodayWork.setText("");
            headImageViews.setImageUrl("","");
            tvTitles.setText("");
            tvDates.setText("");
            headImageView.setImageUrl("","");
            tvTitle.setText("");
            tvDate.setText("");
            edComplete.setText("-");
            edUnfinished.setText("-");
            edCoordinate.setText("-");
            edNote.setText("-");
            mRefreshLayout.setVisibility(View.GONE);
            tvLoading.setVisibility(View.VISIBLE);
            if (reportDetailPhotoAdapter!=null){
                reportDetailPhotoAdapter.setNewData(new ArrayList<>());
            }
            if (listByDailyAdapter!=null){
                listByDailyAdapter.setNewData(new ArrayList<>());
            }
        }
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void isStart() {

    }

    @Override
    public int bindLayout() {
        return R.layout.message_fragment_report_detail;
    }

    @Override
    public void initView(Bundle view, View rootView) {
        // Binds every view field before any other lifecycle method touches them.
        initViews();
    }
    @Override
    public void doBusiness() {
        // When the keyboard height drops to 0, the comment dialog is dismissed, so closing the
        // keyboard also closes the input. onDestroy unregisters this.
        KeyboardUtils.registerSoftInputChangedListener(getActivity(),new KeyboardUtils.OnSoftInputChangedListener(){
            @Override
            public void onSoftInputChanged(int height) {
                //height 是键盘的高度
                if(height==0 && editDialogs!=null){
                    editDialogs.dismiss();
                }
            }
        });
        // Load-more then fires only on an explicit pull up, not when the page is scrolled to the
        // end.
        mRefreshLayout.setEnableAutoLoadMore(false);
        ClassicsHeader mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setEnableLastTime(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // The pull down is used only as a gesture, so the animation ends at once. If the
                // current report equals the host's first id a toast says so; otherwise the host is
                // told to load the neighbour with direction "0".
                mRefreshLayout.finishRefresh(1);
                ReportDetailActivity activity = ((ReportDetailActivity) getActivity());
                if (bean == null) return;
                if (!StringUtils.isEmpty(activity.getFirstId()) && StringUtils.equals(bean.getId(), activity.getFirstId())) {
                    ToastUtils.show("已经是第一篇");
                }else {
                    activity.setValue(bean.getId(),type,time,startDate,endTime,"0");
                    activity.getOn();
                }
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Mirror of the pull down: compares against the host's last id and requests the
                // neighbour with direction "1".
                refreshLayout.finishLoadMore(1);
                ReportDetailActivity activity = ((ReportDetailActivity) getActivity());
                if (bean == null) return;
                if (!StringUtils.isEmpty(activity.getLastId()) && StringUtils.equals(bean.getId(), activity.getLastId())) {
                    ToastUtils.show("已经是最后一篇");
                }else {
                    activity.setValue(bean.getId(),type,time,startDate,endTime,"1");
                    activity.getDwon();
                }
            }
        });
        // onWidgetClick branches on the ids of these views.
        linRead.setOnClickListener(this);
        linUnRead.setOnClickListener(this);
        linLike.setOnClickListener(this);
        etDesc.setOnClickListener(this);
        imgLike.setOnClickListener(this);
        linAll.setOnClickListener(this);
        unScroll();
        /**下划线*/
        tvRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        tvRecord.getPaint().setAntiAlias(true);
        tvRecord.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // An empty vestedDate becomes "" and any other value is reformatted through
                // DateUtils. A photo channel switch of "1" opens the URL through the ARouter web
                // route; otherwise HybridWebViewActivity opens it.
                String date = ObjectUtils.isEmpty(bean.getVestedDate()) ? "" : DateUtils.formatDate(DateUtils.getDate(bean.getVestedDate()));
                /**跳转到WEB页面*/
                String url = UrlPath.getInstance().getPStatistics(bean.getCreateUserCode(), bean.getIsCanUpdate(), date,bean.getId());
                if (StringUtils.equals("1", Storage.getInstance().getLoginInfo().getPhotoChannelSwitch())) {
                    ARouter.getInstance().build("/common/baseWebActivity").withString("toUrl", url).navigation(requireActivity());
                } else {
                    HybridWebViewActivity.start(getActivity(), url);
                }
            }
        });

    }
    private void unScroll() {
        //不上下翻页时禁止上下滑动
        if (noUpDown==1){
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.setEnableLoadMore(false);
        }
    }
    private void initViews() {
            mRefreshLayout=(SmartRefreshLayout)findViewById(R.id.refreshLayout);
            headImageView=(HeadImageView)findViewById(R.id.headImageView);
            tvTitle=(TextView)findViewById(R.id.tv_title);
            tvDate=(TextView)findViewById(R.id.tv_date);
            edComplete=(EditText) findViewById(R.id.ed_complete);
            edUnfinished=(EditText) findViewById(R.id.ed_unfinished);
            edCoordinate=(EditText) findViewById(R.id.ed_coordinate);
            edNote=(EditText) findViewById(R.id.ed_note);
            tvUpdateDate=(TextView)findViewById(R.id.tv_updateDate);
            rvPhoto=(RecyclerView)findViewById(R.id.rv_photo);
            tvRecord=(TextView)findViewById(R.id.tv_record);
            tvRead=(TextView)findViewById(R.id.tv_read);
            viewRead=findViewById(R.id.view_read);
            linRead=(FrameLayout) findViewById(R.id.lin_read);
            tvUnRead=(TextView)findViewById(R.id.tv_un_read);
            viewUnRead=findViewById(R.id.view_un_read);
            linUnRead=(FrameLayout) findViewById(R.id.lin_un_read);
            tvLike=(TextView)findViewById(R.id.tv_like);
            viewLike=findViewById(R.id.view_like);
            linLike=(FrameLayout) findViewById(R.id.lin_like);
            linMain=(FrameLayout) findViewById(R.id.lin_main);
            tvNextTodayWork=(TextView)findViewById(R.id.tv_next_todayWork);
            tvTitles=(TextView)findViewById(R.id.tv_titles);
            tvDates=(TextView)findViewById(R.id.tv_dates);
            headImageViews=(HeadImageView) findViewById(R.id.headImageViews);
            linNext=(LinearLayout) findViewById(R.id.lin_next);
            rvTabcount=(RecyclerView)findViewById(R.id.rv_tabcount);
            tvComponent=(TextView)findViewById(R.id.tv_component);
            tvEmpty=(TextView)findViewById(R.id.tv_empty);
            rvComponent=(RecyclerView)findViewById(R.id.rv_component);
            imgLike=(ImageView) findViewById(R.id.img_like);
            linEd=(LinearLayout)findViewById(R.id.lin_ed);
            linHeight=(LinearLayout)findViewById(R.id.lin_height);
            scrollView=(NestedScrollView)findViewById(R.id.scrollView);
            etDesc=(EditText)findViewById(R.id.et_desc);
            linAll = (LinearLayout) findViewById(R.id.lin_all);
            tvMainRead = (TextView) findViewById(R.id.tv_main_read);
            tvNextRead = (TextView) findViewById(R.id.tv_next_read);
            tvLoading = (TextView) findViewById(R.id.tv_loading);
    }

    @Override
    public void onWidgetClick(View view) {
        if (view.getId() == R.id.lin_read) {
            //已读
            showStatus=0;
            viewRead.setVisibility(View.VISIBLE);
            viewUnRead.setVisibility(View.GONE);
            viewLike.setVisibility(View.GONE);
            getTabCount();

        }else if (view.getId() == R.id.lin_un_read) {
            //未读
            showStatus=1;
            viewRead.setVisibility(View.GONE);
            viewUnRead.setVisibility(View.VISIBLE);
            viewLike.setVisibility(View.GONE);
            getTabCount();

        }else if (view.getId() == R.id.lin_like) {
            //点赞
            showStatus=2;
            viewRead.setVisibility(View.GONE);
            viewUnRead.setVisibility(View.GONE);
            viewLike.setVisibility(View.VISIBLE);
            getTabCount();

        }else if (view.getId() == R.id.et_desc) {
            //我要编写回复
            replyUserCode="";
            showEditDialog(true);

        }else if (view.getId() == R.id.et_descs) {
            //我要编写回复
            replyUserCode="";
            showEditDialog(true);

        } else if (view.getId() == R.id.img_like) {
                // The choice follows dailyDeleteTag, which the detail, like and unlike results
                // set.
                if (dailyDeleteTag){
                    //取消点赞
                    Map map=new HashMap();
                    map.put("dailyId",bean.getId());//日报ID
                    mPresenter.dailyDelete(map,"dailyDelete");
                }else {
                    //我要点赞
                    Map map=new HashMap();
                    map.put("dailyId",bean.getId());//日报ID
                    mPresenter.dailystar(map,"dailystar");
                }
                 } else if (view.getId() == R.id.lin_all) {
            //查看所有人阅读全部
            if (StringUtils.equals("1", Storage.getInstance().getLoginInfo().getPhotoChannelSwitch())) {
                //跳转到WEB页面
                String url = UrlPath.getInstance().getRepairReport(bean != null ? bean.getId() : id, showStatus);
                ARouter.getInstance().build("/common/baseWebActivity").withString("toUrl", url).navigation(requireActivity());
            } else {
                //跳转到WEB页面
                String url = UrlPath.getInstance().getRepairReport(bean != null ? bean.getId() : id, showStatus);
                HybridWebViewActivity.start(getActivity(), url);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // noUpDown defaults to 0 when absent, which keeps paging by pull enabled.
        if (getArguments() != null) {
            id=getArguments().getString("id");
            type =getArguments().getString("type");
            time =getArguments().getString("time");
            startDate =getArguments().getString("startDate");
            endTime =getArguments().getString("endTime");
            fragmentTyoe =getArguments().getString("fragmentTyoe");
            readStatus =getArguments().getString("readStatus");
            noUpDown =getArguments().getInt("noUpDown",0);
        }
    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public void onDestroy() {
        // Removes the keyboard listener registered in doBusiness, using the window of the same
        // activity.
        KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the report: the content is hidden behind the loading label and the
        // host's detail flag is false until showResult or showError sets it true.
        mRefreshLayout.setVisibility(View.GONE);
        tvLoading.setVisibility(View.VISIBLE);
        ((ReportDetailActivity) getActivity()).setDetailTag(false);
        Map map=new HashMap();
        map.put("id", id);//日报对象ID
        map.put("type", type);//类型
        map.put("time", time);//时间
        map.put("startDate", startDate);//开始时间
        map.put("readStatus", readStatus);//阅读状态
        map.put("endDate", endTime);//结束时间
        map.put("prevOrNext", prevOrNext);//上下篇
        mPresenter.getPrevOrNext(map,"detail");
    }
    public void share(String id) {
        try {
            // Shares only when the loaded report matches the requested id, so a call meant for
            // another page does nothing. A failed capture also returns quietly.
            if (bean == null || !StringUtils.equals(bean.getId(), id)) return;
            Bitmap bitmap = ConvertUtils.view2Bitmap(linMain);
            if (bitmap==null)return;
            // Redraws the capture at a height of width × 4/5, e.g. 1080 wide gives 864 high.
            bitmap = WeChatUtil.drawWXMiniBitmap(bitmap,bitmap.getWidth(),bitmap.getWidth()*4/5);
            // Compresses under a byte limit of 1024 × 100 = 102400, and the true flag recycles the
            // redrawn bitmap afterwards.
            byte[] imageData = ImageUtils.compressByQuality(bitmap, 1024 * 100, true);
            // The share path carries the report id as reportId, so the shared page opens this
            // report.
            MinProgramShareDialog dialog = new MinProgramShareDialog(getActivity()
                    , bean.getTitle()
                    , "您有一条日报查看，请打开掌上环卫App进行查阅！"
                    , "https://mp.weixin.qq.com/mp/profile_ext?action=home&__biz=YOUR_BIZ_ID#wechat_redirect", imageData, 0, "/pages/dailyReport/dailyReport?reportId=" + bean.getId());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Only stores the paging parameters; nothing is fetched until the next onResume sends them
     * with the detail request.
     */
    public void setData(String id, String type, String time, String startDate, String endTime,String prevOrNext) {
        this.id=id;
        this.type=type;
        this.time=time;
        this.startDate=startDate;
        this.endTime=endTime;
        this.prevOrNext=prevOrNext;
    }
}
