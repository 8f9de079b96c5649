package com.ixbetia.dcf.beans.bean;

/**
 * 兑换记录
 */
public class ExchangeRecord {           //兑换记录
}
