/*
 * Binds one row of a seal-use process log list, where each SealLogBean is one step of an
 * approval-and-stamping workflow. On every bind, convert first hides all sections of the shared
 * row layout, then walks a fixed chain of checks on taskStatus, taskKey and status and shows
 * exactly one section filled from the item. Two row styles carry plain steps: lin_left1/lin_1 with
 * img1, and lin_left2/lin_2 with img2, the second adding a remark line. Seal-in-progress rows use
 * lin_3 and finished-seal rows use lin_4. Click handlers on those rows reach back into the hosting
 * SealDetailActivity, so the adapter holds a reference to its screen.
 */
package com.obravik.home_module.ui.process.adapters;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.process.view.SealAppealDetailActivity;
import com.obravik.home_module.ui.process.view.SealDetailActivity;
import com.obravik.network_library.model.seal.SealLogBean;

/**
 * 用印流程记录
 */
public class SealLogAdapter extends MyBaseQuickAdapter<SealLogBean, MyBaseViewHolder> {

    /**
     * Shown as the seal title in the lin_3 row (text_seal_name) and the lin_4 row (text_titles);
     * it is passed in once and is the same for every row.
     */
    private String contractQiyuesuoId;
    /**
     * Only the first constructor sets this; it is the sole target of the photo, H5 and
     * people-dialog click handlers.
     */
    private SealDetailActivity sealDetailActivity;


    /**
     * Builds the adapter for the seal detail screen, so click handlers in seal rows can call back
     * into that activity.
     */
    public SealLogAdapter(String contractQiyuesuoId, SealDetailActivity sealDetailActivity) {
        super(R.layout.item_seal_log);
        this.contractQiyuesuoId = contractQiyuesuoId;
        this.sealDetailActivity = sealDetailActivity;
    }

    /*用印申诉*/
    private SealAppealDetailActivity sealAppealDetailActivity;

    /**
     * Builds the adapter for the appeal screen; sealDetailActivity stays null here, so the
     * seal-row click handlers find no activity and do nothing.
     */
    public SealLogAdapter(String contractQiyuesuoId, SealAppealDetailActivity sealAppealDetailActivity) {
        super(R.layout.item_seal_log);
        this.contractQiyuesuoId = contractQiyuesuoId;
        this.sealAppealDetailActivity = sealAppealDetailActivity;

    }


    /**
     * Picks exactly one section per item by checking in a fixed order: taskStatus "100", then the
     * usertask1 submit step, then the ORIGNAL/USING/COMPLETE status, then the remaining taskStatus
     * codes. Most earlier branches return, so an item matching several rules is drawn by the first
     * one; for example, status COMPLETE with taskStatus "200" is drawn by the COMPLETE branch and
     * never reaches the "200" rules below.
     */
    @Override
    public void convert(MyBaseViewHolder holder, SealLogBean item) {
        // Rows are recycled, so every section is reset to GONE before anything is shown; without
        // this a reused row could keep the sections of the item it showed before.
        View lin_left1 = holder.getView(R.id.lin_left1);
        lin_left1.setVisibility(View.GONE);
        View lin_left2 = holder.getView(R.id.lin_left2);
        lin_left2.setVisibility(View.GONE);
        View lin_1 = holder.getView(R.id.lin_1);
        lin_1.setVisibility(View.GONE);
        View lin_2 = holder.getView(R.id.lin_2);
        lin_2.setVisibility(View.GONE);
        View lin_3 = holder.getView(R.id.lin_3);
        lin_3.setVisibility(View.GONE);
        View lin_4 = holder.getView(R.id.lin_4);
        lin_4.setVisibility(View.GONE);
        holder.getView(R.id.text_contents).setVisibility(View.GONE);
        /*图标*/
        ImageView img1 = holder.getView(R.id.img1);
        // img1 belongs to the lin_left1 side and img2 to the lin_left2 side; each branch sets the
        // icon on the side it makes visible.
        ImageView img2 = holder.getView(R.id.img2);

        // A "100" item is drawn here and the method returns, whatever its status or task key.
        if (StringUtils.equals("100", item.getTaskStatus())) {
            // A task key containing "endevent" gets the full row with time, node name, duration
            // and the bottom connector; any other "100" item gets only its task name.
            if (!StringUtils.isEmpty(item.getTaskKey()) && item.getTaskKey().contains("endevent")) {
                lin_left1.setVisibility(View.VISIBLE);
                lin_1.setVisibility(View.VISIBLE);
                holder.getView(R.id.view_bom1).setVisibility(View.VISIBLE);
                holder.setText(R.id.text_name1, StringUtils.isEmpty(item.getTaskName()) ? "" : item.getTaskName());
                holder.setText(R.id.text_name1, StringUtils.isEmpty(item.getApproveUserName()) ? "" : item.getApproveUserName() + "("+item.getTaskName()+")");
                // The time line uses endTime and falls back to startTime when endTime is empty;
                // the same rule is used on every row below.
                holder.setText(R.id.text_time1, StringUtils.isEmpty(item.getEndTime()) ? item.getStartTime() : item.getEndTime());
                holder.setText(R.id.text_content1, StringUtils.isEmpty(item.getNodeName()) ? "" : item.getNodeName());
                holder.setText(R.id.text_use_time1, StringUtils.isEmpty(item.getDuration()) ? "" : "耗时：" + item.getDuration());
                img1.setBackgroundResource(R.mipmap.log_2);
            } else {
                lin_left1.setVisibility(View.VISIBLE);
                lin_1.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE hides the connector but keeps its space, so the row
                // height stays the same.
                holder.getView(R.id.view_bom1).setVisibility(View.INVISIBLE);
                holder.setText(R.id.text_name1, StringUtils.isEmpty(item.getTaskName()) ? "" : item.getTaskName());
                img1.setBackgroundResource(R.mipmap.log_2);
            }
            // Stops here so a "100" item is never drawn again by the later rules.
            return;
        }

        if (StringUtils.equals("usertask1", item.getTaskKey()) && StringUtils.equals("200", item.getTaskStatus())) {//提交申请节点
            lin_left1.setVisibility(View.VISIBLE);
            lin_1.setVisibility(View.VISIBLE);
            holder.setText(R.id.text_name1, StringUtils.isEmpty(item.getApproveUserName()) ? "" : item.getApproveUserName() + "("+item.getTaskName()+")");
            holder.setText(R.id.text_time1, StringUtils.isEmpty(item.getEndTime()) ? item.getStartTime() : item.getEndTime());
            holder.setText(R.id.text_content1, "提交审批");
            holder.setText(R.id.text_use_time1, StringUtils.isEmpty(item.getDuration()) ? "" : "耗时：" + item.getDuration());
            img1.setBackgroundResource(R.mipmap.log_2);
            return;
        }

        // Status "ORIGNAL" takes priority over every taskStatus check below; isSelf decides
        // between the interactive seal row and a plain log row.
        if (!StringUtils.isEmpty(item.getStatus()) && (StringUtils.equals("ORIGNAL", item.getStatus()))) {
            // isSelf "1" shows the lin_3 seal row with remaining count, attachments and links; any
            // other value falls through to the plain row below.
            if (StringUtils.equals(item.getIsSelf(), "1")) {
                lin_left2.setVisibility(View.VISIBLE);
                lin_3.setVisibility(View.VISIBLE);
                img2.setBackgroundResource(R.mipmap.log_1);
                holder.setText(R.id.text_name3, StringUtils.isEmpty(item.getApproveUserName()) ? "" : item.getApproveUserName() + "(用印)");
                holder.setText(R.id.text_time3, StringUtils.isEmpty(item.getEndTime()) ? item.getStartTime() : item.getEndTime());
                // An empty leftCount still shows the label, as "剩余次数：" alone; for "3" the line
                // reads "剩余次数：3次".
                holder.setText(R.id.text_number, StringUtils.isEmpty(item.getLeftCount()) ? "剩余次数：" : "剩余次数：" + item.getLeftCount() + "次");
                // This row shows the adapter-wide contract id, not a value from the item.
                holder.setText(R.id.text_seal_name, contractQiyuesuoId);
                // The people button is visible only when appointSealFlag is "1"; its click handler
                // is attached below in either case.
                if (StringUtils.equals("1", item.getAppointSealFlag())) {
                    holder.getView(R.id.text_people).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.text_people).setVisibility(View.GONE);
                }
                // The handler looks the activity up at click time; for an adapter built with the
                // appeal constructor it gets null and skips the call.
                holder.getView(R.id.text_people).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getSealDetailActivity(SealLogAdapter.this) != null) {
                            getSealDetailActivity(SealLogAdapter.this).showDialogPeople();
                        }
                    }
                });
                // The H5 link is hidden only for the exact value "0"; an empty or null
                // isShowQiyuesuo keeps it visible.
                if (StringUtils.equals(item.getIsShowQiyuesuo(), "0")) {
                    holder.getView(R.id.text_go).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.text_go).setVisibility(View.VISIBLE);
                }
                // An empty attachment count is treated as "0", so the label never shows an empty
                // number.
                String useImagesCount;
                if (StringUtils.isEmpty(item.getUseImagesCount())) {
                    useImagesCount = "0";
                } else {
                    useImagesCount = item.getUseImagesCount();
                }

                // With zero attachments the attachment line is hidden, although its text and click
                // handler are still set.
                if (StringUtils.equals("0", useImagesCount)) {
                    holder.getView(R.id.text_contnet5).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.text_contnet5).setVisibility(View.VISIBLE);
                }
                // Builds the label as HTML so that only "点击查看" is drawn in green; for a count of 2
                // the line reads "用印附件：2(点击查看)".
                String contextHtml = "用印附件：" + useImagesCount + "(<font color=\"#75D126\">点击查看</font>)";
                holder.setText(R.id.text_contnet5, Html.fromHtml(contextHtml));
                // Tapping the attachment line asks the detail activity to show the seal photos.
                holder.getView(R.id.text_contnet5).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getSealDetailActivity(SealLogAdapter.this) != null) {
                            getSealDetailActivity(SealLogAdapter.this).showSealPhoto();
                        }
                    }
                });
                // Tapping the go link asks the detail activity to open its H5 page.
                holder.getView(R.id.text_go).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getSealDetailActivity(SealLogAdapter.this) != null) {
                            getSealDetailActivity(SealLogAdapter.this).goH5();
                        }
                    }
                });
                // Returns so the taskStatus rules below cannot redraw this row.
                return;
            } else {
                // For another user's ORIGNAL step, a plain lin_1 row shows the node name as its
                // content, without any null-to-empty fallback.
                lin_left1.setVisibility(View.VISIBLE);
                lin_1.setVisibility(View.VISIBLE);
                holder.setText(R.id.text_name1, StringUtils.isEmpty(item.getApproveUserName()) ? "" : item.getApproveUserName() + "("+item.getTaskName()+")");
                holder.setText(R.id.text_time1, StringUtils.isEmpty(item.getEndTime()) ? item.getStartTime() : item.getEndTime());
                holder.setText(R.id.text_content1, item.getNodeName());
                holder.setText(R.id.text_use_time1, StringUtils.isEmpty(item.getDuration()) ? "" : "耗时：" + item.getDuration());
                img1.setBackgroundResource(R.mipmap.log_2);
                return;
            }
        } else if (!StringUtils.isEmpty(item.getStatus()) && StringUtils.equals("USING", item.getStatus())) {
            // USING mirrors the ORIGNAL branch for the current user, but has no people button or
            // visibility rule for the go link.
            if (StringUtils.equals(item.getIsSelf(), "1")) {
                lin_left2.setVisibility(View.VISIBLE);
                lin_3.setVisibility(View.VISIBLE);
                img2.setBackgroundResource(R.mipmap.log_1);
                // Unlike the ORIGNAL row, the name suffix here is the task name rather than the
                // fixed "(用印)".
                holder.setText(R.id.text_name3, StringUtils.isEmpty(item.getApproveUserName()) ? "" : item.getApproveUserName() + "("+item.getTaskName()+")");
                holder.setText(R.id.text_time3, StringUtils.isEmpty(item.getEndTime()) ? item.getStartTime() : item.getEndTime());
                holder.setText(R.id.text_number, StringUtils.isEmpty(item.getLeftCount()) ? "剩余次数：" : "剩余次数：" + item.getLeftCount() + "次");
                // The attachment count, its visibility and the photo and H5 handlers follow the
                // same rules as the ORIGNAL branch above.
                holder.setText(R.id.text_seal_name, contractQiyuesuoId);
                String useImagesCount;
                if (StringUtils.isEmpty(item.getUseImagesCount())) {
                    useImagesCount = "0";
                } else {
                    useImagesCount = item.getUseImagesCount();
                }
                if (StringUtils.equals("0", useImagesCount)) {
                    holder.getView(R.id.text_contnet5).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.text_contnet5).setVisibility(View.VISIBLE);
                }
                String contextHtml = "用印附件：" + useImagesCount + "(<font color=\"#75D126\">点击查看</font>)";
                holder.setText(R.id.text_contnet5, Html.fromHtml(contextHtml));
                holder.getView(R.id.text_contnet5).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getSealDetailActivity(SealLogAdapter.this) != null) {
                            getSealDetailActivity(SealLogAdapter.this).showSealPhoto();
                        }
                    }
                });
                holder.getView(R.id.text_go).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getSealDetailActivity(SealLogAdapter.this) != null) {
                            getSealDetailActivity(SealLogAdapter.this).goH5();
                        }
                    }
                });
                return;
            } else {
                // Another user's USING step is drawn like another user's ORIGNAL step.
                lin_left1.setVisibility(View.VISIBLE);
                lin_1.setVisibility(View.VISIBLE);
                holder.setText(R.id.text_name1, StringUtils.isEmpty(item.getApproveUserName()) ? "" : item.getApproveUserName() + "("+item.getTaskName()+")");
                holder.setText(R.id.text_time1, StringUtils.isEmpty(item.getEndTime()) ? item.getStartTime() : item.getEndTime());
                holder.setText(R.id.text_content1, item.getNodeName());
                holder.setText(R.id.text_use_time1, StringUtils.isEmpty(item.getDuration()) ? "" : "耗时：" + item.getDuration());
                img1.setBackgroundResource(R.mipmap.log_2);
                return;
            }
        } else if (!StringUtils.isEmpty(item.getStatus()) && StringUtils.equals("COMPLETE", item.getStatus())) {//完成
            // Within COMPLETE, taskStatus "206" gets a plain node-name row; every other code gets
            // the finished-seal lin_4 row.
            if (StringUtils.equals("206", item.getTaskStatus())) {
                lin_left1.setVisibility(View.VISIBLE);
                lin_1.setVisibility(View.VISIBLE);
                holder.setText(R.id.text_name1, StringUtils.isEmpty(item.getApproveUserName()) ? "" : item.getApproveUserName() + "(" + item.getTaskName() + ")");
                holder.setText(R.id.text_time1, StringUtils.isEmpty(item.getEndTime()) ? item.getStartTime() : item.getEndTime());
                holder.setText(R.id.text_content1, item.getNodeName());
                holder.setText(R.id.text_use_time1, StringUtils.isEmpty(item.getDuration()) ? "" : "耗时：" + item.getDuration());
                img1.setBackgroundResource(R.mipmap.log_2);
            } else {
                // The lin_4 row uses the img2 side with the log_2 icon and shows the contract id
                // as its title.
                lin_4.setVisibility(View.VISIBLE);
                lin_left2.setVisibility(View.VISIBLE);
                img2.setBackgroundResource(R.mipmap.log_2);
                holder.setText(R.id.text_name4, StringUtils.isEmpty(item.getApproveUserName()) ? "" : item.getApproveUserName() + "(" + item.getTaskName() + ")");
                holder.setText(R.id.text_time4, StringUtils.isEmpty(item.getEndTime()) ? item.getStartTime() : item.getEndTime());
                holder.setText(R.id.text_titles, contractQiyuesuoId);
                String useImagesCount;

                if (StringUtils.isEmpty(item.getUseImagesCount())) {
                    useImagesCount = "0";
                } else {
                    useImagesCount = item.getUseImagesCount();
                }
                // The attachment line is always visible in this row, even when the count falls
                // back to "0".
                String contextHtml = "用印附件：" + useImagesCount + "(<font color=\"#75D126\">点击查看</font>)";
                holder.setText(R.id.text_contnet4, Html.fromHtml(contextHtml));
                // A leftCount of exactly "0" reads "剩余次数：用印已完成"; any other value is shown as a
                // count, such as "剩余次数：1次".
                String leftCount = "剩余次数：";
                if (StringUtils.equals(item.getLeftCount(), "0")) {
                    leftCount = leftCount + "用印已完成";
                } else {
                    leftCount = leftCount + item.getLeftCount() + "次";
                }

                holder.setText(R.id.text_number4, leftCount);
                // The duration goes to text_use_time3 in this section rather than text_use_time1
                // or text_use_time2.
                holder.setText(R.id.text_use_time3, StringUtils.isEmpty(item.getDuration()) ? "" : "耗时：" + item.getDuration());
                // Only the photo handler is attached here; this row has no H5 or people link.
                holder.getView(R.id.text_contnet4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getSealDetailActivity(SealLogAdapter.this) != null) {
                            getSealDetailActivity(SealLogAdapter.this).showSealPhoto();
                        }
                    }
                });
            }

            // Returns after either COMPLETE sub-case, so the taskStatus chain is never reached for
            // COMPLETE items.
            return;
        }

        // From here on no branch returns early; the else-if chain picks one layout by taskStatus,
        // and anything unmatched falls to the final else.
        if (StringUtils.equals("200", item.getTaskStatus())) {
            // Step "usertask7" differs from other "200" steps: without remarks it shows the node
            // name instead of the approval text.
            if (item.getTaskKey().equals("usertask7")) {
                // Across these rules, an empty taskComments selects the plain lin_1 row and a
                // non-empty one selects the lin_2 row with the remark line.
                if (StringUtils.isEmpty(item.getTaskComments())) {
                    lin_left1.setVisibility(View.VISIBLE);
                    lin_1.setVisibility(View.VISIBLE);
                    img1.setBackgroundResource(R.mipmap.log_2);
                    holder.setText(R.id.text_name1, StringUtils.isEmpty(item.getApproveUserName()) ? "" : item.getApproveUserName() + "(" + item.getTaskName() + ")");
                    holder.setText(R.id.text_time1, StringUtils.isEmpty(item.getEndTime()) ? item.getStartTime() : item.getEndTime());
                    holder.setText(R.id.text_content1, StringUtils.isEmpty(item.getNodeName()) ? "" : item.getNodeName());
                    holder.setText(R.id.text_use_time1, StringUtils.isEmpty(item.getDuration()) ? "" : "耗时：" + item.getDuration());
                } else {
                    // The remarks row is shown for usertask7, with the approval text "同意" on the
                    // second line.
                    lin_left2.setVisibility(View.VISIBLE);
                    lin_2.setVisibility(View.VISIBLE);
                    img2.setBackgroundResource(R.mipmap.log_2);
                    holder.setText(R.id.text_name2, StringUtils.isEmpty(item.getApproveUserName()) ? "" : item.getApproveUserName() + "(" + item.getTaskName() + ")");
                    holder.setText(R.id.text_time2, StringUtils.isEmpty(item.getEndTime()) ? item.getStartTime() : item.getEndTime());
                    holder.setText(R.id.text_content2, "审批意见：同意");
                    holder.setText(R.id.text_use_time2, StringUtils.isEmpty(item.getDuration()) ? "" : "耗时：" + item.getDuration());
                    String text = "";
                    if (!StringUtils.isEmpty(item.getTaskComments())) {
                        text = item.getTaskComments();
                    }
                    // The remark line shows the comments without the "审批备注：" prefix, falling back
                    // to the node name; after the check above, the comments are never empty at
                    // this point.
                    text = !StringUtils.isEmpty(text) ? text : (!StringUtils.isEmpty(item.getNodeName()) ? item.getNodeName() : "");
                    holder.setText(R.id.text_contents1, text);
                }
            } else {
                // Any other "200" step shows a fixed approval text, with or without remarks.
                if (StringUtils.isEmpty(item.getTaskComments())) {
                    lin_left1.setVisibility(View.VISIBLE);
                    lin_1.setVisibility(View.VISIBLE);
                    img1.setBackgroundResource(R.mipmap.log_2);
                    holder.setText(R.id.text_name1, StringUtils.isEmpty(item.getApproveUserName()) ? "" : item.getApproveUserName() + "(" + item.getTaskName() + ")");
                    holder.setText(R.id.text_time1, StringUtils.isEmpty(item.getEndTime()) ? item.getStartTime() : item.getEndTime());
                    holder.setText(R.id.text_content1, "审批意见：同意");
                    holder.setText(R.id.text_use_time1, StringUtils.isEmpty(item.getDuration()) ? "" : "耗时：" + item.getDuration());
                } else {
                    lin_left2.setVisibility(View.VISIBLE);
                    lin_2.setVisibility(View.VISIBLE);
                    img2.setBackgroundResource(R.mipmap.log_2);
                    holder.setText(R.id.text_name2, StringUtils.isEmpty(item.getApproveUserName()) ? "" : item.getApproveUserName() + "(" + item.getTaskName() + ")");
                    holder.setText(R.id.text_time2, StringUtils.isEmpty(item.getEndTime()) ? item.getStartTime() : item.getEndTime());
                    holder.setText(R.id.text_content2, "审批意见：同意");
                    holder.setText(R.id.text_use_time2, StringUtils.isEmpty(item.getDuration()) ? "" : "耗时：" + item.getDuration());
                    String text = "";
                    if (!StringUtils.isEmpty(item.getTaskComments())) {
                        text = item.getTaskComments();
                    }
                    // The prefix is added even though the comments were already checked as
                    // non-empty by the branch choice.
                    holder.setText(R.id.text_contents1, "审批备注：" + text);
                }
            }
        } else if (StringUtils.equals("10", item.getTaskStatus())) {
            lin_left1.setVisibility(View.VISIBLE);
            lin_1.setVisibility(View.VISIBLE);
            // Status "10" is drawn as a discarded step with the log_3 icon on the plain row.
            img1.setBackgroundResource(R.mipmap.log_3);
            holder.setText(R.id.text_name1, StringUtils.isEmpty(item.getApproveUserName()) ? "" : item.getApproveUserName() + "(" + item.getTaskName() + ")");
            holder.setText(R.id.text_time1, StringUtils.isEmpty(item.getEndTime()) ? item.getStartTime() : item.getEndTime());
            holder.setText(R.id.text_content1, "废弃");
            holder.setText(R.id.text_use_time1, StringUtils.isEmpty(item.getDuration()) ? "" : "耗时：" + item.getDuration());
        } else if (StringUtils.equals("301", item.getTaskStatus())) {
            // Status "301" always uses the remarks row with the log_3 icon and reads as rejected;
            // the remark label shows even when the comments are empty.
            lin_left2.setVisibility(View.VISIBLE);
            lin_2.setVisibility(View.VISIBLE);
            img2.setBackgroundResource(R.mipmap.log_3);
            holder.setText(R.id.text_name2, StringUtils.isEmpty(item.getApproveUserName()) ? "" : item.getApproveUserName() + "(" + item.getTaskName() + ")");
            holder.setText(R.id.text_time2, StringUtils.isEmpty(item.getEndTime()) ? item.getStartTime() : item.getEndTime());
            holder.setText(R.id.text_content2, "审批意见：驳回");
            holder.setText(R.id.text_use_time2, StringUtils.isEmpty(item.getDuration()) ? "" : "耗时：" + item.getDuration());
            String text = "";
            if (!StringUtils.isEmpty(item.getTaskComments())) {
                text = item.getTaskComments();
            }
            holder.setText(R.id.text_contents1, "审批备注：" + text);
        } else if (StringUtils.equals("205", item.getTaskStatus())) {
            // Status "205" is laid out like an ordinary "200" step: plain row without remarks,
            // remarks row with them.
            if (StringUtils.isEmpty(item.getTaskComments())) {
                lin_left1.setVisibility(View.VISIBLE);
                lin_1.setVisibility(View.VISIBLE);
                img1.setBackgroundResource(R.mipmap.log_2);
                holder.setText(R.id.text_name1, StringUtils.isEmpty(item.getApproveUserName()) ? "" : item.getApproveUserName() + "(" + item.getTaskName() + ")");
                holder.setText(R.id.text_time1, StringUtils.isEmpty(item.getEndTime()) ? item.getStartTime() : item.getEndTime());
                holder.setText(R.id.text_content1, "审批意见：同意");
                holder.setText(R.id.text_use_time1, StringUtils.isEmpty(item.getDuration()) ? "" : "耗时：" + item.getDuration());
            } else {
                lin_left2.setVisibility(View.VISIBLE);
                lin_2.setVisibility(View.VISIBLE);
                img2.setBackgroundResource(R.mipmap.log_2);
                holder.setText(R.id.text_name2, StringUtils.isEmpty(item.getApproveUserName()) ? "" : item.getApproveUserName() + "(" + item.getTaskName() + ")");
                holder.setText(R.id.text_time2, StringUtils.isEmpty(item.getEndTime()) ? item.getStartTime() : item.getEndTime());
                holder.setText(R.id.text_content2, "审批意见：同意");
                holder.setText(R.id.text_use_time2, StringUtils.isEmpty(item.getDuration()) ? "" : "耗时：" + item.getDuration());
                String text = "";
                if (!StringUtils.isEmpty(item.getTaskComments())) {
                    text = item.getTaskComments();
                }
                holder.setText(R.id.text_contents1, "审批备注：" + text);
            }
        } else if (StringUtils.equals("206", item.getTaskStatus())) {
            // A "206" item that is not COMPLETE shows its node name on the plain row.
            lin_left1.setVisibility(View.VISIBLE);
            lin_1.setVisibility(View.VISIBLE);
            holder.setText(R.id.text_name1, StringUtils.isEmpty(item.getApproveUserName()) ? "" : item.getApproveUserName() + "(" + item.getTaskName() + ")");
            holder.setText(R.id.text_time1, StringUtils.isEmpty(item.getEndTime()) ? item.getStartTime() : item.getEndTime());
            holder.setText(R.id.text_content1, StringUtils.isEmpty(item.getNodeName()) ? "" : item.getNodeName());
            holder.setText(R.id.text_use_time1, StringUtils.isEmpty(item.getDuration()) ? "" : "耗时：" + item.getDuration());
            img1.setBackgroundResource(R.mipmap.log_2);
        } else if (StringUtils.equals("2", item.getTaskStatus())) {   //正常用印
            // ObjectUtils.isEmpty is used here in place of StringUtils.isEmpty; both treat null
            // and "" as empty, which decides between the plain and remarks rows for a normal seal
            // use.
            if (ObjectUtils.isEmpty(item.getTaskComments())) {
                lin_left1.setVisibility(View.VISIBLE);
                lin_1.setVisibility(View.VISIBLE);
                img1.setBackgroundResource(R.mipmap.log_2);
                holder.setText(R.id.text_name1, StringUtils.isEmpty(item.getApproveUserName()) ? "" : item.getApproveUserName() + "(" + item.getTaskName() + ")");
                holder.setText(R.id.text_time1, StringUtils.isEmpty(item.getEndTime()) ? item.getStartTime() : item.getEndTime());
                holder.setText(R.id.text_content1, "审批意见：正常用印");
                holder.setText(R.id.text_use_time1, StringUtils.isEmpty(item.getDuration()) ? "" : "耗时：" + item.getDuration());
            } else {
                lin_left2.setVisibility(View.VISIBLE);
                lin_2.setVisibility(View.VISIBLE);
                img2.setBackgroundResource(R.mipmap.log_2);
                holder.setText(R.id.text_name2, StringUtils.isEmpty(item.getApproveUserName()) ? "" : item.getApproveUserName() + "(" + item.getTaskName() + ")");
                holder.setText(R.id.text_time2, StringUtils.isEmpty(item.getEndTime()) ? item.getStartTime() : item.getEndTime());
                holder.setText(R.id.text_content2, "审批意见：正常用印");
                holder.setText(R.id.text_use_time2, StringUtils.isEmpty(item.getDuration()) ? "" : "耗时：" + item.getDuration());
                String text = "";
                if (!StringUtils.isEmpty(item.getTaskComments())) {
                    text = item.getTaskComments();
                }
                holder.setText(R.id.text_contents1, "审批备注：" + text);
            }
        } else if (StringUtils.equals("4", item.getTaskStatus())) {
            // Status "4" always uses the remarks row and reads as an abnormal seal use.
            lin_left2.setVisibility(View.VISIBLE);
            lin_2.setVisibility(View.VISIBLE);
            img2.setBackgroundResource(R.mipmap.log_2);
            holder.setText(R.id.text_name2, StringUtils.isEmpty(item.getApproveUserName()) ? "" : item.getApproveUserName() + "(" + item.getTaskName() + ")");
            holder.setText(R.id.text_time2, StringUtils.isEmpty(item.getEndTime()) ? item.getStartTime() : item.getEndTime());
            holder.setText(R.id.text_content2, "审批意见：用印异常");
            holder.setText(R.id.text_use_time2, StringUtils.isEmpty(item.getDuration()) ? "" : "耗时：" + item.getDuration());
            String text = "";
            if (!StringUtils.isEmpty(item.getTaskComments())) {
                text = item.getTaskComments();
            }
            holder.setText(R.id.text_contents1, "审批备注：" + text);
        } else {
            // Any other status gets the plain row with the node name; this is the only branch that
            // changes the icon and connector based on the row's position.
            lin_left1.setVisibility(View.VISIBLE);
            lin_1.setVisibility(View.VISIBLE);
            holder.setText(R.id.text_name1, StringUtils.isEmpty(item.getApproveUserName()) ? "" : item.getApproveUserName() + "(" + item.getTaskName() + ")");
            holder.setText(R.id.text_time1, StringUtils.isEmpty(item.getEndTime()) ? item.getStartTime() : item.getEndTime());
            holder.setText(R.id.text_content1, StringUtils.isEmpty(item.getNodeName()) ? "" : item.getNodeName());
            holder.setText(R.id.text_use_time1, StringUtils.isEmpty(item.getDuration()) ? "" : "耗时：" + item.getDuration());
            // An "appealSubmit" step also shows its comments in text_contents, which stays hidden
            // when there are none.
            if (item.getTaskKey().equals("appealSubmit")) {
                String text = !StringUtils.isEmpty(item.getTaskComments()) ? item.getTaskComments() : "";
                TextView text_contents = holder.getView(R.id.text_contents);
                if (!StringUtils.isEmpty(text)) {
                    text_contents.setVisibility(View.VISIBLE);
                    text_contents.setText("审批备注：" + text);
                } else {
                    text_contents.setVisibility(View.GONE);
                }
            }
            // The last row in the data list gets the log_1 icon and no bottom connector, which
            // ends the timeline; with 5 items, only position 4 matches.
            if (holder.getLayoutPosition() == getData().size() - 1) {
                img1.setBackgroundResource(R.mipmap.log_1);
                holder.getView(R.id.view_bom1).setVisibility(View.GONE);
            } else {
                img1.setBackgroundResource(R.mipmap.log_2);
                holder.getView(R.id.view_bom1).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Static accessor used by the anonymous click handlers; it returns null when the adapter was
     * built for the appeal screen.
     */
    public static SealDetailActivity getSealDetailActivity(SealLogAdapter adapter) {
        return adapter.sealDetailActivity;
    }

}
