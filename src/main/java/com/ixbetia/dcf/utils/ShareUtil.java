package com.ixbetia.dcf.utils;

/**
 * 分享工具类. ContentActivity only constructs it; sharing itself goes through UMeng there.
 */
public class ShareUtil {
}
