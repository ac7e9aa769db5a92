package com.huawei.hms.support.api.hwid;

/**
 * Stand-in for the HMS SDK's SignInHuaweiId: the signed-in account's details.
 */
public class SignInHuaweiId {
    private final String openId;
    private final String unionId;
    private final String displayName;
    private final String photoUriString;
    private final String idToken;
    private final int gender;

    /**
     * Six fields only; the HMS account also carries an email, a server auth code and the granted
     * scopes.
     */
    public SignInHuaweiId(String openId, String unionId, String displayName, String photoUriString, String idToken, int gender) {
        this.openId = openId;
        this.unionId = unionId;
        this.displayName = displayName;
        this.photoUriString = photoUriString;
        this.idToken = idToken;
        this.gender = gender;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhotoUriString() {
        return photoUriString;
    }

    public String getIdToken() {
        return idToken;
    }

    public int getGender() {
        return gender;
    }

    @Override
    public String toString() {
        return "SignInHuaweiId{openId=" + openId + ", displayName=" + displayName + "}";
    }
}
