/*
 * RxHelper's error type for failed replies and non-token errors; it carries a message only, no
 * cause.
 */
package com.ixbetia.dcf.base.basex;

/**
 * 服务器出现了异常 , 异常信息已经被服务器打包后返回了 , 属于服务器的问题 ,客户端无需处理
 */

public class ServerException extends Exception {

    public ServerException(String message) {
        super(message);
    }
}
