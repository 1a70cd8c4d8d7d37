/*
 * Empty configuration holder; its nested item type carries no fields.
 */
package com.xiang.yun.major.adcore.ad.data;

public class PositionConfigBean {

    public static class PositionConfigItem {
    }
}
