package com.ixbetia.dcf.beans.bean;

/**
 * Element type of the StaticsUploadBean lists; no member is used.
 */
public class StaticsVo {
}
