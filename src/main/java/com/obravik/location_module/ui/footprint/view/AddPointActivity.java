/*
 * Provides one form for creating or editing a survey map drawing (a point, a line opened from
 * route planning, or marked data). It fills the form with a name, groups, a category, a style,
 * photos and a remark, then posts the form through the presenter. Which case applies depends on
 * the ARouter-injected bundle and submitType: with no bundle, the group and category lists are
 * fetched and the first entries are preselected; with a bundle, the serialized bean in it prefills
 * the form. Every server reply comes back through showResult(data, tag), which either builds and
 * caches the selection dialogs or finishes the screen after a save. selectList is shared with the
 * photo grid adapter and holds both local and already-uploaded image URLs.
 */
package com.obravik.location_module.ui.footprint.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.BottomChooseDialogs;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.select.CommonMySelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.location_module.R;
import com.obravik.location_module.ui.footprint.bean.DrawAreaBean;
import com.obravik.location_module.ui.footprint.dialog.StyleSelectDialog;
import com.obravik.location_module.ui.footprint.presenter.FootPrintPresenter;
import com.obravik.location_module.ui.footprint.presenter.IFootPrintContract;
import com.obravik.location_module.ui.footprint.utils.FootPrintUtils;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.location.footprint.GetSurveyMapGroupBean;
import com.obravik.network_library.model.location.footprint.PointImgUrlBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapDetailPageBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapDrawBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapDrawImgBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMainPageBean;
import com.obravik.network_library.model.location.footprint.QuerySurveyMapMarkByDrawBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.permission.PermissionUtil;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import toast.ToastUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 新增调查点
 */
@Route(path = "/location/addPointActivity")
public class AddPointActivity  extends BaseMvpActivity<IFootPrintContract.Presenter> implements IFootPrintContract.View {

    /**
     * Read in isStart: when it is null the screen acts as a new entry and fetches groups and
     * categories; otherwise its "Object" entry supplies the bean being edited.
     */
    @Autowired(name = "Bundle")
    Bundle bundle;
    /**
     * 1:路线规划结束,2:编辑线,3:打标数据,其他:编辑点
     */
    @Autowired(name = "submitType")
    Integer submitType=0;

    /**
     * Used only when a new point is saved without a prefill bean; an empty value is sent as "" for
     * drawArea.
     */
    @Autowired(name = "address")
    String address;
    /**
     * Joined with lat as "lon,lat" for drawProp on a new point, for example 120.1 and 30.2 give
     * "120.1,30.2". The primitive stays 0.0 if the route supplies no value.
     */
    @Autowired(name = "lon")
    double lon;
    @Autowired(name = "lat")
    double lat;
    /**
     * When true, and AddLineMapActivity is still in the back stack, leaving this screen navigates
     * back to that route screen.
     */
    @Autowired(name = "sourceType")
    boolean sourceType;
    AutoToolbar autoToolbar;

    /**
     * Each change to this field updates countTextView as "length/30".
     */
    EditText etRemark;
    TextView countTextView;
    RecyclerView rvPhoto;
    TextView tvNumber;
    TextView tvGroup;
    TextView tvType;
    TextView tvStyle;
    EditText edtAreaName;
    LinearLayout linBottom;
    /**
     * Photo limit: the gallery picker is asked for at most maxSelectPhoto minus the current count,
     * and the counter text shows "n/10".
     */
    private final int maxSelectPhoto = 10;
    /**
     * Backing list for the photo grid adapter. It is created in iniPhoto, which must run before
     * isStart adds prefilled images to it, and each entry's pathUrl becomes one imgList item on
     * submit.
     */
    public List<LocalMedia> selectList;
    private GridImageAdapters adapterPhoto;
    /**
     * Request code for the camera route; onActivityResult matches it only together with result
     * code 1.
     */
    private int PHOTO_TAG = 90;
    /**
     * Non-null only when editing an existing drawing (submitType 1, 2 or the default case). Its
     * presence decides whether submit sends an update with an id or a new save.
     */
    private QuerySurveyMapDrawBean querySurveyMapDrawBean;
    /**
     * Set only for submitType 3; on submit its id, coordinates and address take the place of the
     * injected lon, lat and address.
     */
    private QuerySurveyMapMarkByDrawBean querySurveyMapMarkByDrawBean;
    //项目id
    private String regionProjectId="";
    /**
     * 分组数据
     */
    private CommonMySelectDialog myGroupDialog;
    /**
     * 类型数据
     */
    private CommonMySelectDialog myTypeDialog;

    private StyleSelectDialog myStyleDialog;

    private String categoryType="";
    private String categoryMainId="";
    /**
     * Ids of the checked groups. The group dialog uses them to restore check marks, and every
     * update also copies them into groupIdListSub.
     */
    private List<String> groupIdList=new ArrayList<>();
    /**
     * The group ids actually sent as groupIdList; an empty list blocks submit with a "please
     * choose a group" toast.
     */
    private List<String> groupIdListSub=new ArrayList<>();
    /**
     * Selected category id. It must be non-empty before the style dialog can be requested and
     * before submit.
     */
    private String typeId="";
    /**
     * Selected style id, sent as categoryDetailId. Picking a different category resets it to "".
     */
    private String styleId="";

    /**
     * These three flags are true only for a new entry. A response that arrives while its flag is
     * set quietly preselects the first item and clears the flag, and later responses open the
     * dialog instead.
     */
    private Boolean surveyMapGroupsTag=false;//分组
    private Boolean surveyMapMainPageTag=false;//主页
    private Boolean surveyMapDetailPage=false;//样式



    /**
     * Layout resource inflated by the base activity.
     */
    @Override
    public int getLayoutId() {
        return R.layout.location_ac_add_point;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        initViews();
        iniPhoto();
        initView();
    }

    /**
     * Chooses the start-up path. With a bundle, the serialized bean prefills the form and no lists
     * are fetched until the user taps a row; with no bundle, the auto-select flags are set and
     * groups and categories are requested.
     */
    @Override
    public void isStart() {
        // A bundle whose "Object" entry has an unexpected type leaves the form empty, because each
        // branch checks its type with instanceof before casting.
        if (bundle!=null){
            // Route-planning end: the bottom area is hidden and only the project id is taken from
            // the drawing's parsed drawArea string.
            if (submitType ==1){
                linBottom.setVisibility(View.GONE);
                autoToolbar.setTitle("路线规划结束");
                Serializable beanSerializable = bundle.getSerializable("Object");
                if (beanSerializable instanceof QuerySurveyMapDrawBean) {
                    querySurveyMapDrawBean = (QuerySurveyMapDrawBean) beanSerializable;
                    // drawArea is a serialized string that FootPrintUtils turns into a
                    // DrawAreaBean, which carries the project id used by the group and category
                    // queries.
                    DrawAreaBean drawAreaBean = FootPrintUtils.str2DrawAreaBean(querySurveyMapDrawBean.getDrawArea());
                    regionProjectId=StringUtils.isEmpty(drawAreaBean.getRegionProjectId())?"":drawAreaBean.getRegionProjectId();//项目id
                }

            }else if (submitType ==2){
                linBottom.setVisibility(View.GONE);
                autoToolbar.setTitle("编辑线");
                Serializable beanSerializable = bundle.getSerializable("Object");
                if (beanSerializable instanceof QuerySurveyMapDrawBean) {
                    querySurveyMapDrawBean = (QuerySurveyMapDrawBean) beanSerializable;
                    //设置数据
                    MLog.e("querySurveyMapDrawBean=="+querySurveyMapDrawBean.toString());
                    edtAreaName.setText(StringUtils.isEmpty(querySurveyMapDrawBean.getDrawName())?"":querySurveyMapDrawBean.getDrawName());
                    // Group ids go into both lists so that the dialog's check marks and the
                    // submitted ids start out identical.
                    if (!ObjectUtils.isEmpty(querySurveyMapDrawBean.getGroupList()) && querySurveyMapDrawBean.getGroupList().size()>0){
                        // Names are joined with a trailing "、", and the last character is then cut
                        // off: groups "A" and "B" build "A、B、", which is shown as "A、B".
                        String name="";
                        for (QuerySurveyMapDrawBean.groupListBean groupListBean:querySurveyMapDrawBean.getGroupList()){
                            groupIdListSub.add(groupListBean.getId());
                            groupIdList.add(groupListBean.getId());
                            name=name+groupListBean.getName()+"、";
                        }
                        if (name.length()>0){
                            tvGroup.setText(name.substring(0, name.length() - 1));
                        }else{
                            tvGroup.setText(name);
                        }
                    }
                    // categoryMainId and typeId are both taken from the bean's category id, so the
                    // style query and the submit check agree with the prefilled category.
                    tvType.setText(StringUtils.isEmpty(querySurveyMapDrawBean.getCategoryMainName())?"":querySurveyMapDrawBean.getCategoryMainName());
                    categoryMainId=StringUtils.isEmpty(querySurveyMapDrawBean.getCategoryMainId())?"":querySurveyMapDrawBean.getCategoryMainId();
                    typeId=StringUtils.isEmpty(querySurveyMapDrawBean.getCategoryMainId())?"":querySurveyMapDrawBean.getCategoryMainId();
                    categoryType=StringUtils.isEmpty(querySurveyMapDrawBean.getDrawType())?"":querySurveyMapDrawBean.getDrawType();
                    tvStyle.setText(StringUtils.isEmpty(querySurveyMapDrawBean.getCategoryDetailName())?"":querySurveyMapDrawBean.getCategoryDetailName());
                    styleId=StringUtils.isEmpty(querySurveyMapDrawBean.getCategoryDetailId())?"":querySurveyMapDrawBean.getCategoryDetailId();


                }
            }else if (submitType ==3){
                // Marked data only restores the remark and at most one image URL; the name,
                // groups, category and style stay blank until the user fills them in.
                Serializable beanSerializable = bundle.getSerializable("Object");
                if (beanSerializable instanceof QuerySurveyMapMarkByDrawBean) {
                    querySurveyMapMarkByDrawBean = (QuerySurveyMapMarkByDrawBean) beanSerializable;
                    etRemark.setText(!StringUtils.isEmpty(querySurveyMapMarkByDrawBean.getMarkRemark())?querySurveyMapMarkByDrawBean.getMarkRemark():"");
                    //插入图片
                    if (!StringUtils.isEmpty(querySurveyMapMarkByDrawBean.getMarkImgUrl())){
                        // An existing server image is wrapped as a LocalMedia holding only its
                        // URL, so it is shown and resubmitted like any other photo.
                        LocalMedia localMedia=new LocalMedia();
                        localMedia.setPathUrl(querySurveyMapMarkByDrawBean.getMarkImgUrl());
                        selectList.add(localMedia);
                        if (adapterPhoto!=null){
                            adapterPhoto.notifyDataSetChanged();
                            refPhotoNumber();
                        }
                    }


                }
            }else {
                // The default case covers every submitType other than 1, 2 and 3, including the
                // initial 0.
                autoToolbar.setTitle("编辑点");
                Serializable beanSerializable = bundle.getSerializable("Object");
                if (beanSerializable instanceof QuerySurveyMapDrawBean) {
                    querySurveyMapDrawBean = (QuerySurveyMapDrawBean) beanSerializable;
                    //设置数据
                    MLog.e("querySurveyMapDrawBean=="+querySurveyMapDrawBean.toString());
                    edtAreaName.setText(StringUtils.isEmpty(querySurveyMapDrawBean.getDrawName())?"":querySurveyMapDrawBean.getDrawName());
                    if (!ObjectUtils.isEmpty(querySurveyMapDrawBean.getGroupList()) && querySurveyMapDrawBean.getGroupList().size()>0){
                        String name="";
                        for (QuerySurveyMapDrawBean.groupListBean groupListBean:querySurveyMapDrawBean.getGroupList()){
                            groupIdListSub.add(groupListBean.getId());
                            groupIdList.add(groupListBean.getId());
                            name=name+groupListBean.getName()+"、";
                        }
                        if (name.length()>0){
                            tvGroup.setText(name.substring(0, name.length() - 1));
                        }else{
                            tvGroup.setText(name);
                        }

                    }
                    tvType.setText(StringUtils.isEmpty(querySurveyMapDrawBean.getCategoryMainName())?"":querySurveyMapDrawBean.getCategoryMainName());
                    categoryMainId=StringUtils.isEmpty(querySurveyMapDrawBean.getCategoryMainId())?"":querySurveyMapDrawBean.getCategoryMainId();
                    typeId=StringUtils.isEmpty(querySurveyMapDrawBean.getCategoryMainId())?"":querySurveyMapDrawBean.getCategoryMainId();
                    categoryType=StringUtils.isEmpty(querySurveyMapDrawBean.getDrawType())?"":querySurveyMapDrawBean.getDrawType();
                    tvStyle.setText(StringUtils.isEmpty(querySurveyMapDrawBean.getCategoryDetailName())?"":querySurveyMapDrawBean.getCategoryDetailName());
                    styleId=StringUtils.isEmpty(querySurveyMapDrawBean.getCategoryDetailId())?"":querySurveyMapDrawBean.getCategoryDetailId();
                    // Each saved image URL becomes one grid entry. The adapter is refreshed and
                    // the counter updated once, after the loop.
                    if (querySurveyMapDrawBean.getImgList()!=null && querySurveyMapDrawBean.getImgList().size()>0){
                        for (QuerySurveyMapDrawImgBean querySurveyMapDrawImgBean:querySurveyMapDrawBean.getImgList()){
                            LocalMedia localMedia=new LocalMedia();
                            localMedia.setPathUrl(querySurveyMapDrawImgBean.getImgUrl());
                            selectList.add(localMedia);
                        }
                        if (adapterPhoto!=null){
                            adapterPhoto.notifyDataSetChanged();
                            refPhotoNumber();
                        }
                    }
                    etRemark.setText(!StringUtils.isEmpty(querySurveyMapDrawBean.getDrawRemark())?querySurveyMapDrawBean.getDrawRemark():"");

                }
            }
        }else {
            // Setting the flags before the requests makes the first responses preselect instead of
            // popping up dialogs. The category response in turn triggers the style request while
            // surveyMapDetailPage is still true.
            surveyMapGroupsTag=true;
            surveyMapMainPageTag=true;
            surveyMapDetailPage=true;
            // regionProjectId is still "" here, because only submitType 1 with a bundle sets it.
            surveyMapGroups();//获取分组
            surveyMapMainPages();//获取分类
        }

    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public IFootPrintContract.Presenter initPresenter() {
        return new FootPrintPresenter();
    }

    /**
     * Dispatches presenter replies by their request tag. Upload replies append photos, save and
     * update replies notify listeners and close the screen, and list replies build a selection
     * dialog, or preselect its first item during initial loading.
     */
    @Override
    public void showResult(Object data, String tag) {
        // The upload reply is a list of UploadBean. Each returned URL is appended to selectList,
        // so the grid shows server URLs rather than the local compressed files.
        if (TextUtils.equals(tag, "uploadPhotos")) {
            if (data==null){
                return;
            }
            List<UploadBean> result = (List<UploadBean>) data;
            if (CollectionUtils.isNotEmpty(result)) {
                for (UploadBean uploadBean :result){
                    LocalMedia localMedia=new LocalMedia();
                    localMedia.setPathUrl(uploadBean.getUrl());
                    selectList.add(localMedia);
                }
                adapterPhoto.notifyDataSetChanged();
                refPhotoNumber();
            }

        } else if (TextUtils.equals(tag, URLs.UPDATE_SURVEY_MAP_DRAW_URL)) {
            // Update and new-save replies are handled the same way: two integer events are posted
            // through EventBusUtils and then the screen finishes.
            EventBusUtils.post(-1231);
            EventBusUtils.post(-1234);
            finish();
        } else if (TextUtils.equals(tag, URLs.SAVE_SURVEY_MAP_DRAW_URL)) {//新增
            EventBusUtils.post(-1231);
            EventBusUtils.post(-1234);
            finish();
        } else if (TextUtils.equals(tag, URLs.QUERY_SURVEY_MAP_DETAIL_PAGE_URL)) {//样式数据
            // The style dialog is rebuilt on every style reply because the style row always
            // queries again with the current category.
            List<QuerySurveyMapDetailPageBean> list= (List<QuerySurveyMapDetailPageBean>) data;
            if (list!=null && list.size()>0){
                // categoryType is passed to the dialog, so the list reflects the category selected
                // when the reply arrived.
                myStyleDialog=new StyleSelectDialog<>(this,categoryType);
                myStyleDialog.setEtHintText("请输入关键字");
                myStyleDialog.setMultipleChoice(false);
                myStyleDialog.setShowConfirm(false);
                myStyleDialog.setSearchShow(false);
                // During initial loading the first style is selected silently. Afterwards the same
                // reply opens the dialog.
                if (!surveyMapDetailPage){
                    myStyleDialog.show();
                }else {
                    surveyMapDetailPage=false;
                    styleId=list.get(0).getId();
                    tvStyle.setText(!TextUtils.isEmpty(list.get(0).getCategoryStyleName())?list.get(0).getCategoryStyleName():"");
                }
                // The dialog receives a new ArrayList holding the same beans, so filtering can
                // replace its contents without changing list, which the callbacks keep as the full
                // source.
                List<QuerySurveyMapDetailPageBean> copyList = new ArrayList<>();
                copyList.addAll(list);
                myStyleDialog.setData(copyList);
                // Marks the current style as selected by matching its id. With no id the dialog
                // shows no preset selection.
                if (!TextUtils.isEmpty(styleId)) {
                    for (int i = 0; i < copyList.size(); i++) {
                        if (TextUtils.equals(styleId, copyList.get(i).getId()))
                            myStyleDialog.setSelectPosition(i);
                    }
                }
                // An empty key restores the full list; any other key keeps styles whose name
                // contains it, using String.contains, which is case-sensitive. Styles without a
                // name are never matched.
                myStyleDialog.setOnSearchListener(new StyleSelectDialog.OnSearchListener() {
                    @Override
                    public void onTextChanged(String key) {
                        if (TextUtils.isEmpty(key)) {
                            List<QuerySurveyMapDetailPageBean> copyList = new ArrayList<>();
                            copyList.addAll(list);
                            myStyleDialog.setData(copyList);
                            if (!TextUtils.isEmpty(styleId)) {
                                for (int i = 0; i < copyList.size(); i++) {
                                    if (TextUtils.equals(styleId, copyList.get(i).getId()))
                                        myStyleDialog.setSelectPosition(i);
                                }
                            }
                        } else {
                            List<QuerySurveyMapDetailPageBean> filterList = new ArrayList<>();
                            for (QuerySurveyMapDetailPageBean bean : list) {
                                if (!TextUtils.isEmpty(bean.getCategoryStyleName())) {
                                    if (bean.getCategoryStyleName().contains(key)) {
                                        filterList.add(bean);
                                    }
                                }
                            }
                            myTypeDialog.setData(filterList);
                            if (!TextUtils.isEmpty(styleId)) {
                                for (int i = 0; i < filterList.size(); i++) {
                                    if (TextUtils.equals(styleId, filterList.get(i).getId()))
                                        myStyleDialog.setSelectPosition(i);
                                }
                            }
                        }
                    }
                });
                // The tapped bean comes from the list the dialog is showing at that moment, so a
                // filtered list still gives the right style.
                myStyleDialog.setOnItemClickListener(new StyleSelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(MyBaseQuickAdapter myBaseQuickAdapter, List list, int position) {
                        QuerySurveyMapDetailPageBean bean= (QuerySurveyMapDetailPageBean) list.get(position);
                        styleId = bean.getId();
                        tvStyle.setText(TextUtils.isEmpty(bean.getCategoryStyleName())?"":bean.getCategoryStyleName());
                    }
                });
            }else {
                ToastUtils.show("没有查询到样式");
            }


        } else if (TextUtils.equals(tag, URLs.QUERY_SURVEY_MAP_MAIN_PAGE_URL)) {//分类数据
            // Category reply. The dialog is created once and cached in myTypeDialog, and later
            // taps on the category row just show it again.
            List<QuerySurveyMapMainPageBean> list= (List<QuerySurveyMapMainPageBean>) data;
            if (list!=null && list.size()>0){
                myTypeDialog=new CommonMySelectDialog<>(this);
                myTypeDialog.setEtHintText("请输入关键字");
                myTypeDialog.setMultipleChoice(false);
                myTypeDialog.setShowConfirm(false);
                myTypeDialog.setSearchShow(true);
                // On first load the first category is selected, its type and id are stored, and
                // the styles for that category are requested at once so that a style is
                // preselected as well.
                if (!surveyMapMainPageTag){
                    myTypeDialog.show();
                }else {
                    surveyMapMainPageTag=false;
                    typeId=list.get(0).getId();
                    tvType.setText(!TextUtils.isEmpty(list.get(0).getCategoryName())?list.get(0).getCategoryName():"");
                    // categoryType comes from the chosen category and is later sent as drawType
                    // and used as the style filter.
                    categoryType=list.get(0).getCategoryType();
                    categoryMainId=list.get(0).getId();
                    surveyMapDetailPage();//获取第一个的样式
                }
                List<QuerySurveyMapMainPageBean> copyList = new ArrayList<>();
                copyList.addAll(list);
                myTypeDialog.setData(copyList);
                // The same id-matching step as for styles, here keeping typeId highlighted in the
                // full list and in each filtered list.
                if (!TextUtils.isEmpty(typeId)) {
                    for (int i = 0; i < copyList.size(); i++) {
                        if (TextUtils.equals(typeId, copyList.get(i).getId()))
                            myTypeDialog.setSelectPosition(i);
                    }
                }
                myTypeDialog.setOnSearchListener(new CommonMySelectDialog.OnSearchListener() {
                    @Override
                    public void onTextChanged(String key) {
                        if (TextUtils.isEmpty(key)) {
                            List<QuerySurveyMapMainPageBean> copyList = new ArrayList<>();
                            copyList.addAll(list);
                            myTypeDialog.setData(copyList);
                            if (!TextUtils.isEmpty(typeId)) {
                                for (int i = 0; i < copyList.size(); i++) {
                                    if (TextUtils.equals(typeId, copyList.get(i).getId()))
                                        myTypeDialog.setSelectPosition(i);
                                }
                            }
                        } else {
                            List<QuerySurveyMapMainPageBean> filterList = new ArrayList<>();
                            for (QuerySurveyMapMainPageBean bean : list) {
                                if (!TextUtils.isEmpty(bean.getCategoryName())) {
                                    if (bean.getCategoryName().contains(key)) {
                                        filterList.add(bean);
                                    }
                                }
                            }
                            myTypeDialog.setData(filterList);
                            if (!TextUtils.isEmpty(typeId)) {
                                for (int i = 0; i < filterList.size(); i++) {
                                    if (TextUtils.equals(typeId, filterList.get(i).getId()))
                                        myTypeDialog.setSelectPosition(i);
                                }
                            }
                        }
                    }
                });
                // Choosing a category changes categoryType and categoryMainId. The style filter
                // depends on both, so the previous style is cleared and must be picked again
                // before submit.
                myTypeDialog.setOnItemClickListener(new CommonMySelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(MyBaseQuickAdapter myBaseQuickAdapter, List list, int position) {
                        QuerySurveyMapMainPageBean bean= (QuerySurveyMapMainPageBean) list.get(position);
                        typeId = bean.getId();
                        tvType.setText(TextUtils.isEmpty(bean.getCategoryName())?"":bean.getCategoryName());
                        categoryType = bean.getCategoryType();
                        categoryMainId = bean.getId();
                        tvStyle.setText("");//切换分类后清空样式
                        styleId = "";
                    }
                });
            }else {
                ToastUtils.show("没有查询到分类");
            }
        } else if (TextUtils.equals(tag, URLs.GET_SURVEY_MAP_GROUP_URL)) {//分组数据
            // Group reply. The dialog supports multiple choice with a confirm button, and it is
            // cached so that later taps show the same instance.
            List<GetSurveyMapGroupBean> list= (List<GetSurveyMapGroupBean>) data;
            if (list!=null && list.size()>0){
                myGroupDialog=new CommonMySelectDialog<>(this);
                myGroupDialog.setEtHintText("请输入关键字");
                // Multiple choice with confirm: checks only take effect when 确定 is tapped, which
                // rebuilds both id lists from the checked flags.
                myGroupDialog.setMultipleChoice(true);
                myGroupDialog.setShowConfirm(true);
                myGroupDialog.setSearchShow(true);
                // During initial loading, only the first group is selected and named, and both id
                // lists are reset to hold just that id.
                if (!surveyMapGroupsTag){
                    myGroupDialog.show();
                }else {
                    // Built without showing, so that its 确定 below exists for a later tap.
                    myGroupDialog.create();
                    MLog.e("list.get(0).getGroupName()=="+list.get(0).getGroupName());
                    // Clearing before adding keeps the two lists equal and free of duplicates from
                    // earlier loads.
                    groupIdListSub.clear();
                    groupIdList.clear();
                    groupIdList.add(list.get(0).getId());//默认第一个
                    groupIdListSub.addAll(groupIdList);
                    tvGroup.setText(list.get(0).getGroupName());
                    surveyMapGroupsTag=false;
                }
                // addAll copies references, so setChecked marks the shared bean objects, and the
                // check state lasts across search filtering and is visible to the confirm handler.
                List<GetSurveyMapGroupBean> copyList = new ArrayList<>();
                copyList.addAll(list);
                // Each stored id is matched against every bean: with two ids and five groups this
                // makes ten comparisons.
                if (groupIdList !=null && groupIdList.size()>0){
                    for (int i = 0; i <groupIdList.size() ; i++) {
                        for (GetSurveyMapGroupBean getSurveyMapGroupBean: copyList) {
                            if (TextUtils.equals(groupIdList.get(i),getSurveyMapGroupBean.getId())){
                                getSurveyMapGroupBean.setChecked(true);
                            }
                        }
                    }
                }
                myGroupDialog.setData(copyList);
                // tvConfirm is reached directly on the dialog, which is why the dialog must
                // already be created even when it was not shown.
                myGroupDialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myGroupDialog.dismiss();
                        groupIdListSub.clear();
                        groupIdList.clear();
                        // Every bean in the full list is read, so a checked group that a search
                        // filter hides is still added to groupIdList.
                        for (GetSurveyMapGroupBean getSurveyMapGroupBean: list) {
                            if (getSurveyMapGroupBean.isChecked()){
                                groupIdList.add(getSurveyMapGroupBean.getId());
                            }
                        }
                        groupIdListSub.addAll(groupIdList);
                        // The names are joined in the order of groupIdList, with the same
                        // trailing-separator trim as in isStart; if nothing is checked the label
                        // becomes "".
                        String name="";
                        for (int i = 0; i <groupIdList.size() ; i++) {
                            for (GetSurveyMapGroupBean groupBean :list){
                                if (StringUtils.equals(groupIdList.get(i), groupBean.getId())){
                                    name=name+groupBean.getGroupName()+"、";
                                }
                            }
                        }
                        if (name.length()>0){
                            tvGroup.setText(name.substring(0, name.length() - 1));
                        }else{
                            tvGroup.setText(name);
                        }
                    }
                });
                // Searching only changes which beans the dialog shows. Check marks are set again
                // from groupIdList on the shown beans, so earlier selections stay ticked while
                // filtered.
                myGroupDialog.setOnSearchListener(new CommonMySelectDialog.OnSearchListener() {
                    @Override
                    public void onTextChanged(String key) {
                        // An empty key means the search box was cleared, so the full group list is
                        // shown again.
                        if (TextUtils.isEmpty(key)) {
                            List<GetSurveyMapGroupBean> copyList = new ArrayList<>();
                            copyList.addAll(list);
                            if (groupIdList !=null && groupIdList.size()>0){
                                for (int i = 0; i <groupIdList.size() ; i++) {
                                    for (GetSurveyMapGroupBean getSurveyMapGroupBean: copyList) {
                                        if (TextUtils.equals(groupIdList.get(i),getSurveyMapGroupBean.getId())){
                                            getSurveyMapGroupBean.setChecked(true);
                                        }
                                    }
                                }
                            }
                            myGroupDialog.setData(copyList);

                        } else {
                            // Keeps groups whose name contains the key, compared case-sensitively;
                            // unnamed groups are left out.
                            List<GetSurveyMapGroupBean> filterList = new ArrayList<>();
                            for (GetSurveyMapGroupBean bean : list) {
                                if (!TextUtils.isEmpty(bean.getGroupName())) {
                                    if (bean.getGroupName().contains(key)) {
                                        filterList.add(bean);
                                    }
                                }
                            }
                            if (groupIdList !=null && groupIdList.size()>0){
                                for (int i = 0; i <groupIdList.size() ; i++) {
                                    for (GetSurveyMapGroupBean getSurveyMapGroupBean: filterList) {
                                        if (TextUtils.equals(groupIdList.get(i),getSurveyMapGroupBean.getId())){
                                            getSurveyMapGroupBean.setChecked(true);
                                        }
                                    }
                                }
                            }
                            myGroupDialog.setData(filterList);

                        }
                    }
                });
            }else {
                // This toast shows only when the group query returns no groups.
                ToastUtils.show("没有查询到分组");
            }
        }

    }

    /**
     * Looks up the views once and routes the four tappable rows to onViewClicked.
     */
    private void initViews() {
        autoToolbar= findViewById(R.id.autoToolbar);
        etRemark = findViewById(R.id.et_remark);
        countTextView = findViewById(R.id.countTextView);
        rvPhoto = findViewById(R.id.rv_photo);
        tvNumber = findViewById(R.id.tv_number);
        tvGroup = findViewById(R.id.tv_group);
        tvType = findViewById(R.id.tv_type);
        tvStyle = findViewById(R.id.tv_style);
        edtAreaName = findViewById(R.id.edt_area_name);
        linBottom = findViewById(R.id.lin_bottom);
        findViewById(R.id.lin_group).setOnClickListener(this::onViewClicked);
        findViewById(R.id.lin_type).setOnClickListener(this::onViewClicked);
        findViewById(R.id.lin_style).setOnClickListener(this::onViewClicked);
        findViewById(R.id.submitTextView).setOnClickListener(this::onViewClicked);

    }


    /**
     * Requests the styles of the current category. categoryMainId is sent only when non-empty, so
     * an empty id leaves the query keyed only by categoryType.
     */
    private void surveyMapDetailPage(){
        Map<String,Object> objectMap=new HashMap<>();
        objectMap.put("categoryType",categoryType);
        if (!StringUtils.isEmpty(categoryMainId)){
            objectMap.put("categoryMainId",categoryMainId);
        }
        mPresenter.querySurveyMapDetailPage(objectMap, URLs.QUERY_SURVEY_MAP_DETAIL_PAGE_URL);

    }


    /**
     * Requests the groups of the current project; the reply is handled under
     * GET_SURVEY_MAP_GROUP_URL in showResult.
     */
    private void surveyMapGroups(){
        Map<String,Object> objectMap=new HashMap<>();
        objectMap.put("regionProjectId",regionProjectId);
        mPresenter.getSurveyMapGroups(objectMap, URLs.GET_SURVEY_MAP_GROUP_URL);

    }

    /**
     * Requests categories. An edited drawing supplies its own drawType; a new entry asks for line
     * categories when submitType is 1 and point categories otherwise.
     */
    private void surveyMapMainPages(){
        Map<String,Object> objectMap=new HashMap<>();
        if (querySurveyMapDrawBean!=null){
            objectMap.put("categoryType",querySurveyMapDrawBean.getDrawType());//查询编辑
        }else {//新增
            if (submitType==1){
                objectMap.put("categoryType","2");//1:点,2:线,3:面 线样式
            }else {
                objectMap.put("categoryType","1");//1:点,2:线,3:面
            }
        }
        objectMap.put("regionProjectId",regionProjectId);
        mPresenter.querySurveyMapMainPages(objectMap, URLs.QUERY_SURVEY_MAP_MAIN_PAGE_URL, true);

    }


    /**
     * Wires the toolbar back button, guarded against double taps, and the remark length counter.
     */
    private void initView() {
        autoToolbar.leftBtn.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onMyBackPressed();
            }
        });
        // Only afterTextChanged is used; it recounts the whole text each time rather than adding
        // the change to a running count.
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // getDefaultValue turns the Editable into a String; twelve characters, for
                // example, display "12/30".
                String remark = StrUtil.getDefaultValue(etRemark.getText());
                countTextView.setText(remark.length() + "/30");
            }
        });


    }
    //初始化图片列表
    private void iniPhoto() {
        // The grid shows four columns. The adapter shows the add tile and enforces the 10-photo
        // limit set by setSelectMax below.
        selectList = new ArrayList<>();
        rvPhoto.setFocusable(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        // Tapping the add tile opens a bottom sheet that offers the camera or the gallery.
        adapterPhoto = new GridImageAdapters(this, selectList, new GridImageAdapters.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                BottomChooseDialogs bottomChooseDialogs = new BottomChooseDialogs(AddPointActivity.this);
                bottomChooseDialogs.show();
                bottomChooseDialogs.cameraText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomChooseDialogs.dismiss();//相机
                        // The camera route opens only after the camera permission is granted. It
                        // is started for a result with PHOTO_TAG, and its answer is read in
                        // onActivityResult.
                        PermissionUtil.requestPermission(atys, StringUtils.getString(R.string.permission_camera), () -> {
                            ARouter.getInstance()
                                    .build("/common/CameraXPubActivity")
                                    .withInt("typeTag", 4)
                                    .navigation(atys, PHOTO_TAG);
                        }, PermissionData.Group.CAMERA);
                    }
                });
                bottomChooseDialogs.photoText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomChooseDialogs.dismiss();//相册
                        // Below the limit the picker gets the remaining room: with 3 photos it may
                        // return up to 7. At 10 photos a toast is shown and no picker opens.
                        if (selectList.size() < maxSelectPhoto) {
                            int copyNumber = (maxSelectPhoto - selectList.size());
                            ImageSelectorActivity.start(AddPointActivity.this, copyNumber, 1, false, true, true);

                        } else {
                            ToastUtils.show("已添加" + maxSelectPhoto + "张图片，请检查图片上传数量");
                        }

                    }
                });
            }
        });
        // Deleting an item only refreshes the "n/10" counter.
        adapterPhoto.setOnDelClickListener(new GridImageAdapters.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                refPhotoNumber();
            }
        });
        adapterPhoto.setOnItemClickListener(new GridImageAdapters.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The viewer is skipped on a quick repeated tap or when there are no photos.
                if (!NoDoubleClickUtils.isDoubleClick() && selectList.size() > 0) {
                    List<com.obravik.network_library.model.LocalMedia> mediaListTemp = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        // Each path is converted with ImageUtils.urlPath into a viewer item, so
                        // local and server images open in one gallery starting at the tapped
                        // index.
                        com.obravik.network_library.model.LocalMedia localMedia = new com.obravik.network_library.model.LocalMedia(0, "", "", ImageUtils.urlPath(selectList.get(i).getPathUrl()));
                        mediaListTemp.add(localMedia);
                    }
                    new CommonImageDialog(AddPointActivity.this, mediaListTemp, position).show();
                }
            }
        });
        // The limit must be set before the adapter is attached so that the first layout already
        // follows it.
        adapterPhoto.setSelectMax(maxSelectPhoto);
        rvPhoto.setAdapter(adapterPhoto);

    }

    //压缩相册选中的图片后上传
    private void handlePhoto(List<String> pathList) {
        // Compresses the picked gallery files and uploads them in one multipart request. The
        // uploaded URLs are appended in showResult under the "uploadPhotos" tag.
        if (CollectionUtils.isEmpty(pathList)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // The progress dialog stays up during compression and is dismissed in both the error and
        // the success callback.
        getDialog(getString(com.obravik.common_library.R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(atys, pathList, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(com.obravik.common_library.R.string.zip_exception));
            }

            @Override
            public void onSuccess(List<File> files) {
                getDialog().dismiss();
                // The upload runs only if compression produced at least one file; an empty result
                // closes the dialog silently.
                if (CollectionUtils.isNotEmpty(files)) {
                    List<MultipartBody.Part> parts = FileUtil.file2Parts(files);
                    mPresenter.uploadPhotos(parts, "uploadPhotos");
                }
            }
        });
    }

    /**
     * Handles two returns: the camera route, which sends result code 1 with an UploadBean, and the
     * gallery picker, which returns RESULT_OK with request code 66.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 is checked before RESULT_OK, so a camera result is never treated as a
        // gallery one.
        if (resultCode == 1) {
            if (requestCode == PHOTO_TAG) {
                // The camera screen already returns an uploaded URL, so the image is added
                // directly without going through handlePhoto.
                UploadBean uploadBean = (UploadBean) data.getSerializableExtra("data");
                if (TextUtils.isEmpty(uploadBean.getUrl())) {
                    ToastUtils.show("图片不存在");
                } else {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(uploadBean.getUrl());
                    localMedia.setRemark(uploadBean.getRemark());
                    selectList.add(localMedia);
                    adapterPhoto.notifyDataSetChanged();
                    refPhotoNumber();
                    // If the remark is still empty, it is filled from the first photo in the list
                    // that has a remark; an existing remark is never overwritten.
                    if (etRemark!=null && StringUtils.isEmpty(etRemark.getText().toString())){
                        for (LocalMedia localMedia1:selectList){
                            if (!StringUtils.isEmpty(localMedia1.getRemark())){
                                etRemark.setText(localMedia1.getRemark());
                                break;
                            }
                        }
                    }

                }

            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == 66) {
            // The picker's paths arrive as a serializable list under "outputList"; an empty list
            // is ignored.
            List<String> mSelectedData =(List<String>) data.getSerializableExtra("outputList");
            if (CollectionUtils.isEmpty(mSelectedData)) {
                return;
            }
            handlePhoto(mSelectedData);
        }
    }

    /**
     * Writes the photo count as "count/10"; a null or empty list shows "0/10".
     */
    private void refPhotoNumber() {
        if (selectList!=null  && selectList.size()>0){
            tvNumber.setText(selectList.size()+"/"+maxSelectPhoto);
        }else {
            tvNumber.setText("0"+"/"+maxSelectPhoto);
        }
    }

    /**
     * 返回键 这里改变了返回键的功能，它会触发onMyBackPressed();
     */
    @Override
    public void onBackPressed() {
        // The system back key runs the default handling and then onMyBackPressed, so the return to
        // the route screen applies here as well.
        super.onBackPressed();
        onMyBackPressed();
    }

    /**
     * Closes this screen and, if it was opened from the route screen that is still in the back
     * stack, brings that screen to the front through ARouter.
     */
    private void onMyBackPressed() {
        finish();
        //判断AddLineMapActivity是否在栈中
      boolean  isActivityExist = ActivityUtils.isActivityExistsInStack(AddLineMapActivity.class);
        // Both conditions must hold; if the route screen was already closed, finishing this one
        // simply returns to whatever lies below it.
        if (sourceType && isActivityExist) {//从路线页面进入且其仍在栈中时，回到该页面
            ARouter.getInstance()
                    .build("/location/AddLineMapActivity")
                    .navigation(AddPointActivity.this);
        }

    }

    /**
     * Handles row and submit taps. A tap that comes too soon after the last one is ignored.
     */
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int id = view.getId();
        // The groups are fetched on the first tap; the reply shows the dialog because
        // surveyMapGroupsTag is false by then.
        if (id == R.id.lin_group) {
                if (myGroupDialog==null){
                    Map<String,Object> objectMap=new HashMap<>();
                    objectMap.put("regionProjectId",regionProjectId);
                    mPresenter.getSurveyMapGroups(objectMap, URLs.GET_SURVEY_MAP_GROUP_URL);
                }else {
                    myGroupDialog.show();//弹出
                }
        } else if (id == R.id.lin_type) {
                // Builds the same category parameters as surveyMapMainPages, with regionProjectId
                // added, and after that shows the cached dialog.
                if (myTypeDialog==null){
                    Map<String,Object> objectMap=new HashMap<>();
                    if (querySurveyMapDrawBean!=null){
                        objectMap.put("categoryType",querySurveyMapDrawBean.getDrawType());//查询编辑
                    }else {//新增
                        if (submitType==1){
                            objectMap.put("categoryType","2");//1:点,2:线,3:面 线样式
                        }else {
                            objectMap.put("categoryType","1");//1:点,2:线,3:面
                        }
                    }
                    objectMap.put("regionProjectId",regionProjectId);//项目id
                    mPresenter.querySurveyMapMainPages(objectMap, URLs.QUERY_SURVEY_MAP_MAIN_PAGE_URL, true);

                }else {
                    myTypeDialog.show();//弹出
                }
        } else if (id == R.id.lin_style) {
                // Styles depend on the chosen category, so the style row is blocked until typeId
                // is set.
                if (StringUtils.isEmpty(typeId)){
                    ToastUtils.show("请先选择类型");
                    return;
                }
                // Unlike the group and category rows, the style row queries again on every tap, so
                // the style list always follows the current category.
                Map<String,Object> objectMap=new HashMap<>();
                objectMap.put("categoryType",categoryType);
                if (!StringUtils.isEmpty(categoryMainId)){
                    objectMap.put("categoryMainId",categoryMainId);
                }
                mPresenter.querySurveyMapDetailPage(objectMap, URLs.QUERY_SURVEY_MAP_DETAIL_PAGE_URL);

        } else if (id == R.id.submitTextView) {
                // Checks are made in form order: name, group, category, style. The first missing
                // value shows its toast and stops the submit.
                if (TextUtils.isEmpty(edtAreaName.getText().toString())) {
                    ToastUtils.show("请输入名称");
                    return;
                }
                // A new entry that has not finished loading has an empty groupIdListSub and is
                // stopped here.
                if (groupIdListSub !=null && groupIdListSub.size()==0){
                    ToastUtils.show("请选择分组");
                    return;
                }
                if (TextUtils.isEmpty(typeId)) {
                    ToastUtils.show("请选择分类");
                    return;
                }
                if (TextUtils.isEmpty(styleId)) {
                    ToastUtils.show("请选择样式");
                    return;
                }

                // Fields common to every save. Images are added only if there is at least one, so
                // a drawing without photos sends no imgList key at all.
                Map<String,Object> paramsMap=new HashMap<>();
                paramsMap.put("drawName",edtAreaName.getText().toString());
                paramsMap.put("categoryDetailId",styleId);//样式id
                // groupIdListSub is sent, not groupIdList; the two are kept equal wherever either
                // is changed.
                paramsMap.put("groupIdList",groupIdListSub);//分组id
                if (selectList!=null && selectList.size()>0){
                    List<PointImgUrlBean> pointImgUrlBeans=new ArrayList<>();
                    for (LocalMedia localMedia:selectList){
                        PointImgUrlBean pointImgUrlBean=new PointImgUrlBean();
                        pointImgUrlBean.setImgName("");
                        pointImgUrlBean.setImgUrl(localMedia.getPathUrl());
                        pointImgUrlBeans.add(pointImgUrlBean);
                    }
                    paramsMap.put("imgList",pointImgUrlBeans);
                }
                paramsMap.put("drawRemark",etRemark.getText().toString());//备注
                // drawType is put here and again in each branch below. HashMap keeps only the last
                // put, so the value sent is the one from the branch.
                paramsMap.put("drawType",categoryType);

                // With an existing drawing the request carries its id and the display names of the
                // group, category and style. Route end uses updateSurveyMapDraw, the other edits
                // use saveSurveyMapDraw, and all three reply under the update tag.
                if (querySurveyMapDrawBean!=null){
                    // Route end resends the original drawArea unchanged, together with finishFlag
                    // 1.
                    if (submitType ==1){
                        paramsMap.put("drawType",categoryType);//1:点,2:线,3:面
                        paramsMap.put("finishFlag",1);//完成标识1完成0没完成
                        paramsMap.put("id",querySurveyMapDrawBean.getId());
                        paramsMap.put("groupName",StrUtil.getDefaultValue(tvGroup.getText()));//分组名称
                        paramsMap.put("categoryMainName",StrUtil.getDefaultValue(tvType.getText()));//分类名称
                        paramsMap.put("categoryDetailName",StrUtil.getDefaultValue(tvStyle.getText()));//样式名称
                        paramsMap.put("drawArea",querySurveyMapDrawBean.getDrawArea());
                        mPresenter.updateSurveyMapDraw(paramsMap, URLs.UPDATE_SURVEY_MAP_DRAW_URL, true);
                    }else if (submitType ==2){//编辑线
                        // Point drawings (drawType "1") send their coordinate string in drawProp;
                        // other drawings send the drawArea string.
                        paramsMap.put("drawType",querySurveyMapDrawBean.getDrawType());//"drawType": "string",//1:点,2:线,3:面
                        if (StringUtils.equals("1",querySurveyMapDrawBean.getDrawType())){
                            paramsMap.put("drawProp",querySurveyMapDrawBean.getDrawProp());//点就点坐标

                        }else {
                            paramsMap.put("drawArea",querySurveyMapDrawBean.getDrawArea());//线 面 $分割数据
                        }
                        // This later put replaces the drawType set a few lines above, so the
                        // request carries categoryType from the selected category.
                        paramsMap.put("drawType",categoryType);//"drawType": "string",//1:点,2:线,3:面
                        paramsMap.put("finishFlag",1);//完成标识1完成0没完成
                        paramsMap.put("groupName",StrUtil.getDefaultValue(tvGroup.getText()));//分组名称
                        paramsMap.put("categoryMainName",StrUtil.getDefaultValue(tvType.getText()));//分类名称
                        paramsMap.put("categoryDetailName",StrUtil.getDefaultValue(tvStyle.getText()));//样式名称

                        paramsMap.put("id",querySurveyMapDrawBean.getId());
                        // The reply tag is the update URL even though saveSurveyMapDraw is called,
                        // so showResult handles it through the update branch.
                        mPresenter.saveSurveyMapDraw(paramsMap, URLs.UPDATE_SURVEY_MAP_DRAW_URL);
                    }else {//编辑点
                        paramsMap.put("drawType",querySurveyMapDrawBean.getDrawType());//"drawType": "string",//1:点,2:线,3:面
                        if (StringUtils.equals("1",querySurveyMapDrawBean.getDrawType())){
                            paramsMap.put("drawProp",querySurveyMapDrawBean.getDrawProp());//点就点坐标

                        }else {
                            paramsMap.put("drawArea",querySurveyMapDrawBean.getDrawArea());//线 面 $分割数据
                        }
                        paramsMap.put("drawType",categoryType);//"drawType": "string",//1:点,2:线,3:面
                        paramsMap.put("finishFlag",1);//完成标识1完成0没完成
                        paramsMap.put("groupName",StrUtil.getDefaultValue(tvGroup.getText()));//分组名称
                        paramsMap.put("categoryMainName",StrUtil.getDefaultValue(tvType.getText()));//分类名称
                        paramsMap.put("categoryDetailName",StrUtil.getDefaultValue(tvStyle.getText()));//样式名称
                        paramsMap.put("id",querySurveyMapDrawBean.getId());
                        mPresenter.saveSurveyMapDraw(paramsMap, URLs.UPDATE_SURVEY_MAP_DRAW_URL);

                    }
                }else {
                    // With no edited drawing this is always a new save. Marked data takes its
                    // coordinates and address from the mark bean, and its id is sent as markId.
                    if (submitType ==3){//打标数据
                        paramsMap.put("drawType",categoryType);//"drawType": "string",//1:点,2:线,3:面
                        paramsMap.put("markId",querySurveyMapMarkByDrawBean.getId());
                        // The coordinates are joined as "lon,lat" in the same format as a new
                        // point.
                        paramsMap.put("drawProp", querySurveyMapMarkByDrawBean.getLon() + "," + querySurveyMapMarkByDrawBean.getLat());
                        paramsMap.put("drawArea", !StringUtils.isEmpty(querySurveyMapMarkByDrawBean.getAddress()) ? querySurveyMapMarkByDrawBean.getAddress() : "");
                        mPresenter.saveSurveyMapDraw(paramsMap, URLs.SAVE_SURVEY_MAP_DRAW_URL);

                    }else {
                        paramsMap.put("drawType",categoryType);//"drawType": "string",//1:点,2:线,3:面
                        // A new point uses the injected coordinates and address, and sends "" as
                        // drawArea when no address was passed.
                        paramsMap.put("drawProp", lon + "," + lat);
                        paramsMap.put("drawArea", !StringUtils.isEmpty(address) ? address : "");
                        mPresenter.saveSurveyMapDraw(paramsMap, URLs.SAVE_SURVEY_MAP_DRAW_URL);
                    }

                }
        }

    }
}
