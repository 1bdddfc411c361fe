/*
 * Shows a centred dialog that lists items of one of several bean types, sorted by the pinyin of
 * each item's display name, with a letter index beside the list and a text search above it. A
 * caller passes items to setData, which gives each bean a sort letter, sorts the list and fills
 * the content and letter adapters. Typing in the search box swaps in a second list, which filter
 * fills with matching objects from the content adapter's data. In single-choice mode a tap hands
 * the list and position to the listener. In multiple-choice mode taps toggle the select flag on
 * DriversBean or EmpListForQualityBean items, and confirm hands over the whole content list with
 * position -1. Views and adapters are created in onCreate, so the view setters and setData only
 * take effect once the dialog has been created, for example after show().
 */
package com.obravik.common_library.widgets.dialog.select;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.contacts.adapter.SortContactsAdapter;
import com.obravik.common_library.widgets.contacts.adapter.SortLetterAdapter;
import com.obravik.common_library.widgets.contacts.utils.CharacterParser;
import com.obravik.common_library.widgets.contacts.utils.PinyinComparator;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.network_library.model.DriversBean;
import com.obravik.network_library.model.contacts.DictListBean;
import com.obravik.network_library.model.contacts.OrgListBean;
import com.obravik.network_library.model.maintain.GetMaintainLogApprovalBean;
import com.obravik.network_library.model.people.PeopleJobBean;
import com.obravik.network_library.model.work.EmpListForQualityBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import decor.DecorViewHelper;

import androidx.core.content.ContextCompat;

public class PinYinSelectDialog<T> extends Dialog {

    private TextView titleTextView;
    private LinearLayout searchLinearLayout;
    private LinearLayout cleanLinearLayout;
    private EditText searchEditText;
    private RecyclerView contentRecyclerView;
    private RecyclerView searchRecyclerView;
    private RecyclerView sideRecyclerView;
    private LinearLayout bottomLinearLayout;
    private TextView cancelTextView;
    private TextView confirmTextView;

    /**
     * Holds the full sorted list that setData supplies; the search filter reads it and the side
     * index looks positions up in it.
     */
    private SortContactsAdapter contentAdapter;
    /**
     * Holds only the current filter results, so its positions index the filtered list and not the
     * full list.
     */
    private MyBaseQuickAdapter searchAdapter;

    /**
     * Inflated once and handed to the search adapter each time a filter runs, so an empty result
     * shows this view.
     */
    private View emptyView;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private SortLetterAdapter sortLetterAdapter;
    private Context context;

    /**
     * Called with the list and position for single-choice taps, and with the whole content list
     * and -1 when confirm is pressed in multiple-choice mode.
     */
    private OnItemClickListener<T> onItemClickListener;
    public interface OnItemClickListener<T>{
        void onItemClickListener(List<T> list, int position);
    }

    // 默认是单选
    private boolean multipleChoice = false;


    public PinYinSelectDialog(Context context) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
    }

    /**
     * Order matters: initView must find the recycler views before initAdapter attaches adapters to
     * them, and initEvent registers listeners on those adapters, so it runs last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_multiple_pin_yin_select);
        // 初始化窗口
        initWindow();

        DecorViewHelper.getInstance().apply(getWindow().getDecorView());

        //初始化视图控件
        initView();
        //初始化适配器
        initAdapter();
        //初始化事件
        initEvent();

        // A tap outside the window dismisses the dialog without notifying the listener.
        setCanceledOnTouchOutside(true);

    }


    private void initView(){
        titleTextView = findViewById(R.id.titleTextView);
        searchLinearLayout = findViewById(R.id.searchLinearLayout);
        searchEditText = findViewById(R.id.searchEditText);
        cleanLinearLayout = findViewById(R.id.cleanLinearLayout);
        contentRecyclerView = findViewById(R.id.contentRecyclerView);
        searchRecyclerView = findViewById(R.id.searchRecyclerView);
        sideRecyclerView = findViewById(R.id.sideRecyclerView);
        bottomLinearLayout = findViewById(R.id.bottomLinearLayout);
        cancelTextView = findViewById(R.id.cancelTextView);
        confirmTextView = findViewById(R.id.confirmTextView);


        // Inflated with no parent; only its tv_content and tv_refresh children are hidden, and the
        // rest of the empty layout stays visible.
        emptyView = LayoutInflater.from(context).inflate(R.layout.common_view_empty_for_aty,null);
        emptyView.findViewById(R.id.tv_content).setVisibility(View.GONE);//设置空布局不可见
        emptyView.findViewById(R.id.tv_refresh).setVisibility(View.GONE);//设置空布局不可见
    }

    /**
     * Makes the window full width with height following its content; if the dialog has no window,
     * the defaults from the style are kept.
     */
    private void initWindow(){
        Window dialogWindow = getWindow();
        if (dialogWindow == null) {
            return;
        }
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void initAdapter(){
        contentAdapter = new SortContactsAdapter<>();
        contentRecyclerView.setAdapter(contentAdapter);

        // Rows are bound by instanceof checks, so an item of any other type keeps whatever text
        // the recycled row last showed.
        searchAdapter =new MyBaseQuickAdapter<T, MyBaseViewHolder>(R.layout.adapter_multiple_select, new ArrayList<>()) {
            @Override
            public void convert(MyBaseViewHolder helper, T item) {
                TextView tv_text =(TextView) helper.getView(R.id.tv_text);
                TextView exTextView =(TextView) helper.getView(R.id.exTextView);

                // Holders are recycled, so background, text colour and typeface are reset on every
                // bind before the selection styling is applied.
                tv_text.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // On the first bind the view's original text colours are stored in its tag, so
                // later binds can restore them after a selected row was recoloured.
                if (tv_text.getTag(R.id.tv_text) == null) {
                    tv_text.setTag(R.id.tv_text, tv_text.getTextColors());
                }
                tv_text.setTextColor((ColorStateList) tv_text.getTag(R.id.tv_text));
                // Selection styling applies only in multiple-choice mode: a selected DriversBean
                // gets a coloured background, while a selected EmpListForQualityBean gets coloured
                // bold text.
                if (multipleChoice){
                    if (item instanceof DriversBean){
                        if (((DriversBean) item).isSelect()){
                            tv_text.setBackgroundColor(ContextCompat.getColor(PinYinSelectDialog.this.context,R.color.base_color_75D126));
                        }
                    }else if (item instanceof EmpListForQualityBean){
                        if (((EmpListForQualityBean) item).isSelect()){
                            tv_text.setTextColor(ContextCompat.getColor(mContext,R.color.base_color_75D126));
                            tv_text.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }
                    }
                }

                if (item instanceof EmpListForQualityBean){
                    EmpListForQualityBean bean = (EmpListForQualityBean)item;
                    tv_text.setText(StrUtil.getDefaultValue(bean.getRealName()));
                    // The extra line is hidden only when both login name and org name are empty;
                    // otherwise StrUtil.orgAndPhone builds its text from both values.
                    if (TextUtils.isEmpty(bean.getLoginname()) && TextUtils.isEmpty(bean.getOrgName())){
                        exTextView.setVisibility(View.GONE);
                    } else {
                        exTextView.setVisibility(View.VISIBLE);
                        exTextView.setText(StrUtil.orgAndPhone(bean.getOrgName(),bean.getLoginname()));
                    }
                }else if (item instanceof PeopleJobBean){
                    tv_text.setText(StrUtil.getDefaultValue(((PeopleJobBean) item).getEmpWorkName()));
                }else if (item instanceof DriversBean){
                    tv_text.setText(StrUtil.getDefaultValue(((DriversBean) item).getEmpName()));
                }else if (item instanceof DictListBean){
                    tv_text.setText(StrUtil.getDefaultValue(((DictListBean) item).getDataName()));
                }else if (item instanceof OrgListBean){
                    tv_text.setText(StrUtil.getDefaultValue(((OrgListBean) item).getName()));
                }else if (item instanceof GetMaintainLogApprovalBean){
                    tv_text.setText(StrUtil.getDefaultValue(((GetMaintainLogApprovalBean) item).getRealName()));
                }
            }
        };

        searchRecyclerView.setAdapter(searchAdapter);

        sortLetterAdapter = new SortLetterAdapter();
        sideRecyclerView.setAdapter(sortLetterAdapter);
    }

    private void initEvent(){
        // Clearing the text fires afterTextChanged, which hides this button and switches back to
        // the full list.
        cleanLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                searchEditText.setText("");
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // The clean button follows the text even while the dialog is hidden, so
                // setSearchTextStr called before show still sets it.
                if (!s.toString().equals("")) {
                    cleanLinearLayout.setVisibility(View.VISIBLE);
                }else {
                    cleanLinearLayout.setVisibility(View.GONE);
                }

                // Until the dialog is showing, typed or set text does not switch lists or run the
                // filter.
                if (!isShowing()){
                    return;
                }
                String searchMsg = s.toString();
                // Non-empty text shows the search list and hides the others with INVISIBLE, which
                // keeps their layout space. For example, typing a surname shows only the items
                // whose display name contains it.
                if (!StringUtils.isEmpty(searchMsg)) {
                    searchRecyclerView.setVisibility(View.VISIBLE);
                    contentRecyclerView.setVisibility(View.INVISIBLE);
                    sideRecyclerView.setVisibility(View.INVISIBLE);
                    filter(searchMsg);
                }else {
                    // With empty text and no content data, visibility is left unchanged, so the
                    // search list can stay on screen.
                    if (contentAdapter==null || CollectionUtils.isEmpty(contentAdapter.getData())){
                        return;
                    }
                    searchRecyclerView.setVisibility(View.INVISIBLE);
                    contentRecyclerView.setVisibility(View.VISIBLE);
                    sideRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });

        // Content rows report clicks through child views. In multiple-choice mode a click toggles
        // the item and redraws that row. In single-choice mode the tap is forwarded, and the
        // dialog stays open unless the listener closes it.
        contentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (multipleChoice){
                setObject(contentAdapter.getData(),position);
                contentAdapter.notifyItemChanged(position);
            }else {
                myOnItemClick(contentAdapter.getData(), position);
            }
        });

        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (multipleChoice) {
                setObject(searchAdapter.getData(), position);
                searchAdapter.notifyItemChanged(position);
                // Search results are objects taken from the content adapter's data, so after a
                // toggle here the full list is redrawn to show the same selection.
                contentAdapter.notifyDataSetChanged();
            }else {
                myOnItemClick(searchAdapter.getData(),position);
            }
        });

        // The first character of the tapped letter is looked up as a section of the content list;
        // -1 means no item has that letter, and nothing scrolls. An offset of 0 puts the section's
        // first row at the top.
        sortLetterAdapter.setOnItemClickListener((adapter, view, position) -> {
            String name = sortLetterAdapter.getItem(position);

            int p = contentAdapter.getPositionForSection(name.charAt(0));
            if (p != -1) {
                RecyclerView.LayoutManager layoutManager = contentRecyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(p, 0);
                }
            }
        });

        cancelTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });

        // In multiple-choice mode the listener gets every item, selected or not, and must read
        // each item's select flag; nothing is sent when the list is empty. The dialog is dismissed
        // in both modes.
        confirmTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (multipleChoice){
                    if (onItemClickListener!=null){
                        List<T> list = contentAdapter.getData();
                        if (CollectionUtils.isNotEmpty(list)){
                            onItemClickListener.onItemClickListener(list,-1);
                        }
                    }
                }
                dismiss();
            }
        });


    }

    //筛选
    private void filter(String msg) {
        // Matches by a plain, case-sensitive substring test on the display name, not by pinyin;
        // tempList is passed on even when nothing matched, which clears the search list.
        List<T> tempList = new ArrayList<>();
        if (searchAdapter == null || contentAdapter == null){
            return;
        }
        List<T> list = contentAdapter.getData();
        if (CollectionUtils.isNotEmpty(list)){
            for (int i = 0 ; i < list.size() ; i ++){
                String name = "";
                Object object = list.get(i);
                if (object instanceof EmpListForQualityBean){
                    name = ((EmpListForQualityBean)object).getRealName();
                }else if (object instanceof PeopleJobBean){
                    name = ((PeopleJobBean)object).getEmpWorkName();
                }else if (object instanceof DriversBean){
                    name = ((DriversBean)object).getEmpName();
                }else if (object instanceof DictListBean){
                    name = ((DictListBean)object).getDataName();
                }else if (object instanceof OrgListBean){
                    name = ((OrgListBean)object).getName();
                }else if (object instanceof OrgListBean){
                    name = ((OrgListBean)object).getName();
                }else if (object instanceof GetMaintainLogApprovalBean){
                    name = ((GetMaintainLogApprovalBean)object).getRealName();
                }
             if (name.contains(msg)){
                 tempList.add(list.get(i));
             }
            }
        }
        searchAdapter.replaceData(tempList);
        // Set after replaceData so an empty result shows the shared empty view.
        searchAdapter.setEmptyView(emptyView);
    }

    /**
     * The content list is redrawn first, and then the listener gets the list of the adapter that
     * was tapped. A tap at position 2 of the search list therefore gives the filtered list and 2,
     * not an index into the full list.
     */
    private void myOnItemClick(List<T> list,int position){
        contentAdapter.notifyDataSetChanged();
        if (onItemClickListener!=null){
            onItemClickListener.onItemClickListener(list,position);
        }
    }

    /**
     * Only DriversBean and EmpListForQualityBean have a select flag to toggle; a tap on any other
     * type changes nothing.
     */
    private void setObject(List<T> list,int position){
        Object object = list.get(position);
        if (object instanceof DriversBean){
            ((DriversBean) object).setSelect(!((DriversBean) object).isSelect());
        }else if (object instanceof EmpListForQualityBean){
            ((EmpListForQualityBean) object).setSelect(!((EmpListForQualityBean) object).isSelect());
        }
    }

    /**
     * For callers that change bean fields, such as select flags, outside the dialog: both lists
     * are redrawn without replacing their data.
     */
    public void  notifyAdapter(){
        if (contentAdapter!=null){
            contentAdapter.notifyDataSetChanged();
        }
        if (searchAdapter!=null){
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps each sort letter once, in the order first seen; setData sorts the list afterwards.
     */
    private void addList(List<String> tempList,String msg){
        if (!tempList.contains(msg)){
            tempList.add(msg);
        }
    }

    /**
     * Each item's display name is turned into pinyin by characterParser, and its first character
     * is uppercased and stored as the sort letter. If getSelling returns "zhang", the letter is
     * "Z"; a first character outside A–Z is stored as "#". The caller's list is sorted in place
     * and its beans are changed.
     */
    public void setData(List<T> list){
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        List<String>  letterList = new ArrayList<>();

        for (T object : list){
            if (object instanceof EmpListForQualityBean){
                EmpListForQualityBean bean = (EmpListForQualityBean)object;
                String pinyin = characterParser.getSelling(bean.getRealName());
                String sortString = pinyin.substring(0, 1).toUpperCase();

                if (sortString.matches("[A-Z]")) {
                    bean.setSortLetters(sortString.toUpperCase());
                } else {
                    bean.setSortLetters("#");
                }
                addList(letterList,bean.getSortLetters());
            }else if (object instanceof PeopleJobBean){
                PeopleJobBean bean = (PeopleJobBean)object;
                String pinyin = characterParser.getSelling(bean.getEmpWorkName());
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    bean.setSortLetters(sortString.toUpperCase());
                } else {
                    bean.setSortLetters("#");
                }
                addList(letterList,bean.getSortLetters());
            }else if (object instanceof DriversBean){
                DriversBean bean = (DriversBean)object;
                String pinyin = characterParser.getSelling(bean.getEmpName());
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    bean.setSortLetters(sortString.toUpperCase());
                } else {
                    bean.setSortLetters("#");
                }
                addList(letterList,bean.getSortLetters());
            }else if (object instanceof DictListBean){
                DictListBean bean = (DictListBean)object;
                String pinyin = characterParser.getSelling(bean.getDataName());
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    bean.setSortLetters(sortString.toUpperCase());
                } else {
                    bean.setSortLetters("#");
                }
                addList(letterList,bean.getSortLetters());
            }else if (object instanceof OrgListBean){
                OrgListBean bean = (OrgListBean)object;
                String pinyin = characterParser.getSelling(bean.getName());
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    bean.setSortLetters(sortString.toUpperCase());
                } else {
                    bean.setSortLetters("#");
                }
                addList(letterList,bean.getSortLetters());
            }else if (object instanceof GetMaintainLogApprovalBean){
                GetMaintainLogApprovalBean bean = (GetMaintainLogApprovalBean)object;
                String pinyin = characterParser.getSelling(bean.getRealName());
                String sortString = pinyin.substring(0, 1).toUpperCase();
                if (sortString.matches("[A-Z]")) {
                    bean.setSortLetters(sortString.toUpperCase());
                } else {
                    bean.setSortLetters("#");
                }
                addList(letterList,bean.getSortLetters());
            }
        }
        // An empty list leaves the adapter's old data in place. Before onCreate the adapters are
        // null, so the list is sorted but not shown.
        if (CollectionUtils.isNotEmpty(list)){
            Collections.sort(list, pinyinComparator);
            if (contentAdapter!=null){
                contentAdapter.replaceData(list);
            }
        }
        if (CollectionUtils.isNotEmpty(letterList)){
            // Letters are sorted with the same comparator as the items, which keeps the side index
            // in the same order as the sections.
            Collections.sort(letterList, pinyinComparator);
            if (sortLetterAdapter!=null){
                sortLetterAdapter.replaceData(letterList);
            }
        }
    }

    /**
     * Like the other view setters below, this uses a view found in onCreate, so it must be called
     * after the dialog is created.
     */
    public void setTitleTextStr(String text){
        titleTextView.setText(StrUtil.getDefaultValue(text));
    }

    public void setShowCancel(boolean isShow){
        cancelTextView.setVisibility(isShow? View.VISIBLE:View.GONE);
    }

    public void setShowConfirm(boolean isShow){
        confirmTextView.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    public void setSearchLinearLayout(boolean isShow){
        searchLinearLayout.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    public void setSearchEditTextHint(String text){
        searchEditText.setHint(StrUtil.getDefaultValue(text));
    }

    public void setShowBottomLinearLayout(boolean isShow){
        bottomLinearLayout.setVisibility(isShow?View.VISIBLE:View.GONE);
    }

    /**
     * The flag is read at bind and click time, so changing it while shown affects later taps; rows
     * keep their old styling until redrawn.
     */
    public void setMultipleChoice(boolean multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Takes an android.view.Gravity value, for example Gravity.CENTER.
     */
    public void setTitleTextViewGravity(int gravity){
        titleTextView.setGravity(gravity);
    }
    /**
     * Setting the text fires the watcher, which filters only while the dialog is showing; the
     * clean button's visibility is then set from the resulting text.
     */
    public void setSearchTextStr(String text){
        searchEditText.setText(StrUtil.getDefaultValue(text));
        if (!TextUtils.isEmpty(searchEditText.getText())) {
            cleanLinearLayout.setVisibility(View.VISIBLE);
        }else {
            cleanLinearLayout.setVisibility(View.GONE);
        }
    }


}
