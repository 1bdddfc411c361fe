/*
 * Runs a seal-use request form that either creates a new request or edits or discards an existing
 * one, depending on the "page" extra. Field selections come from server lookups, each sent through
 * the presenter as a map whose crmMethod names the server method and whose crmParam holds the JSON
 * parameters. Every reply returns through showResult(Object, String) with the tag given at request
 * time, and the tag decides which branch handles it. Chosen items are kept in fields such as
 * yyzxsBean, dictNameBeanType and the person beans, and onViewClicked validates them before it
 * builds the create or modify payload. Photos are compressed, uploaded and shown in a four-column
 * grid, and their file ids go with the payload.
 */
package com.obravik.home_module.ui.equip.view;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.RecycleViewDivider;
import com.obravik.common_library.utils.popwindow.PopUtil;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.equip.adapters.SealPhotoAdapter;
import com.obravik.home_module.ui.equip.presenter.ISealsContract;
import com.obravik.home_module.ui.equip.presenter.SealsPresenter;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.equip.AreaBean;
import com.obravik.network_library.model.equip.AreaToBean;
import com.obravik.network_library.model.equip.DictNameBean;
import com.obravik.network_library.model.equip.DtsBean;
import com.obravik.network_library.model.equip.FileBean;
import com.obravik.network_library.model.equip.PersonBean;
import com.obravik.network_library.model.equip.WorkitemsBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Reached through ARouter by this path. As the contract's view, it receives presenter replies as
 * tagged results, so each request tag used below must match a branch in showResult(Object,
 * String).
 */
@Route(path = "/home/addSealsActivity")
public class AddSealsActivity extends BaseMvpActivity<ISealsContract.Presenter>
        implements ISealsContract.View {

    /**
     * View references stay null until initViews binds them with findViewById, so any code that
     * touches them must run after initEventAndData.
     */
    AutoToolbar autoToolbar;
    TextView textArea;
    FrameLayout linArea;
    TextView textAreaTo;
    FrameLayout linAreaTo;
    TextView textType;
    FrameLayout linType;
    TextView textMy;
    TextView textPhone;
    EditText etTheme;
    EditText etNumber;
    EditText etAccount;
    TextView textSealContent;
    FrameLayout linSealContent;
    TextView textTender;
    FrameLayout linTender;
    TextView textManageTo;
    FrameLayout linManageTo;
    TextView textManage;
    FrameLayout linManage;
    EditText edtContent;
    EditText edtRemarks;
    ImageView imgAddPhoto;
    RecyclerView rvPhoto;
    Button btnAdd;
    LinearLayout linCheck;
    LinearLayout linTenders;
    TextView textDomc;
    FrameLayout linDomc;
    RadioButton groupRadio0;
    RadioButton groupRadio1;
    RadioGroup group;
    RadioButton group1Radio0;
    RadioButton group1Radio1;
    RadioGroup group1;
    RadioButton group2Radio0;
    RadioButton group2Radio1;
    RadioGroup group2;
    TextView tvRight;

    LinearLayout linRight;

    LinearLayout linMoreArea;
    Button btnDelect;

    /**
     * Created lazily by the first detail or upload reply that carries photos. While it is null,
     * the submit step sends an empty fileIds list.
     */
    private SealPhotoAdapter sealPhotoAdapter;
    /**
     * The person dialogs are rebuilt each time their row is tapped, while the content and type
     * dialogs are built only once, on their first dictionary reply.
     */
    private MySelectDialog<AreaBean.DatasBean> dialogArea; //用印办理主体
    private MySelectDialog<AreaToBean.FgssBean> dialogAreaTo; //选择所属分公司
    private MySelectDialog<DictNameBean.DatasBean> dialogType; //用印文件类型
    private MySelectDialog<DictNameBean.DatasBean> dialogContent; //印章内容
    private MySelectDialog<PersonBean.PersonsBean> dialogManager; //大区负责人
    private MySelectDialog<PersonBean.PersonsBean> dialogPperation; //分公司负责人
    private MySelectDialog<PersonBean.PersonsBean> dialogBidding; //招投标管理人员
    private MySelectDialog<PersonBean.PersonsBean> dialogBoardDirector; //董监秘

    private LoginBean loginBean;

    /**
     * Work item received from the intent. Edit mode reads its process instance id and work item
     * id, so it must be present whenever page is 0.
     */
    private WorkitemsBean.WorkitemsBeans bean;

    /**
     * Selected department. Its dictid "2" turns on the three Y/N flag groups and the full
     * file-type list.
     */
    private AreaBean.DatasBean yyzxsBean = null;

    /**
     * Branch office picked from the getFgs.biz.ext reply. The submit payload never reads it.
     */
    private AreaToBean.FgssBean fgssBean = null;

    /**
     * Toolbar popup menu. Its entries live in listType, which initType fills.
     */
    private PopUtil<SubsystemBean> popType;

    private List<SubsystemBean> listType;

    /**
     * Chosen file type. Dictid "1" marks a tender document, which shows the tender section and
     * makes the bidding manager required.
     */
    private DictNameBean.DatasBean dictNameBeanType = null;
    private DictNameBean.DatasBean dictNameBeanContent = null;
    /**
     * Person picks for each approval role. Each is set only by its dialog's item click, and the
     * submit step checks them before it reads their id and name.
     */
    private PersonBean.PersonsBean biddingBean = null;//招投标管理人员
    private PersonBean.PersonsBean pperationBean = null;//分公司负责人
    private PersonBean.PersonsBean managerBean = null;//大区负责人
    private PersonBean.PersonsBean boardDirectorBean = null;//董监秘
    /**
     * Last upload reply. Its paths and fileIds lists are read in parallel by index.
     */
    private FileBean fileBean;

    /**
     * A value of 0 means edit mode, set from the intent. The default of -1 and any other value
     * mean create mode.
     */
    private int page = -1;
    /**
     * In edit mode, a value of 0 makes the submit step also send the department id as ext0.
     */
    private int edtTag = -1;
    /**
     * Primary key of the request being edited. It stays empty until the getDetail reply fills it,
     * so discarding before that reply sends an empty pkid.
     */
    private String pkid = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_seals;
    }

    @Override
    public View getStatusBarView() {
        // The toolbar serves as the status bar view for the base activity.
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Injects any ARouter-annotated fields before the views are bound.
        ARouter.getInstance().inject(this);
        // Must run first because the two lines after it, and isStart, use the bound views.
        initViews();
        // Applicant name and phone come from SharedPreferences; a missing key shows an empty
        // string instead of a placeholder.
        textMy.setText(StringUtils.isEmpty(SPUtils.getInstance().getString("equipName")) ? "" : SPUtils.getInstance().getString("equipName"));
        textPhone.setText(!StringUtils.isEmpty(SPUtils.getInstance().getString("equipPhone")) ? SPUtils.getInstance().getString("equipPhone") : "");
    }

    @Override
    public void isStart() {
        // Without extras the form opens in create mode, the same as a non-zero page.
        if (getIntent() != null && getIntent().getExtras() != null) {
            bean = (WorkitemsBean.WorkitemsBeans) getIntent().getSerializableExtra("bean");
            page = getIntent().getIntExtra("page", -1);
            edtTag = getIntent().getIntExtra("edtTag", -1);
            // Edit mode locks the branch and type rows so the file type loaded from the server
            // cannot change, shows the toolbar menu, and requests the saved record.
            if (page == 0) {
                autoToolbar.titleContent.setText("修改流程");
                linAreaTo.setEnabled(false);
                linType.setEnabled(false);
                linRight.setVisibility(View.VISIBLE);
                // Fills the popup entries ahead of time, so the first tap on the menu shows the
                // popup instead of building it.
                initType();
                Map<String, Object> map = new HashMap<>();
                Map<String, Object> parma = new HashMap<>();
                parma.put("processinstid", bean.getProcessInstID());
                map.put("crmMethod", "com.primeton.eos.oa.sealmobile.getDetail.biz.ext");
                map.put("crmParam", new Gson().toJson(parma));
                // The reply arrives tagged getDetail and fills every field of the form.
                mPresenter.getDetail(map, "getDetail");
            } else {
                Map<String, Object> map = new HashMap<>();
                Map<String, Object> parma = new HashMap<>();
                parma.put("dictname", "SEAL_DPT");
                map.put("crmParam", new Gson().toJson(parma));
                map.put("crmMethod", "com.primeton.eos.oa.sealmobile.getDictName.biz.ext");
                // Requests the department dictionary. Its getDq.biz.ext reply selects the first
                // department automatically.
                mPresenter.crmArea(map, "getDq.biz.ext");
            }
        } else {
            Map<String, Object> map = new HashMap<>();
            Map<String, Object> parma = new HashMap<>();
            parma.put("dictname", "SEAL_DPT");
            map.put("crmParam", new Gson().toJson(parma));
            map.put("crmMethod", "com.primeton.eos.oa.sealmobile.getDictName.biz.ext");
            mPresenter.crmArea(map, "getDq.biz.ext");
        }
    }

    @Override
    public void showResult(Object o) {

    }

    @Override
    public ISealsContract.Presenter initPresenter() {
        return new SealsPresenter();
    }

    @Override
    public void showResult(Object o, String tag) {
        // Each branch casts the reply to the type its tag implies. A wrong cast or a null field
        // lands in the catch at the end, which prints the stack trace and leaves the form
        // unchanged.
        try {
            if (StringUtils.equals("getDetail", tag)) {
                DtsBean bean = (DtsBean) o;
                // Concatenating with "" turns the numeric key into the string sent back as pkid on
                // modify or discard.
                pkid = bean.getSeal().getPkid() + "";
                dictNameBeanType = new DictNameBean.DatasBean();
                // Rebuilds the file-type choice from the record: filetype "1" becomes dictid "1"
                // (tender), and any other value, including null, becomes dictid "2" (non-tender).
                if (StringUtils.equals("1", bean.getSeal().getFiletype())) {
                    textType.setText("投标文件");
                    dictNameBeanType.setDictid("1");
                    dictNameBeanType.setDictname("投标文件");
                    linTenders.setVisibility(View.VISIBLE);
                } else {
                    textType.setText("非投标文件");
                    dictNameBeanType.setDictid("2");
                    dictNameBeanType.setDictname("非投标文件");
                    linTenders.setVisibility(View.GONE);
                }
                // Here the flag section is keyed on the department's display name. The create path
                // keys it on dictid "2" instead.
                if (StringUtils.equals("固废事业部", bean.getSeal().getExtname())) {
                    linCheck.setVisibility(View.VISIBLE);
                    // A stored "Y" checks radio0 of each group. Anything else, including null,
                    // checks radio1.
                    group.check(StringUtils.equals("Y", bean.getSeal().getUseflag()) ? R.id.group_radio0 : R.id.group_radio1);
                    group1.check(StringUtils.equals("Y", bean.getSeal().getSignflag()) ? R.id.group1_radio0 : R.id.group1_radio1);
                    group2.check(StringUtils.equals("Y", bean.getSeal().getChildflag()) ? R.id.group2_radio0 : R.id.group2_radio1);
                } else {
                    linCheck.setVisibility(View.GONE);
                }
                // Rebuilds the content and department selections from stored ids and names, so
                // validation in onViewClicked passes without the user reopening those dialogs.
                dictNameBeanContent = new DictNameBean.DatasBean();
                dictNameBeanContent.setDictname(bean.getSeal().getSealcontentname());
                dictNameBeanContent.setDictid(bean.getSeal().getSealcontent());
                textSealContent.setText(bean.getSeal().getSealcontentname());
                yyzxsBean = new AreaBean.DatasBean();
                yyzxsBean.setDictid(bean.getSeal().getExt0());
                yyzxsBean.setDictname(bean.getSeal().getExtname());
                textArea.setText(bean.getSeal().getExtname());

                etTheme.setText(bean.getSeal().getFiletitle());
                // usetimes is numeric on the record, so it is concatenated to text for the
                // EditText.
                etNumber.setText(bean.getSeal().getUsetimes() + "");
                etAccount.setText(bean.getSeal().getAcceptorg());
                edtContent.setText(bean.getSeal().getReasons());
                edtRemarks.setText(bean.getSeal().getRemark());
                List<UploadBean> photoList = new ArrayList<>();
                // Each stored attachment becomes an UploadBean whose display URL comes from
                // ImageUtils.urlPath and whose id is later sent back in fileIds.
                if (!ObjectUtils.isEmpty(bean.getSealfiles()) && bean.getSealfiles().size() > 0) {
                    for (int j = 0; j < bean.getSealfiles().size(); j++) {
                        UploadBean uploadBean = new UploadBean();
                        // ImageUtils.urlPath builds the display URL from the stored mobile path.
                        uploadBean.setUrl(ImageUtils.urlPath(bean.getSealfiles().get(j).getMobilePath()));
                        uploadBean.setIds(bean.getSealfiles().get(j).getFileId());
                        photoList.add(uploadBean);
                    }
                    if (!ObjectUtils.isEmpty(photoList) && photoList.size() > 0) {
                        // The first batch sets up the grid with 4 columns and a white 1-unit
                        // divider. Later batches append, so with 2 photos already shown and 3 new
                        // ones the grid holds 5.
                        if (sealPhotoAdapter == null) {
                            rvPhoto.setLayoutManager(new GridLayoutManager(AddSealsActivity.this, 4));
                            rvPhoto.addItemDecoration(new RecycleViewDivider(AddSealsActivity.this, OrientationHelper.HORIZONTAL, 1, Color.parseColor("#ffffff")));
                            sealPhotoAdapter = new SealPhotoAdapter(AddSealsActivity.this);
                            rvPhoto.setAdapter(sealPhotoAdapter);
                            sealPhotoAdapter.setNewData(photoList);
                        } else {
                            // Appends to the adapter's own data list and hands it back, so earlier
                            // photos are kept and nothing is replaced.
                            List<UploadBean> list = sealPhotoAdapter.getData();
                            list.addAll(photoList);
                            sealPhotoAdapter.setNewData(list);
                        }
                    }
                }
            } else if (StringUtils.equals("uploadPhoto", tag)) {
                fileBean = (FileBean) o;
                // A reply with no paths adds nothing. fileIds must hold at least as many entries
                // as paths, or the indexed read below throws.
                if (fileBean.getPaths() == null || fileBean.getPaths().size() == 0)
                    return;
                List<UploadBean> photoList = new ArrayList<>();
                for (int i = 0; i < fileBean.getPaths().size(); i++) {
                    UploadBean uploadBean = new UploadBean();
                    uploadBean.setUrl(ImageUtils.urlPath(fileBean.getPaths().get(i)));
                    // The path and the id at the same index describe one uploaded file.
                    uploadBean.setIds(fileBean.getFileIds().get(i));
                    photoList.add(uploadBean);
                }
                if (!ObjectUtils.isEmpty(photoList) && photoList.size() > 0) {
                    if (sealPhotoAdapter == null) {
                        rvPhoto.setLayoutManager(new GridLayoutManager(AddSealsActivity.this, 4));
                        rvPhoto.addItemDecoration(new RecycleViewDivider(AddSealsActivity.this, OrientationHelper.HORIZONTAL, 1, Color.parseColor("#ffffff")));
                        sealPhotoAdapter = new SealPhotoAdapter(AddSealsActivity.this);
                        rvPhoto.setAdapter(sealPhotoAdapter);
                        sealPhotoAdapter.setNewData(photoList);
                    } else {
                        List<UploadBean> list = sealPhotoAdapter.getData();
                        list.addAll(photoList);
                        sealPhotoAdapter.setNewData(list);
                    }
                }
            } else if (StringUtils.equals("crm", tag)) {
                // Any action sent with the "crm" tag (create, modify or discard) ends here: it
                // posts event code -1172 for other screens and closes the form.
                ToastUtils.show("操作成功！");
                EventBusUtils.post(-1172, "");
                finish();
            } else if (StringUtils.equals("board_directors", tag)) {
                // Search results for an open dialog. An empty or missing list clears the dialog
                // instead of leaving stale names, and nothing happens if the dialog was never
                // built.
                PersonBean bean = (PersonBean) o;
                if (!ObjectUtils.isEmpty(bean.getPersons()) && bean.getPersons().size() > 0) {
                    if (dialogBoardDirector != null) {
                        dialogBoardDirector.setData(bean.getPersons());
                    }
                } else {
                    if (dialogBoardDirector != null) {
                        dialogBoardDirector.setData(new ArrayList<>());
                    }
                }
            } else if (StringUtils.equals("dq_managers", tag)) {
                // Same refresh pattern as the board-director search, for the regional manager
                // dialog.
                PersonBean bean = (PersonBean) o;
                if (!ObjectUtils.isEmpty(bean.getPersons()) && bean.getPersons().size() > 0) {
                    if (dialogManager != null) {
                        dialogManager.setData(bean.getPersons());
                    }
                } else {
                    if (dialogManager != null) {
                        dialogManager.setData(new ArrayList<>());
                    }
                }
            } else if (StringUtils.equals("dq_manager", tag)) {//大区负责人
                // A first lookup builds a new regional manager dialog each time, replacing any
                // earlier one. Typing in its search box sends a filtered request whose reply comes
                // back under the plural tag and refreshes this dialog.
                PersonBean bean = (PersonBean) o;
                dialogManager = new MySelectDialog<>(AddSealsActivity.this);
                dialogManager.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                        managerBean = (PersonBean.PersonsBean) adapter.getData().get(position);
                        textManage.setText(managerBean.getName());
                    }
                });
                // Search is enabled only after show, and each keystroke sends a new request with
                // the typed text as empname.
                dialogManager.setData(bean.getPersons());
                dialogManager.show();
                dialogManager.setSearchShow(true);
                dialogManager.setOnSearchListener(new MySelectDialog.OnSearchListener() {
                    @Override
                    public void onTextChanged(String s) {
                        Map<String, Object> map = new HashMap<>();
                        Map<String, Object> parma = new HashMap<>();
                        parma.put("empname", s);
                        parma.put("roleid", "dq_manager");
                        map.put("crmMethod", "com.primeton.eos.oa.sealmobile.getPersons.biz.ext");
                        map.put("crmParam", new Gson().toJson(parma));
                        mPresenter.crmPerson(map, "dq_managers");
                    }
                });
            } else if (StringUtils.equals("pperationcentermanagers", tag)) {
                // Refreshes the branch-manager dialog from a search reply, clearing it when no
                // persons come back.
                PersonBean bean = (PersonBean) o;
                if (!ObjectUtils.isEmpty(bean.getPersons()) && bean.getPersons().size() > 0) {
                    if (dialogPperation != null) {
                        dialogPperation.setData(bean.getPersons());
                    }
                } else {
                    if (dialogPperation != null) {
                        dialogPperation.setData(new ArrayList<>());
                    }
                }
            } else if (StringUtils.equals("board_director", tag)) {//董监秘
                // Builds the board-director picker the same way. The choice fills textDomc, but
                // the submit payload shown here does not include it.
                PersonBean bean = (PersonBean) o;
                dialogBoardDirector = new MySelectDialog<>(AddSealsActivity.this);
                dialogBoardDirector.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                        boardDirectorBean = (PersonBean.PersonsBean) adapter.getData().get(position);
                        textDomc.setText(boardDirectorBean.getName());
                    }
                });
                dialogBoardDirector.setData(bean.getPersons());
                dialogBoardDirector.show();
                dialogBoardDirector.setSearchShow(true);
                dialogBoardDirector.setOnSearchListener(new MySelectDialog.OnSearchListener() {
                    @Override
                    public void onTextChanged(String s) {
                        Map<String, Object> map = new HashMap<>();
                        Map<String, Object> parma = new HashMap<>();
                        parma.put("empname", s);
                        parma.put("roleid", "board_director");
                        map.put("crmMethod", "com.primeton.eos.oa.sealmobile.getPersons.biz.ext");
                        map.put("crmParam", new Gson().toJson(parma));
                        mPresenter.crmPerson(map, "board_directors");
                    }
                });
            } else if (StringUtils.equals("pperationcentermanager", tag)) {
                // Builds the branch-manager picker. Its search requests use the plural tag
                // pperationcentermanagers so the replies refresh this dialog.
                PersonBean bean = (PersonBean) o;
                dialogPperation = new MySelectDialog<>(AddSealsActivity.this);
                dialogPperation.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                        pperationBean = (PersonBean.PersonsBean) adapter.getData().get(position);
                        textManageTo.setText(pperationBean.getName());
                    }
                });
                dialogPperation.setData(bean.getPersons());
                dialogPperation.show();
                dialogPperation.setSearchShow(true);
                dialogPperation.setOnSearchListener(new MySelectDialog.OnSearchListener() {
                    @Override
                    public void onTextChanged(String s) {
                        Map<String, Object> map = new HashMap<>();
                        Map<String, Object> parma = new HashMap<>();
                        // The roleid sent is spelled perationcentermanager, the same as in the
                        // initial lookup in onViewClicked, while the tags carry the extra leading
                        // p.
                        parma.put("roleid", "perationcentermanager");
                        map.put("crmMethod", "com.primeton.eos.oa.sealmobile.getPersons.biz.ext");
                        parma.put("empname", s);
                        map.put("crmParam", new Gson().toJson(parma));
                        mPresenter.crmPerson(map, "pperationcentermanagers");
                    }
                });
            } else if (StringUtils.equals("bidding_managers", tag)) {
                // Refreshes the bidding-manager dialog from a search reply, clearing it when
                // empty.
                PersonBean bean = (PersonBean) o;
                if (!ObjectUtils.isEmpty(bean.getPersons()) && bean.getPersons().size() > 0) {
                    if (dialogBidding != null) {
                        dialogBidding.setData(bean.getPersons());
                    }
                } else {
                    if (dialogBidding != null) {
                        dialogBidding.setData(new ArrayList<>());
                    }
                }
            } else if (StringUtils.equals("bidding_manager", tag)) {
                // Builds the bidding-manager picker. It is needed only for tender documents, where
                // the submit step requires biddingBean.
                PersonBean bean = (PersonBean) o;
                dialogBidding = new MySelectDialog<>(AddSealsActivity.this);
                dialogBidding.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                        biddingBean = (PersonBean.PersonsBean) adapter.getData().get(position);
                        textTender.setText(biddingBean.getName());
                    }
                });
                dialogBidding.setData(bean.getPersons());
                dialogBidding.show();
                dialogBidding.setSearchShow(true);
                dialogBidding.setOnSearchListener(new MySelectDialog.OnSearchListener() {
                    @Override
                    public void onTextChanged(String s) {
                        Map<String, Object> map = new HashMap<>();
                        Map<String, Object> parma = new HashMap<>();
                        parma.put("roleid", "bidding_manager");
                        parma.put("empname", s);
                        map.put("crmMethod", "com.primeton.eos.oa.sealmobile.getPersons.biz.ext");
                        map.put("crmParam", new Gson().toJson(parma));
                        mPresenter.crmPerson(map, "bidding_managers");
                    }
                });
            } else if (StringUtils.equals("OA_SEAL", tag)) {
                // Seal-content dictionary reply for the OA_SEAL request.
                DictNameBean dictNameBean = (DictNameBean) o;

                // The dialog is built only on the first reply. A later reply while the dialog
                // exists but is empty changes nothing, because the click handler only re-requests
                // in that case.
                if (dialogContent == null) {
                    dialogContent = new MySelectDialog<>(AddSealsActivity.this);
                    dialogContent.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                            // Indexes the dictionary captured from the first reply, so the
                            // position must refer to that same list.
                            dictNameBeanContent = dictNameBean.getDatas().get(position);
                            textSealContent.setText(dictNameBeanContent.getDictname());
                        }
                    });
                    dialogContent.setData(dictNameBean.getDatas());

                    dialogContent.show();
                }
            } else if (StringUtils.equals("OA_SEAL_FILETYPE", tag)) {
                DictNameBean dictNameBean = (DictNameBean) o;

                // The dialog is built once. The list it shows depends on the department at that
                // moment and does not follow later department changes.
                if (dialogType == null) {
                    dialogType = new MySelectDialog<>(AddSealsActivity.this);
                    dialogType.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                            // After a pick, check() shows or hides the tender section to match the
                            // new type.
                            dictNameBeanType = dictNameBean.getDatas().get(position);
                            textType.setText(dictNameBeanType.getDictname());
                            check();
                        }
                    });
                    // yyzxsBean must already be set; a null department throws here and the catch
                    // drops the reply. Department "2" gets every file type, while any other
                    // department gets only the first entry, so the dictionary must not be empty.
                    if (StringUtils.equals(yyzxsBean.getDictid(), "2")) {
                        dialogType.setData(dictNameBean.getDatas());
                    } else {
                        List<DictNameBean.DatasBean> list = new ArrayList<>();
                        list.add(dictNameBean.getDatas().get(0));
                        dialogType.setData(list);
                    }
                    dialogType.show();
                }
            } else if (StringUtils.equals("getFgs.biz.ext", tag)) {
                // Each reply builds a new branch-office dialog whose pick sets fgssBean and shows
                // the organisation name.
                AreaToBean areaToBean = (AreaToBean) o;
                dialogAreaTo = new MySelectDialog<>(AddSealsActivity.this);
                dialogAreaTo.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                        fgssBean = areaToBean.getFgss().get(position);
                        textAreaTo.setText(fgssBean.getOrgname());
                    }
                });
                dialogAreaTo.setData(areaToBean.getFgss());
                dialogAreaTo.show();
            } else if (StringUtils.equals("getDq.biz.ext", tag)) {
                // Picks the first department and shows the flag section only when its dictid is
                // "2". An empty list leaves yyzxsBean null, which blocks submission in create
                // mode.
                AreaBean bean = (AreaBean) o;
                if (!ObjectUtils.isEmpty(bean) && bean.getDatas().size() > 0) {
                    yyzxsBean = bean.getDatas().get(0);
                    textArea.setText(bean.getDatas().get(0).getDictname());
                    if (StringUtils.equals(yyzxsBean.getDictid(), "2")) {
                        linCheck.setVisibility(View.VISIBLE);
                    } else {
                        linCheck.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            // Failures are only logged, so a malformed reply silently leaves the previous state in
            // place.
            e.printStackTrace();
        }
    }

    @Override
    public void showError(String s) {

    }

    /**
     * 流程选择
     */
    private void initType() {
        // Every call appends another discard entry, so a second call would list that option twice.
        if (listType == null)
            listType = new ArrayList<>();
        listType.add(new SubsystemBean("0", "废弃"));
        popType = new PopUtil<>(AddSealsActivity.this, listType);
        // The popup width is one third of the screen plus 40 px; for example, a 1080 px wide
        // screen gives 360 + 40 = 400.
        popType.setWidth(ScreenUtils.getScreenWidth() / 3 + 40);
        popType.setOnItemClickListener(new PopUtil.OnItemClickListener() {
            @Override
            public void OnItemClick(int position) {
                if (listType != null && listType.size() > 0) {
                    if (StringUtils.equals(listType.get(position).getSubsystemName(), "废弃")) {
                        PubDialog dialog = new PubDialog(atys, false);
                        // Discard needs confirmation and sends pkid, the work item id and a fixed
                        // comment through the cancel method. Its "crm" reply closes the form.
                        dialog.setTitle("废弃").setMessage("您是否确定废弃用印数据").setConfirm("确定").setConfirmCallback(() -> {
                            Map<String, Object> map = new HashMap<>();
                            Map<String, Object> parma = new HashMap<>();
                            parma.put("pkid", pkid);
                            parma.put("workitemid", bean.getWorkItemID());
                            parma.put("comments", "废弃");
                            map.put("crmMethod", "com.primeton.eos.oa.sealmobile.cancel.biz.ext");
                            map.put("crmParam", new Gson().toJson(parma));
                            mPresenter.crm(map, "crm");
                            // The dialog is dismissed right after the request is queued, without
                            // waiting for the reply.
                            dialog.dismiss();
                        }).setCancelCallback(() -> {

                        });
                        dialog.show();
                    }
                }

            }
        });
    }

    public void onProjectSelect() {
        // Ignores rapid repeat taps. On an empty list it only rebuilds the entries, so the popup
        // appears on the next tap.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            if (listType == null || listType.size() <= 0) {
                initType();
            } else {
                popType.show(linRight);
            }
        }
    }

    /**
     * Shows the tender section only for type dictid "1". It expects dictNameBeanType to be set,
     * which its one caller, the type pick handler, always does first.
     */
    private void check() {
        if (yyzxsBean != null) {
            if (StringUtils.equals(dictNameBeanType.getDictid(), "1")) {
                linTenders.setVisibility(View.VISIBLE);
            } else {
                linTenders.setVisibility(View.GONE);
            }
        } else {
            // When no department is set, the user only gets a toast and the tender section keeps
            // its old visibility.
            ToastUtils.show("用印部门不能为空");
        }
    }

    private void initViews() {
        tvRight = (TextView) findViewById(R.id.tv_right);
        linRight = (LinearLayout) findViewById(R.id.lin_right);
        // The toolbar's right area opens the process menu; in edit mode isStart makes it visible.
        linRight.setOnClickListener(v -> {
            onProjectSelect();
        });
        autoToolbar = (AutoToolbar) findViewById(R.id.auto_toolbar);
        textArea = (TextView) findViewById(R.id.text_area);
        linArea = (FrameLayout) findViewById(R.id.lin_area);
        textAreaTo = (TextView) findViewById(R.id.text_area_to);
        linAreaTo = (FrameLayout) findViewById(R.id.lin_area_to);
        textType = (TextView) findViewById(R.id.text_type);
        linType = (FrameLayout) findViewById(R.id.lin_type);
        textMy = (TextView) findViewById(R.id.text_my);
        textPhone = (TextView) findViewById(R.id.text_phone);
        etTheme = (EditText) findViewById(R.id.et_theme);
        etNumber = (EditText) findViewById(R.id.et_number);
        etAccount = (EditText) findViewById(R.id.et_account);
        textSealContent = (TextView) findViewById(R.id.text_seal_content);
        linSealContent = (FrameLayout) findViewById(R.id.lin_seal_content);
        textTender = (TextView) findViewById(R.id.text_tender);
        linTender = (FrameLayout) findViewById(R.id.lin_tender);
        textManageTo = (TextView) findViewById(R.id.text_manage_to);
        linManageTo = (FrameLayout) findViewById(R.id.lin_manage_to);
        textManage = (TextView) findViewById(R.id.text_manage);
        linManage = (FrameLayout) findViewById(R.id.lin_manage);
        edtContent = (EditText) findViewById(R.id.edt_content);
        edtRemarks = (EditText) findViewById(R.id.edt_remarks);
        imgAddPhoto = (ImageView) findViewById(R.id.img_add_photo);
        rvPhoto = (RecyclerView) findViewById(R.id.rv_photo);
        btnAdd = (Button) findViewById(R.id.btn_add);
        linCheck = (LinearLayout) findViewById(R.id.lin_check);
        linTenders = (LinearLayout) findViewById(R.id.lin_tenders);
        textDomc = (TextView) findViewById(R.id.text_domc);
        linDomc = (FrameLayout) findViewById(R.id.lin_domc);
        groupRadio0 = (RadioButton) findViewById(R.id.group_radio0);
        groupRadio1 = (RadioButton) findViewById(R.id.group_radio1);
        group = (RadioGroup) findViewById(R.id.group);
        group1Radio0 = (RadioButton) findViewById(R.id.group1_radio0);
        group1Radio1 = (RadioButton) findViewById(R.id.group1_radio1);
        group1 = (RadioGroup) findViewById(R.id.group1);
        group2Radio0 = (RadioButton) findViewById(R.id.group2_radio0);
        group2Radio1 = (RadioButton) findViewById(R.id.group2_radio1);
        group2 = (RadioGroup) findViewById(R.id.group2);
        linMoreArea = (LinearLayout) findViewById(R.id.lin_more_area);
        btnDelect = (Button) findViewById(R.id.btn_delect);
        // Every row and button shares onViewClicked, which branches on the view id.
        linArea.setOnClickListener(this::onViewClicked);
        linType.setOnClickListener(this::onViewClicked);
        linAreaTo.setOnClickListener(this::onViewClicked);
        linSealContent.setOnClickListener(this::onViewClicked);
        linTender.setOnClickListener(this::onViewClicked);
        linManageTo.setOnClickListener(this::onViewClicked);
        linManage.setOnClickListener(this::onViewClicked);
        btnAdd.setOnClickListener(this::onViewClicked);
        imgAddPhoto.setOnClickListener(this::onViewClicked);
        btnDelect.setOnClickListener(this::onViewClicked);
        linDomc.setOnClickListener(this::onViewClicked);
    }

    public void onViewClicked(View view) {
        // One debounce check covers every clickable row, so a quick second tap on any of them is
        // dropped.
        if (!NoDoubleClickUtils.isDoubleClick()) {
            // Each branch fills these two maps. Lookups send crmParam as flat JSON, while submit
            // nests the fields under "seal".
            Map<String, Object> map = new HashMap<>();
            Map<String, Object> parma = new HashMap<>();
            int id = view.getId();
            if (id == R.id.lin_domc) {
                parma.put("roleid", "board_director");
                map.put("crmMethod", "com.primeton.eos.oa.sealmobile.getPersons.biz.ext");
                map.put("crmParam", new Gson().toJson(parma));
                mPresenter.crmPersons(map, "board_director");
            } else if (id == R.id.btn_delect) {
                parma.put("pkid", pkid);
                parma.put("workitemid", bean.getWorkItemID());
                parma.put("comments", "废弃");
                map.put("crmMethod", "com.primeton.eos.oa.sealmobile.cancel.biz.ext");
                map.put("crmParam", new Gson().toJson(parma));
                mPresenter.crm(map, "crm");
            } else if (id == R.id.img_add_photo) {
                // Bottom chooser: item 0 opens the camera and item 1 opens the album picker.
                // Results come back through getSystemCameraPhotoSuccess or getPhotoSuccess.
                CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(atys);
                dialog.setOnItemClickLister((position) -> {
                    switch (position) {
                        case 0:
                            takeSystemPhoto();
                            break;
                        case 1:
                            selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, 9, 1, false, true, true));
                            break;
                        default:
                            break;
                    }
                });
                dialog.show();
            } else if (id == R.id.lin_type) {
                // Reuses the type dialog when it already holds entries; otherwise it requests the
                // OA_SEAL_FILETYPE dictionary, whose reply builds the dialog.
                if (dialogType != null && dialogType.getData().size() != 0) {
                    dialogType.show();
                } else {
                    parma.put("dictname", "OA_SEAL_FILETYPE");
                    map.put("crmMethod", "com.primeton.eos.oa.sealmobile.getDictName.biz.ext");
                    map.put("crmParam", new Gson().toJson(parma));
                    mPresenter.crmDictName(map, "OA_SEAL_FILETYPE");
                }
            } else if (id == R.id.lin_area_to) {
                // no action for the branch office field
            } else if (id == R.id.lin_seal_content) {
                // Same reuse-or-fetch rule for the seal content dictionary.
                if (dialogContent != null && dialogContent.getData().size() != 0) {
                    dialogContent.show();
                } else {
                    parma.put("dictname", "OA_SEAL");
                    map.put("crmMethod", "com.primeton.eos.oa.sealmobile.getDictName.biz.ext");
                    map.put("crmParam", new Gson().toJson(parma));
                    mPresenter.crmDictName(map, "OA_SEAL");
                }
            } else if (id == R.id.lin_tender) {
                // Each person row sends a role lookup without empname, so the first reply lists
                // the whole role and builds a new dialog.
                parma.put("roleid", "bidding_manager");
                map.put("crmMethod", "com.primeton.eos.oa.sealmobile.getPersons.biz.ext");
                map.put("crmParam", new Gson().toJson(parma));
                mPresenter.crmPersons(map, "bidding_manager");
            } else if (id == R.id.lin_manage_to) {
                parma.put("roleid", "perationcentermanager");
                map.put("crmMethod", "com.primeton.eos.oa.sealmobile.getPersons.biz.ext");
                map.put("crmParam", new Gson().toJson(parma));
                mPresenter.crmPersons(map, "pperationcentermanager");
            } else if (id == R.id.lin_manage) {//大区经理
                parma.put("roleid", "dq_manager");
                map.put("crmMethod", "com.primeton.eos.oa.sealmobile.getPersons.biz.ext");
                map.put("crmParam", new Gson().toJson(parma));
                mPresenter.crmPersons(map, "dq_manager");
            } else if (id == R.id.btn_add) {

                // Validation stops at the first missing item and shows its toast. The order is
                // type, department (create only), title, count, organisation, content, bidding
                // manager (tender only), branch manager, regional manager, then reason.
                if (ObjectUtils.isEmpty(dictNameBeanType)) {
                    ToastUtils.show("请选择施印文件类型");
                    return;
                }

                // In edit mode the department came from the saved record and its row stays
                // enabled, so only create mode needs this check.
                if (page != 0) {
                    if (ObjectUtils.isEmpty(yyzxsBean)) {
                        ToastUtils.show("请选用印部门");
                        return;
                    }
                }

                if (StringUtils.isEmpty(etTheme.getText().toString().trim())) {
                    ToastUtils.show("请输入施印文件标题");
                    return;
                }

                if (StringUtils.isEmpty(etNumber.getText().toString().trim())) {
                    ToastUtils.show("请输入印章使用次数");
                    return;
                }

                if (StringUtils.isEmpty(etAccount.getText().toString().trim())) {
                    ToastUtils.show("请输入机构");
                    return;
                }

                if (ObjectUtils.isEmpty(dictNameBeanContent)) {
                    ToastUtils.show("请选择印章内容");
                    return;
                }
                // Only tender documents (type "1") require a bidding manager, and the payload
                // includes one only for them.
                if (StringUtils.equals(dictNameBeanType.getDictid(), "1")) {
                    if (ObjectUtils.isEmpty(biddingBean)) {
                        ToastUtils.show("请选择投标管理员");
                        return;
                    }
                }

                if (ObjectUtils.isEmpty(pperationBean)) {
                    ToastUtils.show("请选择分公司经理");
                    return;
                }
                if (ObjectUtils.isEmpty(managerBean)) {
                    ToastUtils.show("请选择大区经理");
                    return;
                }

                if (StringUtils.isEmpty(edtContent.getText().toString().trim())) {
                    ToastUtils.show("请输入理由");
                    return;
                }
                // The applicant id, name and phone come from the same SharedPreferences keys used
                // to prefill the form.
                parma.put("filetype", dictNameBeanType.getDictid());

                parma.put("tbrid", SPUtils.getInstance().getString("equipUserId"));
                parma.put("tbrname", StringUtils.isEmpty(SPUtils.getInstance().getString("equipName")) ? "" : SPUtils.getInstance().getString("equipName"));
                parma.put("tbrphone", !StringUtils.isEmpty(SPUtils.getInstance().getString("equipPhone")) ? SPUtils.getInstance().getString("equipPhone") : "");
                parma.put("filetitle", etTheme.getText().toString());
                parma.put("usetimes", etNumber.getText().toString());
                parma.put("acceptorg", etAccount.getText().toString());
                parma.put("sealcontent", dictNameBeanContent.getDictid());
                if (StringUtils.equals(dictNameBeanType.getDictid(), "1")) {
                    parma.put("bidpersonid", biddingBean.getId());
                    parma.put("bidpersonname", biddingBean.getName());
                }

                parma.put("fgspersonid", pperationBean.getId());
                parma.put("fgspersonname", pperationBean.getName());

                parma.put("dqpersonid", managerBean.getId());
                parma.put("dqpersonname", managerBean.getName());

                // Flags are sent only for department "2". A checked radio0 means "Y", and anything
                // else, including no selection, means "N".
                if (StringUtils.equals(yyzxsBean.getDictid(), "2")) {
                    parma.put("useflag", group.getCheckedRadioButtonId() == R.id.group_radio0 ? "Y" : "N");
                    parma.put("signflag", group1.getCheckedRadioButtonId() == R.id.group1_radio0 ? "Y" : "N");
                    parma.put("childflag", group2.getCheckedRadioButtonId() == R.id.group2_radio0 ? "Y" : "N");
                }
                parma.put("reasons", edtContent.getText().toString());
                parma.put("remark", edtRemarks.getText().toString());
                // Edit mode always sends pkid but adds ext0 only when edtTag is 0. Create mode
                // always sends ext0.
                if (page == 0) {
                    parma.put("pkid", pkid);
                    if (edtTag == 0) {
                        parma.put("ext0", yyzxsBean.getDictid());
                    }
                } else {
                    parma.put("ext0", yyzxsBean.getDictid());
                }
                // The final request body puts the form fields under "seal", next to fileIds and
                // the stored sessionid.
                Map<String, Object> dm = new HashMap<>();
                dm.put("seal", parma);
                // Ids are sent in grid order. No adapter, or an empty one, sends an empty list
                // rather than omitting the key.
                if (sealPhotoAdapter != null && sealPhotoAdapter.getData().size() > 0) {
                    List<UploadBean> list = sealPhotoAdapter.getData();
                    List<String> ids = new ArrayList<>();
                    for (UploadBean bean : list) {
                        ids.add(bean.getIds());
                    }
                    dm.put("fileIds", ids);
                } else {
                    dm.put("fileIds", new ArrayList<>());
                }
                dm.put("sessionid", SPUtils.getInstance().getString("sessionId"));
                // Edit mode calls the modify method with the work item id, and create mode calls
                // the create method. Both use the "crm" tag, so success closes the form.
                if (page == 0) {
                    dm.put("workitemid", bean.getWorkItemID());
                    map.put("crmMethod", "com.primeton.eos.oa.sealmobile.modify.biz.ext");
                    map.put("crmParam", new Gson().toJson(dm));
                    mPresenter.crm(map, "crm");
                } else {
                    map.put("crmMethod", "com.primeton.eos.oa.sealmobile.create.biz.ext");
                    map.put("crmParam", new Gson().toJson(dm));
                    mPresenter.crm(map, "crm");
                }
            }
        }
    }


    @Override
    public void getPhotoSuccess(List<String> pathList) {
        // An empty album result is ignored here, so only handlePhoto's own empty check can show
        // the toast.
        if (CollectionUtils.isEmpty(pathList)) return;
        handlePhoto(pathList);
    }

    @Override
    public void getSystemCameraPhotoSuccess(String path) {
        // Wraps the single camera path in a list so both sources share one upload path.
        List<String> list = new ArrayList<>();
        list.add(path);
        handlePhoto(list);
    }

    /**
     * 请求上传图片
     */
    private void handlePhoto(List<String> ipathList) {
        // Shows a toast and uploads nothing for an empty list.
        if (CollectionUtils.isEmpty(ipathList)) {
            ToastUtils.show("图片地址为空!");
        } else {
            // Shows the upload progress dialog before compression starts. Only the error callback
            // here dismisses it.
            getDialog(getString(R.string.base_dialog_upload)).show();
            LuBanUtils.getInstance().compress(AddSealsActivity.this,
                    ipathList,
                    new LuBanUtils.LuBanCallbackListener() {
                        @Override
                        public void onSuccess(File file) {
                            // The single-file callback hands the file to LuBanCompressHelper with
                            // this listener. Only the list callback uploads.
                            LuBanCompressHelper.compressFile(this, file);
                        }

                        @Override
                        public void onSuccess(List<File> files) {
                            // Compressed files become multipart parts in one request, and its
                            // uploadPhoto reply adds the images to the grid.
                            List<MultipartBody.Part> parts = FileUtil.file2Parts(files);
                            mPresenter.crmUploadFileIntf(parts, "uploadPhoto");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Dismisses the progress dialog and reports the compression failure,
                            // and nothing is uploaded.
                            getDialog().dismiss();
                            ToastUtils.show(getString(R.string.zip_exception));
                        }
                    });
        }
    }
}
