/*
 * Shows work grids on an AMap map and lets the user see which post owns each grid. ARouter injects
 * four string extras, and isStart decodes the three JSON lists. grid() then draws gridType 2
 * entries as circles and all other entries as polygons. Each shape and its bean are stored at the
 * same index in paired lists, which clearFillColor, initPost, showDetail and the scene filter all
 * index together. Tapping the map hit-tests the visible shapes and passes the matched post id to
 * initPost, which darkens that post's shapes and fills the bottom panel with its post records,
 * while map lifecycle calls are forwarded to the map view and wrapper.
 */
package com.obravik.home_module.ui.instructions.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.widgets.amap.CommonGaoDeAMap;
import com.obravik.common_library.widgets.amap.LocationModuleUtil;
import com.obravik.common_library.widgets.amap.service.IGaodeLocationListener;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.instructions.adapter.InstructionsContentsAdapter;
import com.obravik.home_module.ui.instructions.bean.PostListBean;
import com.obravik.home_module.ui.instructions.bean.SceneListBean;
import com.obravik.home_module.ui.instructions.bean.WorkerGridInfoListBean;
import com.obravik.home_module.ui.instructions.dialog.InstructionsSelectDialog;
import com.obravik.home_module.ui.instructions.presenter.IInstructionsMapContract;
import com.obravik.home_module.ui.instructions.presenter.InstructionsMapPresenter;
import com.obravik.location_module.ui.location.utils.AnimaUtils;

import toast.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Extras arrive through ARouter as strings: three are JSON arrays decoded with Gson in
 * initShowView, and postId, when present, picks a post to highlight as soon as the grids are
 * drawn.
 */
@Route(path = "/home/InstructionsMapActivity")
public class InstructionsMapActivity extends BaseMvpActivity<IInstructionsMapContract.Presenter> implements IInstructionsMapContract.View, IGaodeLocationListener {
    TextureMapView mapView;
    private CommonGaoDeAMap gaodeAmap;

    /**
     * Each circle in circleList belongs to the bean at the same index in circleWorkerGridList, and
     * each polygon in polygonList to the bean at the same index in polygonWorkerGridList; grid()
     * adds to a pair only together, and every index loop below depends on that.
     */
    private List<Polygon> polygonList = new ArrayList<>();
    private List<Circle> circleList = new ArrayList<>();
    private List<WorkerGridInfoListBean> circleWorkerGridList = new ArrayList<>();
    private List<WorkerGridInfoListBean> polygonWorkerGridList = new ArrayList<>();
    /**
     * These stay null when their extra is empty, which the CollectionUtils.isNotEmpty checks
     * tolerate.
     */
    private List<WorkerGridInfoListBean> workerGridInfoListBeanList;
    private List<SceneListBean> sceneListBeanList;
    private List<PostListBean> postListBeanList;

    /**
     * These are filled only by ARouter.inject in initEventAndData, so they are null before that
     * call.
     */
    @Autowired(name = "workerGridInfoList")
    String workerGridInfoList;
    @Autowired(name = "postList")
    String postList;
    @Autowired(name = "sceneList")
    String sceneList;
    @Autowired(name = "postId")
    String postId;

    private LinearLayout contentLayout;

    @Override
    public void getBundle(Bundle savedInstanceState) {
        super.getBundle(savedInstanceState);
        // The TextureMapView needs onCreate with the saved state before its map is used; the
        // matching onResume, onPause, onSaveInstanceState and onDestroy calls are forwarded
        // further down.
        mapView = findViewById(R.id.map_view);
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void initEventAndData() {
        // Injection comes first so the route extras are in their fields before anything reads
        // them.
        ARouter.getInstance().inject(this);
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        // gaodeAmap.mAMap is the map that grid() and initPost draw on and recolour.
        gaodeAmap = new CommonGaoDeAMap(this, mapView, false, false, this);
        findViewById(R.id.select_lin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the scene filter first drops any highlight and hides the post panel.
                clearFillColor();
                setBottomViewVisibility(contentLayout, 0);
                if (CollectionUtils.isNotEmpty(sceneListBeanList)) {
                    new InstructionsSelectDialog(InstructionsMapActivity.this, sceneListBeanList, new InstructionsSelectDialog.SelectInterface() {
                        @Override
                        public void select(List<String> list) {
                            // The dialog returns chosen post ids: every circle is hidden, then
                            // each circle whose paired bean has one of those ids is shown again,
                            // so an empty choice leaves all circles hidden; hidden shapes are also
                            // skipped by the tap test in showDetail.
                            if (CollectionUtils.isNotEmpty(circleList)){
                                for (Circle item : circleList) {
                                    item.setVisible(false);
                                }
                                // The loop variable shadows the postId field and is compared with
                                // the bean at the same index, e.g. a choice of ["3"] with circle
                                // post ids ["3","5"] makes only circle 0 visible.
                                for (String postId : list) {
                                    for (int i = 0; i < circleList.size(); i++) {
                                        if (postId.equals(circleWorkerGridList.get(i).getPostId())){
                                            circleList.get(i).setVisible(true);
                                        }
                                    }
                                }
                            }
                            // Polygons are filtered the same way through polygonWorkerGridList.
                            if (CollectionUtils.isNotEmpty(polygonList)){
                                for (Polygon item : polygonList) {
                                    item.setVisible(false);
                                }
                                for (String postId : list) {
                                    for (int i = 0; i < polygonList.size(); i++) {
                                        if (postId.equals(polygonWorkerGridList.get(i).getPostId())){
                                            polygonList.get(i).setVisible(true);
                                        }
                                    }
                                }
                            }
                        }
                    }).show();
                } else {
                    ToastUtils.show("场景数据为空！");
                }
            }
        });
        // Each tap is resolved against the drawn shapes in showDetail.
        mapView.getMap().setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                showDetail(latLng);
            }
        });
    }

    @Override
    public void isStart() {
        // initShowView decodes the injected extras and then draws the grids.
        initShowView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_instructions_map;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void gaodeLocationSuccessful(AMapLocation aMapLocation) {

    }

    @Override
    public void gaodeLocationFailt() {

    }

    @Override
    public void getPoiResult(PoiResultV2 result) {
        IGaodeLocationListener.super.getPoiResult(result);
    }

    @Override
    public void getGeocodeSearch(RegeocodeResult result) {

    }

    @Override
    public void getMarkerClick(Marker marker) {

    }

    @Override
    public IInstructionsMapContract.Presenter initPresenter() {
        return new InstructionsMapPresenter();
    }

    @Override
    public void showError(String err) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String method) {

    }

    /**
     * Draws every grid bean and moves the camera over them. Type 2 grids become circles whose
     * gridRange is a single point and gridRadius a radius in metres; any other type becomes a
     * polygon from the point list in gridRange. The stroke uses the opaque grid colour at width
     * 10, and every point used is gathered in latLngList for the camera.
     */
    private void grid() {
        List<LatLng> latLngList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(workerGridInfoListBeanList)) {
            for (WorkerGridInfoListBean item : workerGridInfoListBeanList) {
                if (item.getGridType() == 2) {
                    String gridRange = item.getGridRange();
                    if (!TextUtils.isEmpty(gridRange)) {
                        LatLng latLng = LocationModuleUtil.str2LatLng(gridRange);
                        latLngList.add(latLng);
                        // Double.valueOf throws on a radius that is not a number, and
                        // Color.parseColor throws IllegalArgumentException on a colour string it
                        // cannot read, such as one lacking the "#RRGGBB" form.
                        Double gridRadius = Double.valueOf(item.getGridRadius());
                        String gridRadiusColour = item.getColour();
                        // Alpha 75 of 255 keeps the fill about 29% opaque, e.g. "#00FF00" becomes
                        // 0x4B00FF00; clearFillColor restores this same value.
                        int fillColor = ColorUtils.setAlphaComponent(Color.parseColor(gridRadiusColour), 75);
                        CircleOptions options = new CircleOptions().center(latLng).radius(gridRadius)
                                .strokeColor(Color.parseColor(gridRadiusColour)).fillColor(fillColor).strokeWidth(10);
                        if (options != null) {
                            Circle circle = gaodeAmap.mAMap.addCircle(options);
                            circleList.add(circle);
                            circleWorkerGridList.add(item);
                        }
                    }
                } else {
                    String gridRange = item.getGridRange();
                    if (!TextUtils.isEmpty(gridRange)) {
                        List<LatLng> latLngSdaasList = LocationModuleUtil.str2LatLngs(gridRange);
                        // An empty point list leaves the grid undrawn and out of the paired lists.
                        if (CollectionUtils.isNotEmpty(latLngSdaasList)) {
                            latLngList.addAll(latLngSdaasList);
                            String gridRadiusColour = item.getColour();
                            int fillColor = ColorUtils.setAlphaComponent(Color.parseColor(gridRadiusColour), 75);
                            PolygonOptions polygonOptions = new PolygonOptions().addAll(latLngSdaasList).strokeWidth(10)
                                    .strokeColor(Color.parseColor(gridRadiusColour)).usePolylineStroke(true)
                                    .fillColor(fillColor);
                            Polygon polygon = gaodeAmap.mAMap.addPolygon(polygonOptions);
                            // A polygon is recorded only when the map returned one, so shape and
                            // bean indices stay aligned.
                            if (polygon != null) {
                                polygonList.add(polygon);
                                polygonWorkerGridList.add(item);
                            }
                        }
                    }
                }
            }

            // With two or more points the camera fits their bounds with 200 pixels of padding;
            // with one point, such as a lone circle centre, it only recentres, so the circle
            // radius plays no part in the view.
            if (CollectionUtils.isNotEmpty(latLngList)) {
                if (latLngList.size() > 1) {
                    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                    for (LatLng item : latLngList) {
                        boundsBuilder.include(item);
                    }
                    LatLngBounds bounds = boundsBuilder.build();
                    gaodeAmap.mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
                } else {
                    gaodeAmap.changeCameraLocation(latLngList.get(0));
                }
            }
            // This runs only when grid data existed, after the paired lists are filled, which
            // initPost needs to find the shapes.
            if (!TextUtils.isEmpty(postId)){
                initPost(postId);
            }
        }
    }

    /**
     * Highlights one post's shapes and opens its details. Matches from both paired lists get
     * selectTag set to their index in their own list, so a circle and a polygon can share a tag,
     * and gridType later decides which shape list the tag indexes. Matched shapes are refilled at
     * alpha 153 (60%), e.g. "#FF0000" becomes 0x99FF0000.
     */
    private void initPost(String postId) {
        List<WorkerGridInfoListBean> worker = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(circleWorkerGridList)) {
            for (int i = 0; i < circleWorkerGridList.size(); i++) {
                if (StringUtils.equals(circleWorkerGridList.get(i).getPostId(), postId)) {
                    WorkerGridInfoListBean
                            item = circleWorkerGridList.get(i);
                    item.setSelectTag(i);
                    worker.add(item);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(polygonWorkerGridList)) {
            for (int i = 0; i < polygonWorkerGridList.size(); i++) {
                if (StringUtils.equals(polygonWorkerGridList.get(i).getPostId(), postId)) {
                    WorkerGridInfoListBean
                            item = polygonWorkerGridList.get(i);
                    item.setSelectTag(i);
                    worker.add(item);
                }
            }
        }
        // All fills are reset first so a previous post's highlight does not linger.
        clearFillColor();

        for (WorkerGridInfoListBean item : worker) {
            int selectTag = item.getSelectTag();
            String gridRadiusColour = item.getColour();
            int alphaColor = ColorUtils.setAlphaComponent(Color.parseColor(gridRadiusColour), 153);
            // Only gridType 2 beans came from circleWorkerGridList, so the tag indexes circleList
            // here and polygonList otherwise.
            if (item.getGridType() == 2) {
                circleList.get(selectTag).setFillColor(alphaColor);
            } else {
                polygonList.get(selectTag).setFillColor(alphaColor);
            }
        }
        // Posts are matched by numeric id, so postId and every post id must parse as integers or
        // Integer.valueOf throws NumberFormatException; "007" and "7" match.
        if (CollectionUtils.isNotEmpty(postListBeanList)) {
            List<PostListBean> postList = new ArrayList<>();
            int id = Integer.valueOf(postId);
            for (PostListBean item : postListBeanList) {
                if (Integer.valueOf(item.getId()) == id) {
                    postList.add(item);
                }
            }
            // The panel title takes the first match's name while the list shows all matches; with
            // no match the panel is left untouched.
            if (CollectionUtils.isNotEmpty(postList)) {
                ((TextView) findViewById(R.id.postName)).setText(TextUtils.isEmpty(postList.get(0).getPostName()) ? "" : postList.get(0).getPostName());
                MyBaseQuickAdapter<PostListBean, MyBaseViewHolder> mAdapter = new InstructionsContentsAdapter();
                RecyclerView mRecyclerView = findViewById(R.id.recyclerView);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setNewData(postList);
                // Closing the panel also drops the highlight.
                findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearFillColor();
                        setBottomViewVisibility(contentLayout, 0);
                    }
                });
                setBottomViewVisibility(contentLayout, 1);
            }
        } else {
            // The shapes stay highlighted here even though no panel opens.
            ToastUtils.show("没有岗位数据！");
        }
    }

    /**
     * Loops over the bean lists while indexing the shape lists with the same i, which works only
     * while each pair is the same length.
     */
    private void clearFillColor() {
        for (int i = 0; i < circleWorkerGridList.size(); i++) {
            int colour = ColorUtils.setAlphaComponent(Color.parseColor(circleWorkerGridList.get(i).getColour()), 75);
            circleList.get(i).setFillColor(colour);
        }
        for (int i = 0; i < polygonWorkerGridList.size(); i++) {
            int colour = ColorUtils.setAlphaComponent(Color.parseColor(polygonWorkerGridList.get(i).getColour()), 75);
            polygonList.get(i).setFillColor(colour);
        }
    }

    /**
     * A list is decoded only when its extra is non-empty; grid() still runs afterwards and draws
     * nothing if no grid list was decoded.
     */
    private void initShowView() {
        if (!StringUtils.isEmpty(workerGridInfoList)) {
            Type type = new TypeToken<List<WorkerGridInfoListBean>>() {
            }.getType();
            workerGridInfoListBeanList = GsonUtils.fromJson(workerGridInfoList, type);
        }
        if (!StringUtils.isEmpty(sceneList)) {
            Type type = new TypeToken<List<SceneListBean>>() {
            }.getType();
            sceneListBeanList = GsonUtils.fromJson(sceneList, type);
        }
        if (!StringUtils.isEmpty(postList)) {
            Type type = new TypeToken<List<PostListBean>>() {
            }.getType();
            postListBeanList = GsonUtils.fromJson(postList, type);
        }
        grid();
    }

    /**
     * Removes every overlay from the map and empties all four lists together so the pairs stay
     * equal; onDestroy calls this before destroying the map wrapper.
     */
    private void removePolygon() {
        if (CollectionUtils.isNotEmpty(polygonList)) {
            for (Polygon item : polygonList) {
                item.remove();
            }
        }
        if (CollectionUtils.isNotEmpty(circleList)) {
            for (Circle item : circleList) {
                item.remove();
            }
        }
        polygonList.clear();
        circleList.clear();
        polygonWorkerGridList.clear();
        circleWorkerGridList.clear();
    }

    //  view显示
    private void setBottomViewVisibility(View bottomView, int isShow) {
        // An isShow of 1 makes the view visible and plays the move-in animation only when it was
        // not visible already; any other value hides it with GONE, and a null view is ignored.
        if (bottomView != null) {
            if (1 == isShow) {
                if (bottomView.getVisibility() != View.VISIBLE) {
                    bottomView.setVisibility(View.VISIBLE);
                    AnimaUtils.getInstance().animateMoveIn(bottomView);
                }
            } else {
                if (bottomView.getVisibility() != View.GONE) {
                    bottomView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Hit-tests a tap against the visible shapes, polygons first and circles after, tagging each
     * hit with its index in its own list. Hidden shapes never match, so the scene filter limits
     * what can be picked, and a tap outside every shape does nothing.
     */
    private void showDetail(LatLng latLng) {
        List<WorkerGridInfoListBean> worker = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(polygonList) && CollectionUtils.isNotEmpty(polygonWorkerGridList)) {
            for (int i = 0; i < polygonList.size(); i++) {
                boolean contains = polygonList.get(i).isVisible() && polygonList.get(i).contains(latLng);
                if (contains) {
                    WorkerGridInfoListBean
                            item = polygonWorkerGridList.get(i);
                    item.setSelectTag(i);
                    worker.add(item);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(circleList) && CollectionUtils.isNotEmpty(circleWorkerGridList)) {
            for (int i = 0; i < circleList.size(); i++) {
                boolean contains = circleList.get(i).isVisible() && circleList.get(i).contains(latLng);
                if (contains) {
                    WorkerGridInfoListBean
                            item = circleWorkerGridList.get(i);
                    item.setSelectTag(i);
                    worker.add(item);
                }
            }
        }
        if (CollectionUtils.isNotEmpty(worker)) {
            // For overlapping grids the user picks by grid name; the dialog position indexes
            // worker because the names were added in the same order, e.g. a tap inside polygon 2
            // and circle 0 lists the polygon first, so position 1 resolves to the circle's post.
            if (worker.size() > 1) {
                List<String> strings = new ArrayList<>();
                for (WorkerGridInfoListBean item : worker) {
                    strings.add(item.getGridName());
                }
                MySelectDialog mySelectDialog = new MySelectDialog<>(this);
                mySelectDialog.show();
                mySelectDialog.setData(strings);
                mySelectDialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                        // Without post data initPost is never reached, so no highlight is applied
                        // either.
                        if (CollectionUtils.isNotEmpty(postListBeanList)) {
                            List<PostListBean> postList = new ArrayList<>();
                            String postId = worker.get(position).getPostId();
                            initPost(postId);
                        } else {
                            ToastUtils.show("没有岗位数据！");
                        }
                    }
                });
            } else {
                // A single hit goes straight to initPost.
                if (CollectionUtils.isNotEmpty(postListBeanList)) {
                    initPost(worker.get(0).getPostId());
                } else {
                    ToastUtils.show("没有岗位数据！");
                }
            }
        }
    }

    private void initDialog(List<PostListBean> postList, WorkerGridInfoListBean item) {
    }

//  周期
    @Override
    public void onResume() {
        super.onResume();
        // gaodeAmap is null until initEventAndData creates it and again after onDestroy, so every
        // lifecycle call checks it.
        if (gaodeAmap != null) {
            gaodeAmap.onResumeAmap();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (gaodeAmap != null) {
            gaodeAmap.onPauseAmap();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view's state goes into the same bundle that getBundle later passes to
        // mapView.onCreate.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Overlays are removed before the map is destroyed, and nulling both fields turns later
        // guarded lifecycle calls into no-ops.
        if (gaodeAmap != null) {
            removePolygon();
            gaodeAmap.amapDestory();
            mapView = null;
            gaodeAmap = null;
        }
    }
}
