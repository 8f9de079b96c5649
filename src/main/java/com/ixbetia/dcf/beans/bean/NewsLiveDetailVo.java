package com.ixbetia.dcf.beans.bean;

/**
 * Appears only in the ApiService/ApiService2 signatures.
 */
public class NewsLiveDetailVo {
}
