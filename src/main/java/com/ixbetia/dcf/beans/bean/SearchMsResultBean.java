/*
 * Plain public-field holder of ids, counts, text and a list of image strings.
 */
package com.ixbetia.dcf.beans.bean;

import java.util.List;

public class SearchMsResultBean {
    public int hotSpotId;
    public int upCount;
    public String imgType;
    public String state;
    public String title;
    public int subjectId;
    public List<String> imgs;
}
