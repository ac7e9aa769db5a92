/*
 * Holds two static strings: a shared EMPTY instance and a reassignable upload servlet address.
 */
package com.lanveria.customer.service.message;

public class UploadConfig {
    public final static String EMPTY = new String();
    public static String uploadServlet = "http://172.20.156.20:8080/day0827//servlet/UploadHandleServlet";
}
