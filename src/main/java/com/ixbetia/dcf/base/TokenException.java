package com.ixbetia.dcf.base;

/**
 * token过期 (server code 2); RxHelper then fetches a new token and retries.
 */
public class TokenException extends Exception {
}
