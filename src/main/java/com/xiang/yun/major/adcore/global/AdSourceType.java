/*
 * Kinds of ad source; the only one is REWARD_VIDEO.
 */
package com.xiang.yun.major.adcore.global;

public enum AdSourceType {
    REWARD_VIDEO
}
