package com.lanveria.customer.service.inform;

import com.lanveria.customer.service.activity.BaseActivity;

/**
 * Report types: the numeric code sent as report_type and the label the type picker shows, read
 * from the chat activity's resources. OTHER (code 0) is no type: it is only shown as a hint.
 */
public enum InformType {
    OTHER(0), TYPE1(1), TYPE2(2), TYPE3(3), TYPE4(4), TYPE5(5);

    private final int code;

    InformType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Unknown codes give OTHER.
     */
    public static InformType fromCode(int code) {
        for (InformType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return OTHER;
    }

    public static InformType fromValue(int value) {
        return fromCode(value);
    }

    /**
     * Maps a label shown by the picker back to its type; any other text gives OTHER.
     */
    public static InformType fromText(String text) {
        for (InformType type : values()) {
            if (type.toString().equals(text)) {
                return type;
            }
        }
        return OTHER;
    }

    public static InformType fromName(String name) {
        return fromText(name);
    }

    @Override
    public String toString() {
        BaseActivity activity = BaseActivity.getInstance();
        switch (this) {
            case TYPE1:
                return activity.getInformTypeOne();
            case TYPE2:
                return activity.getInformTypeTwo();
            case TYPE3:
                return activity.getInformTypeThree();
            case TYPE4:
                return activity.getInformTypeFour();
            case TYPE5:
                return activity.getInformTypeFive();
            default:
                return activity.getInformTypeDescribe();
        }
    }
}
