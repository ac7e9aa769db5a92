package com.nearme.game.sdk.common.model.biz;

import java.util.Map;

/**
 * Stand-in for the OPPO game SDK's role report: the role, its realm and chapter, and extra numbers.
 */
public class ReportUserGameInfoParam {
    private final String roleId;
    private final String roleName;
    private final int roleLevel;
    private final String realmId;
    private final String realmName;
    private final String chapter;
    private final Map<String, Number> extraDatas;

    public ReportUserGameInfoParam(String roleId, String roleName, int roleLevel, String realmId, String realmName,
                                   String chapter, Map<String, Number> extraDatas) {
        this.roleId = roleId;
        this.roleName = roleName;
        this.roleLevel = roleLevel;
        this.realmId = realmId;
        this.realmName = realmName;
        this.chapter = chapter;
        this.extraDatas = extraDatas;
    }

    public String getRoleId() {
        return roleId;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public Map<String, Number> getExtraDatas() {
        return extraDatas;
    }

    @Override
    public String toString() {
        return "role " + roleId + " " + roleName + " lv" + roleLevel + " in " + realmId + " " + realmName + " " + chapter + " " + extraDatas;
    }
}
