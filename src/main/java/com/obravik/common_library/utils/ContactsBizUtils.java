/*
 * Shows a bottom dialog for an employee's number with three actions: dial, copy it to the
 * clipboard, or open the system insert-or-edit contact screen filled with name, phone and avatar.
 * For a non-empty avatar URL, Glide loads the image on an IO thread and the bitmap reaches the
 * Bitmap overload of intentContacts, which compresses it into the intent's data rows. The Object
 * overload of showCreateContactsDialog reads these fields from either of two bean types and then
 * shows the same dialog.
 */
package com.obravik.common_library.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.network_library.model.EntryEmployeeDetailsBean;
import com.obravik.network_library.model.contacts.EmployeeInfoBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class ContactsBizUtils {

    private String TAG = getClass().getSimpleName();

    /**
     * With an empty URL this goes straight to the Bitmap overload; the (Bitmap) cast on null is
     * what selects that overload.
     */
    private void intentContacts(Activity activity, String name, String phone,String avatarUrl) {
        //获取URL
        if (!TextUtils.isEmpty(avatarUrl)) {
            //获取网络图片不能在主线程中操作，这里用了线程池
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
                @Override
                public Void doInBackground() {
                    Bitmap bitmap = null;
                    try {
                        // submit().get() blocks the IO thread until loading ends. A copy is passed
                        // on because the Bitmap overload recycles what it receives, so the recycle
                        // hits the copy rather than the bitmap Glide loaded.
                        bitmap = Glide.with(Utils.getApp()).asBitmap().load(ImageUtils.urlPath(avatarUrl)).submit().get();
                        forwardIntentContacts(ContactsBizUtils.this,activity, name, phone, bitmap.copy(Bitmap.Config.ARGB_8888, false));
                    } catch (Exception e) {
                        // Any failure during load or copy falls back to saving the contact without
                        // a photo.
                        forwardIntentContacts(ContactsBizUtils.this,activity, name, phone, null);
                    }
                    return null;
                }
                @Override
                public void onSuccess(Void result) {
                }
            });
        } else {
            intentContacts(activity, name, phone, (Bitmap) null);
        }
    }
    /**
     * This static bridge calls the private Bitmap overload on the given instance, and the
     * background task passes ContactsBizUtils.this to it.
     */
    public static void forwardIntentContacts(ContactsBizUtils utils, Activity activity, String name, String phone, Bitmap bitmap) {
        utils.intentContacts(activity, name, phone, bitmap);
    }

    /**
     * Shows a toast and returns false for a null or empty number; only the dial and copy actions
     * use it.
     */
    private boolean isHasEffective(String str){
        if (TextUtils.isEmpty(str)) {
            ToastUtils.show("号码为空");
            return false;
        }
        return true;
    }

    public void showCreateContactsDialog(Activity mActivity, String employeeName,String avatarUrl, String userContact) {
        CommonBottomChooseDialog chooseDialog = new CommonBottomChooseDialog(mActivity);
        // Item indexes 0, 1 and 2 follow the order of the labels set by setList below.
        chooseDialog.setOnItemClickLister((msg) -> {
            if (msg == 0) {
                MLog.e(TAG, "点击了拨打电话");
                try {
                    //拨打电话
                    if (isHasEffective(userContact)){
                        PhoneUtils.dial(userContact);
                    }
                } catch (Exception e) {
                    ToastUtils.show("拨号异常：" + e);
                }
            } else if (msg == 1) {
                MLog.e(TAG, "点击了复制");
                try {
                    if (isHasEffective(userContact)) {
                        //复制电话到剪切板
                        ClipboardManager manager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                        manager.setPrimaryClip(ClipData.newPlainText(null, userContact));
                        ToastUtils.show("电话已复制到粘贴板");
                    }
                } catch (Exception e) {
                    ToastUtils.show("复制异常：" + e);
                }
            } else if (msg == 2) {
                MLog.e(TAG, "点击了保存到手机通讯录");
                //添加联系信息
                intentContacts(mActivity, employeeName, userContact, avatarUrl);
            }
        });
        chooseDialog.show();
        String[] strings = {"拨打电话", "复制", "保存到手机通讯录"};
        chooseDialog.setList(Arrays.asList(strings));
    }
    /**
     * A null obj returns at once. Any type other than the two beans opens the dialog with empty
     * strings, so dial and copy only toast that the number is empty.
     */
    public void showCreateContactsDialog(Activity mActivity, Object obj) {
        String employeeName = "",avatarUrl = "",userContact = "";
        if (obj == null){
            return;
        }
        if (obj instanceof EntryEmployeeDetailsBean){
            EntryEmployeeDetailsBean employeeDetailsBean = (EntryEmployeeDetailsBean) obj;
            userContact = StrUtil.getDefaultValue(employeeDetailsBean.getUserContact());
            employeeName = StrUtil.getDefaultValue(employeeDetailsBean.getRealName());
            avatarUrl = StrUtil.getDefaultValue(employeeDetailsBean.getPhotoUrl());
        }else if (obj instanceof EmployeeInfoBean){
            EmployeeInfoBean employeeDetailsBean = (EmployeeInfoBean) obj;
            userContact = StrUtil.getDefaultValue(employeeDetailsBean.getUserContact());
            employeeName = StrUtil.getDefaultValue(employeeDetailsBean.getRealName());
            avatarUrl = StrUtil.getDefaultValue(employeeDetailsBean.getPhotoUrl());
        }
        showCreateContactsDialog(mActivity,employeeName,avatarUrl,userContact);

    }

    private void intentContacts(Activity activity, String name, String phone, Bitmap bitmap) {
        // Intent.setType replaces the type and clears any data URI. After these calls the intent
        // therefore carries only the raw_contact type and no content URI.
        Intent i = new Intent(Intent.ACTION_INSERT_OR_EDIT, ContactsContract.Contacts.CONTENT_URI);
        i.setType("vnd.android.cursor.item/person");
        i.setType("vnd.android.cursor.item/contact");
        i.setType("vnd.android.cursor.item/raw_contact");
        i.putExtra(ContactsContract.Intents.Insert.NAME, name);
        i.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        //将BitMap的图片转换成二进制数组
        if (bitmap != null) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
            //获取二进制图片
            byte[] avatar = com.blankj.utilcode.util.ImageUtils.compressByQuality(bitmap, 1000L);
            if (avatar != null && avatar.length > 0) {
                ArrayList<ContentValues> values = new ArrayList<>();
                contentValues.put(ContactsContract.CommonDataKinds.Photo.PHOTO, avatar);
                values.add(contentValues);
                i.putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, values);
            }
            // The bitmap is recycled once its bytes are taken, so the caller must not use it
            // afterwards.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        activity.startActivity(i);
    }

}
