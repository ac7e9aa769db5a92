/*
 * Callback reporting whether requested permissions were granted or denied.
 */
package com.torveto.entity.sysInfo;

public interface IPermissionsResult {
    void passPermissons();          //通过
    void forbitPermissons();        //禁止
}
