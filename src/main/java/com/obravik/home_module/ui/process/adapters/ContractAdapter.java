/*
 * Binds the editable contract rows of the seal application screen. Each row shows a numbered
 * title, start and end date fields that open a date picker, a delete button, and name, amount and
 * counterparty inputs. Text watchers on those inputs write every edit straight back into the row's
 * ContractBean, so the adapter's own list holds what the user entered. Date picking needs
 * setActivity to have been called first, and the end date can only be picked once a start date
 * exists. setType decides whether the date section is visible.
 */
package com.obravik.home_module.ui.process.adapters;

import cn.qqtheme.framework.picker.DatePicker;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.process.view.AddSealActivity;
import com.obravik.network_library.model.seal.ContractBean;

import toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 合同适配器
 */
public class ContractAdapter extends MyBaseQuickAdapter<ContractBean, MyBaseViewHolder> {
    /**
     * Compared with "1" in convert: "1" shows the date section of every row, and any other value,
     * including the empty default, hides it. Setting it does not rebind rows by itself.
     */
    private String type = "";

    /**
     * Host used to build the date picker; while it is null, tapping a date field does nothing.
     */
    private AddSealActivity activity;

    public void setActivity(AddSealActivity activity) {
        this.activity = activity;
    }

    public ContractAdapter() {
        super(R.layout.item_seal_contract);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void convert(MyBaseViewHolder helper, ContractBean item) {
        // The title uses the 1-based row position, so the first row reads 合同1.
        helper.<TextView>getView(R.id.title).setText("合同" + (helper.getPosition() + 1));
        // 开始时间和结束时间
        TextView startTime = helper.getView(R.id.startTime);
        TextView endTime =  helper.getView(R.id.endTime);
        // An empty date shows the 请选择 prompt in the 999999 color, and a set date shows its value
        // in the 1C2C4A color. Both branches set the color, so a recycled view never keeps the
        // other state's color.
        if (StringUtils.isEmpty(item.getStartDate())){
            startTime.setText("请选择");
            startTime.setTextColor(mContext.getResources().getColor(R.color.base_color_999999));
        }else {
            startTime.setText(item.getStartDate());
            startTime.setTextColor(mContext.getResources().getColor(R.color.base_color_1C2C4A));
        }
        if (StringUtils.isEmpty(item.getEndDate())){
            endTime.setText("请选择");
            endTime.setTextColor(mContext.getResources().getColor(R.color.base_color_999999));
        }else {
            endTime.setText(item.getEndDate());
            endTime.setTextColor(mContext.getResources().getColor(R.color.base_color_1C2C4A));
        }
            // 设置点击事件
        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchDatePicker(ContractAdapter.this,1,item,startTime);
            }
        });

        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launchDatePicker(ContractAdapter.this,2,item,endTime);
            }
        });

        // 时间选择区域
        LinearLayout linTime = helper.getView(R.id.linTime);
        // 为 1 时，显示时间选择框，否则不显示
        if (StringUtils.equals(type,"1")){
            linTime.setVisibility(View.VISIBLE);
        }else {
            linTime.setVisibility(View.GONE);
        }

        // 删除合同
        helper.getView(R.id.del_contract).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 删除合同时需要判断该list 的集合数量
                MLog.e("数据结果",new Gson().toJson(getData()));
                // At least one contract must remain, so deleting the last one is refused with a
                // toast. Removing by holder position and then redrawing the whole list renumbers
                // the titles.
                if (getData().size()>1){
                    getData().remove(helper.getPosition());
                    notifyDataSetChanged();
                }else {
                    ToastUtils.show("必须有一条合同需要进行填写！");
                }
            }
        });


        // 合同名称
        EditText contractName = helper.getView(R.id.contractName);

        // Copies each finished edit of the name into this row's bean.
        TextWatcher contractWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setContractName(s.toString());
            }
        };
        // 复用的视图上可能还挂着旧的监听，先移除
        if (contractName.getTag() instanceof  TextWatcher){
            contractName.removeTextChangedListener((TextWatcher) contractName.getTag());
        }
        // The old watcher is removed before setText because it belongs to the bean this recycled
        // view showed before. setText would fire it and copy this row's name into that other bean.
        if (StringUtils.isEmpty(item.getContractName())){
            contractName.setText("");
        }else {
            contractName.setText(item.getContractName());
        }
        // The view's tag stores the watcher now attached, so the next bind of this view can find
        // and remove it. The tag must therefore hold nothing else.
        contractName.addTextChangedListener(contractWatcher);
        contractName.setTag(contractWatcher);

        // 合同金额
        EditText editMoney = helper.getView(R.id.editMoney);

        // Checks each insertion into the amount field against the current text, and returning ""
        // drops the insertion. Deletions arrive with an empty source, and returning "" keeps them
        // as deletions. Whitespace-only input is dropped.
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = editMoney.getText().toString();
                String text1 = source.toString().replaceAll("\\s", "");
                if (text1.equals("")) {
                    return "";
                }
                // A point typed into an empty field is turned into 0., so typing . into an empty
                // field gives 0. and the amount never starts with a bare point.
                if (StringUtils.isEmpty(text) && ".".equals(source.toString())) {
                    return "0.";
                }
                // A second decimal point is refused with a toast, so 12.5 followed by . stays
                // 12.5.
                if (".".equals(source.toString()) && text.contains(".")) {
                    MyToaster.showToastNoRepeat(mContext, "只能有一个小数点");
                    return "";
                }
                // Blocks a second zero right after a leading zero. Typing 0 after 0 is refused,
                // while 5 or . after 0 is let through.
                if (text.startsWith("0") && dstart == 1 && "0".equals(source.toString())) {
                    //第一个位置是0的时候
                    MyToaster.showToastNoRepeat(mContext, "不能00开头");
                    return "";
                }
                return source;
            }
        };

        TextWatcher moneyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setMoney(s.toString());
            }
        };
        if (editMoney.getTag() instanceof TextWatcher) {
            editMoney.removeTextChangedListener((TextWatcher) editMoney.getTag());
        }
        // The filter is set before setText, and Android runs InputFilters on setText as well, so a
        // stored amount passes through the same checks.
        editMoney.setFilters(new InputFilter[]{inputFilter});
        if (StringUtils.isEmpty(item.getMoney())) {
            editMoney.setText("");
        } else {
            editMoney.setText(item.getMoney());
        }
        editMoney.addTextChangedListener(moneyWatcher);
        editMoney.setTag(moneyWatcher);

        // 相对方
        EditText editContent = helper.getView(R.id.editContent);

        TextWatcher contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setCustomer(s.toString());
            }
        };
        if (editContent.getTag() instanceof  TextWatcher){
            editContent.removeTextChangedListener((TextWatcher) editContent.getTag());
        }
        if (StringUtils.isEmpty(item.getCustomer())){
            editContent.setText("");
        }else {
            editContent.setText(item.getCustomer());
        }
        editContent.addTextChangedListener(contentWatcher);
        editContent.setTag(contentWatcher);

    }

    // 按格式取当前日期的数值
    private int getIntDate(String pattern) {
        // Formats the current time with the pattern and parses the result as a number, so MM
        // giving 03 yields 3. Each call reads the clock anew.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return Integer.parseInt(sdf.format(new Date()));
    }

    /**
     * Preselection for the next picker, shared by all rows and overwritten by each initDatePicker
     * call before it is used.
     */
    private int year, month, day;

    /**
     * Static entry point used by the row listeners; it only forwards to this adapter's
     * initDatePicker.
     */
    public static void launchDatePicker(ContractAdapter contractAdapter, int dateType, ContractBean item, TextView timeShow) {
        contractAdapter.initDatePicker(dateType, item, timeShow);
    }

    private void initDatePicker(final int dateType, ContractBean item, TextView timeShow) {
        if (activity == null) {
            return;
        }
        // A stored date must have year, month and day at offsets 0-4, 5-7 and 8-10, as in
        // yyyy-MM-dd. A shorter or non-numeric value throws here.
        if (dateType == 1 && !StringUtils.isEmpty(item.getStartDate())) {
            //上次开始日期重现
            year = Integer.parseInt(item.getStartDate().substring(0, 4));
            month = Integer.parseInt(item.getStartDate().substring(5, 7));
            day = Integer.parseInt(item.getStartDate().substring(8, 10));
        } else if (dateType == 2) {
            //上次结束日期重现
            if (StringUtils.isEmpty(item.getStartDate())) {
                // The end picker will not open until a start date is set, because the chosen end
                // date is compared against it.
                ToastUtils.show("请选择开始时间");
                return;
            }
            if (!StringUtils.isEmpty(item.getEndDate())) {
                year = Integer.parseInt(item.getEndDate().substring(0, 4));
                month = Integer.parseInt(item.getEndDate().substring(5, 7));
                day = Integer.parseInt(item.getEndDate().substring(8, 10));
            } else {
                year = getIntDate("yyyy");
                month = getIntDate("MM");
                day = getIntDate("dd");
            }
        } else {
            // Reached when picking a start with no stored start date; today is preselected.
            year = getIntDate("yyyy");
            month = getIntDate("MM");
            day = getIntDate("dd");
        }
        DatePicker picker = new DatePicker(activity, DatePicker.YEAR_MONTH_DAY);
        PickerUtils.setDatePickerType(activity, picker);
        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        // The selectable range runs from ten years before today to ten years after, so for year Y
        // it is Y-10 to Y+10 on today's month and day.
        picker.setRangeStart(getIntDate("yyyy") - 10, getIntDate("MM"), getIntDate("dd"));
        picker.setRangeEnd(getIntDate("yyyy") + 10, getIntDate("MM"), getIntDate("dd"));
        picker.setSelectedItem(year, month, day);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String selectedYear, String selectedMonth, String selectedDay) {
                // The picked parts are joined with hyphens, giving the year-month-day layout that
                // the substring parsing above reads back.
                String chosenDate = selectedYear + "-" + selectedMonth + "-" + selectedDay;
                if (dateType == 1) {//开始时间
                    item.setStartDate(chosenDate);
                } else if (dateType == 2) {//结束时间
                    Date startTime = new Date(TimeUtils.string2Millis(item.getStartDate() + " 00:00:00"));//由于没有时分秒，所以开始时间设置成00:00:00
                    Date pickerTime = new Date(TimeUtils.string2Millis(chosenDate + " 00:00:00"));//由于没有时分秒，所以结束时间设置成00:00:00
                    // before() is strict, so an end date on the same day as the start is accepted.
                    // An earlier end date is rejected with a toast and leaves both the bean and
                    // the label unchanged.
                    if (pickerTime.before(startTime)) {
                        ToastUtils.show("结束时间必须比开始时间晚");
                        return;
                    }
                    item.setEndDate(chosenDate);
                }
                // The label is updated in place rather than through a notify, showing the date in
                // the same 1C2C4A color as a filled field.
                timeShow.setText(chosenDate);
                timeShow.setTextColor(mContext.getResources().getColor(R.color.base_color_1C2C4A));
            }
        });
        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

}
