/*
 * Integer request codes for sign-in, payment, messaging, achievement and location-permission
 * screens. Every value is distinct, so a returned result can be matched to its request: 3000–3002
 * for Huawei screens and 8002–8009 for the rest.
 */
package com.torveto.entity.common;

public class Constant
{
    /* 华为登录 */
    public final static int HW_SIGN_IN_INTENT = 3000;
    /* 华为付款确认页面 */
    public final static int HW_PAY_PROTOCOL_INTENT = 3001;
    /* 华为付款 */
    public final static int HW_PAY_INTENT = 3002;

    public final static int REQUEST_SIGN_IN_LOGIN = 8002;

    public final static int REQ_CODE_NOT_LOGIN = 8003;

    public final static int HW_REQ_CODE_GO_PAY = 8004;

    public final static int REQUEST_SEND_SNS_MSG = 8005;

    public final static int REQUEST_GET_UI_INTENT = 8006;

    public final static int REQUEST_SIGN_IN_AUTH = 8007;

    public final static int REQUEST_GAME_ACHIEVEMENTINTENT = 8008;

    public final static int REQUEST_LOCATION_PERMISSION = 8009;
}
