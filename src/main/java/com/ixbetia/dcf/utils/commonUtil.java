/*
 * Linear searches over a ColumnsBean list by name or by id. Each search returns the first match,
 * or a not-found value.
 */
package com.ixbetia.dcf.utils;

import com.ixbetia.dcf.beans.bean.ColumnsBean;

import java.util.List;

public class commonUtil {

    /**
     * Compares names with equals and returns the first match, or null when none matches or the
     * list is empty.
     */
    public static ColumnsBean getBeanFromArrayList(List<ColumnsBean> list, String beanName) {

        for (ColumnsBean cb : list) {
            if (cb.getName().equals(beanName)) {
                return cb;
            }
        }
        return null;
    }

    public static ColumnsBean getBeanFromArrayList(List<ColumnsBean> list, int id) {

        for (ColumnsBean cb : list) {
            if (cb.getId() == id) {
                return cb;
            }
        }
        return null;
    }

    /**
     * Returns the first matching position. For example, names [A, B, B] searched for "B" give 1.
     * It returns -1 when nothing matches.
     */
    public static int getBeanIndexFromArrayList(List<ColumnsBean> list, String beanName) {

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(beanName)) {
                return i;
            }
        }
        return -1;
    }

    public static Boolean contains(List<ColumnsBean> list, ColumnsBean targetData) {

        // Matches by name only, so a bean with the same name but a different id counts as
        // contained.
        ColumnsBean bean = getBeanFromArrayList(list, targetData.getName());

        if (bean != null) {
            return true;
        } else {
            return false;
        }

    }

}
