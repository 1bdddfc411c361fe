/*
 * Orders list items by the sort letters each item already carries, with "@" before every other
 * value, "#" after every other value, and all other values in plain String order. Seven bean types
 * and bare Strings each get a branch that applies these same rules. Both arguments must be of the
 * same listed type, or the pair compares as equal. The letters are only read here, never computed,
 * so they must be set before sorting.
 */
package com.obravik.common_library.widgets.contacts.utils;

import android.text.TextUtils;

import com.obravik.network_library.model.DriversBean;
import com.obravik.network_library.model.contacts.DictListBean;
import com.obravik.network_library.model.contacts.OrgListBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.maintain.GetMaintainLogApprovalBean;
import com.obravik.network_library.model.people.PeopleJobBean;
import com.obravik.network_library.model.work.EmpListForQualityBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<Object> {
    private String TAG= PinyinComparator.class.getSimpleName();
    @Override
    public int compare(Object o1, Object o2) {
        // This branch alone uses TextUtils.equals for its first three tests, so two null sort
        // letters compare as equal here.
        if (o1 instanceof EmpListForQualityBean && o2 instanceof EmpListForQualityBean) {
            EmpListForQualityBean item1= (EmpListForQualityBean) o1;
            EmpListForQualityBean item2= (EmpListForQualityBean) o2;
            // Without the special cases, "#" (0x23) would sort before letters, because compareTo
            // works on character codes. Traces: "@" vs "A" gives -1 from the second test. "A" vs
            // "#" gives -1 there too. "#" vs "Z" gives 1 from the third test. "@" vs "#" gives -1,
            // because the second test runs first.
            if(TextUtils.equals(item1.getSortLetters(), item2.getSortLetters())){
                return 0;
            }else if(TextUtils.equals(item1.getSortLetters(), "@") || TextUtils.equals(item2.getSortLetters(), "#")){
                return -1;
            }else if(TextUtils.equals(item1.getSortLetters(), "#") || TextUtils.equals(item2.getSortLetters(), "@")){
                return 1;
            }else{
                // Compares UTF-16 code units, so upper-case letters come before lower-case ones:
                // "Z" sorts before "a".
                return item1.getSortLetters().compareTo(item2.getSortLetters());
            }
        } else if (o1 instanceof LoginBean.ProjectListBean && o2 instanceof LoginBean.ProjectListBean) {
            LoginBean.ProjectListBean item1= (LoginBean.ProjectListBean) o1;
            LoginBean.ProjectListBean item2= (LoginBean.ProjectListBean) o2;
            // From here on String.equals is called on both items' letters, so neither may be null
            // in these branches.
            if(item1.getSortLetters().equals(item2.getSortLetters())){
                return 0;
            }else if(item1.getSortLetters().equals("@") || item2.getSortLetters().equals("#")){
                return -1;
            }else if(item1.getSortLetters().equals("#") || item2.getSortLetters().equals("@")){
                return 1;
            }else{
                return item1.getSortLetters().compareTo(item2.getSortLetters());
            }
        } else if (o1 instanceof PeopleJobBean && o2 instanceof PeopleJobBean) {
            PeopleJobBean item1= (PeopleJobBean) o1;
            PeopleJobBean item2= (PeopleJobBean) o2;
            if(item1.getSortLetters().equals(item2.getSortLetters())){
                return 0;
            }else if(item1.getSortLetters().equals("@") || item2.getSortLetters().equals("#")){
                return -1;
            }else if(item1.getSortLetters().equals("#") || item2.getSortLetters().equals("@")){
                return 1;
            }else{
                return item1.getSortLetters().compareTo(item2.getSortLetters());
            }
        } else if (o1 instanceof String && o2 instanceof String) {
            String item1= (String) o1;
            String item2= (String) o2;
            if(item1.equals(item2)){
                return 0;
            }else if(item1.equals("@") || item2.equals("#")){
                return -1;
            }else if(item1.equals("#") || item2.equals("@")){
                return 1;
            }else{
                return item1.compareTo(item2);
            }
        } else if (o1 instanceof DriversBean && o2 instanceof DriversBean) {
            DriversBean item1= (DriversBean) o1;
            DriversBean item2= (DriversBean) o2;
            if(item1.getSortLetters().equals(item2.getSortLetters())){
                return 0;
            }else if(item1.getSortLetters().equals("@") || item2.getSortLetters().equals("#")){
                return -1;
            }else if(item1.getSortLetters().equals("#") || item2.getSortLetters().equals("@")){
                return 1;
            }else{
                return item1.getSortLetters().compareTo(item2.getSortLetters());
            }
        } else if (o1 instanceof DictListBean && o2 instanceof DictListBean) {
            DictListBean item1= (DictListBean) o1;
            DictListBean item2= (DictListBean) o2;
            if(item1.getSortLetters().equals(item2.getSortLetters())){
                return 0;
            }else if(item1.getSortLetters().equals("@") || item2.getSortLetters().equals("#")){
                return -1;
            }else if(item1.getSortLetters().equals("#") || item2.getSortLetters().equals("@")){
                return 1;
            }else{
                return item1.getSortLetters().compareTo(item2.getSortLetters());
            }
        } else if (o1 instanceof OrgListBean && o2 instanceof OrgListBean) {
            OrgListBean item1= (OrgListBean) o1;
            OrgListBean item2= (OrgListBean) o2;
            if(item1.getSortLetters().equals(item2.getSortLetters())){
                return 0;
            }else if(item1.getSortLetters().equals("@") || item2.getSortLetters().equals("#")){
                return -1;
            }else if(item1.getSortLetters().equals("#") || item2.getSortLetters().equals("@")){
                return 1;
            }else{
                return item1.getSortLetters().compareTo(item2.getSortLetters());
            }
        }else if (o1 instanceof GetMaintainLogApprovalBean && o2 instanceof GetMaintainLogApprovalBean) {
            GetMaintainLogApprovalBean item1= (GetMaintainLogApprovalBean) o1;
            GetMaintainLogApprovalBean item2= (GetMaintainLogApprovalBean) o2;
            if(item1.getSortLetters().equals(item2.getSortLetters())){
                return 0;
            }else if(item1.getSortLetters().equals("@") || item2.getSortLetters().equals("#")){
                return -1;
            }else if(item1.getSortLetters().equals("#") || item2.getSortLetters().equals("@")){
                return 1;
            }else{
                return item1.getSortLetters().compareTo(item2.getSortLetters());
            }
        }
        // Reached for mixed types or unlisted types. Returning 0 keeps such pairs in their current
        // relative order under a stable sort such as Collections.sort.
        return 0;
    }

}
