/*
 * Returns a random device id for this install, creating and storing it on first use; synchronized
 * so two first calls cannot store different UUIDs.
 */
package com.elmelix.txunlu.util;

import java.util.UUID;

public class MobileInfoUtil {

    /**
     * 本次安装的设备号：第一次调用时生成UUID，保存在MainUtil的"device_id"中
     */
    public static synchronized String getDeviceId() {
        String deviceId = MainUtil.getInstance().getString("device_id");
        if (StringUtil.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString();
            MainUtil.getInstance().putString("device_id", deviceId);
        }
        return deviceId;
    }
}
