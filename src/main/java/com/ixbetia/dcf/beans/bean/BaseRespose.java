/*
 * Generic reply envelope whose int code decides the outcome: 0 is success, 2 is tokenExpire, 1 is
 * thridLoginExpire, and data holds the payload.
 */
package com.ixbetia.dcf.beans.bean;

import java.io.Serializable;

/**
 * 响应体基类
 */
public class BaseRespose<T> implements Serializable {

   public int code;

   public String requestId;							//response Id

   public String sucMsg;								//成功的提示信息

   public String errMsg;								//错误的提示信息

   public T data;									//响应数据

   public boolean success() {
      return code == 0;
   }

   public boolean tokenExpire() { return 2 == code; }

   public boolean thridLoginExpire() { return 1 == code; }

   @Override
   public String toString() {
      // Prints sucMsg under the label msg and errMsg under errorMsg, and leaves requestId out.
      return "BaseRespose{" +
          "code='" + code + "'" +
          ", msg='" + sucMsg + "'" +
          ", errorMsg='" + errMsg + "'" +
          ", data=" + data +
          '}';
   }
}
