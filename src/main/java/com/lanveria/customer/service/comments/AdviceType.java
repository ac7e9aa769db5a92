package com.lanveria.customer.service.comments;

import com.lanveria.customer.service.activity.BaseActivity;

/**
 * Advice types: the numeric code sent as advise_type and the label the type picker shows, read
 * from the chat activity's resources. EXCEPTION (code 0) is no type: it is only shown as a hint.
 */
public enum AdviceType {
    EXCEPTION(0), TYPE1(1), TYPE2(2), TYPE3(3), TYPE4(4), TYPE5(5);

    private final int code;

    AdviceType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Unknown codes give EXCEPTION.
     */
    public static AdviceType fromCode(int code) {
        for (AdviceType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return EXCEPTION;
    }

    /**
     * Maps a label shown by the picker back to its type; any other text gives EXCEPTION.
     */
    public static AdviceType fromName(String name) {
        for (AdviceType type : values()) {
            if (type.toString().equals(name)) {
                return type;
            }
        }
        return EXCEPTION;
    }

    @Override
    public String toString() {
        BaseActivity activity = BaseActivity.getInstance();
        switch (this) {
            case TYPE1:
                return activity.getCommentTypeOne();
            case TYPE2:
                return activity.getCommentTypeTwo();
            case TYPE3:
                return activity.getCommentTypeThree();
            case TYPE4:
                return activity.getCommentTypeFour();
            case TYPE5:
                return activity.getCommentTypeFive();
            default:
                return activity.getCommentHint();
        }
    }
}
